/*
 * Gives activities a typed view binding without per-class code. onCreate finds the binding class
 * from the subclass's generic type argument, inflates it by reflection and sets its root as
 * content. It calls initActivity only after that, so subclasses can use binding there.
 * BaseFragment reuses the same reflective inflate.
 */
package com.app.qqkd6.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/** Inflates the subclass's view binding, sets it as content and hands over to initActivity. */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // context and binding must both be assigned before initActivity runs, since subclasses
        // read them there.
        binding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        initActivity(savedInstanceState);
    }

    public abstract void initActivity(Bundle savedInstanceState);

    /** Calls the static inflate(LayoutInflater) of the binding class that the subclass names as its type argument. */
    @SuppressWarnings("unchecked")
    static <B> B inflateBinding(Class<?> type, LayoutInflater inflater) {
        // Walks up from the concrete class to the first superclass written with a type argument;
        // for class Main extends BaseActivity<ActivityFirstBinding> it stops at once, and a plain
        // intermediate subclass is skipped.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        // Takes the first type argument, so it must be a concrete binding class; a type variable
        // in that position fails this cast.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (B) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            // A binding class with no public static inflate(LayoutInflater) ends up as an
            // unchecked exception during onCreate.
            throw new IllegalStateException(e);
        }
    }
}

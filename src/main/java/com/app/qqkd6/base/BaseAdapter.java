/*
 * Drives a RecyclerView from a list and a binding class chosen per view type. onCreateViewHolder
 * inflates the class the subclass names through its static three-argument inflate.
 * onBindViewHolder then wires tap and long press to the stored listeners before calling
 * onBindView. The list is held by reference, and setData and addData tell the RecyclerView what
 * changed.
 */
package com.app.qqkd6.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/** A list adapter over view bindings: subclasses name the binding class and bind each item. */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BindingHolder> {
    public Context context;
    public ArrayList<T> data;
    /**
     * While null, taps are ignored and long presses are reported as not consumed.
     */
    private BaseConsumer<? super T> onItemClickListener;
    private BaseConsumer<? super T> onLongItemClickListener;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data;
    }

    public abstract int getItemViewType(int position, T item);

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> data);

    public void setOnItemClickListener(BaseConsumer<? super T> listener) {
        onItemClickListener = listener;
    }

    public void setOnLongItemClickListener(BaseConsumer<? super T> listener) {
        onLongItemClickListener = listener;
    }

    // A row tap reported as the adapter's item listener would report it.
    public static void dispatchItemClick(BaseAdapter adapter, Object item, int position, View view) {
        if (adapter.onItemClickListener != null) adapter.onItemClickListener.onItemClick(view, item, position);
    }

    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Notifies only the inserted range; with 10 items and 5 more, positions 10 to 14 are reported.
     * data must already be non-null here.
     */
    public void addData(ArrayList<T> more) {
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Gives the subclass the item as well as its position, so it can choose a view type from
        // the content.
        return getItemViewType(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Refreshed from the parent on every creation, so context stays null until the first
        // holder is made.
        context = parent.getContext();
        try {
            // attachToParent is false because RecyclerView adds the item view itself.
            ViewBinding binding = (ViewBinding) onCreateView(parent, viewType)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(context), parent, false);
            return new BindingHolder(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        T item = data.get(position);
        // The item is captured at bind time but the position is read at tap time, so it follows
        // moves; it is -1 (NO_POSITION) once the row has been removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, item, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            // With no listener the long press is left unconsumed.
            if (onLongItemClickListener == null) return false;
            onLongItemClickListener.onItemClick(v, item, holder.getAdapterPosition());
            return true;
        });
        // Listeners are set before onBindView, so a subclass can still replace them on the same
        // view.
        onBindView(holder.binding, item, position, holder.getItemViewType(), data);
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Looks up a typed number against one of two addresses from the FirstActivity.qbcx config list.
 * The toolbar back, bind and unbind buttons go through QqBindingClickListener with codes 0, 1 and
 * 2. onBindClicked runs lookup(0) and onUnbindClicked runs lookup(1). QqBindingResultCallback gets
 * the answer together with the mode.
 */
package com.app.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityQqBindingBinding;
import com.gyf.immersionbar.ImmersionBar;

import ViewHelper.CacheCleaner;
import http.HttpRequest;

/** QQ binding lookup: the typed number goes to the config's bind (0) or unbind (1) lookup url in FirstActivity.qbcx. */
public class QqBindingActivity extends BaseActivity<ActivityQqBindingBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        // ImmersionBar applies the settings above only when init is called, so init stays last.
        bar.init();
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new QqBindingInsetsListener(this));
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new QqBindingClickListener(this, 0));
        binding.bind.setOnClickListener(new QqBindingClickListener(this, 1));
        binding.unbind.setOnClickListener(new QqBindingClickListener(this, 2));
    }

    public static void onBackClicked(QqBindingActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void onBindClicked(QqBindingActivity activity, View v) {
        activity.lookup(0);
    }

    public static void onUnbindClicked(QqBindingActivity activity, View v) {
        activity.lookup(1);
    }

    private void lookup(int mode) {
        String qq = String.valueOf(binding.input.getText());
        // Only an empty field is refused and no request is sent; the error stays until a later
        // lookup clears it.
        if (TextUtils.isEmpty(qq)) {
            binding.inputLayout.setError(getString(R.string.qq_binding_hint));
            return;
        }
        binding.inputLayout.setError(null);
        CacheCleaner.showLoading(context);
        // The number is appended to the url taken from qbcx at index mode, so mode 1 uses the
        // list's second entry.
        HttpRequest.get(String.valueOf(FirstActivity.qbcx.get(mode).get(FirstActivity.stringDecrypt("", 57))) + qq, null, null).enqueue(new QqBindingResultCallback(this, mode));
    }
}

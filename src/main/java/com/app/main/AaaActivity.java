/*
 * Sets up a plain screen with a black status bar, a back button and two rounded cards.
 * initActivity styles the system bars through ImmersionBar, wires the back button, rounds the
 * cards and then calls initData.
 */
package com.app.main;

import android.os.Bundle;
import android.view.View;

import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityAaaBinding;
import com.gyf.immersionbar.ImmersionBar;

import ViewHelper.CacheCleaner;

/**
 * activity_aaa.xml
 */
public class AaaActivity extends BaseActivity<ActivityAaaBinding> {
	
	public void onBackClick(View v) {
		onBackPressed();
	}
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.statusBarColor(R.color.black);
		immersionBar.fitsSystemWindows(true);
		immersionBar.statusBarDarkFont(false);
		// Dark navigation icons are requested whenever uiMode is anything other than exactly 33,
		// so any other combination of mode flags gets dark icons.
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		
		binding.back.setOnClickListener(new com.app.movie.activity.ActionClickListener(4, this));
		CacheCleaner.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
		CacheCleaner.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
		initData();
	}
	
	private void initData() {

	}
}

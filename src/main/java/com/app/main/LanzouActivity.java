/*
 * Builds a tabbed pager with one AppListFragment per entry of FirstActivity.lanzou, using a value
 * from each entry as the tab title. initActivity styles the status and navigation bars through
 * ImmersionBar and wires the back button. It then calls initData, which fills mFragments and
 * titles in parallel, installs the ViewPager2 adapter and links the tabs. Tab text is looked up by
 * position in titles, so both lists must share one order.
 */
package com.app.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.adapter.ViewPager2Adapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityLanzouBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.app.fragment.AppListFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LanzouActivity extends BaseActivity<ActivityLanzouBinding> {

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Parallel to mFragments: titles.get(i) names the tab for mFragments.get(i).
     */
    private List<String> titles = new ArrayList<>();
    private ViewPager2Adapter mAdapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar helper = ImmersionBar.with(LanzouActivity.this);
        helper.transparentStatusBar();
        helper.statusBarColor(R.color.mainColor);
        helper.fitsSystemWindows(true);
        helper.statusBarDarkFont(false);
        helper.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        // The settings above take effect only when init runs, so this call stays last.
        helper.init();
        binding.back.setOnClickListener(new com.app.movie.activity.ActionClickListener(10, this));

        ViewHelper.CacheCleaner.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
        ViewHelper.CacheCleaner.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);

        initData();
    }

    private void initData() {
        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
            // Serializing the value to JSON and parsing it back with a TypeToken turns it into a
            // typed ArrayList of HashMaps for the fragment, whatever object form it had before.
            mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 75))), i, new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 75))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType())));
            titles.add(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 75))));
        }
        mAdapter = new ViewPager2Adapter((FragmentActivity) context, mFragments);
        binding.viewpager.setAdapter(mAdapter);
        // Keeps every page alive instead of recreating pages as the user swipes away.
        binding.viewpager.setOffscreenPageLimit(mFragments.size());

        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> setTabTitle(tab, position));
        // Attached only after the pager has its adapter, because the mediator reads the adapter to
        // create the tabs.
        mediator.attach();
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    public void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    // Decodes a hex string and undoes a chained XOR keyed by the given number.
    public static String stringDecrypt(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                bytes[index] = (byte) (("".indexOf(charArray[pos]) << 4) | "".indexOf(charArray[pos + 1]));
            }
            // For key 75, the mask is 13 ^ 75 = 70.
            byte mask = (byte) (13 ^ key);
            bytes[0] = (byte) (bytes[0] ^ 'a');
            for (int j = 1; j < length; j++) {
                // Each byte is XORed with the already decoded previous byte and the mask, so
                // decoding must go front to back.
                bytes[j] = (byte) (0 ^ ((byte) (bytes[j] ^ bytes[j - 1]) ^ mask));
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

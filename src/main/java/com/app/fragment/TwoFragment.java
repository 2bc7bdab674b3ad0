/*
 * Builds a tabbed screen of app categories: onInitView reads the FirstActivity.lanzou list, turns
 * each entry into an AppList1Fragment plus a tab title, and hands both to a ViewPager2 joined to a
 * TabLayout. The mFragments and titles lists are filled in the same loop, so position i of one
 * matches position i of the other. A saved boolean preference chooses the list-mode icon and is
 * flipped by the list card, which then asks the visible page to reload. Private navigation and
 * tab-label methods are exposed to helper listener classes through static call* bridges.
 */
package com.app.fragment;

import com.google.gson.reflect.TypeToken;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.main.DownActivity;
import com.app.main.FirstActivity;
import com.app.main.R;
import com.app.main.SearchAppActivity;
import com.app.qqkd6.adapter.ViewPager2Adapter;
import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentTwoBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ViewHelper.CacheCleaner;

public class TwoFragment extends BaseFragment<FragmentTwoBinding> {

    /**
     * Pages in tab order; index i pairs with titles index i, which both the tab labels and the
     * list-toggle lookup rely on.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ViewPager2Adapter mAdapter;
    private List<String> titles = new ArrayList<>();

    @SuppressLint({"CommitPrefEdits", "NotifyDataSetChanged"})
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentTwoBinding viewBinding, FragmentActivity fragmentActivity) {
        // String.valueOf turns a missing config entry into the text "null" rather than throwing.
        viewBinding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",72))));
        viewBinding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",72))));
        
        CacheCleaner.setCornerRadii(context, viewBinding.cardOne, 12, 12, 0, 0);
        CacheCleaner.setCornerRadii(context, viewBinding.cardTwo, 24, 24, 24, 24);

        // The stored flag defaults to true, so a first run shows the lebp icon; the list-card
        // handler below keeps the same mapping (true gives lebp, false gives lec).
        SharedPreferences sp = context.getSharedPreferences(stringDecrypt("",72), Context.MODE_PRIVATE);
        boolean isLinear = sp.getBoolean(stringDecrypt("",72), true);
        if (isLinear)
viewBinding.list.setImageResource(R.drawable.lebp);
        else
            viewBinding.list.setImageResource(R.drawable.lec);
               
            // Each lanzou entry yields one page and one title; a NullPointerException or
            // IllegalArgumentException thrown mid-loop skips the remaining entries and also the
            // adapter and tab setup below, leaving the pager without an adapter.
            try {
                for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
                    
                    // 使用 TypeToken 解析 ArrayList<String>
                    ArrayList<String> stringList = new Gson().fromJson(
                        new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("",72))),
                        new TypeToken<ArrayList<String>>() {}.getType()
                    );
                    // Serialising the untyped entry value and parsing it back with a TypeToken
                    // gives a concretely typed list, here a list of maps instead of strings.
                    ArrayList<HashMap<String, Object>> hashMapList = new Gson().fromJson(
                        new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("",72))),
                        new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()
                    );
                    
                    // The page gets the parent binding, both typed views of the entry and its tab
                    // index i.
                    mFragments.add(new AppList1Fragment(viewBinding, stringList, i, hashMapList));
                    titles.add(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("",72))));
                }

            mAdapter = new ViewPager2Adapter(context, mFragments);
            viewBinding.viewpager.setAdapter(mAdapter);
            // Keeps every page alive while swiping; Math.max guards the zero-category case because
            // ViewPager2 rejects a limit of 0. Example: 4 categories give a limit of 4, 0
            // categories give 1.
            viewBinding.viewpager.setOffscreenPageLimit(Math.max(1, mFragments.size()));

            // configureTab, exposed via callConfigureTab, labels tabs by reading titles at the
            // tab's position, so titles must be complete before attach() runs.
            new TabLayoutMediator
            (
                viewBinding.tabs, 
                viewBinding.viewpager,
                new ItemClickListener(1,this)
            ).attach();

            // 设置 ViewPager2 滑动监听
            viewBinding.viewpager.registerOnPageChangeCallback(new PageChangeCallback());
            } catch (NullPointerException | IllegalArgumentException e) {
                e.printStackTrace();
            }

        viewBinding.searchCard.setOnClickListener(new ToolbarClickListener(this, 0)); 
        viewBinding.iconCard.setOnClickListener(new ToolbarClickListener(this, 1)); 
        
        // Reads the current flag, shows the icon for the opposite value, stores the flipped value,
        // then reloads the visible page. Example: stored true becomes icon lec and stored false.
        viewBinding.listCard.setOnClickListener(view -> {

            SharedPreferences sp2 = context.getSharedPreferences(stringDecrypt("",72), Context.MODE_PRIVATE);
            boolean current = sp2.getBoolean(stringDecrypt("",72), true);

            viewBinding.list.setImageResource(current ? R.drawable.lec : R.drawable.lebp);

            sp2.edit().putBoolean(stringDecrypt("",72), !current).apply();

            // The empty check avoids get() on an empty list; getCurrentItem can index mFragments
            // directly because pages were added in tab order, and instanceof also rejects null.
            Fragment currentFragment = mFragments.isEmpty() ? null : mFragments.get(viewBinding.viewpager.getCurrentItem());
            if (currentFragment instanceof AppList1Fragment) {
                ((AppList1Fragment) currentFragment).lazyLoad(); // 触发当前Fragment刷新
            }
        });
    }
    
    /**
     * stringDecrypt reads its input two characters at a time, looking each one up in a character
     * table to form the high and low halves of one byte; an odd final character is ignored. The
     * first byte is XORed with a fixed constant, every later byte with the previous result and a
     * key byte derived from addb, and the bytes become a String through a named charset. Any
     * exception is printed and an empty string returned.
     */
    private void openDownActivity(View v) {Intent intent=new Intent(context, DownActivity.class);startActivity(intent);}private void configureTab(final TabLayout.Tab tab, final int position) {tab.setText(titles.get(position));}private void openSearchActivity(View v) { Intent intent = new Intent(context, SearchAppActivity.class); startActivity(intent); }public static String stringDecrypt(String string, int addb) { try { int ljp = string.length(); ljp = ljp / 2; char lch[] = string.toCharArray(); byte lca[] = new byte[ljp]; for (int i = 0; i < ljp; i++) { int lia = 2 * i; lca[i] = (byte) ("".indexOf(lch[lia]) << 4 | "".indexOf(lch[lia + 1])); } byte esks1 = (byte) (addb ^ 102);
    byte sksksk = (byte) (lca[0] ^ 79);
lca[0] = sksksk; for (int i = 1; i < ljp; i++) {
    // Chaining through sksksk makes each byte depend on every byte before it, so the loop must run
    // in order from index 1.
    sksksk = (byte) (sksksk ^ lca[i] ^ esks1);
    lca[i] = sksksk; } String sks = new String(lca, ""); return sks;
    
} catch (Exception e) { e.printStackTrace(); } return "";
}

    /**
     * Static bridges let helper classes holding a TwoFragment reference call its private methods.
     */
    public static void callOpenDownActivity(TwoFragment aThis, View view) {
        aThis.openDownActivity(view);
    }

    public static void callConfigureTab(TwoFragment aThis, TabLayout.Tab tab, int position) {
        aThis.configureTab(tab, position);
    }

    public static void callOpenSearchActivity(TwoFragment aThis, View view) {
        aThis.openSearchActivity(view);
    }

    /**
     * Nothing is deferred here; all setup happens in onInitView.
     */
    @Override
    public void lazyLoad() {

    }
}

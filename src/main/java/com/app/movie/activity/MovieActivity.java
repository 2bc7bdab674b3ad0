/*
 * Builds the movie screen from the config's source list in one pass. Each source string yields a
 * tab title, a MovieFragment page given that source's URL as an argument, and a hot row holding
 * the same URL. The three lists grow in step, so index i in titles, fragments and hot always
 * refers to the same source. The tab mediator relies on this to label page i with titles[i].
 */
package com.app.movie.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.main.FirstActivity;
import com.app.movie.adapter.MovieHotAdapter;
import com.app.movie.fragment.MovieFragment;
import com.app.qqkd6.adapter.ViewPager2Adapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityMovieBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ViewHelper.CacheCleaner;

/** Movie browse: a hot row and a list page for each movie source of the config (name, separator, list url, as the search screen reads them). */
public class MovieActivity extends BaseActivity<ActivityMovieBinding> {
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> hot = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.init();
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        String separator = MovieSearchActivity.stringDecrypt("", 35);
        // The config value must be a List; each element is turned into text before it is cut
        // around the separator, and an empty list leaves the screen with no tabs.
        for (Object source : (List<?>) FirstActivity.config.get(MovieSearchActivity.stringDecrypt("", 35))) {
            String url = CacheCleaner.substringBetween(String.valueOf(source), separator, "");
            titles.add(CacheCleaner.substringBetween(String.valueOf(source), "", separator));
            Bundle arguments = new Bundle();
            arguments.putString(MovieFragment.stringDecrypt("", 81), url);
            Fragment page = new MovieFragment();
            page.setArguments(arguments);
            fragments.add(page);
            HashMap<String, Object> row = new HashMap<>();
            row.put(MovieHotAdapter.stringDecrypt("", 59), url);
            hot.add(row);
        }
        binding.hot.setAdapter(new MovieHotAdapter(hot));
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        // attach() comes after the pager adapter is set, because TabLayoutMediator needs one
        // already in place.
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> setTabTitle(this, tab, position)).attach();
    }

    public static void setTabTitle(MovieActivity activity, TabLayout.Tab tab, int position) {
        tab.setText(activity.titles.get(position));
    }
}

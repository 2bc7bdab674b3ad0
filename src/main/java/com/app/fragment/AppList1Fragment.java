/*
 * Shows one paged list fetched from the selected entry of sources, in a pull-to-refresh view laid
 * out as a list or a two-column grid. bindResponse swaps in a new list and fetches sources[index]
 * through AppListTask. loadMore increments the page string and fetches the same url through
 * MusicLoadCallback. Callbacks in other classes reach the private state only through the static
 * accessors, and several of those return the same field under different names. The eight string
 * fields are filled by those callbacks, and page must hold a number before load more can work.
 */
package com.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentAppListBinding;
import com.app.qqkd6.databinding.FragmentTwoBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

/**
 * One page of the app-library tab: a share folder of a FirstActivity.lanzou entry. Refresh reads the
 * folder page (AppListTask) and its file list (AppList1Holder); load more asks for the next page
 * (MusicLoadCallback, AppListLoadCallback). The eight form values come from the folder page.
 */
public class AppList1Fragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * Urls to fetch; index picks the one that every request uses.
     */
    private final ArrayList<String> sources;
    /**
     * Only stored so getPageType and getAppList can return them; this class does not use either
     * value itself.
     */
    private final int pageType;
    private final ArrayList<HashMap<String, Object>> appList;
    /**
     * Not final because bindResponse puts a new list here on every refresh; code holding the old
     * reference no longer sees the rows that are added.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Cleared on refresh but never filled here; callbacks reach it through getTempList.
     */
    private final ArrayList<HashMap<String, Object>> tempList = new ArrayList<>();
    /**
     * Starts at 0, so the first url is used until setIndex changes it. If sources is empty, get
     * throws.
     */
    private int index;
    /**
     * Set by callbacks through the setters; page holds the current page number as text, and
     * loadMore increments it.
     */
    private String title, subtitle, icon, page, size, version, packageName, date;

    public AppList1Fragment(FragmentTwoBinding twoBinding, ArrayList<String> sources, int pageType, ArrayList<HashMap<String, Object>> appList) {
        this.sources = sources;
        this.pageType = pageType;
        this.appList = appList;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding viewBinding, FragmentActivity activity) {
        // The very large view cache keeps almost every row's view bound instead of recycling it,
        // trading memory for fewer rebinds while scrolling.
        viewBinding.rv.setItemViewCacheSize(9999);
        // Refresh goes to a shared callback of kind 18 that holds this fragment, while load more
        // stays local in loadMore.
        viewBinding.srl.setOnRefreshListener(new androidx.constraintlayout.core.state.SharedCallback(18, this));
        viewBinding.srl.setOnLoadMoreListener(layout -> loadMore());
        viewBinding.layout.setOnClickListener(new com.app.movie.activity.ActionClickListener(20, this));
    }

    /** Shows the list or the grid, as the tab's switch saved, and reloads. */
    @Override
    public void lazyLoad() {
        // The preference file name and key both come from TwoFragment.stringDecrypt. The flag
        // defaults to true, so the linear list shows until false is stored.
        boolean linear = context.getSharedPreferences(TwoFragment.stringDecrypt("", 72), Context.MODE_PRIVATE).getBoolean(TwoFragment.stringDecrypt("", 72), true);
        binding.rv.setLayoutManager(linear ? new LinearLayoutManager(context) : new GridLayoutManager(context, 2));
        // autoRefresh fires the refresh listener, so the first data load starts here rather than
        // in onInitView.
        binding.srl.autoRefresh();
    }

    private void loadMore() {
        try {
            // page must already hold digits set by an earlier response; for example "3" becomes
            // "4".
            page = String.valueOf(Integer.parseInt(page) + 1);
        } catch (NumberFormatException e) {
            binding.srl.finishLoadMore(false);
            return;
        }
        // The incremented page is not part of this request; MusicLoadCallback receives this
        // fragment and its binding.
        HttpRequest.get(sources.get(index), null, null).enqueue(new MusicLoadCallback(2, this, binding));
    }

    public static void bindResponse(AppList1Fragment f, RefreshLayout layout) {
        // A fresh list instead of clear(), so the adapter on the old list keeps its rows until
        // AppList1Holder installs a new adapter.
        f.list = new ArrayList<>();
        f.tempList.clear();
        // AppListTask gets the response; in the shown flow its AppList1Holder appends the files to
        // getList and sets a new adapter.
        HttpRequest.get(f.sources.get(f.index), null, null).enqueue(new AppListTask(1, f));
    }

    /**
     * Tapping the layout view retries by triggering a refresh; AppListUiRunnable shows that view
     * after a failed refresh.
     */
    public static void onViewClicked(AppList1Fragment f, View view) { f.binding.srl.autoRefresh(); }

    /**
     * These three return the same sources list, and the next three return the same index, so each
     * group is interchangeable.
     */
    public static ArrayList getSources(AppList1Fragment f) { return f.sources; }
    public static ArrayList getSourceList(AppList1Fragment f) { return f.sources; }
    public static ArrayList getUrls(AppList1Fragment f) { return f.sources; }
    public static int getIndex(AppList1Fragment f) { return f.index; }
    public static int getSourceIndex(AppList1Fragment f) { return f.index; }
    public static int getSelectedIndex(AppList1Fragment f) { return f.index; }
    public static void setIndex(AppList1Fragment f, int i) { f.index = i; }
    public static int getPageType(AppList1Fragment f) { return f.pageType; }
    public static ArrayList getAppList(AppList1Fragment f) { return f.appList; }
    /**
     * getList and getMapList both return the current list, which bindResponse replaces on every
     * refresh.
     */
    public static ArrayList getList(AppList1Fragment f) { return f.list; }
    public static ArrayList getMapList(AppList1Fragment f) { return f.list; }
    public static ArrayList getTempList(AppList1Fragment f) { return f.tempList; }

    public static void setTitle(AppList1Fragment f, String s) { f.title = s; }
    public static void setSubtitle(AppList1Fragment f, String s) { f.subtitle = s; }
    public static void setIcon(AppList1Fragment f, String s) { f.icon = s; }
    /**
     * setLink writes page, the value that loadMore parses and increments.
     */
    public static void setLink(AppList1Fragment f, String s) { f.page = s; }
    public static void setSize(AppList1Fragment f, String s) { f.size = s; }
    public static void setVersion(AppList1Fragment f, String s) { f.version = s; }
    public static void setPackageName(AppList1Fragment f, String s) { f.packageName = s; }
    public static void setDate(AppList1Fragment f, String s) { f.date = s; }
    /**
     * These getters map to fields by position, not by meaning: getPlatform and getFilterLanguage
     * both return page, and getDeviceId and getFilterCategory both return title.
     */
    public static String getDeviceId(AppList1Fragment f) { return f.title; }
    public static String getToken(AppList1Fragment f) { return f.subtitle; }
    public static String getAppId(AppList1Fragment f) { return f.icon; }
    public static String getPlatform(AppList1Fragment f) { return f.page; }
    public static String getChannel(AppList1Fragment f) { return f.size; }
    public static String getCode(AppList1Fragment f) { return f.version; }
    public static String getExtra(AppList1Fragment f) { return f.packageName; }
    public static String getParam(AppList1Fragment f) { return f.date; }
    public static String getFilterCategory(AppList1Fragment f) { return f.title; }
    public static String getFilterArea(AppList1Fragment f) { return f.subtitle; }
    public static String getFilterYear(AppList1Fragment f) { return f.icon; }
    public static String getFilterLanguage(AppList1Fragment f) { return f.page; }
    public static String getFilterSort(AppList1Fragment f) { return f.size; }
    public static String getFilterState(AppList1Fragment f) { return f.version; }
    public static String getFilterLetter(AppList1Fragment f) { return f.packageName; }
    public static String getPageNumber(AppList1Fragment f) { return f.date; }
}

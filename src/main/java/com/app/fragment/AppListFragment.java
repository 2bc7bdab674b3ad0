/*
 * Loads one source's list page by page. Every refresh or load more fetches the fixed url with the
 * device's default WebView user agent and hands the answer to AppListCallback with mode 0 for
 * refresh and 1 for load more. The callbacks write back through the static accessors: info and
 * appList hold the last parsed answer, and list is what the adapter shows. values holds eight
 * strings, and slot 3 is the page counter that load more increments. Several getters return those
 * slots under unrelated names.
 */
package com.app.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentAppListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

/** One file-share source: its page is cut and its list asked for (AppListCallback), pull to refresh, more on scroll. */
public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * Fixed for the fragment's lifetime and used by every request, whether refresh or load more.
     */
    private final String url;
    /**
     * index and sources are only stored; nothing shown here reads them.
     */
    private final int index;
    private final ArrayList<HashMap<String, Object>> sources;
    /**
     * All eight slots start as null and are filled only by the setters below.
     */
    private final String[] values = new String[8];
    /**
     * Final and cleared in place on refresh, so any adapter already holding it sees the clear.
     */
    private final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> tempList = new ArrayList<>();
    private HashMap<String, Object> info;
    /**
     * Replaced as a whole by setAppList on every answer; only its contents are copied into list.
     */
    private ArrayList<HashMap<String, Object>> appList = new ArrayList<>();

    public AppListFragment(String url, int index, ArrayList<HashMap<String, Object>> sources) {
        this.url = url;
        this.index = index;
        this.sources = sources;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity activity) {
        binding.srl.setOnRefreshListener(v -> {
            // Both lists are emptied before the request goes out, so the rows are gone from the
            // model even if the load then fails.
            list.clear();
            tempList.clear();
            load(0);
        });
        binding.srl.setOnLoadMoreListener(v -> {
            // values[3] must already hold digits set through setDetail by an earlier answer, or
            // parseInt throws; for example "2" becomes "3".
            values[3] = String.valueOf(Integer.parseInt(values[3]) + 1);
            load(1);
        });
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    private void load(int mode) {
        HashMap<String, String> headers = new HashMap<>();
        // getDefaultUserAgent needs the context, so load must run while the fragment is attached.
        headers.put("User-Agent", WebSettings.getDefaultUserAgent(context));
        // The mode tells AppListCallback which case it is handling; the url is the same in both
        // cases.
        HttpRequest.get(url, null, headers).enqueue(new AppListCallback(this, binding, mode));
    }

    public static String getServerConfig(AppListFragment f) { return f.url; }
    public static ArrayList<HashMap<String, Object>> getList(AppListFragment f) { return f.list; }
    public static ArrayList<HashMap<String, Object>> getTempList(AppListFragment f) { return f.tempList; }
    public static void setInfo(AppListFragment f, HashMap<String, Object> v) { f.info = v; }
    public static HashMap<String, Object> getInfo(AppListFragment f) { return f.info; }
    public static void setAppList(AppListFragment f, ArrayList<HashMap<String, Object>> v) { f.appList = v; }
    public static ArrayList<HashMap<String, Object>> getAppList(AppListFragment f) { return f.appList; }
    /**
     * Setters and getters pair up by slot, not by name: setDetail and getSessionId both use slot
     * 3, the page counter.
     */
    public static void setAppName(AppListFragment f, String v) { f.values[0] = v; }
    public static void setSubTitle(AppListFragment f, String v) { f.values[1] = v; }
    public static void setPkgName(AppListFragment f, String v) { f.values[2] = v; }
    public static void setDetail(AppListFragment f, String v) { f.values[3] = v; }
    public static void setPath(AppListFragment f, String v) { f.values[4] = v; }
    public static void setSize(AppListFragment f, String v) { f.values[5] = v; }
    public static void setDate(AppListFragment f, String v) { f.values[6] = v; }
    public static void setType(AppListFragment f, String v) { f.values[7] = v; }
    public static String getEncryptedSettings(AppListFragment f) { return f.values[0]; }
    public static String getApplicationInfo(AppListFragment f) { return f.values[1]; }
    public static String getRequestKey(AppListFragment f) { return f.values[2]; }
    public static String getSessionId(AppListFragment f) { return f.values[3]; }
    public static String getRequestToken(AppListFragment f) { return f.values[4]; }
    public static String getSettingsCode(AppListFragment f) { return f.values[5]; }
    public static String getEncryptedAppSettings(AppListFragment f) { return f.values[6]; }
    public static String getRequestSign(AppListFragment f) { return f.values[7]; }
}

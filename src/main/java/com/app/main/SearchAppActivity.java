/*
 * App search screen. Pressing search on the keyboard with text typed sends a GET to getUrl's
 * address, and SearchLoadTask takes the answer. The activity holds the parsed answer map, the row
 * list shown in rv and eight string slots. All of these are reached through static setters and
 * getters, which callbacks such as AppLoadCallback use to fill them.
 */
package com.app.main;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivitySearchAppBinding;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;
import http.HttpRequest;

/** App search: the typed text is sent to the search page of the config's source; the results fill rv. */
public class SearchAppActivity extends BaseActivity<ActivitySearchAppBinding> {
    /**
     * Eight slots, written by setField1 to setField8 and read by getParam1 to getParam8.
     */
    private final String[] fields = new String[8];
    private HashMap<String, Object> resultMap;
    private ArrayList<HashMap<String, Object>> appList = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.searchText.setOnEditorActionListener((v, id, e) -> {
            // Returning false for other actions or for empty text leaves the event to the field's
            // default handling; true marks it as consumed.
            if (id != EditorInfo.IME_ACTION_SEARCH || v.getText().length() == 0) return false;
            CacheCleaner.hideKeyboard(context);
            CacheCleaner.showLoading(context);
            HttpRequest.get(getUrl(this), null, null).enqueue(new SearchLoadTask(this, 0));
            return true;
        });
    }

    public static String getUrl(SearchAppActivity a) {
        // String.valueOf turns a missing config entry into the text null rather than a null url.
        return String.valueOf(FirstActivity.config.get(ResultCallback.decodeHexXorC("95770e7c7b1c6f582f726d32")));
    }

    public static void setResultMap(SearchAppActivity a, HashMap<String, Object> map) { a.resultMap = map; }
    public static HashMap<String, Object> getResultMap(SearchAppActivity a) { return a.resultMap; }
    public static void setAppList(SearchAppActivity a, ArrayList<HashMap<String, Object>> list) { a.appList = list; }
    public static ArrayList<HashMap<String, Object>> getAppList(SearchAppActivity a) { return a.appList; }
    /**
     * setFieldN and getParamN share index N-1: setField3 and getParam3 both use fields[2].
     */
    public static void setField1(SearchAppActivity a, String v) { a.fields[0] = v; }
    public static void setField2(SearchAppActivity a, String v) { a.fields[1] = v; }
    public static void setField3(SearchAppActivity a, String v) { a.fields[2] = v; }
    public static void setField4(SearchAppActivity a, String v) { a.fields[3] = v; }
    public static void setField5(SearchAppActivity a, String v) { a.fields[4] = v; }
    public static void setField6(SearchAppActivity a, String v) { a.fields[5] = v; }
    public static void setField7(SearchAppActivity a, String v) { a.fields[6] = v; }
    public static void setField8(SearchAppActivity a, String v) { a.fields[7] = v; }
    public static String getParam1(SearchAppActivity a) { return a.fields[0]; }
    public static String getParam2(SearchAppActivity a) { return a.fields[1]; }
    public static String getParam3(SearchAppActivity a) { return a.fields[2]; }
    public static String getParam4(SearchAppActivity a) { return a.fields[3]; }
    public static String getParam5(SearchAppActivity a) { return a.fields[4]; }
    public static String getParam6(SearchAppActivity a) { return a.fields[5]; }
    public static String getParam7(SearchAppActivity a) { return a.fields[6]; }
    public static String getParam8(SearchAppActivity a) { return a.fields[7]; }

    /**
     * Subclassing TypeToken keeps the full generic type, so getType gives Gson HashMap<String,
     * Object> instead of a raw map.
     */
    static class MapTypeToken extends TypeToken<HashMap<String, Object>> {
        public MapTypeToken() {}
    }

    /**
     * The same for a list of such maps, which is the row shape the result lists use.
     */
    static class ListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
        public ListTypeToken() {}
    }
}

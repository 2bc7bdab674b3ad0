/*
 * Shows a keyword list loaded page by page through the SmartRefreshLayout, with WallPageCallback
 * handling both pull-to-refresh and load-more. Paging is by offset: refresh resets pageIndex to 0,
 * each load-more adds 30, and the offset goes into the request URL with the keyword. flagMode
 * picks which callback class handles each reply, while the URL is built the same way in both
 * modes. Callbacks read and replace the list, map and offset fields through static accessors, and
 * the two TypeToken subclasses give Gson the generic types of a map and a list of maps.
 */
package com.app.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentWallBinding;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

public class WallFragment extends BaseFragment<FragmentWallBinding> {
    /**
     * Not final: setListmap and setMorelistmap can swap in new list objects, so fetch them through
     * the getters each time rather than keeping a reference.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Item offset, not page number: 0, 30, 60 and so on.
     */
    private int pageIndex = 0;
    private String keyword;
    private boolean flagMode;
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

    /**
     * Leaves keyword null and flagMode false, so requests carry the text "null" in the URL and use
     * the WallOneRefreshCallback and WallPageLoader2 callbacks.
     */
    public WallFragment() {
    }

    public WallFragment(String keyword, boolean flagMode) {
        this.keyword = keyword;
        this.flagMode = flagMode;
    }
    
    @Override
    public void lazyLoad() {
        // 懒加载时，自动触发刷新
        binding.srl.autoRefresh();
    }
    
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding viewBinding, FragmentActivity mActivity) {
        viewBinding.rv.setItemViewCacheSize(9999);
        viewBinding.srl.setOnRefreshListener(new WallPageCallback(this, viewBinding));
        viewBinding.srl.setOnLoadMoreListener(new WallPageCallback(this, viewBinding));
    }
    
    // refreshData 方法，根据 flagMode 切换
    private void refreshData(FragmentWallBinding viewBinding, final RefreshLayout result) {
        // Both branches reset the offset and build the same URL; only the callback differs,
        // WallTwoRefreshCallback when flagMode is true and WallOneRefreshCallback otherwise.
        if (flagMode)
{
        pageIndex = 0;
        HttpRequest.get(stringDecrypt("", 119) + keyword + stringDecrypt("", 119) + pageIndex + stringDecrypt("", 119), null, null).enqueue(new WallTwoRefreshCallback(this,viewBinding));
        
            return;
}
        pageIndex = 0;
        HttpRequest.get(stringDecrypt("", 119) + keyword + stringDecrypt("", 119) + pageIndex + stringDecrypt("", 119), null, null).enqueue(new WallOneRefreshCallback(this, viewBinding));
    }


    // loadMoreData 方法，根据 flagMode 切换
    private void loadMoreData(FragmentWallBinding viewBinding, final RefreshLayout result) {
        if (flagMode) {
            // Advances the offset before the reply arrives. Example: after a refresh at 0, the
            // first load-more requests 30 and the second 60; a failed load keeps the advanced
            // value unless a callback calls setPageIndex.
            pageIndex = pageIndex + 30;
            HttpRequest.get(stringDecrypt("", 119) + keyword + stringDecrypt("", 119) + pageIndex + stringDecrypt("", 119), null, null).enqueue(new WallPageLoader1(this, viewBinding));

            return;
        }
        // Same 30-item step for the other mode, with WallPageLoader2 handling the reply.
        pageIndex = pageIndex + 30;
        HttpRequest.get(stringDecrypt("", 119) + keyword + stringDecrypt("", 119) + pageIndex + stringDecrypt("", 119), null, null).enqueue(new WallPageLoader2(this, viewBinding));
    }
    
    /**
     * Same byte-pair and XOR chaining as the other stringDecrypt methods in these classes, with
     * its own constants.
     */
    public static String stringDecrypt(String string, int addb) { try { int ljp = string.length(); ljp = ljp / 2; char lch[] = string.toCharArray(); byte lca[] = new byte[ljp]; for (int i = 0; i < ljp; i++) { int lia = 2 * i; lca[i] = (byte) ("".indexOf(lch[lia]) << 4 | "".indexOf(lch[lia + 1])); } byte esks0 = (byte) (addb ^ 66); byte sksk = (byte) (lca[0] ^ 100); lca[0] = sksk; for (int i = 1; i < ljp; i++) { sksk = (byte) (sksk ^ lca[i] ^ esks0); lca[i] = sksk; } String sks = new String(lca, ""); return sks;} catch (Exception e) { e.printStackTrace(); } return "";}





    public static void callLoadMoreData(WallFragment aThis, FragmentWallBinding viewBinding, RefreshLayout result) {
        aThis.loadMoreData(viewBinding, result);
    }

    public static void callRefreshData(WallFragment aThis, FragmentWallBinding viewBinding, RefreshLayout result) {
        aThis.refreshData(viewBinding, result);
    }

    public static java.util.ArrayList getListmap(WallFragment aThis) {
        return aThis.listmap;
    }

    public static java.util.ArrayList getMorelistmap(WallFragment aThis) {
        return aThis.morelistmap;
    }

    public static java.util.HashMap getMap(WallFragment aThis) {
        return aThis.map;
    }

    public static int getPageIndex(WallFragment aThis) {
        return aThis.pageIndex;
    }

    /**
     * These setters replace the objects outright; a reference taken earlier from a getter keeps
     * pointing at the old one.
     */
    public static void setListmap(WallFragment aThis, java.util.ArrayList list) {
        aThis.listmap = list;
    }

    public static void setMorelistmap(WallFragment aThis, java.util.ArrayList list) {
        aThis.morelistmap = list;
    }

    public static void setMap(WallFragment aThis, java.util.HashMap m) {
        aThis.map = m;
    }

    public static void setPageIndex(WallFragment aThis, int pageIndex) {
        aThis.pageIndex = pageIndex;
    }

    /**
     * Subclassing TypeToken keeps the generic type HashMap<String, Object> at runtime, so Gson can
     * parse a JSON object into a typed map through new MapTypeToken().getType().
     */
    static class MapTypeToken extends TypeToken<HashMap<String, Object>> {
        public MapTypeToken() {
        }
    }

    /**
     * Same idea for a list of maps, the shape of a JSON array of objects.
     */
    static class ListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
        public ListTypeToken() {
        }
    }
}

/*
 * Shows a paged search list for one keyword, with the refresh and load-more hooks of the
 * SmartRefreshLayout both going to VxatAppListener. Refresh resets pageIndex to 1 and load-more
 * advances it by one before the request URL is built from keyword and page. Each request is
 * enqueued with its own callback class, and the private methods and fields are exposed through
 * static call*, get and set bridges.
 */
package com.app.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentVxatAppBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

public class VxatAppFragment extends BaseFragment<FragmentVxatAppBinding> {

    /**
     * Null when built with the no-arg constructor; string concatenation then puts the text "null"
     * into the request URL.
     */
    private final String keyword;
    /**
     * Final, so the list objects returned by getListmap and getMorelistmap stay the same for the
     * fragment's life; callers change their contents, not the reference.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * 1-based page number: refresh sets it to 1 and load-more adds one.
     */
    private int pageIndex = 1;

    public VxatAppFragment() {
        this(null);
    }

    // 构造函数
    public VxatAppFragment(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 重写 lazyLoad 方法，自动刷新数据
     */
    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener set in onInitView, so binding must already be
        // set.
        binding.srl.autoRefresh();
    }

    /**
     * 重写 onInitView 方法，初始化 Fragment 视图
     * 设置 RecyclerView 缓存和 SmartRefreshLayout 的刷新和加载更多监听器
     */
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentVxatAppBinding viewBinding, FragmentActivity mActivity) {
        // 设置 RecyclerView 缓存
        viewBinding.rv.setItemViewCacheSize(9999);

        // 设置刷新和加载更多监听器
        viewBinding.srl.setOnRefreshListener(new VxatAppListener(this, viewBinding));
        viewBinding.srl.setOnLoadMoreListener(new VxatAppListener(this, viewBinding));
    }

    /**
     * 刷新数据逻辑
     */
    private void refreshData(FragmentVxatAppBinding viewBinding, final RefreshLayout result) {
        // Example: after two load-mores pageIndex is 3, and this puts it back to 1 before the URL
        // is built.
        pageIndex = 1; // 重置页码为 1
        HttpRequest.get(stringDecrypt("", 48) + keyword + stringDecrypt("", 48) + pageIndex, null, null)
                .enqueue(new VxatAppRefreshCallback(this, viewBinding));
    }

    /**
     * 加载更多数据逻辑
     */
    private void loadMoreData(FragmentVxatAppBinding viewBinding, final RefreshLayout result) {
        // The page advances before the reply arrives, so a failed load leaves it one ahead unless
        // a callback resets it with setPageIndex. Example: 1 becomes 2.
        pageIndex = pageIndex + 1; // 增加页码
        HttpRequest.get(stringDecrypt("", 48) + keyword + stringDecrypt("", 48) + pageIndex, null, null)
                .enqueue(new VxatAppLoadMoreCallback(this, viewBinding));
    }
    
    
    
    /**
     * Uses the same byte-pair and XOR chaining as the other stringDecrypt methods here, but with
     * its own constants.
     */
    public static String stringDecrypt(String string, int addb) { try { int ljp = string.length(); ljp = ljp / 2; char lch[] = string.toCharArray(); byte lca[] = new byte[ljp]; for (int i = 0; i < ljp; i++) { int lia = 2 * i; lca[i] = (byte) ("".indexOf(lch[lia]) << 4 | "".indexOf(lch[lia + 1])); } byte esks = (byte) (addb ^ 64); byte sksk = (byte) (lca[0] ^ 50); lca[0] = sksk; for (int i = 1; i < ljp; i++) { sksk = (byte) (sksk ^ lca[i] ^ esks); lca[i] = sksk; } String sks = new String(lca, ""); return sks;} catch (Exception e) { e.printStackTrace(); } return "";}



    /**
     * Bridges and accessors for the listener and callback classes, which cannot reach these
     * private members directly.
     */
    public static void callLoadMoreData(VxatAppFragment aThis, FragmentVxatAppBinding viewBinding, RefreshLayout result) {
        aThis.loadMoreData(viewBinding, result);
    }

    public static void callRefreshData(VxatAppFragment aThis, FragmentVxatAppBinding viewBinding, RefreshLayout result) {
        aThis.refreshData(viewBinding, result);
    }

    public static java.util.ArrayList getListmap(VxatAppFragment aThis) {
        return aThis.listmap;
    }

    public static java.util.ArrayList getMorelistmap(VxatAppFragment aThis) {
        return aThis.morelistmap;
    }

    public static int getPageIndex(VxatAppFragment aThis) {
        return aThis.pageIndex;
    }

    public static void setPageIndex(VxatAppFragment aThis, int pageIndex) {
        aThis.pageIndex = pageIndex;
    }
}

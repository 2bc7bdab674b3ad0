/*
 * Shows a paged list fetched over HTTP, with pull-to-refresh and load-more both driven by one
 * callback object. onInitView reads the URL template from the arguments and starts the first
 * refresh at once. refresh resets page to 1 and hands the work to a single-thread executor, and
 * fetchList enqueues the request. loadMore bumps page before enqueueing. request writes page into
 * the template, so page is the state all these paths share.
 */
package com.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.BackgroundTaskRunnable;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentMovieBinding;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.Callback;
import http.HttpRequest;

public class GameFragment extends BaseFragment<FragmentMovieBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    int page = 1;
    private String url;


    /**
     * Does nothing; the first load comes from autoRefresh(0) in onInitView.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views cached instead of recycled.
        binding.rv.setItemViewCacheSize(9999);
        if(getArguments() != null)
            url = getArguments().getString(GameFragment.stringDecrypt("", 71));
        GameFragmentCallback callback = new GameFragmentCallback(this, binding);
        binding.srl.setOnRefreshListener(callback);
        binding.srl.setOnLoadMoreListener(callback);
        // A zero delay starts the refresh at once, which fires the listener registered just above.
        binding.srl.autoRefresh(0);
    }

    public static void refresh(GameFragment fragment, FragmentMovieBinding binding, RefreshLayout layout) {
        fragment.page = 1;
        // A new executor is made for each refresh and passed on through the task to
        // GameRefreshCallback.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new BackgroundTaskRunnable(fragment, binding, executor, 6));
    }

    public static void fetchList(GameFragment fragment, FragmentMovieBinding binding, ExecutorService executor) {
        fragment.request().enqueue(new GameRefreshCallback(fragment, binding, executor));
    }

    public static void loadMore(GameFragment fragment, FragmentMovieBinding binding, RefreshLayout layout) {
        // Incremented before the request is built, so the first load-more after a refresh asks for
        // page 2.
        fragment.page++;
        fragment.request().enqueue(new GameLoadMoreCallback(fragment, binding));
    }

    private HttpRequest request() {
        HttpRequest httpRequest = new HttpRequest();
        // url must already be set from the arguments. Each occurrence of the decoded marker
        // becomes the page number; for example, page 3 gives "3".
        httpRequest.url = url.replace(GameFragment.stringDecrypt("", 71), String.valueOf(page));
        httpRequest.addParam(GameFragment.stringDecrypt("", 71), GameFragment.stringDecrypt("", 71));
        httpRequest.addParam(GameFragment.stringDecrypt("", 71), GameFragment.stringDecrypt("", 71));
        return httpRequest.execute();
    }

    public static ArrayList<HashMap<String, Object>> getListmap(GameFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList<HashMap<String, Object>> getMorelistmap(GameFragment fragment) {
        return fragment.morelistmap;
    }

    /**
     * Each pair of characters becomes one byte, with the high nibble taken from the first
     * character's index in the alphabet and the low nibble from the second. It then undoes a
     * chained XOR: the first byte is XORed with 0x35, and each later byte with the previous
     * decoded byte and the key, here 71 ^ 0x61 = 0x26. Any exception is printed and yields "".
     */
    public static String stringDecrypt(String sSrc, int addkey) {
        try {
            byte[] b = new byte[sSrc.length()/2];
            int k = sSrc.length()/2;
            char b2;
            char b3;
            for(int i = 0; i<k; i++) {
                b3 = sSrc.toCharArray()[i*2];
                b2 = sSrc.toCharArray()[i*2+1];

                b[i] = (byte) (((""
                                        .indexOf(b3) <<4) |"".indexOf(b2)));
            }
            byte key = (byte) (addkey^0x61); // 加密key
            b[0] ^= 0x35;
            for (int i = 1; i < b.length; i++) {
                b[i] ^= b[i-1] ^ key; // 双重异或解密
            }
            return new String(b,"");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }
}

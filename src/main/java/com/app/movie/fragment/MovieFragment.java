/*
 * Shows a paged movie grid. Each refresh or load-more gesture goes through MovieRefreshListener to
 * initialRequest or loadMoreRequest, which put the current offset ye into the URL template from
 * the arguments and enqueue an HTTP call. MovieLoadCallback replaces listmap and builds a new
 * adapter. MovieLoadMoreCallback appends morelistmap to listmap, and on failure calls pageBack to
 * undo the step. The static accessors let those callbacks reach the private state, and onInitView
 * sets url and the listeners before its automatic refresh starts the first request.
 */
package com.app.movie.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentMovieBinding;
import http.HttpRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieFragment extends BaseFragment<FragmentMovieBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private String url;
    /**
     * Item offset sent to the server. It starts at 0 and moves in steps of 30, so two successful
     * load-mores ask for 30 and then 60.
     */
    private int ye = 0;

@Override
public void lazyLoad() {
}

@Override
public void onInitView(Bundle bundle, FragmentMovieBinding binding, FragmentActivity activity) {
    // A very large view cache keeps bound item views around instead of handing them back for
    // rebinding.
    binding.rv.setItemViewCacheSize(9999);
    if (getArguments() != null) {
        url = getArguments().getString(stringDecrypt("", 81));
    }
    binding.srl.setOnRefreshListener(new MovieRefreshListener(this, binding));
    binding.srl.setOnLoadMoreListener(new MovieRefreshListener(this, binding));
    // A delay of 0 starts the refresh at once, which fires onRefresh and so the first request.
    binding.srl.autoRefresh(0);
}

private void initialRequest(FragmentMovieBinding binding, RefreshLayout refreshLayout) {
    // Resetting the offset before the URL is built makes a pull-to-refresh start from the first
    // page, whatever load-mores came before.
    ye = 0;
    HttpRequest request = new HttpRequest();
    request.url = url.replace(stringDecrypt("", 81), String.valueOf(ye));
    request.addHeader(stringDecrypt("", 81), WebSettings.getDefaultUserAgent(context));
    request.newCall().enqueue(new MovieLoadCallback(this, binding));
}

private void loadMoreRequest(FragmentMovieBinding binding, RefreshLayout refreshLayout) {
    // The offset is advanced before the request is sent. If the request fails,
    // MovieLoadMoreCallback calls pageBack to take the 30 back, so the next attempt asks for the
    // same page.
    ye += 30;
    HttpRequest request = new HttpRequest();
    request.url = url.replace(stringDecrypt("", 81), String.valueOf(ye));
    request.addHeader(stringDecrypt("", 81), WebSettings.getDefaultUserAgent(context));
    request.newCall().enqueue(new MovieLoadMoreCallback(this, binding));
}

    /** Decodes a hex-encoded, XOR-chained string. */
    public static String stringDecrypt(String txt, int seed) {
        try {
            int length = txt.length() / 2;
            char[] chars = txt.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                final int pos = i * 2;
                bytes[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(
                        chars[pos + 1]));
            }
            // Each later byte is XORed with the running previous output byte and the key, so every
            // output byte depends on all the bytes before it.
            final byte key = (byte) (seed ^ 0x25);
            byte prev = (byte) (bytes[0] ^ 0x3a);
            bytes[0] = prev;
            for (int i = 1; i < length; i++) {
                prev ^= bytes[i] ^ key;
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void runInitialRequest(MovieFragment fragment, FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        fragment.initialRequest(binding, refreshLayout);
    }

    public static void runLoadMoreRequest(MovieFragment fragment, FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        fragment.loadMoreRequest(binding, refreshLayout);
    }

    public static void pageBack(MovieFragment fragment) {
        // Called only from a failed load-more, to reverse the increase of 30 made in
        // loadMoreRequest.
        fragment.ye -= 30;
    }

    public static ArrayList getListmap(MovieFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList getMorelistmap(MovieFragment fragment) {
        return fragment.morelistmap;
    }

    /**
     * Replaces the list object itself, so an adapter built on the old list keeps showing that
     * list; MovieLoadCallback builds a new adapter after each set.
     */
    public static void setListmap(MovieFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void setMorelistmap(MovieFragment fragment, ArrayList morelistmap) {
        fragment.morelistmap = morelistmap;
    }
}

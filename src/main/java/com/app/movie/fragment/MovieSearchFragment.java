/*
 * Shows paged search results in the same grid binding as MovieFragment. Here the request URL is
 * built by appending the URL-encoded keyword and a page number to a base URL taken from the
 * arguments. Refresh and load-more gestures reach initialRequest and loadMoreRequest through
 * MovieSearchListener, and refresh(String) lets a caller swap the keyword and start over. The
 * first page's response goes to MovieSearchHolder and later pages go to
 * MovieSearchLoadMoreCallback. The static accessors expose listmap, morelistmap and ye to other
 * classes.
 */
package com.app.movie.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentMovieBinding;
import http.HttpRequest;
import CommonUtils.ClipboardUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieSearchFragment extends BaseFragment<FragmentMovieBinding> {
    private String url;
    private String keyword;
    /**
     * Pages here are numbered from 1 and step by 1, unlike the offset of 30 used in MovieFragment.
     */
    private int ye = 1;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

 @Override
public void lazyLoad() {
}

@Override
public void onInitView(Bundle bundle, FragmentMovieBinding binding, FragmentActivity activity) {
    binding.rv.setItemViewCacheSize(9999);
    if (getArguments() != null) {
        url = getArguments().getString(stringDecrypt("", 77));
        keyword = getArguments().getString(stringDecrypt("", 77));
    }
    binding.srl.setOnRefreshListener(new MovieSearchListener(this, binding));
    binding.srl.setOnLoadMoreListener(new MovieSearchListener(this, binding));
    binding.srl.autoRefresh(0);
}

/**
 * The keyword is stored first because autoRefresh leads to initialRequest, which reads the field
 * when it builds the URL and resets the page to 1.
 */
public void refresh(String keyword) {
        this.keyword = keyword;
        binding.srl.autoRefresh(0);
    }

private void initialRequest(FragmentMovieBinding binding, RefreshLayout refreshLayout) {
    // Resets to page 1, so a new keyword or a pull-to-refresh never continues from an old page.
    ye = 1;
    // The first page uses the static get helper with null extra arguments. Load-more builds its
    // request by hand and adds a header whose value is the WebView default user agent.
    HttpRequest.get(url + stringDecrypt("", 77) + ClipboardUtils.encode(keyword) + stringDecrypt("", 77) + ye, null, null).enqueue(new MovieSearchHolder(this, binding));
}

private void loadMoreRequest(FragmentMovieBinding binding, RefreshLayout refreshLayout) {
    // The page is raised before the call, for example from 1 to 2 for the second page.
    ye += 1;
    HttpRequest request = new HttpRequest();
    request.url = url + stringDecrypt("", 77) + ClipboardUtils.encode(keyword) + stringDecrypt("", 77) + ye;
    request.addHeader(stringDecrypt("", 77), WebSettings.getDefaultUserAgent(context));
    request.newCall().enqueue(new MovieSearchLoadMoreCallback(this, binding));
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
            // The key comes from the seed XORed with a different constant than in MovieFragment,
            // and the first-byte mask is also different.
            final byte key = (byte) (seed ^ 0x29);
            byte prev = (byte) (bytes[0] ^ 0x56);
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

 public static void runInitialRequest(MovieSearchFragment fragment, FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        fragment.initialRequest(binding, refreshLayout);
    }

    public static void runLoadMoreRequest(MovieSearchFragment fragment, FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        fragment.loadMoreRequest(binding, refreshLayout);
    }

    public static ArrayList getListmap(MovieSearchFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList getMorelistmap(MovieSearchFragment fragment) {
        return fragment.morelistmap;
    }

    public static int getYe(MovieSearchFragment fragment) {
        return fragment.ye;
    }

    public static void setListmap(MovieSearchFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void setMorelistmap(MovieSearchFragment fragment, ArrayList morelistmap) {
        fragment.morelistmap = morelistmap;
    }

    /**
     * Lets code outside the class change the page number that the next loadMoreRequest will
     * increment.
     */
    public static void setYe(MovieSearchFragment fragment, int ye) {
        fragment.ye = ye;
    }
}

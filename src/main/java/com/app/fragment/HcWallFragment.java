/*
 * Shows a two-column grid built by scraping HTML that an off-screen web view loads for a keyword.
 * A refresh, from the listener, the static refresh or lazyLoad, resets page to 1 and loads a URL
 * made of decoded parts, the keyword and the page. When the page's HTML arrives, the callback cuts
 * out a block, splits it into items and pulls three fields from each into a map. It then rebuilds
 * listmap and installs a new adapter and layout manager. No load-more listener is set, so page
 * stays at 1.
 */
package com.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.HcWallAdapter;
import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentWallBinding;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;
import app.web.HtmlWebView;

public class HcWallFragment extends BaseFragment<FragmentWallBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private int page = 1;
    private String keyword;
    private HtmlWebView webView;

    public HcWallFragment(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void lazyLoad() {
        // Fires the refresh listener installed in onInitView.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle bundle, FragmentWallBinding binding, FragmentActivity activity) {
        // Needs the context field from the base class, so it is only valid once the fragment is
        // attached.
        webView = new HtmlWebView(context);
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> {
		page = 1;
		webView.loadUrl(
			stringDecrypt("", 115)
			        + keyword
				+ stringDecrypt("", 115)
			        + page + stringDecrypt("", 115));
	});
        webView.setHtmlCallback(html -> {
                // An empty page counts as a failed refresh; any other HTML counts as success
                // before it is even parsed.
                binding.srl.finishRefresh(TextUtils.isEmpty(html) ? false : true);
                if (TextUtils.isEmpty(html)) {
                    // Leaves the list shown before in place when no HTML came back.
                    return true;
                }
                try {
                    // Cleared before parsing, so a parse that throws below leaves an empty list
                    // rather than stale items.
                    listmap.clear();
		    String extract = CacheCleaner.substringBetween(html,
			    stringDecrypt("", 115),
			    "");
		    // A null extract would throw NullPointerException here; it is caught below and the
		    // list stays cleared.
		    String[] strings = extract.split(stringDecrypt("", 115));
			if(strings.length != 0) {
			    for (int i = 0; i < strings.length; i ++) {
				final HashMap<String, Object> map = new HashMap<>();
				// Each item gives three entries, each the text between its own pair of markers.
				map.put(stringDecrypt("", 115), CacheCleaner.substringBetween(strings[i],
					stringDecrypt("", 115),
					stringDecrypt("", 115)));
				map.put(stringDecrypt("", 115), CacheCleaner.substringBetween(strings[i],
					stringDecrypt("", 115),
					stringDecrypt("", 115)));
				map.put(stringDecrypt("", 115), CacheCleaner.substringBetween(strings[i],
					stringDecrypt("", 115),
					stringDecrypt("", 115)));
				listmap.add(map);
			    }
			}
                   TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
			// A new adapter and layout manager are built on every refresh instead of notifying the
			// old adapter.
			final HcWallAdapter adapter = new HcWallAdapter(listmap);
			adapter.setOnItemClickListener((view, map, position) -> {});
			final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
			// GAP_HANDLING_NONE stops the grid from moving items between columns to fill gaps.
			layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
			binding.rv.setLayoutManager(layoutManager);
			binding.rv.setItemAnimator(new DefaultItemAnimator());
			binding.rv.setAdapter(adapter);
                } catch (JsonSyntaxException jsonSyntaxException) {
                    jsonSyntaxException.printStackTrace();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                }
                // Returns true on every path, including the early return for empty HTML.
                return true;
        });
    }

    /**
     * Repeats the refresh listener's logic; webView must already have been created by onInitView.
     */
    public static void refresh(HcWallFragment f, com.scwang.smart.refresh.layout.api.RefreshLayout r) { f.page = 1; f.webView.loadUrl(stringDecrypt("", 115) + f.keyword + stringDecrypt("", 115) + f.page + stringDecrypt("", 115)); }

    /**
     * Same decoding as in the other fragments, with the key 115 ^ 0x54 = 0x27 and the first byte
     * XORed with 0x39.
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
            byte key = (byte) (addkey^0x54); // 加密key
            b[0] ^= 0x39;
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

package com.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.HotPageAdapter;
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
    private int page = 1;
    private String url;


    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        if(getArguments() != null)
            url = getArguments().getString(GameFragment.stringDecrypt("", 71));
        binding.srl.setOnRefreshListener(_srl -> {
		page = 1;
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(() -> {
		    HttpRequest httpRequest = new HttpRequest();
		    httpRequest.url = url
			    .replace(
				GameFragment.stringDecrypt("", 71),
				String.valueOf(page));
		    httpRequest.addParam(GameFragment.stringDecrypt("", 71), GameFragment.stringDecrypt("", 71));
		    httpRequest.addParam(GameFragment.stringDecrypt("", 71), GameFragment.stringDecrypt("", 71));
		    httpRequest.execute().enqueue(new Callback<String>() {
			@Override
			public void onFailure(String errorMessage) {
			    executor.shutdown();
			    binding.srl.finishRefresh(false);
			}

			@Override
			public void onSuccess(String data) {
			    executor.shutdown();
			    if (TextUtils.isEmpty(data)) {
			        binding.srl.finishRefresh(false);
			        return;
			    }
			    binding.srl.finishRefresh(true);
			    try {
			        listmap.clear();
			        String url_ = com.app.utils.JsonUtils.json(data, GameFragment.stringDecrypt("", 71));
			        if (url_.length() != 0) {
				    url_ = url_.substring(0, url_.length() - 1);
				}
				final String[] split = url_.split(GameFragment.stringDecrypt("", 71));
				if (split.length != 0) {
				    for (String s2 : split) {
					final HashMap<String, Object> map = new HashMap<>();
					map.put("title", GameFragment.stringDecrypt("", 71));
					map.put("name",
						com.app.utils.JsonUtils.json(s2, GameFragment.stringDecrypt("", 71)));

					map.put("img", com.app.utils.JsonUtils.json(s2, GameFragment.stringDecrypt("", 71)));
					listmap.add(map);
				    }
				}
				TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
				final BaseAdapter<HashMap<String, Object>> adapter = new HotPageAdapter(listmap);
				adapter.setOnItemClickListener((view, map, position) -> {});
				final LinearLayoutManager gridLayoutManager = new LinearLayoutManager(activity);
				binding.rv.setLayoutManager(gridLayoutManager);
				binding.rv.setItemAnimator(new DefaultItemAnimator());
				binding.rv.setAdapter(adapter);

			    } catch (JsonSyntaxException syntaxException) {
				syntaxException.printStackTrace();
			    } catch (NullPointerException nullPointerException) {
				nullPointerException.printStackTrace();
			    }
			}
		    });
		});
		});
	binding.srl.setOnLoadMoreListener(_srl -> {
		page++;
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.url = url
			.replace(
				GameFragment.stringDecrypt("", 71),
				String.valueOf(page));
		httpRequest.addParam(GameFragment.stringDecrypt("", 71), GameFragment.stringDecrypt("", 71));
		httpRequest.addParam(GameFragment.stringDecrypt("", 71), GameFragment.stringDecrypt("", 71));
		httpRequest.execute().enqueue(new Callback<String>() {
		    @Override
		    public void onFailure(String errorMessage) {

		    }

		    @Override
		    public void onSuccess(String data) {
		        try {
			    if(TextUtils.isEmpty(data)) {
				binding.srl.finishLoadMore(false);
				return;
			    }
			   binding.srl.finishLoadMore(true);
			    morelistmap.clear();
			    String url_ = com.app.utils.JsonUtils.json(data,
				    GameFragment.stringDecrypt("", 71));
			    if (url_.length() != 0) {
				url_ = url_.substring(0, url_.length() - 1);
			    }
			    final String[] split = url_.split(GameFragment.stringDecrypt("", 71));
			    ArrayList<HashMap<String, Object>> arrayList2;
			   if(split.length != 0) {
			       for (int length2 = split.length, i = 0; i < length2; ++i) {
				   String s7 = split[i];
				   final HashMap<String, Object> map = new HashMap<>();
				   map.put("title", GameFragment.stringDecrypt("", 71));
				   map.put("name", com.app.utils.JsonUtils.json(s7, GameFragment.stringDecrypt("", 71)));
				   map.put("img", com.app.utils.JsonUtils.json(s7, GameFragment.stringDecrypt("", 71)));
				   morelistmap.add(map);
			       }
			       RecyclerView.Adapter<?> adapter = binding.rv.getAdapter();
			       if (adapter instanceof BaseAdapter) {
				   BaseAdapter<HashMap<String, Object>> baseAdapter = (BaseAdapter<HashMap<String, Object>>) adapter;
				   arrayList2 = (ArrayList<HashMap<String, Object>>) baseAdapter.getData();
				   if (arrayList2 != null) {
				       arrayList2.addAll(morelistmap);
				       baseAdapter.setData(arrayList2);
				       binding.rv.setAdapter(baseAdapter);
				       baseAdapter.notifyDataSetChanged();
				   }
			       }
			   }
		        } catch (JsonSyntaxException syntaxException3) {
			    syntaxException3.printStackTrace();
			} catch (NullPointerException nullPointerException3) {
			    nullPointerException3.printStackTrace();
			}
		    }


		});
		});
        binding.srl.autoRefresh(0);
    }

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

package com.app.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.u16f1u16f1u16f1u16f2u16f4_2;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.qqkd6.adapter.SimilarAdapter;
import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import network.Callback;

public class HlxAppFragment extends BaseFragment<FragmentMusicTwoBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private int page = 0;
    private String string;
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    private boolean playing = true;
    private Handler handler = new Handler(Looper.myLooper());
    private Runnable runnable = new com.app.music.activity.ProgressUpdater(4, this);

    public HlxAppFragment(String string) {
        this.string = string;
    }


    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle bundle, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(refreshLayout -> {
                page = 0;
                u16f1u16f1u16f1u16f2u16f4_2.ᛱᛱᛱᛲᤞ(
			        stringDecrypt("",
				    56)
                                + string, null, null)
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onFailure(String errorMessage) {
                                binding.srl.finishRefresh(false);
                            }

                            @Override
                            public void onSuccess(String data) {
                                binding.srl.finishRefresh(true);
                                listmap.clear();
                                try {
				    final String split[] = com.app.utils.JsonUtils.json(data,
					    stringDecrypt("", 56)).split(stringDecrypt("", 56));
				    if 	(split.length != 0) {
					for(int i = 0; i < split.length; i++) {
					    HashMap<String, Object> objectHashMap = com.app.utils.JsonUtils.json(split[i],
						    new HlxAppMapTypeToken().getType(),
						    new Gson());
					    listmap.add(objectHashMap);
					}
				    }
				   SimilarAdapter similarAdapter = new SimilarAdapter(listmap);
				    similarAdapter.setOnItemClickListener((view, map, position) -> {});
				    binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
				    binding.rv.setItemAnimator(new DefaultItemAnimator());
				    binding.rv.setAdapter(similarAdapter);
                                } catch (JsonSyntaxException jsonSyntaxException) {
				    jsonSyntaxException.printStackTrace();
				} catch (NullPointerException nullPointerException) {
				    nullPointerException.printStackTrace();
				}
                            }
                        });
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
                page += 20;
		u16f1u16f1u16f1u16f2u16f4_2.ᛱᛱᛱᛲᤞ(
			stringDecrypt("", 56)
			+page + stringDecrypt("", 56) + string,
			null,
			null
		)
		.enqueue(new Callback<String>() {
		    @Override
		    public void onFailure(String s) {
		        binding.srl.finishLoadMore(false);
		    }

		    @Override
		    public void onSuccess(String body) {
		        binding.srl.finishLoadMore(true);
		        try {
			    morelistmap.clear();
			    final String[] split = com.app.utils.JsonUtils.json(body,
				    stringDecrypt("", 56)).split(stringDecrypt("", 56));
			    if (split != null && split.length != 0) {
				for (int i = 0; i < split.length; ++i) {
				    final HashMap<String, Object> objectHashMap = com.app.utils.JsonUtils.json(split[i],
					    new HlxAppMapTypeToken2().getType(),
					    new Gson());
				    morelistmap.add(objectHashMap);
				}
			    }
			    final RecyclerView.Adapter<?> adapter = binding.rv.getAdapter();
			    if(adapter instanceof SimilarAdapter) {
				SimilarAdapter similarAdapter = (SimilarAdapter) adapter;
				ArrayList<HashMap<String, Object>> objectArrayList = (ArrayList<HashMap<String, Object>>) similarAdapter.getData();
				if(objectArrayList != null) {
				    objectArrayList.addAll(morelistmap);
				    similarAdapter.setData(objectArrayList);
				    binding.rv.setAdapter(similarAdapter);
				    similarAdapter.notifyDataSetChanged();
				}
			    }
			} catch (JsonSyntaxException jsonSyntaxException) {
			    jsonSyntaxException.printStackTrace();
			} catch (NullPointerException nullPointerException) {
			    nullPointerException.printStackTrace();
			}
		    }


		});
        });
    }
    private String formatTime(int e) {
        Date date = new Date(e);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(stringDecrypt("", 56));
        return simpleDateFormat.format(date);
    }
    public static String stringDecrypt(String sSrc, int addkey) {
        try {
            byte[] b = new byte[sSrc.length()/2];
            int k = sSrc.length()/2;
            char h;
            char x;
            for(int i = 0; i<k; i++) {
                h = sSrc.toCharArray()[i*2];
                x = sSrc.toCharArray()[i*2+1];

                b[i] = (byte) (((""
                                        .indexOf(h) <<4) |"".indexOf(x)));
            }
            byte key = (byte) (addkey^0x6d); // 加密key
            b[0] ^= 0x16;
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

package com.app.fragment;

import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.qqkd6.databinding.FragmentAppListBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class LoadMoreCallback extends ConfigLoader
{
    public final AppListCallback outer;
    
    public LoadMoreCallback(final AppListCallback outer) {
        super(1);
        this.outer = outer;
    }
    
    // Decodes the key under which the loaded response keeps its list.
    public static String decodeKey() {
        try {
            // The input is fixed at 4 bytes, so the loop bounds are hard-coded. It uses key 122
            // and seed 0x60.
            final char[] chars = "146b6776".toCharArray();
            final byte[] bytes = new byte[4];
            for (int index = 0; index < 4; index++) {
                final int pos = index * 2;
                final int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            final byte key = (byte) 122;
            byte previous = (byte) (bytes[0] ^ 0x60);
            bytes[0] = previous;
            for (int index = 1; index < 4; index++) {
                previous = (byte) (previous ^ bytes[index] ^ key);
                bytes[index] = previous;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
    @Override
    public void onFailure(final Exception ex) {
        this.outer.binding.srl.finishLoadMore(false);
    }
    
    @Override
    public void onSuccess(final Object o) {
        final String response = (String) o;
        final AppListCallback outer = this.outer;
        try {
            final FragmentAppListBinding binding = outer.binding;
            final AppListFragment fragment = outer.fragment;
            // Load-more is marked finished before parsing. If parsing fails, the catch calls
            // finishLoadMore(false) afterwards.
            binding.srl.finishLoadMore(true);
            AppListFragment.setInfo(fragment,
                    new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType()));
            // The nested value is serialised back to JSON and parsed again with a typed TypeToken.
            // This turns Gson's generic map into a list of HashMaps.
            AppListFragment.setAppList(fragment,
                    new Gson().fromJson(new Gson().toJson(AppListFragment.getInfo(fragment).get(decodeKey())),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
            // New rows slide in from the bottom over 400 ms.
            TransitionManager.beginDelayedTransition(binding.rv, new Slide(Gravity.BOTTOM).setDuration(400L));
            AppListFragment.getList(fragment).addAll(AppListFragment.getAppList(fragment));
            final RecyclerView.Adapter adapter = binding.rv.getAdapter();
            // A RecyclerView with no adapter throws NullPointerException here, and the catch
            // reports the load as failed.
            Objects.requireNonNull(adapter);
            // The start index is the size after appending minus the number of new items. For
            // example, 30 items after adding 10 gives a start of 20 and a count of 10.
            adapter.notifyItemRangeInserted(AppListFragment.getList(fragment).size() - AppListFragment.getAppList(fragment).size(),
                    AppListFragment.getAppList(fragment).size());
        }
        catch (JsonSyntaxException | NullPointerException ex) {
            // Only JSON syntax errors and null values are caught. Any other exception escapes
            // without finishing load-more as failed.
            ex.printStackTrace();
            outer.binding.srl.finishLoadMore(false);
        }
    }
}

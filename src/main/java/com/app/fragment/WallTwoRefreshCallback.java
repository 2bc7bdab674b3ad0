/*
 * Turns a JSON refresh response into a two-column grid, using the same adapter type as the
 * three-column callback. onSuccess closes the refresh header and parses the response into the
 * fragment's map. It then replaces that map with one nested object and reads a list of row maps
 * into listmap for a new adapter. onFailure only closes the header as failed.
 */
package com.app.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.WallOneAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.FragmentWallBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class WallTwoRefreshCallback extends ConfigLoader {
  public final WallFragment fragment;
  public final FragmentWallBinding binding;

  public WallTwoRefreshCallback(WallFragment fragment, FragmentWallBinding binding) {
    super(1);
    this.fragment = fragment;
    this.binding = binding;
  }

  @Override
  public final void onSuccess(Object data) {
    String json = (String) data;
    WallFragment fragment = this.fragment;
    FragmentWallBinding binding = this.binding;
    binding.srl.finishRefresh(true);
    try {
      // Numbers parsed as Object come back from Gson as Double, so row values that look like
      // integers are Double.
      WallFragment.setMap(fragment, new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>(){}.getType()));
      // Round-trips the nested value through JSON to get a typed HashMap, overwriting the full
      // response held in the fragment's map. A missing key ends as a null map, and the following
      // get throws a NullPointerException that the catch prints.
      WallFragment.setMap(fragment, new Gson().fromJson(new Gson().toJson(WallFragment.getMap(fragment).get(cat("630504"))), new TypeToken<HashMap<String, Object>>(){}.getType()));
      WallFragment.setListmap(fragment, new Gson().fromJson(new Gson().toJson(WallFragment.getMap(fragment).get(cat("66041f120e03030705"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
      TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
      BaseAdapter<HashMap<String, Object>> adapter = new WallOneAdapter(WallFragment.getListmap(fragment));
      adapter.setOnItemClickListener((view, item, position) -> {
        
      });
      // Set on every successful refresh with 2 columns, replacing any layout manager installed
      // before.
      binding.rv.setLayoutManager(new GridLayoutManager(fragment.context, 2));
      binding.rv.setAdapter(adapter);
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }catch(NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onFailure(Exception error) {
    binding.srl.finishRefresh(false);
  }

  // Decodes a hex string whose bytes are XOR-chained with a fixed key.
  public static String cat(final String $str0) {
    // Decodes two lowercase hex digits per byte, XORs the first byte with a constant and each
    // later byte with the previous decoded byte and the key, so the bytes must be processed in
    // order. Failures are printed and an empty string returned.
    try {
      final int $len = $str0.length() / 2;
      final char[] $ach = $str0.toCharArray();
      final byte[] $bytes = new byte[$len];
      final String $toDigits = "0123456789abcdef";
      for (int $i = 0; $i < $len; $i++ ) {
        $bytes[$i] = (byte)( (($toDigits.indexOf($ach[$i * 2]) << 4) | $toDigits.indexOf($ach[$i * 2 + 1])) );
      }
      final byte $k = (byte) 18;
      byte $b = $bytes[0];
      $b = (byte)( $b ^ 17);
      $bytes[0] = $b;
      for (int $i = 1; $i < $len; $i++ ) {
        $b = (byte)( ($b ^ $bytes[$i]) ^ $k);
        $bytes[$i] = $b;
      }
      return new String($bytes, "UTF-8");
    } catch (Exception $e) {
      $e.printStackTrace();
      return "";
    }
  }
}

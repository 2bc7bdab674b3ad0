/*
 * Rebuilds the scraped list from scratch when the pull-to-refresh layout refreshes. onSuccess
 * closes the refresh header and clears the fragment's shared listmap. It then cuts the response
 * text into item pieces between marker strings and fills listmap with one four-key row per piece.
 * Last, it installs a fresh adapter on the RecyclerView with a transition. onFailure only closes
 * the header as failed, leaving listmap and the current adapter as they were.
 */
package com.app.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.VxatAppAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.FragmentVxatAppBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.JsonSyntaxException;

import ViewHelper.CacheCleaner;

import java.util.HashMap;

public final class VxatAppRefreshCallback extends ConfigLoader {
  public final VxatAppFragment fragment;
  public final FragmentVxatAppBinding binding;

  public VxatAppRefreshCallback(VxatAppFragment fragment, FragmentVxatAppBinding binding) {
    super(1);
    this.fragment = fragment;
    this.binding = binding;
  }

  @Override
  public final void onSuccess(Object data) {
    String body = (String) data;
    VxatAppFragment fragment = this.fragment;
    FragmentVxatAppBinding binding = this.binding;
    // Called before the try, so the header closes even when parsing fails and the exception is
    // only printed.
    binding.srl.finishRefresh(true);
    try {
      // Cleared before parsing, so a response that yields no pieces, or throws partway, leaves
      // listmap empty or partly filled.
      VxatAppFragment.getListmap(fragment).clear();
      // Same scheme as the load-more path: a section between two markers, then one separator
      // marker used both to cut and, as a regular expression, to split.
      String[] items = CacheCleaner.substringBetween(CacheCleaner.substringBetween(body, cat("082e7b6920327363633a3a647c617b2869356776637d7c306a"), cat("082e7b692035797b64763869246770787179636b707738266770787179636b707735366e6f6e6b3d6a")), cat("082b65706b7c797f3335797b6476386924696a71206a"), "").split(cat("082b65706b7c797f3335797b6476386924696a71206a"));
      if (items.length != 0) {
        for (int index = 0; index < items.length; index++ ) {
          HashMap<String, Object> row = new HashMap<>();
          row.put(cat("5d727c"), CacheCleaner.substringBetween(items[index], cat("0823727c312577672869"), cat("16")));
          row.put(cat("5a797a7e"), CacheCleaner.substringBetween(items[index], cat("406b6b6e7f2e69"), cat("16")));
          row.put(cat("417168"), CacheCleaner.substringBetween(items[index], cat("5c6c61752d69"), cat("16")));
          // The fourth value joins two extracts from each piece with a literal string between
          // them.
          row.put(cat("406b727e"), CacheCleaner.substringBetween(items[index], cat("08397567793835797b647638693562776a716b266a"), cat("08652a75677926")) + cat("12357d6b753d6b357d6b753d") + CacheCleaner.substringBetween(items[index], cat("08397567793835797b64763869206b727e316a"), cat("08652a75677926")));
          VxatAppFragment.getListmap(fragment).add(row);
        }
        // The transition starts before the adapter swap so the RecyclerView animates the change in
        // content.
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        // A new adapter is built on every successful refresh over the shared listmap, which the
        // load-more path later appends to.
        BaseAdapter<HashMap<String, Object>> adapter = new VxatAppAdapter(VxatAppFragment.getListmap(fragment));
        adapter.setOnItemClickListener((view, item, position) -> {
          
        });
        binding.rv.setAdapter(adapter);
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }catch(NullPointerException e) {
      e.printStackTrace();
    }catch(StringIndexOutOfBoundsException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onFailure(Exception error) {
    binding.srl.finishRefresh(false);
  }

  // Decodes a hex string whose bytes are XOR-chained with a fixed key.
  public static String cat(final String $str0) {
    // Decodes two lowercase hex digits per byte, XORs the first byte with one constant and each
    // later byte with the previous result and the key, so decoding runs strictly left to right.
    // Any exception is printed and an empty string returned.
    try {
      final int $len = $str0.length() / 2;
      final char[] $ach = $str0.toCharArray();
      final byte[] $bytes = new byte[$len];
      final String $toDigits = "0123456789abcdef";
      for (int $i = 0; $i < $len; $i++ ) {
        $bytes[$i] = (byte)( (($toDigits.indexOf($ach[$i * 2]) << 4) | $toDigits.indexOf($ach[$i * 2 + 1])) );
      }
      final byte $k = (byte) 118;
      byte $b = $bytes[0];
      $b = (byte)( $b ^ 52);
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

/*
 * Rebuilds the scraped list from scratch when the pull-to-refresh layout refreshes. onSuccess
 * closes the refresh header and clears the fragment's shared listmap. It then cuts the response
 * text into item pieces between marker strings and fills listmap with one four-key row per piece.
 * Finally it installs a fresh adapter on the RecyclerView with a transition. onFailure only closes
 * the header as failed, leaving listmap and the current adapter as they were.
 */
package com.app.fragment;

import com.app.qqkd6.databinding.FragmentVxatAppBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.JsonSyntaxException;

import ViewHelper.CacheCleaner;

import java.util.HashMap;
import java.util.Objects;

public final class VxatAppLoadMoreCallback extends ConfigLoader {
  public final VxatAppFragment fragment;
  public final FragmentVxatAppBinding binding;

  public VxatAppLoadMoreCallback(VxatAppFragment fragment, FragmentVxatAppBinding binding) {
    super(1);
    this.fragment = fragment;
    this.binding = binding;
  }

  @Override
  public final void onSuccess(Object data) {
    String body = (String) data;
    VxatAppFragment fragment = this.fragment;
    FragmentVxatAppBinding binding = this.binding;
    // Runs before parsing, so the footer stops spinning even when the parse below throws and the
    // exception is swallowed.
    binding.srl.finishLoadMore(true);
    try {
      // morelistmap holds only this page's rows; clearing it first keeps the range arithmetic
      // below tied to the new rows alone.
      VxatAppFragment.getMorelistmap(fragment).clear();
      // The response is narrowed to a section between two markers, then cut and split on one
      // separator marker. String.split treats that marker as a regular expression, not literal
      // text.
      String[] items = CacheCleaner.substringBetween(CacheCleaner.substringBetween(body, cat("4a6237256c7e3f2f2f767628302d376425792b3a2f31307c26"), cat("4a6237256c793537283a7425682b3c343d352f273c3b746a2b3c343d352f273c3b797a222322277126")), cat("4a67293c273035337f793537283a74256825263d6c26"), "").split(cat("4a67293c273035337f793537283a74256825263d6c26"));
      // With zero pieces nothing is appended and the adapter gets no notice.
      if (items.length != 0) {
        for (int index = 0; index < items.length; index++ ) {
          HashMap<String, Object> row = new HashMap<>();
          row.put(cat("1f3e30"), CacheCleaner.substringBetween(items[index], cat("4a6f3e307d693b2b6425"), cat("54")));
          row.put(cat("18353632"), CacheCleaner.substringBetween(items[index], cat("02272722336225"), cat("54")));
          row.put(cat("033d24"), CacheCleaner.substringBetween(items[index], cat("1e202d396125"), cat("54")));
          // The fourth value joins two extracts from the same piece with a literal string between
          // them.
          row.put(cat("02273e32"), CacheCleaner.substringBetween(items[index], cat("4a75392b3574793537283a7425792e3b263d276a26"), cat("4a2966392b356a")) + cat("507931273971") + CacheCleaner.substringBetween(items[index], cat("4a75392b3574793537283a74256c273e327d26"), cat("4a2966392b356a")));
          VxatAppFragment.getMorelistmap(fragment).add(row);
        }
        VxatAppFragment.getListmap(fragment).addAll(VxatAppFragment.getMorelistmap(fragment));
        binding.rv.setItemViewCacheSize(VxatAppFragment.getListmap(fragment).size());
        // The range starts at the old end of listmap: with 20 rows shown and 10 new, size becomes
        // 30 and positions 20 to 29 are announced. If no adapter is set yet, requireNonNull throws
        // after the rows are already in listmap, and the catch below only prints it.
        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(VxatAppFragment.getListmap(fragment).size() - VxatAppFragment.getMorelistmap(fragment).size(), VxatAppFragment.getMorelistmap(fragment).size());
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }catch(NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onFailure(Exception error) {
    binding.srl.finishLoadMore(false);
    // Steps the page index back by one after a failed load; the success path leaves the index
    // unchanged.
    VxatAppFragment.setPageIndex(fragment, VxatAppFragment.getPageIndex(fragment) - 1);
  }

  // Decodes a hex string whose bytes are XOR-chained with a fixed key.
  public static String cat(final String $str0) {
    // Reads each pair of lowercase hex digits as one byte, so an odd trailing digit is dropped.
    // The first byte is XORed with its own constant, and each later byte with the previous decoded
    // byte and the key, so bytes must be decoded strictly in order. Any exception is printed and
    // an empty string returned.
    try {
      final int $len = $str0.length() / 2;
      final char[] $ach = $str0.toCharArray();
      final byte[] $bytes = new byte[$len];
      final String $toDigits = "0123456789abcdef";
      for (int $i = 0; $i < $len; $i++ ) {
        $bytes[$i] = (byte)( (($toDigits.indexOf($ach[$i * 2]) << 4) | $toDigits.indexOf($ach[$i * 2 + 1])) );
      }
      final byte $k = (byte) 58;
      byte $b = $bytes[0];
      $b = (byte)( $b ^ 118);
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

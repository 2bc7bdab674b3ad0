/*
 * Processes a load-more reply for the wall list by parsing the JSON, going down two levels through
 * keys decoded from hex at run time, and adding the list found there to the fragment's rows. The
 * fragment's single map slot is overwritten at each level, so it ends up holding the middle
 * object. A failed request ends the load-more state and lowers the page index by 30.
 */
package com.app.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.databinding.FragmentWallBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Appends one further page of wall items to the fragment's list and reports the rows it inserts.
 */
public final class WallPageLoader2 extends ConfigLoader {
  public final WallFragment fragment;
  public final FragmentWallBinding binding;

  public WallPageLoader2(WallFragment fragment, FragmentWallBinding binding) {
    super(1);
    this.fragment = fragment;
    this.binding = binding;
  }

  @Override
  public final void onSuccess(Object object) {
    WallFragment fragmentRef = this.fragment;
    FragmentWallBinding bindingRef = this.binding;

    String result = (String) object;

    // Marks load-more as finished before parsing, so the indicator stops even if parsing throws
    // and the exception is only printed.
    bindingRef.srl.finishLoadMore(true);

    try {
      // 解析初始数据结构
      HashMap<String, Object> initialMap =
          new Gson()
              .fromJson(
                  result,
                  new TypeToken<HashMap<String, Object>>() {}.getType());
      // Stored before the next lookup because that lookup reads the map through the fragment
      // rather than this local.
      WallFragment.setMap(fragmentRef, initialMap);

      // 处理第一层级数据
      String mapData = new Gson().toJson(WallFragment.getMap(fragmentRef).get(decodeString("655051")));
      // Re-serialising the nested value and parsing it again yields a HashMap. If the key is
      // absent, the value becomes null, and the following get on the stored map throws a
      // NullPointerException that the catch block prints.
      HashMap<String, Object> secondMap =
          new Gson()
              .fromJson(
                  mapData,
                  new TypeToken<HashMap<String, Object>>() {}.getType());
      WallFragment.setMap(fragmentRef, secondMap);

      // 处理列表数据
      String listData =
          new Gson()
              .toJson(WallFragment.getMap(fragmentRef).get(decodeString("615450415a4d454a")));
      ArrayList<HashMap<String, Object>> resultList =
          new Gson()
              .fromJson(
                  listData,
                  new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
      // Held on its own so its size can mark where the new rows begin in the merged list.
      WallFragment.setMorelistmap(fragmentRef, resultList);

      // 合并并刷新
      WallFragment.getListmap(fragmentRef).addAll(WallFragment.getMorelistmap(fragmentRef));
      // Sets up an automatic transition so the layout change caused by the insert is animated.
      TransitionManager.beginDelayedTransition(bindingRef.rv, new AutoTransition());
      // Start index is the merged size minus the added count. For example, 60 existing rows plus
      // 15 new ones give start 60 and count 15. A missing adapter throws here after the rows are
      // already merged, and the catch block prints it.
      Objects.requireNonNull(bindingRef.rv.getAdapter())
          .notifyItemRangeInserted(
              WallFragment.getListmap(fragmentRef).size() - WallFragment.getMorelistmap(fragmentRef).size(),
              WallFragment.getMorelistmap(fragmentRef).size());
    } catch (JsonSyntaxException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onFailure(Exception error) {
    this.binding.srl.finishLoadMore(false);
    // On failure the page index is reduced by 30 and the list is not touched.
    WallFragment.setPageIndex(this.fragment, WallFragment.getPageIndex(this.fragment) - 30);
  }

  // Decodes a hex string whose bytes are chained with XOR.
  public static String decodeString(String encoded) {
    try {
      // Each byte needs two hex digits, so an odd final character is ignored. Empty input makes
      // the write to decoded[0] throw, and the method returns an empty string.
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] decoded = new byte[length];
      String hexChars = "0123456789abcdef";
      byte key = 71;

      for (int i = 0; i < length; i++) {
        // Only the characters 0-9 and lowercase a-f are looked up. For example, the pair 3c gives
        // 0x30 | 0x0c = 0x3c.
        int high = hexChars.indexOf(chars[2 * i]) << 4;
        int low = hexChars.indexOf(chars[2 * i + 1]);
        decoded[i] = (byte) (high | low);
      }

      decoded[0] = (byte) (decoded[0] ^ 0x17);
      // Each byte after the first is XORed with the previous, already decoded byte and with the
      // key, so the order of steps matters.
      for (int i = 1; i < length; i++) {
        decoded[i] = (byte) (decoded[i] ^ decoded[i - 1] ^ key);
      }
      return new String(decoded, "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}

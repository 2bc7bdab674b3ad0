/*
 * Hosts a four-page main screen whose pages are switched only by the bottom navigation bar, then
 * shows up to three start-up dialogs: a storage-permission prompt, an info sheet and an update
 * sheet. initActivity does all setup: it sizes the pager around the bar, styles the bar, fills the
 * pager with fragments, then reads values from FirstActivity.config to decide which sheets to show
 * and what they contain. The sheets' buttons open intents or copy text through the private helpers
 * lower down. onBackPressed gives the web page on the third tab the first chance to handle back,
 * then asks for a second press within two seconds before closing the task. Every literal string
 * passes through stringDecrypt at runtime.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.app.qqkd6.adapter.ViewPager2Adapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityMainBinding;
import com.app.qqkd6.databinding.DialogInformBinding;
import com.app.qqkd6.databinding.DialogPermissionBinding;
import com.app.fragment.FourFragment;
import com.app.fragment.OneFragment;
import com.app.fragment.ThreeFragment;
import com.app.fragment.TwoFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;

import storage.StoragePaths;
import permission.OnPermissionsUpdatedListener;
import permission.PermissionStore;
import ViewHelper.CacheCleaner;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

  /**
   * Pages in bottom-bar order; selectNavItem and onBackPressed rely on index 2 being the
   * ThreeFragment.
   */
  private List<Fragment> fragments = new ArrayList<>();
  private List<String> titles = new ArrayList<>();
  /**
   * Time of the last back press that showed the exit toast; it starts at 0, so the first press
   * always shows the toast.
   */
  private long firstTime = 0;

  @Override
  public void initActivity(Bundle savedInstanceState) {

    // 重设viewpager的高度
    ViewCompat.setOnApplyWindowInsetsListener(
        binding.viewpager,
        (v, windowInsets) -> {
          // The pager must clear both the bar and the system inset below it: a 168 px bar over a
          // 126 px inset gives 294 px, so on a 2400 px tall screen the pager may grow to 2106 px
          // and sits 294 px above the bottom.
          int bottomNavHeight =
              v.getResources().getDimensionPixelSize(R.dimen.bottom_nav_height)
                  + windowInsets.getSystemWindowInsetBottom();

          ConstraintLayout.LayoutParams lp =
              (ConstraintLayout.LayoutParams) v.getLayoutParams();
          lp.matchConstraintMaxHeight =
              v.getResources().getDisplayMetrics().heightPixels - bottomNavHeight;
          lp.bottomMargin = bottomNavHeight;
          v.setLayoutParams(lp);

          // The insets are returned unconsumed, so other views still receive them.
          return windowInsets;
        });

    // 圆角卡片导航
    BottomNavigationView bottomNavView = binding.navigation;
    // Background for the bar: white fill and 12dp elevation, with the top corners rounded to 24dp
    // and the bottom corners square.
    MaterialShapeDrawable bottomNavViewBackground = new MaterialShapeDrawable();
    bottomNavViewBackground.setElevation(
        CacheCleaner.dpToPx(context, 12));
    bottomNavViewBackground.setShadowColor(0xFFFFFF);
    bottomNavViewBackground.setFillColor(ColorStateList.valueOf(Color.WHITE));
    bottomNavViewBackground.setShadowCompatRotation(0);
    bottomNavViewBackground.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_DEFAULT);
    bottomNavViewBackground.initializeElevationOverlay(context);
    ShapeAppearanceModel shapeAppearanceModel =
        bottomNavViewBackground
            .getShapeAppearanceModel()
            .toBuilder()
            .setTopLeftCorner(
                CornerFamily.ROUNDED,
          CacheCleaner.dpToPx(
                    context, 24))
            .setTopRightCorner(
                CornerFamily.ROUNDED,
          CacheCleaner.dpToPx(
                    context, 24))
            .setBottomLeftCorner(
                CornerFamily.ROUNDED,
          CacheCleaner.dpToPx(
                    context, 0))
            .setBottomRightCorner(
                CornerFamily.ROUNDED,
          CacheCleaner.dpToPx(
                    context, 0))
            .build();
    bottomNavViewBackground.setShapeAppearanceModel(shapeAppearanceModel);

    ViewCompat.setBackground(bottomNavView, bottomNavViewBackground);

    // 添加fragment到viewpager
    OneFragment fragment1 = new OneFragment();
    TwoFragment fragment2 = new TwoFragment();
    ThreeFragment fragment3 = new ThreeFragment();
    FourFragment fragment4 = new FourFragment();
    fragments.add(fragment1);
    fragments.add(fragment2);
    fragments.add(fragment3);
    fragments.add(fragment4);

    ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
    // A limit equal to the page count keeps all four fragments alive, so switching tabs does not
    // rebuild them.
    binding.viewpager.setOffscreenPageLimit(fragments.size());
    binding.viewpager.setAdapter(viewPager2Adapter);

    // Swiping between pages is off, so only the bar changes pages until a sheet collapse turns
    // swiping back on.
    binding.viewpager.setUserInputEnabled(false);

    binding.navigation.setOnItemSelectedListener(this::selectNavItem);

    // 动态权限
    if (!PermissionStore.hasPermission(this, stringDecrypt("", 64))) {
      // Without the permission only the prompt is shown; the directories below are created only on
      // a start where the permission is already held.
      showPermissionDialog(context);

    } else {
      // permission already granted
      StoragePaths.ensureDirectory(StoragePaths.getRootDir() + stringDecrypt("", 64) + getString(R.string.app_name) + stringDecrypt("", 64));
      StoragePaths.ensureDirectory(StoragePaths.getRootDir() + stringDecrypt("", 64) + getString(R.string.app_name) + stringDecrypt("", 64));
      StoragePaths.ensureDirectory(StoragePaths.getRootDir() + stringDecrypt("", 64) + getString(R.string.app_name) + stringDecrypt("", 64));
      StoragePaths.ensureDirectory(StoragePaths.getRootDir() + stringDecrypt("", 64) + getString(R.string.app_name) + stringDecrypt("", 64));
    }

    // info show
    if (!TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))))) {
      // The info sheet appears only when its config value is not empty; its texts, its three
      // buttons and its image all come from config.
      DialogInformBinding ds = DialogInformBinding.inflate(LayoutInflater.from(context));

      BottomSheetDialog dialog =
          new BottomSheetDialog(context, R.style.widget_BottomSheetDialog);
      dialog.setContentView(ds.getRoot());

      dialog.setOnShowListener(
          dialog1 -> setupInformSheet(dialog, ds, dialog1));
      dialog.show();
      dialog.getWindow().setWindowAnimations(R.style.dialogAnimBottom);

      CacheCleaner.setCornerRadii(
          context,
          ds.getRoot(),
          24,
          24,
          0,
          0);

      // title
      ds.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))));

      // subtitle
      ds.subTitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))));

      ds.button1.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))));
      ds.button1.setOnClickListener(v -> dialog.dismiss());

      ds.button2.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))));
      ds.button2.setOnClickListener(v -> dialog.dismiss());

      ds.button3.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))));
      ds.button3.setOnClickListener(v -> dialog.dismiss());

      // A button whose config value is empty is hidden.
      if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))))) {
        ds.button1.setVisibility(View.GONE);
      }
      if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))))) {
        ds.button2.setVisibility(View.GONE);
      }
      if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))))) {
        ds.button3.setVisibility(View.GONE);
      }

      // The listeners set on these lines are the ones that run when the buttons are pressed.
      ds.button1.setOnClickListener(v -> openLinkAndDismiss(dialog, v));

      ds.button2.setOnClickListener(v -> openLinkFallback(dialog, v));

      ds.button3.setOnClickListener(v -> copyConfigText(v));

      // image
      Glide.with(context)
          .load(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))))
          .centerCrop()
          .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
          .priority(Priority.IMMEDIATE)
          .skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .into(ds.image);
    }

    // update dialog
    if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 64)))
        .equals(getVersionName(context))) {
      // The update sheet appears when the config value differs from the installed versionName; if
      // getVersionName returns null, equals is false and the sheet is shown.
      DialogInformBinding ds = DialogInformBinding.inflate(LayoutInflater.from(context));

      BottomSheetDialog dialog =
          new BottomSheetDialog(context, R.style.widget_BottomSheetDialog);
      dialog.setContentView(ds.getRoot());
      // The sheet can be dismissed by back or an outside tap only when this config value does not
      // equal the compared string.
      dialog.setCancelable(
          !String.valueOf(FirstActivity.config.get(stringDecrypt("", 64)))
              .equals(stringDecrypt("", 64)));
      dialog.setOnShowListener(
          dialog1 -> setupUpdateSheet(dialog, ds, dialog1));
      dialog.show();
      dialog.getWindow().setWindowAnimations(R.style.dialogAnimBottom);

      CacheCleaner.setCornerRadii(
          context,
          ds.getRoot(),
          24,
          24,
          0,
          0);
      // The update sheet reuses the info layout but has no image.
      ds.imageCard.setVisibility(View.GONE);

      // title
      ds.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))));

      // subtitle
      ds.subTitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))));

      ds.button1.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))));

      ds.button2.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))));

      // 打开链接btn,传入参数：url
      ds.button3.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))));

      if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))))) {
        ds.button1.setVisibility(View.GONE);
      }
      if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))))) {
        ds.button2.setVisibility(View.GONE);
      }
      if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))))) {
        ds.button3.setVisibility(View.GONE);
      }

      ds.button1.setOnClickListener(v -> openLinkDefault(dialog, v));

      ds.button2.setOnClickListener(v -> openLinkElse(dialog, v));

      ds.button3.setOnClickListener(v -> openLinkRetry(dialog, v));
    }
  }

  /**
   * The super call is skipped on purpose: the code either lets the web page go back or handles
   * exit itself.
   */
  @SuppressLint("MissingSuperCall")
  @Override
  public void onBackPressed() {

    ThreeFragment fragment3 = (ThreeFragment) fragments.get(2);
    if (fragment3 != null) {

      // On the third page, a back step taken by the web page uses up the press; nothing else
      // happens.
      if (binding.viewpager.getCurrentItem() == 2
          && fragment3.mAgentWeb != null && fragment3.mAgentWeb.back()) {

      } else {

        long secondTime = System.currentTimeMillis();
        // A press more than 2000 ms after the recorded one only shows a toast and records its
        // time; a press within 2000 ms closes every activity in the task.
        if (secondTime - firstTime > 2 * 1000) {
          Toast.makeText(context, stringDecrypt("", 64), Toast.LENGTH_SHORT)
              .show();

          firstTime = secondTime;
        } else {

          finishAffinity();
        }
      }
    } else {

      long secondTime = System.currentTimeMillis();
      if (secondTime - firstTime > 2 * 1000) {
        Toast.makeText(context, stringDecrypt("", 64), Toast.LENGTH_SHORT).show();

        firstTime = secondTime;
      } else {

        finishAffinity();
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * Returns the installed versionName, or null when the package lookup fails.
   */
  private String getVersionName(Context context) {
    // 获取packagemanager的实例
    PackageManager packageManager = context.getPackageManager();
    PackageInfo packInfo = null;
    try {
      packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return null;
    }
    return packInfo.versionName;
  }

  /**
   * Maps each bar item id to its pager index 0 to 3; returning true marks the tapped item as
   * selected.
   */
  private boolean selectNavItem(@NonNull MenuItem item) {

    if (item.getItemId() == R.id.home) {
      binding.viewpager.setCurrentItem(0);
    }
    if (item.getItemId() == R.id.video) {
      binding.viewpager.setCurrentItem(1);
    }
    if (item.getItemId() == R.id.community) {
      binding.viewpager.setCurrentItem(2);
    }
    if (item.getItemId() == R.id.profile) {
      binding.viewpager.setCurrentItem(3);
    }

    return true;
  }

  /**
   * Static so it can be called with any Context; it needs no instance of this activity.
   */
  public static void showPermissionDialog(Context context) {
    DialogPermissionBinding ds =
        DialogPermissionBinding.inflate(LayoutInflater.from(context));

    AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(ds.getRoot()).create();
    // The window attributes are changed after show(), once the dialog has a window.
    dialog.show();

    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    // Integer math sets the dialog to 80% of the screen width: 1080 / 10 * 8 = 864 px.
    lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
    dialog.getWindow().setAttributes(lp);
    dialog.getWindow().setWindowAnimations(R.style.dialogAnimScale);

    // lottie动画
    ds.lottie.setAnimation(stringDecrypt("", 64));

    // title
    ds.title.setText(stringDecrypt("", 64));

    // subtitle
    ds.subTitle.setText(stringDecrypt("", 64));

    // button1
    ds.button1.setText(stringDecrypt("", 64));

    // button2
    ds.button2.setText(stringDecrypt("", 64));

    // The first button only closes the dialog; the second is handled by ActionClickListener with
    // code 2.
    ds.button1.setOnClickListener(v -> dismissPermission(dialog, v));

    ds.button2.setOnClickListener(
        new ActionClickListener(2, context, dialog));
  }

  /**
   * Builds a PermissionStore request: the action is queued once, the granted flag is reset, and a
   * listener closes the dialog when an update reports the permission as held.
   */
  static void confirmPermission(Context context, AlertDialog dialog, View v) {
    // 申请权限
    PermissionStore storeEntry = new PermissionStore(context);

    String action = stringDecrypt("", 64);
    // The contains check keeps the same action from being queued twice.
    if (action != null && !storeEntry.pending.contains(action)) {
      storeEntry.pending.add(action);
    }
    storeEntry.granted = false;

    storeEntry.addListener( // 更新监听
        new OnPermissionsUpdatedListener() {
          @Override
          public void onPermissionsUpdated(
              String pkg, PermissionStore store, boolean firstRun) {

            // The check runs on every update, so the dialog stays open until the permission is
            // actually held.
            if (PermissionStore.hasPermission(
                context, stringDecrypt("", 64))) {
              dialog.dismiss();
            }
          }
        });
  }

  private static void dismissPermission(AlertDialog dialog, View v) {
    dialog.dismiss();
  }

  /**
   * Launches an intent whose action and data come from config; the sheet stays open on success,
   * and on failure closes only when the config value does not equal the compared string, matching
   * the cancelable rule.
   */
  private void openLinkDefault(BottomSheetDialog dialog, View v) {

    try {
      Intent intent = new Intent();
      intent.setAction(stringDecrypt("", 64));
      intent.setData(
          Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))) + ""));
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();

      if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 64)))
          .equals(stringDecrypt("", 64))) {
        dialog.dismiss();
      }
    }
  }

  /**
   * Copies a config value to the clipboard; the sheet stays open.
   */
  public void copyConfigText(View v) {
    // 复制
    CacheCleaner.copyToClipboard(
        context, String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))) + "");
  }

  /**
   * Launches the configured intent; the sheet closes only if starting the activity throws.
   */
  private void openLinkAndDismiss(BottomSheetDialog dialog, View v) {

    try {
      Intent intent = new Intent();
      intent.setAction(stringDecrypt("", 64));
      intent.setData(
          Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))) + ""));
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();

      dialog.dismiss();
    }
  }

  /**
   * Same as openLinkDefault, with its own action and URI keys; on failure the same config check
   * decides whether the sheet closes.
   */
  private void openLinkElse(BottomSheetDialog dialog, View v) {

    try {
      Intent intent = new Intent();
      intent.setAction(stringDecrypt("", 64));
      intent.setData(
          Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))) + ""));
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();

      if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 64)))
          .equals(stringDecrypt("", 64))) {
        dialog.dismiss();
      }
    }
  }

  /**
   * Launches the configured intent and closes the sheet only when starting the activity throws.
   */
  private void openLinkFallback(BottomSheetDialog dialog, View v) {

    try {
      Intent intent = new Intent();
      intent.setAction(stringDecrypt("", 64));
      intent.setData(
          Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))) + ""));
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();

      dialog.dismiss();
    }
  }

  /**
   * Same failure rule as openLinkDefault, driven by this button's own config keys.
   */
  private void openLinkRetry(BottomSheetDialog dialog, View v) {

    try {
      Intent intent = new Intent();
      intent.setAction(stringDecrypt("", 64));
      intent.setData(
          Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 64))) + ""));
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();

      if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 64)))
          .equals(stringDecrypt("", 64))) {
        dialog.dismiss();
      }
    }
  }

  // decodes a hex string and undoes the XOR chain
  public static String stringDecrypt(String encryptedStr, int key) {
    // Every two input characters give one byte; an odd last character is dropped, and input
    // shorter than two characters makes the index-0 step throw, so the catch returns an empty
    // string.
    try {
      int len = encryptedStr.length();
      int arrLen = len / 2;
      String digits = "";
      char[] charArr = encryptedStr.toCharArray();
      byte[] rowsByteLine = new byte[arrLen];
      for (int ii = 0; ii < arrLen; ii++) {
        // Each pair's first character gives the high four bits and its second the low four bits,
        // both looked up by position in digits.
        int pos = ii * 2;
        rowsByteLine[ii] =
            (byte) (((digits.indexOf(charArr[pos + 0]) << 4) | digits
                .indexOf(charArr[pos + 1])));
      }

      String charsetName = "";
      // The key is mixed with 92 first; for the key 64 that every caller passes, 64 ^ 92 = 28.
      byte xt = (byte) (key ^ 92);
      rowsByteLine[0] = (byte) (rowsByteLine[0] ^ 95);
      // The steps go left to right and each uses the byte before it after that byte has already
      // been changed, so byte i depends on all bytes before it.
      for (int i = 1; i < arrLen; i++) {
        rowsByteLine[i] =
            (byte) (xt ^ ((byte) (rowsByteLine[i - 1] ^ rowsByteLine[i])));
      }
      // Any failure, including a bad charset name, is caught and gives an empty string instead of
      // an exception.
      String result = new String(rowsByteLine, charsetName);
      return result;
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * Runs from the update sheet's show listener, once the sheet's container view exists.
   */
  private void setupUpdateSheet(BottomSheetDialog dialog, DialogInformBinding ds, DialogInterface dialog1) {
    FrameLayout bottomSheet =
        dialog.findViewById(
            com.google.android.material.R.id.design_bottom_sheet);
    BottomSheetBehavior bsb = BottomSheetBehavior.from(bottomSheet);
    // Opens the sheet fully at once.
    bsb.setState(BottomSheetBehavior.STATE_EXPANDED);
    bsb.addBottomSheetCallback(
        new BottomSheetBehavior.BottomSheetCallback() {
          @Override
          public void onStateChanged(@NonNull View bottomSheet, int newState) {
            switch (newState) {
              // When the sheet collapses, swiping between pages turns back on.
              case BottomSheetBehavior.STATE_COLLAPSED:
                {
                  // 仅在弹窗收缩时生效
                  binding.viewpager.setUserInputEnabled(true);
                }
                break;
            } // switch
          }

          @Override
          public void onSlide(@NonNull View bottomSheet, float slideOffset) {
          }
        });
  }

  /**
   * Same setup for the info sheet: it opens fully, and a collapse turns pager swiping back on.
   */
  private void setupInformSheet(BottomSheetDialog dialog, DialogInformBinding ds, DialogInterface dialog1) {
    FrameLayout bottomSheet =
        dialog.findViewById(
            com.google.android.material.R.id.design_bottom_sheet);

    BottomSheetBehavior bsb = BottomSheetBehavior.from(bottomSheet);
    bsb.setState(BottomSheetBehavior.STATE_EXPANDED);
    bsb.addBottomSheetCallback(
        new BottomSheetBehavior.BottomSheetCallback() {
          @Override
          public void onStateChanged(@NonNull View bottomSheet, int newState) {

            switch (newState) {
              case BottomSheetBehavior.STATE_COLLAPSED:
                {
                  // 仅在弹窗收缩时生效
                  binding.viewpager.setUserInputEnabled(true);
                }
                break;
            } // switch
          }

          @Override
          public void onSlide(@NonNull View bottomSheet, float slideOffset) {
          }
        });
  }
}

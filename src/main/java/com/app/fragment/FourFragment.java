/*
 * Builds a settings-style screen from the static config map and fourItem list held by
 * FirstActivity, and reacts to taps on its views. onInitView fills the text views and gives each
 * tappable view a listener that carries this fragment and an integer code. The static entry points
 * at the end forward to private handlers. Those handlers open other activities, share text, start
 * a cache clear on a background thread, or show an icon grid; the grid position picks one launcher
 * alias to enable while every other alias is disabled. All string constants come from
 * stringDecrypt, which returns an empty string if decoding throws.
 */
package com.app.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.main.BrowserActivity;
import com.app.main.DownActivity;
import com.app.main.FirstActivity;
import com.app.main.LoveActivity;
import com.app.main.R;
import com.app.qqkd6.adapter.IconListAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.DialogSelectBinding;
import com.app.qqkd6.databinding.FragmentFourBinding;
import com.app.utils.CacheClearTask;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import holders.HostRef;
import ViewHelper.CacheCleaner;

/**
 * Screen bound to FragmentFourBinding; BaseFragment provides the binding and the context field
 * used throughout.
 */
public class FourFragment extends BaseFragment<FragmentFourBinding> {

    /**
     * Set on the UI thread by clearCache before the clearing thread starts, so getCacheSize reads
     * the size measured before anything was deleted.
     */
    private String cacheSize;

    /**
     * The order matters: an icon picked at grid position n enables ALIAS_NAMES[n]. The picker
     * builds six entries and this array holds six, so positions 0 to 5 line up.
     */
    private static final String[] ALIAS_NAMES = new String[]{
            stringDecrypt("", 63) , stringDecrypt("", 63) , stringDecrypt("", 63) , stringDecrypt("", 63) , stringDecrypt("", 63) , stringDecrypt("", 63)
    };

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentFourBinding binding, FragmentActivity activity) {

        // String.valueOf turns a missing config key into the text "null" instead of throwing, so
        // these five lines cannot fail on absent entries.
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 63))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 63))));
        binding.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 63))));
        binding.content.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 63))));
        binding.size.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 63))));

        CacheCleaner.setCornerRadii(context , binding.cardOne , 12 , 12 , 0 , 0);
        CacheCleaner.setCornerRadii(context , binding.cardTwo , 24 , 24 , 24 , 24);

        // Codes 1 to 5 go to the fixed buttons, 6 to 9 to the four list items and 0 to the icon
        // card; each listener uses its code to pick the action.
        binding.one.setOnClickListener(new FourFragmentClickListener(this , 1));
        binding.two.setOnClickListener(new FourFragmentClickListener(this , 2));
        binding.three.setOnClickListener(new FourFragmentClickListener(this , 3));
        binding.four.setOnClickListener(new FourFragmentClickListener(this , 4));
        binding.five.setOnClickListener(new FourFragmentClickListener(this , 5));

        // The items are filled in order, so a short list stops partway. With two entries in
        // fourItem, items one and two get text and listeners, while items three and four stay
        // blank and do nothing on tap.
        try {

            binding.oneName.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 63))));
            binding.oneContent.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 63))));
            binding.itemOne.setOnClickListener(new FourFragmentClickListener(this , 6));

            binding.twoName.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 63))));
            binding.twoContent.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 63))));
            binding.itemTwo.setOnClickListener(new FourFragmentClickListener(this , 7));

            binding.threeName.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 63))));
            binding.threeContent.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 63))));
            binding.itemThree.setOnClickListener(new FourFragmentClickListener(this , 8));

            binding.fourName.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 63))));
            binding.fourContent.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 63))));
            binding.itemFour.setOnClickListener(new FourFragmentClickListener(this , 9));

        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }

        // Set outside the try so the icon card works even when fourItem is null or short.
        binding.iconCard.setOnClickListener(new FourFragmentClickListener(this , 0));
    }

    /**
     * The listener for this item is attached only after fourItem.get(3) has been read in
     * onInitView, so the get calls in the condition do not go out of range unless the list shrank
     * afterwards.
     */
    private void itemFour(View view) {
        // When the entry's type field matches the constant, the page opens in the in-app
        // BrowserActivity with two extras taken from the entry; otherwise it is handed to the
        // system as an implicit intent.
        if(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 63))).equals(stringDecrypt("", 63))){
            Intent intent = new Intent(context , BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 63) , String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 63))));
            intent.putExtra(stringDecrypt("", 63) , String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 63))));
            startActivity(intent);
        }else {
            // Uri.parse accepts almost any string, so failures here come mainly from
            // startActivity, such as no installed app handling the action and data; they are
            // printed, and the tap is ignored.
            try {
                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 63))));

                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 63));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as itemFour, reading fourItem entry 2.
     */
    private void itemThree(View view) {
        if(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 63))).equals(stringDecrypt("", 63))){
            Intent intent = new Intent(context , BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 63) , String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 63))));
            intent.putExtra(stringDecrypt("", 63) , String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 63))));
            startActivity(intent);
        }else {
            try {
                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 63))));

                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 63));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as itemFour, reading fourItem entry 1.
     */
    private void itemTwo(View view) {
        if(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 63))).equals(stringDecrypt("", 63))){
            Intent intent = new Intent(context , BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 63) , String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 63))));
            intent.putExtra(stringDecrypt("", 63) , String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 63))));
            startActivity(intent);
        }else {
            try {
                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 63))));

                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 63));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as itemFour, reading fourItem entry 0.
     */
    private void itemOne(View view) {
        if(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 63))).equals(stringDecrypt("", 63))){
            Intent intent = new Intent(context , BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 63) , String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 63))));
            intent.putExtra(stringDecrypt("", 63) , String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 63))));
            startActivity(intent);
        }else {
            try {
                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 63))));

                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 63));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void love(View view) {
        Intent intent = new Intent(context , LoveActivity.class);
        startActivity(intent);
    }

    /**
     * Measures the cache first, then shows a loading indicator, then clears on a new thread so the
     * UI thread is not blocked by file deletion.
     */
    private void clearCache(View view) {
        try {
            cacheSize = CacheCleaner.calculateSize(context);
        } catch (Exception e) {
            // A failed size calculation is rethrown unchecked, which ends the click without
            // starting the clear.
            throw new RuntimeException(e);
        }
        CacheCleaner.showLoading(context);
        // The holder passes this fragment and the context to the task, so the task works with the
        // fragment from the background thread.
        HostRef hostRef = new HostRef(3 , FourFragment.this , context , false);
        Thread thread = new Thread(new CacheClearTask(hostRef , 0));
        thread.start();
    }

    private void download(View view) {
        Intent intent = new Intent(context , DownActivity.class);
        startActivity(intent);
    }

    /**
     * Sends a config value as text through the system chooser, so the user picks the receiving app
     * each time.
     */
    private void share(View view) {
        Intent share = new Intent();
        share.setAction(stringDecrypt("", 63));
        share.putExtra(stringDecrypt("", 63) , String.valueOf(FirstActivity.config.get(stringDecrypt("", 63))));
        share.setType(stringDecrypt("", 63));
        startActivity(Intent.createChooser(share , stringDecrypt("", 63)));
    }

    /**
     * Builds the same kind of chooser intent as share, but from its own set of constants.
     */
    private void shareAlt(View view) {
        Intent share = new Intent();
        share.setAction(stringDecrypt("", 63));
        share.putExtra(stringDecrypt("", 63) , String.valueOf(FirstActivity.config.get(stringDecrypt("", 63))));
        share.setType(stringDecrypt("", 63));
        startActivity(Intent.createChooser(share , stringDecrypt("", 63)));
    }

    /**
     * Each map pairs a label string with a drawable; the list order sets the grid position and so
     * the alias chosen in aliasSelected.
     */
    private void showIconPicker(View _view) {
        try {
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();

            HashMap<String, Object> map = new HashMap<>();
            map.put(stringDecrypt("", 63) , stringDecrypt("", 63));
            map.put(stringDecrypt("", 63) , ContextCompat.getDrawable(context , R.mipmap.ic_launcher));
            list.add(map);

            HashMap<String, Object> map1 = new HashMap<>();
            map1.put(stringDecrypt("", 63) , stringDecrypt("", 63));
            map1.put(stringDecrypt("", 63) , ContextCompat.getDrawable(context , R.drawable.launcher_icon_1));
            list.add(map1);

            HashMap<String, Object> map2 = new HashMap<>();
            map2.put(stringDecrypt("", 63) , stringDecrypt("", 63));
            map2.put(stringDecrypt("", 63) , ContextCompat.getDrawable(context , R.drawable.launcher_icon_2));
            list.add(map2);

            HashMap<String, Object> map3 = new HashMap<>();
            map3.put(stringDecrypt("", 63) , stringDecrypt("", 63));
            map3.put(stringDecrypt("", 63) , ContextCompat.getDrawable(context , R.drawable.launcher_icon_3));
            list.add(map3);

            HashMap<String, Object> map4 = new HashMap<>();
            map4.put(stringDecrypt("", 63) , stringDecrypt("", 63));
            map4.put(stringDecrypt("", 63) , ContextCompat.getDrawable(context , R.drawable.launcher_icon_4));
            list.add(map4);

            HashMap<String, Object> map5 = new HashMap<>();
            map5.put(stringDecrypt("", 63) , stringDecrypt("", 63));
            map5.put(stringDecrypt("", 63) , ContextCompat.getDrawable(context , R.drawable.launcher_icon_5));
            list.add(map5);

            AlertDialog dialog = new MaterialAlertDialogBuilder(context).create();
            DialogSelectBinding binding = DialogSelectBinding.inflate(LayoutInflater.from(context));
            dialog.setView(binding.getRoot());
            // The dialog is shown before the adapter is attached; the RecyclerView fills in once
            // the adapter and layout manager are set below.
            dialog.show();
            BaseAdapter<HashMap<String, Object>> adapter = new IconListAdapter(list);

            // 回调接口监听
            adapter.setOnItemClickListener(new ActivityTask(this , dialog));

            // 网格布局管理
            binding.rv.setLayoutManager(new GridLayoutManager(context , 3));
            // Three columns put the six icons in two rows.
            binding.rv.setAdapter(adapter);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Dismisses before switching because changing component states can take a moment. Position
     * comes straight from the adapter, so a list longer than ALIAS_NAMES would throw
     * ArrayIndexOutOfBoundsException here.
     */
    private void aliasSelected(AlertDialog alertDialog, View view, HashMap<String, Object> hashMap, int position) {
        alertDialog.dismiss();
        switchToAlias(ALIAS_NAMES[position]);
    }

    /**
     * Nothing is deferred; all setup happens in onInitView.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Every alias is written on each call, so exactly the entries equal to the argument end up
     * enabled and the rest disabled. DONT_KILL_APP keeps the process running while the launcher
     * entries change.
     */
    private void switchToAlias(String alias) {

        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        for (String aliasName : ALIAS_NAMES) {
            // The alias string is appended directly to the package name, so each entry must
            // complete a full class name declared as a component of this package.
            ComponentName componentName = new ComponentName(packageName, packageName + aliasName);
            // 判断别名和传入的参数是否相同 , 如果相同就启用 , 不同禁用
            if (aliasName.equals(alias)) {
                packageManager.setComponentEnabledSetting(componentName , PackageManager.COMPONENT_ENABLED_STATE_ENABLED , PackageManager.DONT_KILL_APP);
            } else {
                packageManager.setComponentEnabledSetting(componentName , PackageManager.COMPONENT_ENABLED_STATE_DISABLED , PackageManager.DONT_KILL_APP);
            }
        }
    }

    /**
     * Decodes a hex-like string into text. Each pair of input characters becomes one byte, and
     * each byte is then unmasked by XOR in a chain. Any exception is printed and yields an empty
     * string.
     */
    public static String stringDecrypt(String input , int key) {

        try {
            String key_b = "" , str = "";
            int inputLength = input.length();
            byte[] encryptedBytes = new byte[inputLength / 2];
            char[] inputChars = input.toCharArray();

            for (int i = 0 ; i < encryptedBytes.length ; i++) {

                // The position of the first character in key_b gives the high four bits and the
                // second gives the low four bits. A pair found at positions 4 and 1 yields 0x41.
                encryptedBytes[i] = (byte) (((byte) key_b.indexOf(inputChars[2 * i]) << 4) | (byte) key_b.indexOf(inputChars[2 * i + 1]));
            }

            // With key 63 this is 63 ^ 97 = 94, the mask mixed into every byte after the first.
            byte b = (byte) (key ^ 'a');
            encryptedBytes[0] = (byte) (encryptedBytes[0] ^ 'e');
            for (int i = 1 ; i < encryptedBytes.length ; i++) {
                // Each byte is XORed with the already decoded previous byte and the mask, so
                // decoding must run left to right and one wrong byte corrupts all that follow it.
                encryptedBytes[i] = (byte) (encryptedBytes[i] ^ (encryptedBytes[i - 1] ^ b));
            }
            str = "";
            // The second argument names the charset used to turn the decoded bytes into a String.
            return new String(encryptedBytes , str);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Paints a two-colour diagonal gradient from top-left to bottom-right; Color.parseColor throws
     * IllegalArgumentException for strings it cannot parse, such as a missing leading '#'.
     */
    private void setGradientDrawable(View view , String left , String right) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR , new int[]{Color.parseColor(left) , Color.parseColor(right)});
        view.setBackground(gradientDrawable);
    }

    // Entry points used by the click listeners of this fragment
    public static void onClearCacheClick(FourFragment fragment, View view) {
        fragment.clearCache(view);
    }

    public static void onItemOneClick(FourFragment fragment, View view) {
        fragment.itemOne(view);
    }

    public static void onShareClick(FourFragment fragment, View view) {
        fragment.share(view);
    }

    public static void onIconPickerClick(FourFragment fragment, View view) {
        fragment.showIconPicker(view);
    }

    public static void onShareAltClick(FourFragment fragment, View view) {
        fragment.shareAlt(view);
    }

    public static void onDownloadClick(FourFragment fragment, View view) {
        fragment.download(view);
    }

    public static void onItemFourClick(FourFragment fragment, View view) {
        fragment.itemFour(view);
    }

    public static void onItemTwoClick(FourFragment fragment, View view) {
        fragment.itemTwo(view);
    }

    public static void onLoveClick(FourFragment fragment, View view) {
        fragment.love(view);
    }

    /**
     * The raw HashMap comes from the adapter callback and is passed through unchanged;
     * aliasSelected uses only the dialog and the position.
     */
    public static void onAliasSelected(FourFragment fragment, AlertDialog dialog, View view, HashMap map, int position) {
        fragment.aliasSelected(dialog, view, map, position);
    }

    public static void onItemThreeClick(FourFragment fragment, View view) {
        fragment.itemThree(view);
    }

    /**
     * Returns the size measured by the last clearCache call, or null if clearCache has not run on
     * this fragment.
     */
    public static String getCacheSize(FourFragment fragment) {
        return fragment.cacheSize;
    }

}

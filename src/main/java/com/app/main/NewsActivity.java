/*
 * Shows a news detail screen: initActivity styles the system bars and toolbar, loads a header
 * image and lets a two-button toggle swap between two content panels. A single menu action opens a
 * dialog whose title and message come from an entry of FirstActivity.config. The dialog's three
 * buttons start a download, open a link through an Intent or copy text to the clipboard. The
 * buttons get their handlers only once the dialog is showing, and package-level static wrappers
 * let separate listener objects reach the private handlers. Text literals are produced at run time
 * by stringDecrypt.
 */
package com.app.main;

import com.google.android.material.snackbar.Snackbar;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityNewsBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {
    private HashMap<String, Object> map = new HashMap<>();

        private void onBackClicked(View view) {
            onBackPressed();
        }

        private void openDownloads(View view) {
            startActivity(new Intent(context, DownActivity.class));
        }

        private void startDownload(AlertDialog dialog, View view) {
            // Each dialog handler dismisses the dialog itself, because bindDialogButtons replaced
            // the buttons' default click handling that would otherwise close it.
            dialog.dismiss();
            // Without the permission, a permission prompt is shown and no download task is
            // created.
            if (!permission.PermissionStore.hasPermission(context, stringDecrypt("", 117))) {
                MainActivity.showPermissionDialog(context);
                return;
            }
            // The Aria task writes to a path built from the storage root, the app name and the
            // current time formatted by SimpleDateFormat. The Snackbar shown afterwards offers an
            // action to the user.
            Aria.download(context)
                    .load( stringDecrypt("", 117))
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField( stringDecrypt("", 117))
                    .setFilePath(storage.StoragePaths.getRootDir() + stringDecrypt("", 117) + getString(R.string.app_name) + stringDecrypt("", 117)  +  new SimpleDateFormat( stringDecrypt("", 117)).format(new Date()) + stringDecrypt("", 117))
                    .create();
            Snackbar popup = Snackbar.make(binding.getRoot(),stringDecrypt("", 117), Snackbar.LENGTH_LONG);
            popup.setAction(stringDecrypt("", 117),new NewsClickListener(this,0));
            popup.show();
        }

        private void openLink(AlertDialog dialog, View view) {
            dialog.dismiss();
            // Builds an implicit Intent from a decoded URI and action and starts it; startActivity
            // throws if no installed app can handle it, and nothing here catches that.
            Uri uri = Uri.parse(stringDecrypt("", 117));
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 117));
            intent.setData(uri);
            startActivity(intent);
        }

        private void copyToClipboard(AlertDialog dialog, View view) {
            dialog.dismiss();
            // Places a plain-text clip on the system clipboard, then confirms with a short toast.
            ClipboardManager manager = (ClipboardManager) context.getSystemService( stringDecrypt("", 117));
            ClipData clipData = ClipData.newPlainText( stringDecrypt("", 117) , stringDecrypt("", 117));
            manager.setPrimaryClip(clipData);
            Toast.makeText(context,  stringDecrypt("", 117) ,Toast.LENGTH_SHORT).show();
        }

        /**
         * Needs the dialog to be showing already, since AlertDialog.getButton returns null before
         * then. Setting listeners here replaces the builder's null listeners, which would dismiss
         * the dialog on any press, so the handlers decide when it closes.
         */
        private void bindDialogButtons(AlertDialog dialog, DialogInterface dialogInterface) {
            View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            positiveButton.setOnClickListener(new NewsDialogClickListener(this, dialog,0));
            negativeButton.setOnClickListener(new NewsDialogClickListener(this, dialog,1));
            neutralButton.setOnClickListener(new NewsDialogClickListener(this, dialog,2));
        }

        /**
         * Package-visible static bridges forward to the private instance methods, so separate
         * listener classes can call them with the activity passed in.
         */
        static void openDownloads(NewsActivity a, View v) { a.openDownloads(v); }
        static void onBackClicked(NewsActivity a, View v) { a.onBackClicked(v); }
        static void startDownload(NewsActivity a, AlertDialog d, View v) { a.startDownload(d, v); }
        static void openLink(NewsActivity a, AlertDialog d, View v) { a.openLink(d, v); }
        static void copyToClipboard(NewsActivity a, AlertDialog d, View v) { a.copyToClipboard(d, v); }
        static void bindDialogButtons(NewsActivity a, AlertDialog d, DialogInterface i) { a.bindDialogButtons(d, i); }

        //String decrypt function
        public static String stringDecrypt(String str, int code) {
            // Reads the input two characters at a time, looks each one up in an alphabet string
            // and packs the two indexes into one byte, high nibble first. An input under two
            // characters leaves the array empty, so array[0] throws; this failure and any other
            // failure print the trace and return an empty string.
            try {
                // Integer division drops a trailing unpaired character: a 7-character input yields
                // 3 bytes.
                int length = str.length() / 2;
                char[] chars = str.toCharArray();
                byte[] array = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i * 2;
                    int high = "".indexOf(chars[pos]) << 4;
                    array[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // The key is code XOR 0x7e; for 117 (0x75) that gives 0x0b.
                byte decryptionKey = (byte) (code ^ 0x7e);
                byte lastByte = (byte) (array[0] ^ 0x16);
                array[0] = lastByte;
                // Each byte is XORed with the previously decoded byte and the key, so bytes must
                // be decoded in order and each one depends on all earlier ones.
                for (int i = 1; i < length; i++) {
                    lastByte = (byte) (lastByte ^ array[i] ^ decryptionKey);
                    array[i] = lastByte;
                }
                return new String(array, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // titleBar keeps the toolbar clear of the transparent status bar. The font and icons are
        // dark unless the configuration's uiMode equals 33.
        ImmersionBar statusBarManager = ImmersionBar.with(this);
        statusBarManager.transparentBar();
        statusBarManager.titleBar(binding.toolbar);
        statusBarManager.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        statusBarManager.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        statusBarManager.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle( stringDecrypt("", 117));
        binding.toolbar.setSubtitle( stringDecrypt("", 117));
        binding.toolbar.setNavigationOnClickListener(new NewsClickListener(this,1));
        try {
            // Loads the header image with both memory and disk caching off, so it is fetched again
            // on every open. It is center-cropped with 13-pixel rounded corners. The try covers
            // only exceptions thrown while building the request, not later load failures.
            com.bumptech.glide.Glide.with(context)
                    .load( stringDecrypt("", 117))
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(com.bumptech.glide.Priority.IMMEDIATE)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(13)))
                    .into(binding.image);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        // The toggle reports the newly checked button and also the one being unchecked. Acting
        // only when isChecked is true means each switch runs one animated swap that shows one
        // panel and hides the other. Ids other than the two cases are ignored.
        binding.toggle.addOnButtonCheckedListener((group, checkedId,isChecked) -> {
            switch (checkedId) {
                case 2131230827: {
                    if (isChecked) {
                        TransitionManager.beginDelayedTransition(
                            binding.getRoot(), new AutoTransition());
                        binding.linear1.setVisibility(View.VISIBLE);
                        binding.linear2.setVisibility(View.GONE);
                    }
                    break;
                }
                case 2131230828: {
                    if (isChecked) {
                        TransitionManager.beginDelayedTransition(
                            binding.getRoot(), new AutoTransition());
                        binding.linear1.setVisibility(View.GONE);
                        binding.linear2.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one always-visible action with item id 0, which onOptionsItemSelected matches.
        menu.add(0,0,0,  stringDecrypt("", 117)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            if (item.getItemId() == 0) {
                // Serializing the config entry with Gson and parsing it back through NewsTypeToken
                // turns whatever object it holds into a string-keyed map.
                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(new Gson().toJson(FirstActivity.config.get( stringDecrypt("", 117))), new NewsTypeToken().getType());
                // The buttons get null listeners here; the real handlers are attached once the
                // dialog is showing.
                final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
            .setPositiveButton(stringDecrypt("", 117), null)
            .setNegativeButton(stringDecrypt("", 117), null)
            .setNeutralButton(stringDecrypt("", 117), null)
                .create();
                dialog.setTitle(String.valueOf(map.get( stringDecrypt("", 117))));
                dialog.setMessage(String.valueOf(map.get( stringDecrypt("", 117))));
                dialog.setOnShowListener(new DialogShowListener2(this,dialog, 0));
                dialog.show();
                // The window attributes are changed only after show(). The width becomes nine
                // tenths of the screen using integer division: a 1085-pixel-wide display gives 108
                // * 9 = 972 pixels.
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;
                dialog.getWindow().setAttributes(layoutParams);
            }
        return super.onOptionsItemSelected(item);
    }

}

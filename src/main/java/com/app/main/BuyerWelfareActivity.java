/*
 * A viewer that fetches an image from an address chosen from FirstActivity.atlas_api and can save
 * the shown picture to shared storage. Fetching shows a loading dialog and queues an HTTP GET
 * whose response is handled by ImageCallback. Saving runs on a background thread: it writes a PNG
 * under the app folder, asks the media scanner to index it, then dismisses the loading dialog and
 * shows a toast on the UI thread. The menu's first item opens a single-choice dialog that switches
 * the address and fetches again.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityBuyerWeifareBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import storage.StoragePaths;
import ViewHelper.CacheCleaner;

import http.HttpRequest;

public class BuyerWelfareActivity extends BaseActivity<ActivityBuyerWeifareBinding> {

    /**
     * The index into FirstActivity.atlas_api currently in use; it preselects that entry when the
     * chooser dialog reopens.
     */
    private int position = 0;
    /**
     * Taken from the atlas_api entry at position; if the list is empty at start, it stays unset.
     */
    private String api;

    /**
     * The loading dialog opened here is not closed in this method; closing it is left to the
     * response handler.
     */
    private void getImage() {
        CacheCleaner.showLoading(context);
        HttpRequest.get(api, null, null).enqueue(new ImageCallback(this, 0));
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void onFetchClick(View v) {
        getImage();
    }

    /**
     * Builds the message from the part of the saved path that CacheCleaner.substringBetween cuts
     * out relative to the root directory.
     */
    private void showSaveResult(String path) {
        Toast.makeText(context, stringDecrypt("", 24) + CacheCleaner.substringBetween(path, StoragePaths.getRootDir(), ""), Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs off the UI thread, which is why the final toast is posted with runOnUiThread. Whatever
     * happens, it finishes by dismissing the shared loading dialog, either in the scan callback or
     * in the else branch.
     */
    private void saveBitmap() {
        Bitmap bitmap = ((BitmapDrawable) binding.img.getDrawable()).getBitmap();
        String filePath = stringDecrypt("", 24) + getString(R.string.app_name) + stringDecrypt("", 24);
        String name = stringDecrypt("", 24) + new SimpleDateFormat(stringDecrypt("", 24)).format(new Date()) + stringDecrypt("", 24);
        String path = null;
        if (bitmap != null) {
            String url = StoragePaths.getRootDir().concat(filePath);
            File file = new File(url);
            // Creates the folder first so that opening the output stream does not fail for a
            // missing parent directory.
            if (!file.exists()) {
                StoragePaths.ensureDirectory(StoragePaths.getRootDir().concat(filePath));
            }
            File dir = new File(StoragePaths.getRootDir().concat(filePath));
            File file2 = new File(dir, name);
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file2);
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                // Set only after compress and flush both succeed; any exception leaves path null
                // and sends control to the else branch.
                path = file2.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (path != null) {
            String imagePath = path;
            // The callback runs once the scanner has indexed the file; the broadcast carries the
            // URI it returned so the new image shows up in gallery apps.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, (path1, uri) -> {
                Intent mediaScanIntent = new Intent(stringDecrypt("", 24));
                mediaScanIntent.setData(uri);
                context.sendBroadcast(mediaScanIntent);
                CacheCleaner.loadingDialog.dismiss();
                runOnUiThread(() -> showSaveResult(imagePath));
            });
        } else {
            CacheCleaner.loadingDialog.dismiss();
        }
    }


    /**
     * Writing the file is done off the main thread; the loading dialog stays open until saveBitmap
     * dismisses it.
     */
    private void onSaveClick(View view) {
        CacheCleaner.showLoading(context);
        new Thread(this::saveBitmap).start();
    }

    /**
     * Reads the checked row from the dialog's list rather than from a click callback, because
     * setSingleChoiceItems was given no listener.
     */
    private void onAtlasChosen(DialogInterface dialogInterface, int i) {
        AlertDialog alertDialog = (AlertDialog) dialogInterface;
        int position = alertDialog.getListView().getCheckedItemPosition();
        // -1 means no row is checked; the atlas then stays unchanged and nothing is fetched.
        if (position != -1) {
            api = String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 24)));
            this.position = position;
            Toast.makeText(this, stringDecrypt("", 24), Toast.LENGTH_SHORT).show();
            getImage();
        }
    }

    /**
     * Same byte decoding and XOR chain as in BrowserDownActivity, with different constants; with
     * keyA 24 the mixed key is 24 ^ 86 = 78. Any exception is printed and yields an empty string.
     */
    public static String stringDecrypt(String dataHex, int keyA) {
        final byte keyB = 86;
        final byte initVector = 91;
        try {
            int dataLen = dataHex.length() / 2;
            char[] dataHexBytes = dataHex.toCharArray();
            byte[] dataBytes = new byte[dataLen];
            for (int i = 0; i < dataLen; i++) {
                byte middleByte = (byte) "".indexOf(dataHexBytes[i * 2]);
                middleByte <<= 4;
                middleByte |= "".indexOf(dataHexBytes[i * 2 + 1]);
                dataBytes[i] = middleByte;
            }
            keyA ^= keyB;
            byte lastByte = (byte) (dataBytes[0] ^ initVector);
            dataBytes[0] = lastByte;
            for (int i = 1; i < dataBytes.length; i++) {
                lastByte = (byte) (lastByte ^ dataBytes[i] ^ keyA);
                dataBytes[i] = lastByte;
            }
            return new String(dataBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 状态栏美化
        ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        immersionBarHelper.transparentBar();
        immersionBarHelper.titleBar(binding.toolbar);
        // Dark status-bar and navigation icons are used unless uiMode is exactly 0x21, normal type
        // with night mode on.
        immersionBarHelper.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        immersionBarHelper.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        immersionBarHelper.init();
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new QqBindingInsetsListener(this));

        binding.toolbar.setTitle(stringDecrypt("", 24));
        // The toolbar must be installed as the action bar before getSupportActionBar is called;
        // otherwise requireNonNull throws.
        setSupportActionBar(binding.toolbar);
        // 显示返回按钮
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // 监听点击返回按钮
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // Catches only the empty-list case; getImage still runs afterwards with api unset.
        try {
            api = String.valueOf(FirstActivity.atlas_api.get(0).get(stringDecrypt("", 24)));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        getImage();
        binding.button1.setOnClickListener(this::onFetchClick);
        binding.button2.setOnClickListener(this::onSaveClick);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The ids 0 and 1 given here are the values onOptionsItemSelected branches on.
        MenuItem menuItem = menu.add(0, 0, 0, stringDecrypt("", 24));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem menuItem2 = menu.add(0, 1, 0, stringDecrypt("", 24));
        menuItem2.setIcon(R.drawable.ic_menu_info);
        menuItem2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // Names are gathered in list order so that a dialog row index equals the atlas_api
            // index that onAtlasChosen reads.
            String[] atlas_name = new String[FirstActivity.atlas_api.size()];
            for (int i = 0; i < FirstActivity.atlas_api.size(); i++) {
                atlas_name[i] = String.valueOf(FirstActivity.atlas_api.get(i).get(stringDecrypt("", 24)));
            }
            AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 24), this::onAtlasChosen)
                    .setNegativeButton(stringDecrypt("", 24), null)
                    .setSingleChoiceItems(atlas_name, position, null)
                    .create();
            alertDialog.setTitle(stringDecrypt("", 24));
            alertDialog.show();
        }
        // The info item only shows a toast.
        if (item.getItemId() == 1) {
            Toast.makeText(context, stringDecrypt("", 24), Toast.LENGTH_SHORT).show();
        }
        // Both ids still fall through to the superclass, which returns its own result for them.
        return super.onOptionsItemSelected(item);
    }

}

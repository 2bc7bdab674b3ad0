/*
 * Shows a title's details from Intent extras and a list of buttons parsed from one delimited
 * extra. Tapping a button opens a three-button dialog that can start the player, open the link in
 * another app, or copy it. initActivity fills listmap and the adapter. The adapter's click calls
 * showActionDialog, and bindDialogButtons ties the dialog's buttons to openPlayer, openLink and
 * copyLink. Every extra key, label and separator comes from stringDecrypt.
 */
package com.app.movie.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ActivityMovieDetailsBinding;
import com.app.movie.adapter.MovieButtonAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import ViewHelper.CacheCleaner;

public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding> {
    /**
     * Holds one map per parsed button segment. It is filled in initActivity and handed to
     * MovieButtonAdapter, whose item click returns the matching map.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    void goBack(View _view) {
        onBackPressed();
    }


    /**
     * String.valueOf turns a missing map value into the text "null" rather than a null extra, so
     * PlayerActivity always receives two strings and a false flag.
     */
    void openPlayer(final AlertDialog _dialog, final HashMap<String, Object> _data, final View v) {
                // The button's own OnClickListener replaces AlertDialog's automatic dismiss, so
                // the dialog has to be closed here by hand.
                _dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra(stringDecrypt("",73), String.valueOf(_data.get(stringDecrypt("",73))));
                intent.putExtra(stringDecrypt("",73), String.valueOf(_data.get(stringDecrypt("",73))));
                intent.putExtra(stringDecrypt("",73), false);
                intent.setClass(context, PlayerActivity.class);
                startActivity(intent);
    }


    /**
     * The dialog is not dismissed here, so it stays open after the external app is launched or the
     * launch fails.
     */
    private void openLink(final HashMap<String, Object> _data, final View v) {
        try {
			Intent intent = new Intent();
						intent.setAction(stringDecrypt("",73));
						// setDataAndType is used because calling setData and setType separately
						// makes each clear the other. Any failure, such as no app able to handle
						// the intent, is only printed.
						intent.setDataAndType(Uri.parse(String.valueOf(_data.get(stringDecrypt("",73)))), stringDecrypt("",73));
						startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }


    /**
     * Closes the dialog, puts the entry's value on the clipboard as a plain-text clip, and
     * confirms with a short toast.
     */
    void copyLink(final AlertDialog _dialog, final HashMap<String, Object> _data, final View v) {
                _dialog.dismiss();
                ((ClipboardManager)context.getSystemService(stringDecrypt("",73))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("",73), String.valueOf(_data.get(stringDecrypt("",73)))));
                Toast.makeText(context, stringDecrypt("",73),Toast.LENGTH_SHORT).show();
    }

    /**
     * getButton returns null until the dialog is shown, so this must run from the show callback or
     * later. Setting listeners on the button views bypasses the dialog's auto-dismiss, so each
     * handler decides whether the dialog closes.
     */
    void bindDialogButtons(final AlertDialog dialog, final HashMap<String, Object> data, DialogInterface dialogInterface) {
        View btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        View btnNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        btnPositive.setOnClickListener(new DialogButtonClickListener(this, dialog, data, 0));
        // Unlike the other two buttons, this one calls openLink directly and leaves the dialog
        // open.
        btnNegative.setOnClickListener(v -> openLink(data, v));
        btnNeutral.setOnClickListener(new DialogButtonClickListener(this, dialog, data, 1));
    }

    /**
     * Each button is given a null listener only so that the button exists; its real behaviour is
     * attached after the dialog is shown.
     */
    public void showActionDialog(final View _view, final HashMap<String, Object> _data, final int _position) {
        AlertDialog.Builder dialog = new MaterialAlertDialogBuilder(context)
                .setNeutralButton(stringDecrypt("",73), null)
                .setNegativeButton(stringDecrypt("",73), null)
                .setPositiveButton(stringDecrypt("",73), null);
        final AlertDialog _dialog = dialog.create();
        _dialog.setTitle(stringDecrypt("",73));
        _dialog.setMessage(String.valueOf(_data.get(stringDecrypt("",73))));
        // The show listener receives the same dialog and data map, so button wiring can happen
        // once the buttons exist.
        _dialog.setOnShowListener(new DialogShowListener(this, _dialog, _data, 0));
        _dialog.show();
    }


    /**
     * Java方式字符解密
     *
     * @param text 需要解密的字符串
     * @return 解密后的字符串
     */
    public static String stringDecrypt(final String text, final int key) {
        // Turns each pair of characters into one byte, taking the high nibble from the first
        // character's position in a lookup string and the low nibble from the second. It then
        // undoes a running XOR chain. An odd trailing character is ignored. Any exception,
        // including one from an unknown charset name, is printed and yields an empty string.
        try {
            final int length = text.length() / 2;
            final char[] charResult = text.toCharArray();
            final byte[] byteResult = new byte[length];
            for (int i = 0; i < length; i++) {
                byteResult[i] = (byte) ("".indexOf(charResult[2 * i]) << 4 | "".indexOf(charResult[2 * i + 1]));
            }
            // For key 73 this is 0x49 ^ 0x46 = 0x0F, which is mixed into every byte after the
            // first.
            final byte keyCode = (byte) (key ^ 0x46);
            // Byte 0 has no predecessor, so it is XORed with a fixed constant only. Each later
            // byte is XORed with the already-decoded byte before it, so decoding must run left to
            // right.
            byte before = (byte) ((byte) 0x7a ^ byteResult[0]);
            byteResult[0] = before;
            byte later;
            for (int i = 1; i < length; i++) {
                later = (byte) ((byteResult[i]) ^ before ^ keyCode);
                byteResult[i] = later;
                before = later;
            }
            return new String(byteResult, "");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar text and navigation icons are used unless uiMode is exactly 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
                    binding.toolbar.setTitle(stringDecrypt("",73));
                    setSupportActionBar(binding.toolbar);
                    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setHomeButtonEnabled(true);
                    binding.toolbar.setNavigationOnClickListener(v -> goBack(v));
                    // A cache this large keeps every item view built, so rows are not rebound
                    // while scrolling.
                    binding.rv.setItemViewCacheSize(9999);
                    // Once the app bar has scrolled 60 or more pixels away, binding.layout fades
                    // out through an automatic transition. It returns when the offset drops below
                    // 60.
                    binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
						TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition()
								.addTarget(binding.layout));
						if (Math.abs(verticalOffset) >= 60) binding.layout.setVisibility(View.INVISIBLE);
						else binding.layout.setVisibility(View.VISIBLE);
					});
               // Integer.MIN_VALUE is Glide's original-size marker, so the image is not
               // downscaled. Skipping both caches makes it load again on every visit.
               Glide.with(context)
               .load(getIntent().getStringExtra(stringDecrypt("",73)))
               .centerCrop()
               .dontAnimate()
               .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
               .priority(Priority.IMMEDIATE)
               .skipMemoryCache(true)
               .diskCacheStrategy(DiskCacheStrategy.NONE)
               .into(binding.image);
                binding.name.setText(getIntent().getStringExtra(stringDecrypt("",73)));
                // The content extra must be present, since replace is called on it directly. A
                // decoded substring is removed before the HTML is parsed in compact mode.
                binding.content.setText(HtmlCompat.fromHtml(getIntent().getStringExtra(stringDecrypt("",73)).replace(stringDecrypt("",73), ""), HtmlCompat.FROM_HTML_MODE_COMPACT));
                binding.remarks.setText(getIntent().getStringExtra(stringDecrypt("",73)));
                binding.pubdate.setText(getIntent().getStringExtra(stringDecrypt("",73)));
                String str = (getIntent().getStringExtra(stringDecrypt("",73)));
                // split treats the decoded separator as a regular expression. Each resulting
                // segment becomes one button, in order.
                String[] keys = str.split(stringDecrypt("",73));
                for (String key : keys) {
                    HashMap<String, Object> map = new HashMap<>();
                    // The two values are cut from the same segment on either side of a decoded
                    // marker, giving the label and link data the dialog later reads.
                    map.put(stringDecrypt("",73), CacheCleaner.substringBetween(key,"",stringDecrypt("",73)));
                    map.put(stringDecrypt("",73), CacheCleaner.substringBetween(key,stringDecrypt("",73),""));
                    listmap.add(map);
                }
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                BaseAdapter<HashMap<String, Object>> adapter = new MovieButtonAdapter(listmap);
                // Routes a tapped button's position and map to the action dialog.
                adapter.setOnItemClickListener((view, map, position) -> showActionDialog(view, map, position));
                binding.rv.setAdapter(adapter);

    }
}

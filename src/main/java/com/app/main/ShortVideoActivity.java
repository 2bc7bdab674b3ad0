/*
 * Screen that takes typed or pasted text, sends it to the parsing source currently selected from
 * FirstActivity.shortvideo_api, and plays the video URL found in the JSON reply. initActivity sets
 * up the toolbar, the player and its controller, and the input listeners. onSearchClicked builds
 * the method, headers and params from the entry at position and passes them to getVideoUrl, whose
 * OkHttp callback hands playback to the UI thread. The options menu switches sources, which
 * updates api and position together, or opens DownActivity. The player is paused, resumed and
 * released along with the activity.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import CommonUtils.ClipboardUtils;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityShortVideoBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import component.StatusView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.StandardVideoController;
import http.HttpRequest;
import ViewHelper.CacheCleaner;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity<com.app.qqkd6.databinding.ActivityShortVideoBinding> {
	private StandardVideoController controller;
	/**
	 * Index into FirstActivity.shortvideo_api of the selected source. It starts at 0 to match api,
	 * which initActivity reads from entry 0.
	 */
	private int position = 0;
	/**
	 * Passed to getVideoUrl as the request URL. It stays null when the source list is empty.
	 */
	private String api;
	
	@Override
	@SuppressLint("RestrictedApi")
	public void initActivity(final Bundle savedInstanceState) {
		ImmersionBar bar = ImmersionBar.with(this);
		bar.transparentBar();
		bar.titleBar(binding.toolbar);
		// uiMode 33 is UI_MODE_TYPE_NORMAL (0x01) combined with UI_MODE_NIGHT_YES (0x20). Only
		// that exact value gets light bars, so night mode on any other UI type still gets dark
		// font and icons.
		bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		bar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 32));
		binding.toolbar.setSubtitle(stringDecrypt("", 32));
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackClicked(view);
			}
		});
		// The ExoPlayer backend is set on the view before the controller is attached.
		binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
		controller = new StandardVideoController(this);
		controller.addControlComponent(new GestureView(this));
		controller.addControlComponent(new PrepareView(this));
		controller.addControlComponent(new CompleteView(this));
		controller.addControlComponent(new ErrorView(this));
		controller.addControlComponent(new StatusView(this));
		controller.addControlComponent(new TitleView(this));
		binding.videoview.setVideoController(controller);
		// With an empty source list, get(0) throws, api stays null, and onSearchClicked returns
		// early before using it.
		try {
			api = String.valueOf(FirstActivity.shortvideo_api.get(0).get(stringDecrypt("", 32)));
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Clears the error that onSearchClicked sets, once the field holds text again.
				if (!TextUtils.isEmpty(charSequence.toString())) {
					binding.textInputLayout1.setErrorEnabled(false);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
			
			@Override
			public void afterTextChanged(Editable editable) {}
		});
		binding.fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onSearchClicked(view);
			}
		});
		binding.textInputLayout1.setEndIconOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onPasteClicked(view);
			}
		});
	}
	
	void onBackClicked(View _view) {
		onBackPressed();
	}
	
	void onSearchClicked(View _view) {
		if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
			// Guards the get(position) calls below against an empty source list.
			if (FirstActivity.shortvideo_api.isEmpty()) return;
			// Headers come from a JSON field of the entry. Params come from another JSON template
			// in which a placeholder is replaced by the encoded input before parsing. The raw
			// input is passed separately so the GET branch can append it to the URL.
			getVideoUrl(api, String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 32))), GsonFactory.getSingletonGson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 32))), new TypeToken<HashMap<String, String>>() {
			}.getType()), GsonFactory.getSingletonGson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 32))).replace(stringDecrypt("", 32), ClipboardUtils.encode(String.valueOf(binding.textInputEditText.getText()))), new TypeToken<HashMap<String, String>>() {
			}.getType()), String.valueOf(binding.textInputEditText.getText()));
		}
		else {
			binding.textInputLayout1.setErrorEnabled(true);
			binding.textInputLayout1.setError(stringDecrypt("", 32));
		}
	}
	
	void onPasteClicked(View _view) {
		binding.textInputEditText.setText(CacheCleaner.readClipboard(context));
	}
	
	private void onSourceSelected(DialogInterface _dialog, int _i) {
		// Reads the checked row rather than _i, because for the positive button _i is the button
		// id and not a list index. A result of -1 means no row is checked, and then the current
		// source is kept.
		int pos = ((AlertDialog) _dialog).getListView().getCheckedItemPosition();
		if (pos != -1) {
			// api and position are updated together so later searches use the chosen entry for
			// both URL and request settings.
			api = String.valueOf(FirstActivity.shortvideo_api.get(pos).get(stringDecrypt("", 32)));
			position = pos;
			Toast.makeText(this, stringDecrypt("", 32), Toast.LENGTH_SHORT).show();
		}
	}
	
	private void getVideoUrl(final String url, String method, HashMap<String, String> headers, HashMap<String, String> params, String text) {
		// Stops any current playback before the new request, so a failed lookup leaves the player
		// empty.
		binding.videoview.release();
		CacheCleaner.showLoading(context);
		if (method.equals(stringDecrypt("", 32))) {
			// The encoded input is appended directly to the base URL, and each params pair is then
			// added as a query parameter.
			String requestUrl = new StringBuilder(url).append(ClipboardUtils.encode(text)).toString();
			// Append the parameters to the URL as a query string
			if (params != null && requestUrl != null && !params.isEmpty()) {
				Uri.Builder builder = Uri.parse(requestUrl).buildUpon();
				for (String key : params.keySet()) {
					builder.appendQueryParameter(key, params.get(key));
				}
				requestUrl = builder.build().toString();
			}
			// OkHttp callbacks run off the main thread, so the player is only touched inside
			// runOnUiThread.
			HttpRequest.get(requestUrl, params, headers).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					CacheCleaner.showToast(context, e.getMessage());
				}
				
				@Override
				public void onResponse(Call call, Response response) throws IOException {
					try {
						// Success requires a top-level "url" string. The same headers used for
						// parsing are reused for the video request itself.
						JSONObject json = new JSONObject(String.valueOf(response.body().string()));
						if (json.has("url")) {
							String videoUrl = json.getString("url");
							runOnUiThread(() -> { binding.videoview.setUrl(videoUrl, headers); binding.videoview.start(); });
						}
						else {
							CacheCleaner.showToast(context, "解析失败,请稍后重试");
						}
					} catch (JSONException e) {
						e.printStackTrace();
						CacheCleaner.showToast(context, "解析失败,请稍后重试");
					}
				}
			});
		}
		if (method.equals(stringDecrypt("", 32))) {
			// In this branch the base URL is sent unchanged, and headers and params are set as
			// fields before execute() builds the call.
			HttpRequest req = new HttpRequest();
			req.headers = headers;
			req.params = params;
			req.url = url;
			req.execute().enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					CacheCleaner.showToast(context, e.getMessage());
				}
				
				@Override
				public void onResponse(Call call, Response response) throws IOException {
					
					try {
						JSONObject json = new JSONObject(String.valueOf(response.body().string()));
						if (json.has("url")) {
							String videoUrl = json.getString("url");
							runOnUiThread(() -> { binding.videoview.setUrl(videoUrl, headers); binding.videoview.start(); });
						}
						else {
							CacheCleaner.showToast(context, "解析失败,请稍后重试");
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// Unlike the other branch, the failure toast here adds the HTTP status
						// code, for example 500, to help tell a server error from malformed JSON.
						CacheCleaner.showToast(context, "解析失败,请稍后重试错误码" + String.valueOf(response.code()));
					}
				}
			});
		}
	}
	
	@Override
	@SuppressLint("SourceLockedOrientationActivity")
	public void onBackPressed() {
		// When not in full screen, Back leaves the screen normally and runs the shared-element
		// exit transition.
		if (!binding.videoview.isFullScreen()) {
			super.onBackPressed();
			supportFinishAfterTransition();
			return;
		}
		// In full screen, Back only forces portrait and leaves full screen, keeping the activity
		// open.
		Activity activity = PlayerUtils.scanForActivity(context);
		if (activity != null && binding.videoview.isFullScreen()) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			binding.videoview.stopFullScreen();
		}
	}
	
	// Hex-decodes the value, then undoes the chained XOR
	public static String stringDecrypt(String value, final int type) {
		String key = "";
		try {
			String str = value;
			// Each output byte takes two input characters. The position of each character in key
			// gives the high and low nibble, and an odd trailing character is ignored.
			int byteLength = str.length() / 2;
			byte[] byteArray = new byte[byteLength];
			char[] charArray = str.toCharArray();
			
			for (int i = 0; i < byteLength; i++) {
				int index1 = key.indexOf(charArray[2 * i]);
				int topByte = index1 << 4;
				int index2 = key.indexOf(charArray[2 * i + 1]);
				byteArray[i] = (byte) (topByte | index2);
			}
			
			// For the type 32 used throughout, the mask is 0x20 ^ 0x6D = 0x4D.
			byte xorKeyByte = (byte) (type ^ 0x6D);
			// The first byte is unmasked with a fixed 0x3A. It has no predecessor to chain with.
			byteArray[0] = (byte) (byteArray[0] ^ 0x3A);
			
			for (int i = 1; i < byteLength; i++) {
				// Runs in order, so byteArray[i - 1] is already decoded. Each byte depends on the
				// plain previous byte, and the loop cannot be reordered or parallelised.
				byteArray[i] = (byte) (byteArray[i] ^ byteArray[i - 1] ^ xorKeyByte);
			}
			
			// key is also used here as the charset name for building the result.
			return new String(byteArray, key);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as a bad charset or an index error, is printed and key is returned
			// instead of the decoded text.
			return key;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 0 and 1 are the ones onOptionsItemSelected matches. Item 0 opens the source
		// picker and item 1 opens downloads.
		menu.add(0, 0, 0, stringDecrypt("", 32)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(0, 1, 0, stringDecrypt("", 32)).setIcon(R.drawable.download_box_outline).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the player after the superclass teardown so no decoder outlives the screen.
		binding.videoview.release();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem _item) {
		final int _id = _item.getItemId();
		if (_id == 0) {
			// Builds one label per source from the same field read into api. The dialog preselects
			// the current position, and the positive button applies the choice through
			// onSourceSelected.
			String[] urls = new String[FirstActivity.shortvideo_api.size()];
			for (int b = 0; b < FirstActivity.shortvideo_api.size(); b++) {
				urls[b] = String.valueOf(FirstActivity.shortvideo_api.get(b).get(stringDecrypt("", 32)));
			}
			AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 32), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					onSourceSelected(_dialog, _which);
				}
			}).setNegativeButton(stringDecrypt("", 32), null).setSingleChoiceItems(urls, position, null).create();
			dialog.setTitle(stringDecrypt("", 32));
			dialog.show();
		}
		if (_id == 1) {
			startActivity(new Intent(context, DownActivity.class));
		}
		return super.onOptionsItemSelected(_item);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pausing and resuming with the activity stops playback from continuing in the background.
		binding.videoview.pause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		binding.videoview.resume();
	}
}

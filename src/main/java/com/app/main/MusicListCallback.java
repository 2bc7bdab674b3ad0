/*
 * Handles the reply to a music list request. On success it closes the shared loading dialog,
 * parses the JSON text and takes a list of maps from a nested object. It then stores that list on
 * the activity and shows it through a new adapter. On failure it only closes the dialog.
 */
package com.app.main;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.MusicWyyAdapter;
import com.app.utils.ConfigLoader;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;

public final class MusicListCallback extends ConfigLoader {
	public final MusicWyyActivity activity;

	public MusicListCallback(MusicWyyActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		String res = (String) result;
		MusicWyyActivity activity = this.activity;
		// Closed before parsing, so it also goes away when parsing throws.
		CacheCleaner.loadingDialog.dismiss();
		try {
			HashMap data = GsonFactory.getSingletonGson().fromJson(res, new TypeToken<HashMap>() {}.getType());
			// A missing field makes nicejson null, so the next get throws and the catch leaves the
			// list unchanged.
			HashMap nicejson = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get(decodeHexString("3d2c2d3d2223"))), new TypeToken<HashMap>() {}.getType());
			MusicWyyActivity.setMusicList(activity, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(nicejson.get(decodeHexString("3c273a322f"))), new TypeToken<ArrayList<HashMap>>() {}.getType()));
			// Started before the adapter is set so the change animates.
			TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
			MusicWyyAdapter adapter = new MusicWyyAdapter(MusicWyyActivity.getMusicList(activity));
			adapter.setOnItemClickListener(new MoreClickListener(this));
			adapter.setOnMoreClickListener(new MoreClickListener(this));
			activity.binding.rv.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(Exception exception) {
		CacheCleaner.loadingDialog.dismiss();
	}

	/**
	 * Turns lowercase hex pairs into bytes, XORs the first byte with 79 and each later byte with
	 * the decoded byte before it and the seed 59, then reads the result as UTF-8; any error yields
	 * an empty string.
	 */
	public static String decodeHexString(String hexString) {
		try {
			int len = hexString.length() / 2;
			char[] hexChars = hexString.toCharArray();
			byte[] bytes = new byte[len];
			byte seed = 59;
			for (int i = 0; i < len; i++) {
				bytes[i] = (byte) (("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) | "0123456789abcdef".indexOf(hexChars[i * 2 + 1]));
			}
			bytes[0] = (byte) (bytes[0] ^ 79);
			for (int i = 1; i < len; i++) {
				bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ seed);
			}
			return new String(bytes, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}

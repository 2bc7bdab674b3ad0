/*
 * Handles the reply to a song request in one of two modes fixed at construction. Mode 0 passes
 * five fields of a nested object to the activity's play method; any other mode queues a file
 * download with the Aria library and shows a snackbar with an action. Both modes first close the
 * shared loading dialog and ignore a null or empty reply. They then trim the text and cut it after
 * the last marker before parsing it with Gson. Keys, paths and messages are held as hex text; mode
 * 0 decodes them with decodeHexString and the other mode with decodeHexStringAlt.
 */
package com.app.main;

import com.app.movie.activity.ActionClickListener;
import com.app.qqkd6.databinding.ActivityMusicQqBinding;
import com.app.utils.ConfigLoader;
import com.app.utils.FileNameSanitizer;
import com.arialyy.aria.core.Aria;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;

import storage.StoragePaths;
import com.google.android.material.snackbar.Snackbar;
import ViewHelper.CacheCleaner;

public final class MusicPlayResultCallback extends ConfigLoader {
	public final int mode;
	public final MusicListCallback musicListCallback;

	public MusicPlayResultCallback(MusicListCallback musicListCallback, int mode) {
		super(1);
		this.mode = mode;
		this.musicListCallback = musicListCallback;
	}

	@Override
	public final void onSuccess(Object result) {
		switch (mode) {
			case 0: {
				String res = (String) result;
				CacheCleaner.loadingDialog.dismiss();
				try {
					// A null or empty reply does nothing more after the dialog is closed.
					if (res != null && !res.isEmpty()) {
						String trimmed = res.trim();
						String validJson;
						if (trimmed.contains(decodeHexString("5744"))) {
							int lastDW = trimmed.lastIndexOf(decodeHexString("5744"));
							// Keeps everything up to and including the marker's first character: a
							// match at index 10 keeps characters 0 to 10 and drops the rest.
							validJson = trimmed.substring(0, lastDW + 1);
						} else {
							validJson = trimmed;
						}
						HashMap data = GsonFactory.getSingletonGson().fromJson(validJson, new TypeToken<HashMap>() {}.getType());
						HashMap nicejson = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get(decodeHexString("4e475757"))), new TypeToken<HashMap>() {}.getType());
						// Missing values reach play as the text "null", since String.valueOf maps
						// null to it.
						musicListCallback.activity.play(String.valueOf(nicejson.get(decodeHexString("5f455c"))), String.valueOf(nicejson.get(decodeHexString("5a5b48"))), String.valueOf(nicejson.get(decodeHexString("444d4e4a"))), String.valueOf(nicejson.get(decodeHexString("4b51445f5845"))), String.valueOf(nicejson.get(decodeHexString("465c53"))));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			default: {
				String res = (String) result;
				CacheCleaner.loadingDialog.dismiss();
				try {
					if (res != null && !res.isEmpty()) {
						String trimmed = res.trim();
						String validJson;
						if (trimmed.contains(decodeHexStringAlt("1216"))) {
							int lastDW = trimmed.lastIndexOf(decodeHexStringAlt("1216"));
							validJson = trimmed.substring(0, lastDW + 1);
						} else {
							validJson = trimmed;
						}
						HashMap data = GsonFactory.getSingletonGson().fromJson(validJson, new TypeToken<HashMap>() {}.getType());
						HashMap nicejson = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get(decodeHexStringAlt("0b150505"))), new TypeToken<HashMap>() {}.getType());
						MusicWyyActivity activity = musicListCallback.activity;
						// The target path joins the storage root, the music_cache string resource,
						// decoded separators and two sanitized reply fields. The download is
						// created with Aria's permission and path-in-use checks skipped and with a
						// decoded extend field.
						Aria.download(activity.context).load(String.valueOf(nicejson.get(decodeHexStringAlt("1a170e")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(decodeHexStringAlt("86663c4a5b23")).setFilePath(StoragePaths.getRootDir() + decodeHexStringAlt("40") + activity.getString(R.string.music_cache) + decodeHexStringAlt("40d6663c4a5b23ae") + FileNameSanitizer.sanitize(String.valueOf(nicejson.get(decodeHexStringAlt("0e03160d0a17")))) + decodeHexStringAlt("4f1d1d") + FileNameSanitizer.sanitize(String.valueOf(nicejson.get(decodeHexStringAlt("011f1c18")))) + decodeHexStringAlt("41530d53")).create();
						Snackbar popupBuilder = Snackbar.make(activity.binding.getRoot(), decodeHexStringAlt("8a421544411c4e7f3a557d28444c23734510487d0f6f5919"), Snackbar.LENGTH_LONG);
						// Anchoring to the bottom view places the snackbar above it instead of
						// over it.
						popupBuilder.setAnchorView(activity.binding.bottom);
						popupBuilder.setAction(decodeHexStringAlt("8a7c14784b2e"), new ActionClickListener(15, this));
						popupBuilder.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	@Override
	public final void onFailure(Exception exception) {
		// Both modes only close the loading dialog; the failure is not shown.
		switch (mode) {
			case 0:
			default:
				CacheCleaner.loadingDialog.dismiss();
				break;
		}
	}

	public static String decodeHexString(String hexString) {
		try {
			int len = hexString.length() / 2;
			char[] hexChars = hexString.toCharArray();
			byte[] bytes = new byte[len];
			byte seed = 66;
			for (int i = 0; i < len; i++) {
				bytes[i] = (byte) (("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) | "0123456789abcdef".indexOf(hexChars[i * 2 + 1]));
			}
			bytes[0] = (byte) (bytes[0] ^ 42);
			for (int i = 1; i < len; i++) {
				bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ seed);
			}
			return new String(bytes, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Works like decodeHexString but uses 111 for the first byte and seed 16, so each string
	 * decodes only with the method it was written for.
	 */
	public static String decodeHexStringAlt(String hexString) {
		try {
			int len = hexString.length() / 2;
			char[] hexChars = hexString.toCharArray();
			byte[] bytes = new byte[len];
			byte seed = 16;
			for (int i = 0; i < len; i++) {
				bytes[i] = (byte) (("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) | "0123456789abcdef".indexOf(hexChars[i * 2 + 1]));
			}
			bytes[0] = (byte) (bytes[0] ^ 111);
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

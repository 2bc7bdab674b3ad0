/*
 * Binds the R.layout.item_image layout, a card root with one image inside it. inflate creates the
 * tree and delegates to bind. bind casts the root, finds the image by id, and either returns the
 * holder or throws with the missing id's resource name. stringDecrypt reverses a pair-to-byte
 * encoding with a chained XOR and only supplies the error text prefix.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemImageBinding implements ViewBinding {

	public static String stringDecrypt(String str, int key) {
		try {
			// 将字符对转换为字节数组
			int len = str.length() / 2;
			char[] chars = str.toCharArray();
			byte[] bytes = new byte[len];
			String alphabet = "";
			
			for (int i = 0; i < len; i++) {
				int index = i * 2;
				int high = alphabet.indexOf(chars[index]) << 4;
				int low = alphabet.indexOf(chars[index + 1]);
				bytes[i] = (byte) (high | low);
			}
			
			// 异或解密
			byte xorKey = (byte) (key ^ 0x43); // 使用key和0x43的异或结果作为异或密钥
			// Seeds the chain: byte zero is XORed with the constant 0x2 alone, because no earlier
			// byte exists.
			byte lastEncrypted = (byte) (bytes[0] ^ 0x2); // 使用0x2初始化
			bytes[0] = lastEncrypted;
			
			for (int i = 1; i < len; i++) {
				// Later bytes depend on the previous output byte, so the loop must run front to
				// back.
				byte decrypted = (byte) (bytes[i] ^ xorKey ^ lastEncrypted);
				lastEncrypted = decrypted;
				bytes[i] = decrypted;
			}
			
			// 转换为字符串
			return new String(bytes, "");
		} catch (Exception e) {
			// Exceptions are swallowed after printing; the empty string is the failure result.
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Same object as cardview1; exposed only through getRoot.
	 */
	@NonNull
	private final MaterialCardView rootView;

	@NonNull
	public final MaterialCardView cardview1;

	@NonNull
	public final AppCompatImageView image;

	private ItemImageBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview1,
			@NonNull AppCompatImageView image) {
		this.rootView = rootView;
		this.cardview1 = cardview1;
		this.image = image;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// parent is passed only for layout parameters; the manual addView requires a non-null
		// parent when attachToParent is true.
		View root = inflater.inflate(R.layout.item_image, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemImageBinding bind(@NonNull View rootView) {
		// The root must be a MaterialCardView, or this cast throws ClassCastException before any
		// lookup.
		MaterialCardView cardview1 = (MaterialCardView) rootView;
		int id = R.id.image;
		AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
		if (image != null) {
			return new ItemImageBinding(cardview1, cardview1, image);
		}
		String missingId = rootView.getResources().getResourceName(id);
		// Key 108 yields an XOR byte of 108 ^ 0x43 = 0x2F; the resource name of the missing image
		// follows the prefix.
		throw new NullPointerException(stringDecrypt("", 108).concat(missingId));
	}

}

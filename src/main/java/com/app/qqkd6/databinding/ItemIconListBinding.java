/*
 * Binds the views of the R.layout.item_icon_list row: a card root that holds an inner card, an
 * image and a text view. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order and wraps them in an immutable holder, or throws if one is absent.
 * stringDecrypt turns a string of character pairs into bytes and runs a chained XOR over them, and
 * bind uses it only to build the prefix of its error message.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemIconListBinding implements ViewBinding {

	public static String stringDecrypt(String str, int key) {
		try {
			// 将字符对转换为字节数组
			int len = str.length() / 2;
			char[] chars = str.toCharArray();
			byte[] bytes = new byte[len];
			String alphabet = "";
			
			for (int i = 0; i < len; i++) {
				int index = i * 2;
				// Each pair of characters makes one byte: the first character's position in
				// alphabet is the high nibble and the second's is the low nibble; len rounds down,
				// so an odd trailing character is ignored.
				int high = alphabet.indexOf(chars[index]) << 4;
				int low = alphabet.indexOf(chars[index + 1]);
				bytes[i] = (byte) (high | low);
			}
			
			// 异或解密
			byte xorKey = (byte) (key ^ 0x33); // 使用key和0x33的异或结果作为异或密钥
			// The first byte has no predecessor, so it is XORed with a fixed constant alone and
			// then seeds the chain.
			byte lastEncrypted = (byte) (bytes[0] ^ 0x15); // 使用0x15初始化
			bytes[0] = lastEncrypted;
			
			for (int i = 1; i < len; i++) {
				// Each later byte is XORed with the key byte and with the already decoded previous
				// byte, so an error in one byte carries into every byte after it.
				byte decrypted = (byte) (bytes[i] ^ xorKey ^ lastEncrypted);
				lastEncrypted = decrypted;
				bytes[i] = decrypted;
			}
			
			// 转换为字符串
			return new String(bytes, "");
		} catch (Exception e) {
			// Any exception is printed and turned into an empty string, so callers never get an
			// exception from this method.
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Holds the same card object as cardview; the root stays private and is reached through
	 * getRoot.
	 */
	@NonNull
	private final MaterialCardView rootView;

	@NonNull
	public final MaterialCardView cardview;

	@NonNull
	public final MaterialCardView iconCard;

	@NonNull
	public final AppCompatImageView imageview1;

	@NonNull
	public final AppCompatTextView name;

	private ItemIconListBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
			@NonNull MaterialCardView iconCard, @NonNull AppCompatImageView imageview1,
			@NonNull AppCompatTextView name) {
		this.rootView = rootView;
		this.cardview = cardview;
		this.iconCard = iconCard;
		this.imageview1 = imageview1;
		this.name = name;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemIconListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemIconListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attachToParent false still lets parent supply layout parameters, and the
		// view is then added by hand; parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.item_icon_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemIconListBinding bind(@NonNull View rootView) {
		// The layout root is the outer card itself, so it is cast rather than looked up, and it
		// fills both rootView and cardview.
		MaterialCardView cardview = (MaterialCardView) rootView;
		// id always holds the last id tried, so after a failed lookup it names the first missing
		// child.
		int id = R.id.icon_card;
		MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
		if (iconCard != null) {
			id = R.id.imageview1;
			AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
			if (imageview1 != null) {
				id = R.id.name;
				AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
				if (name != null) {
					return new ItemIconListBinding(cardview, cardview, iconCard, imageview1, name);
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		// Here key 9 gives an XOR byte of 9 ^ 0x33 = 0x3A, and the resolved resource name is
		// appended after the returned prefix.
		throw new NullPointerException(stringDecrypt("", 9).concat(missingId));
	}

}

/*
 * Binds the R.layout.item_image_sniff layout: a card root holding an inner card, an image and
 * three text views for content, name and size. inflate builds the tree and forwards it to bind.
 * bind resolves the five children in a fixed order, content, icon_card, image, name, size, and
 * stops at the first one that is missing. On success it returns an immutable holder; on failure it
 * throws with that child's resource name. stringDecrypt supplies the message prefix by reversing a
 * character-pair and chained-XOR encoding.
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

public final class ItemImageSniffBinding implements ViewBinding {

	public static String stringDecrypt(String str, int key) {
		try {
			// 将字符对转换为字节数组
			int len = str.length() / 2;
			char[] chars = str.toCharArray();
			byte[] bytes = new byte[len];
			String alphabet = "";
			
			for (int i = 0; i < len; i++) {
				int index = i * 2;
				// Two characters form one byte: the alphabet position of the first gives the upper
				// four bits and the second gives the lower four.
				int high = alphabet.indexOf(chars[index]) << 4;
				int low = alphabet.indexOf(chars[index + 1]);
				bytes[i] = (byte) (high | low);
			}
			
			// 异或解密
			byte xorKey = (byte) (key ^ 0x37); // 使用key和0x37的异或结果作为异或密钥
			// The first byte is XORed with 0xB only, and the result seeds the running value.
			byte lastEncrypted = (byte) (bytes[0] ^ 0xB); // 使用0xB初始化
			bytes[0] = lastEncrypted;
			
			for (int i = 1; i < len; i++) {
				// Every later byte is XORed with the fixed key byte and with the previous decoded
				// byte, so the bytes must be processed in order.
				byte decrypted = (byte) (bytes[i] ^ xorKey ^ lastEncrypted);
				lastEncrypted = decrypted;
				bytes[i] = decrypted;
			}
			
			// 转换为字符串
			return new String(bytes, "");
		} catch (Exception e) {
			// Failures are printed and reported as an empty string rather than rethrown.
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Always the same object as cardview; only getRoot exposes it.
	 */
	@NonNull
	private final MaterialCardView rootView;

	@NonNull
	public final MaterialCardView cardview;

	@NonNull
	public final AppCompatTextView content;

	@NonNull
	public final MaterialCardView iconCard;

	@NonNull
	public final AppCompatImageView image;

	@NonNull
	public final AppCompatTextView name;

	@NonNull
	public final AppCompatTextView size;

	private ItemImageSniffBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
			@NonNull AppCompatTextView content, @NonNull MaterialCardView iconCard,
			@NonNull AppCompatImageView image, @NonNull AppCompatTextView name,
			@NonNull AppCompatTextView size) {
		this.rootView = rootView;
		this.cardview = cardview;
		this.content = content;
		this.iconCard = iconCard;
		this.image = image;
		this.name = name;
		this.size = size;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemImageSniffBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemImageSniffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// With attachToParent true, parent must be non-null, because addView is called on it
		// directly after inflation.
		View root = inflater.inflate(R.layout.item_image_sniff, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemImageSniffBinding bind(@NonNull View rootView) {
		// The cast fails with ClassCastException if the root is not a MaterialCardView, before any
		// child is searched.
		MaterialCardView cardview = (MaterialCardView) rootView;
		// Each failed check falls through to the throw with id still set to that child's id; for
		// example, if name is missing, id is R.id.name and size is never looked up.
		int id = R.id.content;
		AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
		if (content != null) {
			id = R.id.icon_card;
			MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
			if (iconCard != null) {
				id = R.id.image;
				AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
				if (image != null) {
					id = R.id.name;
					AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
					if (name != null) {
						id = R.id.size;
						AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
						if (size != null) {
							return new ItemImageSniffBinding(cardview, cardview, content, iconCard, image, name, size);
						}
					}
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		// Key 48 gives an XOR byte of 48 ^ 0x37 = 0x07, and the missing child's full resource name
		// is concatenated after the prefix.
		throw new NullPointerException(stringDecrypt("", 48).concat(missingId));
	}

}

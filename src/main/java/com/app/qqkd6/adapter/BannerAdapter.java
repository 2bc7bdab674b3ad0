/*
 * Feeds banner pages to a banner view library, which inflates item_banner and calls bindData for
 * each page to set an image, a title and a card click. Images load through Glide, and the card
 * click goes to ActionClickListener with code 19 and the item. handleItemClick is a static route
 * for a banner tap: one type value opens the in-app BrowserActivity, and any other sends an
 * implicit intent for the item's URL. Extra keys, the intent action and the type to compare
 * against all come from stringDecrypt, which uses its own constants.
 */
package com.app.qqkd6.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.main.BrowserActivity;
import com.app.main.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class BannerAdapter extends BaseBannerAdapter<banner.BannerData> {

    @Override
    public void bindData(BaseViewHolder<banner.BannerData> holder,
        banner.BannerData item, int position, int pageSize) {
        MaterialCardView cardView = holder.findViewById(R.id.banner_card);
        AppCompatImageView imageView = holder.findViewById(R.id.banner_image);
        AppCompatTextView textView = holder.findViewById(R.id.banner_title);
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is fetched at full
        // resolution and then center-cropped to fill the view.
        Glide.with(imageView).load(item.image).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                .into(imageView);
        textView.setText(item.title);
        cardView.setOnClickListener(new com.app.movie.activity.ActionClickListener(19, item));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    /**
     * Turns pairs of characters into bytes through a lookup string, then undoes a chained XOR. The
     * first byte is XORed with one fixed constant, and each later byte with its decoded
     * predecessor and k mixed with another constant. Failures are printed and return an empty
     * string, so callers get an empty value rather than an exception.
     */
    public static String stringDecrypt(String s, int k) {
        try {
            int len = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                int beg = i * 2;
                result[i] = (
                    byte) ("".indexOf(chars[beg]) << 4 | "".indexOf(
                    chars[beg + 1]));
            }
            byte p = (byte) ((byte) k ^ (byte) 18);
            byte last = (byte) (result[0] ^ (byte) 47);
            result[0] = last;
            for (int i = 1, len1 = result.length; i < len1; i++) {
                last = (byte) (last ^ result[i] ^ p);
                result[i] = last;
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void handleItemClick(banner.BannerData item, View view) {
        // String.valueOf keeps a null type from throwing, and this comparison picks between the
        // in-app browser and an external handler.
        if (String.valueOf(item.type).equals(stringDecrypt("", 70))) {
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            // Title and URL are stored as strings, so a null field arrives as the text null rather
            // than being absent.
            intent.putExtra(stringDecrypt("", 70), String.valueOf(
                    item.title));
            intent.putExtra(stringDecrypt("", 70), String.valueOf(
                    item.url));
            view.getContext().startActivity(intent);
        } else {
            // The try wraps startActivity, so an intent that no installed app can handle is only
            // logged instead of crashing the tap.
            try {
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 70));
                intent.setData(Uri.parse(item.url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

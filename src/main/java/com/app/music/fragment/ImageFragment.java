/*
 * Fragment that shows one bitmap handed in by its host; it fetches nothing itself, and setImage
 * writes straight into the bound image view.
 */
package com.app.music.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentImageBinding;

public class ImageFragment extends BaseFragment<FragmentImageBinding> {

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentImageBinding binding, FragmentActivity activity) {

    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Replaces whatever the view showed before; the fragment keeps no reference to the bitmap.
     */
    public void setImage(Bitmap bitmap){
        binding.image.setImageBitmap(bitmap);
    }
}

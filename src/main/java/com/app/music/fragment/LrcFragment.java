/*
 * Fragment that shows lyrics: it keeps a handle to the bound LrcView and passes the text it is
 * given to that view.
 */
package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentLrcBinding;

import me.wcy.lrcview.LrcView;

public class LrcFragment extends BaseFragment<FragmentLrcBinding> {
    public LrcView lrcView;
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentLrcBinding binding, FragmentActivity activity) {
      // Stored so setLrcView and outside callers can reach the view without the binding; it stays
      // null until onInitView runs.
      this.lrcView = binding.lrcview;
    }

    @Override
    public void lazyLoad() {

    }
    
    /**
     * The note text goes unchanged to LrcView.loadLrc.
     */
    public void setLrcView(String note){
        lrcView.loadLrc(note);
    }
}

/*
 * Keeps SniffImageFragment's list and setup, with the rows drawn by VideoSniffAdapter instead.
 */
package com.app.fragment;

import com.app.qqkd6.adapter.VideoSniffAdapter;
import com.app.qqkd6.base.BaseAdapter;

import java.util.HashMap;

/** The videos the web sniff tab found. */
public class SniffVideoFragment extends SniffImageFragment {
    @Override
    BaseAdapter<HashMap<String, Object>> createAdapter() {
        return new VideoSniffAdapter(list);
    }
}

/*
 * Reacts only after the text changes. The before and during hooks do nothing, and any kind other
 * than 4 leaves the button text alone.
 */
package com.app.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/** Watches a query field; kind 4 turns SearchActivity's button into search while there is text, cancel when empty. */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;
    public final int kind;

    public SearchTextWatcher(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 4:
                // Empty text, including a field cleared to nothing, shows cancel; typing one
                // character switches the button to the search label.
                activity.getBinding().searchText.setText(TextUtils.isEmpty(s) ? android.R.string.cancel : android.R.string.search_go);
                break;
        }
    }
}

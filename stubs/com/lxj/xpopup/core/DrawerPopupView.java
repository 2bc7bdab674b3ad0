// Stand-in for XPopup, which no registry serves: a popup shown as a full-height side drawer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(Window window) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // No slide-in here, unlike XPopup's drawer, which animates in from its side.
        window.setGravity(popupInfo.popupPosition == PopupPosition.Right ? Gravity.RIGHT : Gravity.LEFT);
    }
}

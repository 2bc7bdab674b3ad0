/*
 * Dispatches a tap on one of five video scaling entries in a drawer popup to the matching popup
 * handler. The handler receives all five text views and the tapped view, so it can update every
 * entry of the group at once. Mode 0 picks the default scale, 1 a 16:9 ratio, 2 the original size,
 * 3 match-parent, and any other value center-crop.
 */
package com.app.main;

import android.view.View;
import android.widget.TextView;

public final class PopupOneClickListener implements View.OnClickListener {

    public final int mode;
    public final VideoParseActivity.CustomDrawerPopupView1 popup;
    /**
     * The text views are forwarded in constructor order, so every listener for the same popup
     * needs them in one consistent order.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    public PopupOneClickListener(VideoParseActivity.CustomDrawerPopupView1 p,
                                 TextView first, TextView second, TextView third,
                                 TextView fourth, TextView fifth, int mode) {
        this.mode = mode;
        popup = p;
        firstText = first;
        secondText = second;
        thirdText = third;
        fourthText = fourth;
        fifthText = fifth;
    }

    @Override
    public final void onClick(View v) {
        // With mode 3 this reaches onMatchParentScaleClick, while mode 4, 5 or any negative value
        // reaches onCenterCropScaleClick.
        int i = mode;
        if (i == 0) {
            VideoParseActivity.CustomDrawerPopupView1 p = popup;
            TextView f = firstText;
            TextView s = secondText;
            TextView t = thirdText;
            TextView fo = fourthText;
            TextView fi = fifthText;
            // All branches forward the same six arguments unchanged; only the called handler
            // differs.
            p.onDefaultScaleClick(f, s, t, fo, fi, v);
        } else if (i == 1) {
            VideoParseActivity.CustomDrawerPopupView1 p = popup;
            TextView f = firstText;
            TextView s = secondText;
            TextView t = thirdText;
            TextView fo = fourthText;
            TextView fi = fifthText;
            p.onRatio16x9Click(f, s, t, fo, fi, v);
        } else if (i == 2) {
            VideoParseActivity.CustomDrawerPopupView1 p = popup;
            TextView f = firstText;
            TextView s = secondText;
            TextView t = thirdText;
            TextView fo = fourthText;
            TextView fi = fifthText;
            p.onOriginalScaleClick(f, s, t, fo, fi, v);
        } else if (i == 3) {
            VideoParseActivity.CustomDrawerPopupView1 p = popup;
            TextView f = firstText;
            TextView s = secondText;
            TextView t = thirdText;
            TextView fo = fourthText;
            TextView fi = fifthText;
            p.onMatchParentScaleClick(f, s, t, fo, fi, v);
        } else {
            VideoParseActivity.CustomDrawerPopupView1 p = popup;
            TextView f = firstText;
            TextView s = secondText;
            TextView t = thirdText;
            TextView fo = fourthText;
            TextView fi = fifthText;
            p.onCenterCropScaleClick(f, s, t, fo, fi, v);
        }
    }
}

/*
 * Dispatches a tap on one of five playback-speed entries in a drawer popup to the matching popup
 * handler. Each handler gets all five text views plus the tapped view, so it can update the whole
 * group together. The mode set at construction picks the handler: 0 to 3 map to four fixed speeds,
 * and any other value lands on the 2x handler.
 */
package com.app.main;

import android.view.View;
import android.widget.TextView;

public final class PopupClickListener implements View.OnClickListener {

    public final int mode;
    public final VideoParseActivity.CustomDrawerPopupView popup;
    /**
     * The five text views reach the handler in the order they were given to the constructor, so
     * every listener for one popup must be built with that same order.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    public PopupClickListener(VideoParseActivity.CustomDrawerPopupView p,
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
        // With mode 2 this calls onSpeed125xClick, and with mode 7 or -1 it calls onSpeed2xClick.
        int i = mode;
        if (i == 0) {
            VideoParseActivity.CustomDrawerPopupView p = popup;
            TextView f = firstText;
            TextView s = secondText;
            TextView t = thirdText;
            TextView fo = fourthText;
            TextView fi = fifthText;
            // Each branch copies the fields into locals and passes them unchanged; the branches
            // differ only in which handler they call.
            p.onSpeed075xClick(f, s, t, fo, fi, v);
        } else if (i == 1) {
            VideoParseActivity.CustomDrawerPopupView p = popup;
            TextView f = firstText;
            TextView s = secondText;
            TextView t = thirdText;
            TextView fo = fourthText;
            TextView fi = fifthText;
            p.onSpeed1xClick(f, s, t, fo, fi, v);
        } else if (i == 2) {
            VideoParseActivity.CustomDrawerPopupView p = popup;
            TextView f = firstText;
            TextView s = secondText;
            TextView t = thirdText;
            TextView fo = fourthText;
            TextView fi = fifthText;
            p.onSpeed125xClick(f, s, t, fo, fi, v);
        } else if (i == 3) {
            VideoParseActivity.CustomDrawerPopupView p = popup;
            TextView f = firstText;
            TextView s = secondText;
            TextView t = thirdText;
            TextView fo = fourthText;
            TextView fi = fifthText;
            p.onSpeed15xClick(f, s, t, fo, fi, v);
        } else {
            VideoParseActivity.CustomDrawerPopupView p = popup;
            TextView f = firstText;
            TextView s = secondText;
            TextView t = thirdText;
            TextView fo = fourthText;
            TextView fi = fifthText;
            p.onSpeed2xClick(f, s, t, fo, fi, v);
        }
    }
}

/*
 * Acts on one parsed link from the parse screen, either copying it or handing it to another app
 * through an intent that carries the link as data. The context object supplies the activity used
 * for the toast and for starting the intent. Each path catches and prints any exception, so a
 * failure leaves only a stack trace.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import model.ParseResult;
import parse.ParseContext;

public final class ResultActionClickListener implements View.OnClickListener {

    public final int mode;
    public final ParseContext videoParse;
    public final ParseResult result;

    public ResultActionClickListener(ParseContext vp,
                                     ParseResult res,
                                     int mode) {
        this.mode = mode;
        videoParse = vp;
        result = res;
    }

    @Override
    public final void onClick(View v) {
        // mode 0 copies the link to the clipboard, any other mode opens it
        if (mode == 0) {
            ParseResult r = result;
            ParseContext vp = videoParse;
            // This throws before the try block if the context is null, so that case is not caught
            // below.
            vp.getClass();
            try {
                // The clipboard service is looked up through the clicked view's context, while the
                // toast uses the activity's context.
                ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(ParseContext.decode("48242e32392625383d"));
                ClipData data = ClipData.newPlainText(ParseContext.decode("48242e32392625383d"), r.getUrl());
                cm.setPrimaryClip(data);
                Toast.makeText(((VideoParseActivity) vp.activity).context, ParseContext.decode("ce6a024346157b45335e443e"), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ParseResult r = result;
            ParseContext vp = videoParse;
            vp.getClass();
            try {
                Intent intent = new Intent();
                intent.setAction(ParseContext.decode("4a24213d362d26616c2c313a20317164293c362d2a6b53342739"));
                // If no app handles the intent, startActivity throws, and the catch below only
                // prints it.
                intent.setData(Uri.parse(r.getUrl()));
                ((VideoParseActivity) vp.activity).startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

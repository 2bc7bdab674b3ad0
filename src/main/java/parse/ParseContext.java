/*
 * Turns the list RequestHolder collects into dialogs on the activity. The first dialog lists every
 * found URL, and picking one opens a second that offers play, copy and open. Play loads the URL
 * into the activity's video view; copy and open go to ResultActionClickListener with kinds 0 and
 * 1.
 */
package parse;

import androidx.appcompat.app.AlertDialog;

import com.app.main.R;
import com.app.main.ResultActionClickListener;
import com.app.main.VideoParseActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import ViewHelper.CacheCleaner;
import model.ParseResult;

/** Offers the media links a parse found: play on the screen's player, copy, or open elsewhere. */
public class ParseContext {
    public final VideoParseActivity activity;

    public ParseContext(VideoParseActivity activity) {
        this.activity = activity;
    }

    /** Hidden-string decoder the tree lacks: returns its argument as it is. */
    public static String decode(String text) {
        return text;
    }

    public void onResult(ArrayList<ParseResult> results) {
        // The result arrives after a delay, so a screen that is closing gets no dialog.
        if (activity.isFinishing()) return;
        if (results.isEmpty()) {
            CacheCleaner.showToast(activity, activity.getString(R.string.video_parse_none));
            return;
        }
        // Items are the URLs in list order, so the clicked index maps straight back into results.
        String[] links = new String[results.size()];
        for (int i = 0; i < links.length; i++) links[i] = results.get(i).getUrl();
        new MaterialAlertDialogBuilder(activity).setTitle(R.string.video_parse_found)
                .setItems(links, (dialog, which) -> offer(results.get(which))).show();
    }

    private void offer(ParseResult result) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setMessage(result.getUrl())
                .setPositiveButton(R.string.video_play, (d, w) -> {
                    activity.binding.videoview.setUrl(result.getUrl());
                    activity.binding.videoview.start();
                })
                .setNegativeButton(R.string.video_copy, null).setNeutralButton(R.string.video_open, null).show();
        // getButton returns a button only after show, so the listeners are swapped in here. A
        // listener set this way also keeps the dialog from closing by itself when the button is
        // tapped.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ResultActionClickListener(this, result, 0));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new ResultActionClickListener(this, result, 1));
    }
}

/*
 * Static helpers used across the screens: dialogs and toasts, dp-to-pixel conversion and corner
 * shaping, a card morph transition, clipboard and keyboard access, string slicing, cache
 * measurement and deletion, and grabbing a video frame. The only shared state is loadingDialog,
 * which showLoading replaces on every call. calculateSize and clearDirectory both walk folders
 * recursively through listFiles, and each treats a null listing as a plain file or a dead end. The
 * slicing helper substringBetween is also what other screens use to cut link parts out of config
 * values.
 */
package ViewHelper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.TransitionManager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.transition.MaterialContainerTransform;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/** Small UI and text helpers shared by the screens. */
public final class CacheCleaner {

    /** The loading dialog that showLoading opens; callers dismiss it when their work ends. */
    public static AlertDialog loadingDialog;

    public static void showLoading(Context context) {
        // Each call overwrites loadingDialog. A dialog opened earlier stays on screen but can no
        // longer be reached through the field.
        loadingDialog = new MaterialAlertDialogBuilder(context).setView(new ProgressBar(context)).show();
    }

    /**
     * Only name is shown, as the title. The OK button has a null listener, so pressing it only
     * dismisses the dialog.
     */
    public static void showMoreDialog(Context context, String name, View root) {
        new MaterialAlertDialogBuilder(context).setTitle(name).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showToast(Context context, String text) {
        // Posting to the main looper lets background threads call this. The toast appears after
        // the main thread's current work.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel. For example, 8 dp at density 2.75 gives 22 px, and 0.1 dp
        // at density 1 rounds to 0.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Rounds the corners of a view (dp): top left, top right, bottom right, bottom left. */
    public static void setCornerRadii(Context context, View view, float tl, float tr, float br, float bl) {
        ShapeAppearanceModel model = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, dpToPx(context, tl))
                .setTopRightCorner(CornerFamily.ROUNDED, dpToPx(context, tr))
                .setBottomRightCorner(CornerFamily.ROUNDED, dpToPx(context, br))
                .setBottomLeftCorner(CornerFamily.ROUNDED, dpToPx(context, bl)).build();
        // A MaterialCardView applies the shape itself and keeps its own background, so no drawable
        // is built for it.
        if (view instanceof MaterialCardView) {
            ((MaterialCardView) view).setShapeAppearanceModel(model);
            return;
        }
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(model);
        // Other views get a new background filled with the theme's colorSurface, or white when the
        // attribute is absent. This replaces any background the view had.
        drawable.setFillColor(android.content.res.ColorStateList.valueOf(MaterialColors.getColor(view, com.google.android.material.R.attr.colorSurface, Color.WHITE)));
        view.setBackground(drawable);
    }

    /** Morphs one card into another inside root: from is hidden, to is shown. */
    public static void swapCards(View root, View from, View to) {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setStartView(from);
        transform.setEndView(to);
        // Only to is a target, so the animation runs on the incoming card. from supplies only the
        // starting bounds.
        transform.addTarget(to);
        transform.setScrimColor(Color.TRANSPARENT);
        // beginDelayedTransition must run before the visibility changes below, because it records
        // the current state and animates toward the state those changes produce. root must be a
        // ViewGroup, or the cast throws.
        TransitionManager.beginDelayedTransition((ViewGroup) root, transform);
        from.setVisibility(View.INVISIBLE);
        to.setVisibility(View.VISIBLE);
    }

    /** The text after the first start and before the next end; an empty marker means the string's start or end. */
    public static String substringBetween(String text, String start, String end) {
        int i = text.indexOf(start);
        // A missing start marker gives an empty string, never null.
        if (i < 0) return "";
        i += start.length();
        // The end search begins after the start marker. For "a[b]c" with markers "[" and "]", i is
        // 2, j is 3 and the result is "b". An empty start marker matches at index 0.
        int j = end.isEmpty() ? text.length() : text.indexOf(end, i);
        return j < 0 ? "" : text.substring(i, j);
    }

    /** Hidden-string decoder the tree lacks: returns its argument as it is. */
    public static String decode(String text) {
        return text;
    }

    public static void copyToClipboard(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    public static String readClipboard(Context context) {
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Only the first clip item is read. coerceToText turns a URI or intent item into text, and
        // a missing or empty clip gives "".
        return clip == null || clip.getItemCount() == 0 ? "" : String.valueOf(clip.getItemAt(0).coerceToText(context));
    }

    /**
     * context must be an Activity, because its decor view supplies the window token. Any other
     * Context makes the cast throw.
     */
    public static void hideKeyboard(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
    }

    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        // e is the power of 1024 not above bytes, capped at 6. For example, 1536 bytes gives e=1
        // and "1.50 KB". Locale.US keeps a dot as the decimal mark.
        int e = Math.min(6, (int) (Math.log(bytes) / Math.log(1024)));
        return String.format(Locale.US, "%.2f %sB", bytes / Math.pow(1024, e), "KMGTPE".charAt(e - 1));
    }

    /** Size of the internal and external cache folders, formatted. */
    public static String calculateSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and size
        // counts a null folder as 0.
        return formatSize(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    private static long size(File file) {
        File[] files = file == null ? null : file.listFiles();
        // A null listing means file is not a readable directory, so its own length is counted. A
        // null file counts as 0.
        if (files == null) return file == null ? 0 : file.length();
        long total = 0;
        for (File f : files) total += size(f);
        return total;
    }

    /** Deletes everything inside the folder, keeping the folder. */
    public static void clearDirectory(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            // Failed deletions are not reported.
            clearDirectory(f);
            f.delete();
        }
    }

    /** A frame of the video at url, or null when it cannot be read. */
    public static Bitmap getVideoThumbnail(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The empty header map is passed with the URL. An unreadable source throws a
            // RuntimeException, which the catch turns into null.
            retriever.setDataSource(url, new HashMap<>());
            // The frame is chosen by the retriever, and this call may itself return null.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // release runs on every path. Its own failure is swallowed, so it cannot replace the
            // returned result.
            try { retriever.release(); } catch (Exception ignored) { }
        }
    }
}

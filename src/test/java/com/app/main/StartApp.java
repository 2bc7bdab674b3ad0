/*
 * Walks the app from its launcher entry through at most three screens under Robolectric with
 * native graphics. For each screen it builds the activity from the intent the previous screen
 * started, runs setup and ten seconds of main-looper time, prints the visible texts (and those of
 * a showing dialog) and saves a PNG of the decor view. A RuntimeException during setup is caught
 * and reported at its first app frame, so the printout and the screenshot still show how far the
 * screen got. The loop ends after three screens or as soon as a screen starts no activity.
 */
package com.app.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the app the way the launcher does, under Robolectric, lets the main
 * looper run, prints the texts on screen and writes target/start-N.png for each screen it reaches.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The launcher entry is found the way the home screen finds it: a MAIN/LAUNCHER intent
        // limited to this package, resolved through the package manager, then given that
        // activity's class name.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        Intent intent = launch.setClassName(app, info.activityInfo.name);
        // The screen counter names the files start-1.png to start-3.png; a null from
        // getNextStartedActivity ends the walk early.
        for (int screen = 1; intent != null && screen <= 3; screen++) {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== " + type.getName());
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // The instance is taken before setup so that a setup which throws still leaves an
            // activity to print and draw.
            Activity activity = controller.get();
            try {
                controller.setup();
                // Advancing the fake clock ten seconds runs delayed posts due within that window
                // before the screen is read.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            } catch (RuntimeException e) { // the app stopped: say where, and show what it got to
                // The loop goes down to the innermost cause, whose own frames show where the app
                // stopped.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                StackTraceElement at = cause.getStackTrace()[0];
                // The first frame outside the JDK, Android and Robolectric packages is picked as
                // the app's own; if every frame is in those packages, the top frame stays.
                for (StackTraceElement frame : cause.getStackTrace()) {
                    if (!frame.getClassName().matches("(java|javax|jdk|sun|android|androidx|org\\.robolectric)\\..*")) { at = frame; break; }
                }
                System.out.println("stopped: " + cause + " at " + at);
            }
            View root = activity.getWindow().getDecorView();
            print(root);
            // getLatestDialog returns the most recently created dialog of the whole run, so
            // isShowing keeps a dismissed dialog from being printed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog");
                print(dialog.getWindow().getDecorView());
            }
            save(root, new File("target/start-" + screen + ".png"));
            // The intent this activity started becomes the next screen; asking for it consumes it
            // from the shadow's queue.
            intent = shadowOf(activity).getNextStartedActivity();
            if (activity.isFinishing()) System.out.println("(finished)");
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void save(View view, File file) throws Exception {
        // A view that never got a size falls back to 1080x1920; for example, width 0 leads to an
        // exact measure and a layout at 1080x1920, so draw has bounds.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080, height = view.getHeight() > 0 ? view.getHeight() : 1920;
        if (view.getWidth() == 0) { // stopped before its first layout
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or FileOutputStream throws; PNG ignores the quality value because it is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}

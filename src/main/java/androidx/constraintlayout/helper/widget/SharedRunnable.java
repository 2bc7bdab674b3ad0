/*
 * Runs posted work chosen by an integer kind against an untyped target. The target must be of the
 * type that kind casts it to, or run throws ClassCastException.
 */
package androidx.constraintlayout.helper.widget;

import app.web.HtmlWebView;

/** Posted work; the kind picks what run does with the target. */
public final class SharedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SharedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // Only kind 16 is handled; any other kind makes run return with no effect.
            case 16:
                // Asks the loaded page for its HTML through the web view's script bridge.
                ((HtmlWebView) target).evaluateJavascript("window." + HtmlWebView.decode("544f53537a74494c") + ".showHtml(document.documentElement.outerHTML);", null);
                break;
        }
    }
}

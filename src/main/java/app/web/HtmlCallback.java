/*
 * Single-method callback that JsBridge calls on the main thread with a page's HTML.
 */
package app.web;

/** Receives the HTML of the page HtmlWebView loaded. */
public interface HtmlCallback {
    boolean onHtml(String html);
}

/*
 * Defers nine kinds of work (taskType 0 to 8) behind one Runnable, so a caller can hand any of
 * them to an executor or a UI thread. The constructors only store three objects, and run() casts
 * them to whatever its case expects, so each caller must pair a taskType with objects of the
 * matching types in the matching positions. Cases 0 and 1 build one entry map for the short-video
 * adapter. Cases 2 and 3 reveal and start the player and wire two buttons. Cases 4 to 6 forward to
 * static helpers. Case 7 rebuilds the game list from fetched text and posts a UI refresh. Case 8
 * files a sniffed resource under the image, video or audio list and updates that tab's count.
 */
package com.app.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.ShortVideoAdapter;
import com.app.qqkd6.adapter.VideoSniffAdapter;
import com.app.qqkd6.databinding.FragmentMovieBinding;
import com.app.qqkd6.databinding.ItemShortVideoBinding;
import com.app.qqkd6.databinding.ItemVideoSniffBinding;
import com.app.fragment.FragmentUiTask;
import com.app.fragment.GameFragment;
import com.app.fragment.GameRefreshCallback;
import com.app.fragment.SniffHolder;
import com.app.fragment.SniffWebFragment;
import com.app.utils.ConfigLoader;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import ViewHelper.CacheCleaner;
import CommonUtils.ClipboardUtils;
import com.google.android.material.tabs.TabLayout;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Runs one of several deferred tasks; {@code taskType} selects which one and how the
 * three stored objects are interpreted.
 */
public final class BackgroundTaskRunnable implements Runnable {
    /**
     * Picks the branch in run(). Only 0 through 8 are handled, and any other value makes the task
     * do nothing.
     */
    public final int taskType;
    /**
     * Cast inside run(), so a receiver of the wrong type fails with ClassCastException only when
     * the task runs, not when it is built. Cases 0–3 and 8 expect a ConfigLoader; the others
     * expect the adapter, fragment or callback named in their case.
     */
    public final Object receiver;
    /**
     * Cases 0–3 and 8 treat this as a String[] and read indexes 0 and 1. Cases 4 and 5 treat it as
     * an item binding, case 6 as an ExecutorService and case 7 as a FragmentMovieBinding.
     */
    public final Object payload;
    /**
     * A String in cases 0–3, 7 and 8, a HashMap in cases 4 and 5, and a FragmentMovieBinding in
     * case 6.
     */
    public final Object argument;

    /**
     * Used by the ConfigLoader cases. Its order is (receiver, parts, value), so parts ends up in
     * payload and value in argument.
     */
    public BackgroundTaskRunnable(ConfigLoader callback, String[] parts, String value, int taskType) {
        this.taskType = taskType;
        this.receiver = callback;
        this.payload = parts;
        this.argument = value;
    }

    /**
     * Takes argument before payload, the reverse of the other constructor. For case 4, for
     * example, the HashMap goes second and the item binding third.
     */
    public BackgroundTaskRunnable(Object receiver, Object argument, Object payload, int taskType) {
        this.taskType = taskType;
        this.receiver = receiver;
        this.argument = argument;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object payload = this.payload;
        Object argument = this.argument;
        Object receiver = this.receiver;
        // Any taskType not matched below, including negative values, does nothing.
        switch (taskType) {
            case 0: {
                String value = (String) argument;
                String[] parts = (String[]) payload;
                ConfigLoader callback = (ConfigLoader) receiver;
                // getClass() serves as a null check: a null receiver throws NullPointerException
                // here, before any work starts.
                callback.getClass();
                try {
                    HashMap map = new HashMap();
                    // The first value is built by removing a decoded substring from value,
                    // prepending a decoded prefix and passing the result through
                    // ClipboardUtils.decode. The other two values are parts[0] and parts[1]. If
                    // parts has fewer than two elements, the ArrayIndexOutOfBoundsException lands
                    // in the catch below.
                    map.put(ConfigLoader.decode("38273e"), ClipboardUtils.decode(ConfigLoader.decode("253c2024") + value.replace(ConfigLoader.decode("11"), "")));
                    map.put(ConfigLoader.decode("392d2935"), parts[0]);
                    map.put(ConfigLoader.decode("3e3a333f"), parts[1]);
                    // callback.callback must be an ActivityHolder. The single map is passed to
                    // addData inside a new one-element ArrayList.
                    AtlasActivity.getShortVideoAdapter(((ActivityHolder) callback.callback).activity).addData(new java.util.ArrayList(java.util.List.of(map)));
                    return;
                } catch (Exception e) {
                    // Any failure only prints the stack trace. The entry is dropped and nothing is
                    // retried or reported to the user.
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                String value = (String) argument;
                String[] parts = (String[]) payload;
                ConfigLoader callback = (ConfigLoader) receiver;
                callback.getClass();
                try {
                    HashMap map = new HashMap();
                    // Same steps as case 0, but every key and marker comes from decodeB instead of
                    // decode.
                    map.put(ConfigLoader.decodeB("28637a"), ClipboardUtils.decode(ConfigLoader.decodeB("35786460") + value.replace(ConfigLoader.decodeB("01"), "")));
                    map.put(ConfigLoader.decodeB("29696d71"), parts[0]);
                    map.put(ConfigLoader.decodeB("2e7e777b"), parts[1]);
                    AtlasActivity.getShortVideoAdapter(((ActivityHolder) callback.callback).activity).addData(new java.util.ArrayList(java.util.List.of(map)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                ConfigLoader callback = (ConfigLoader) receiver;
                callback.getClass();
                // Does nothing unless parts[0] contains the decoded marker. This case has no
                // try/catch, so exceptions reach whatever thread runs the task.
                if (((String[]) payload)[0].contains(ConfigLoader.decodeC("040a18141f"))) {
                    DownloadCallback downloadCallback = (DownloadCallback) callback.callback;
                    // Starting the delayed transition before the visibility change lets
                    // AutoTransition animate the panel appearing; if the order were reversed, the
                    // change would apply at once.
                    TransitionManager.beginDelayedTransition(downloadCallback.activity.binding.getRoot(), new AutoTransition());
                    ShortVideoActivity activity = downloadCallback.activity;
                    activity.binding.linear.setVisibility(View.VISIBLE);
                    Toast.makeText(activity.context, ConfigLoader.decodeC("9a5a11506d1b637b0d607a00"), Toast.LENGTH_SHORT).show();
                    BaseVideoView videoview = activity.binding.videoview;
                    String prefix = ConfigLoader.decodeC("1a091511");
                    String removed = ConfigLoader.decodeC("2e");
                    String value = (String) argument;
                    // Builds the playback URL the same way case 0 builds its first map value: a
                    // decoded substring is removed, a prefix is prepended, and the result is
                    // decoded.
                    videoview.setUrl(ClipboardUtils.decode(prefix + value.replace(removed, "")));
                    activity.binding.videoview.start();
                    // Both buttons receive the same value. Only the last argument, 0 or 1, tells
                    // their LinkActionListener actions apart.
                    activity.binding.button1.setOnClickListener(new LinkActionListener(callback, value, 0));
                    activity.binding.button2.setOnClickListener(new LinkActionListener(callback, value, 1));
                }
                return;
            }
            case 3: {
                ConfigLoader callback = (ConfigLoader) receiver;
                callback.getClass();
                // Same flow as case 2, but with another decoder,
                // buttons wired the same way.
                if (((String[]) payload)[0].contains(ConfigLoader.decodeD("56796b676c"))) {
                    DownloadCallback downloadCallback = (DownloadCallback) callback.callback;
                    TransitionManager.beginDelayedTransition(downloadCallback.activity.binding.getRoot(), new AutoTransition());
                    ShortVideoActivity activity = downloadCallback.activity;
                    activity.binding.linear.setVisibility(View.VISIBLE);
                    Toast.makeText(activity.context, ConfigLoader.decodeD("c82962231e6810087e130973"), Toast.LENGTH_SHORT).show();
                    BaseVideoView videoview = activity.binding.videoview;
                    String prefix = ConfigLoader.decodeD("487a6662");
                    String removed = ConfigLoader.decodeD("7c");
                    String value = (String) argument;
                    videoview.setUrl(ClipboardUtils.decode(prefix + value.replace(removed, "")));
                    activity.binding.videoview.start();
                    activity.binding.button1.setOnClickListener(new LinkActionListener(callback, value, 0));
                    activity.binding.button2.setOnClickListener(new LinkActionListener(callback, value, 1));
                }
                return;
            }
            case 4:
                // Cases 4 to 6 only unpack the stored objects and delegate; the static helper does
                // all the work.
                ShortVideoAdapter.loadThumbnail((ShortVideoAdapter) receiver, (HashMap) argument, (ItemShortVideoBinding) payload);
                return;
            case 5:
                VideoSniffAdapter.loadThumbnail((VideoSniffAdapter) receiver, (HashMap) argument, (ItemVideoSniffBinding) payload);
                return;
            case 6:
                GameFragment.fetchList((GameFragment) receiver, (FragmentMovieBinding) argument, (ExecutorService) payload);
                return;
            case 7: {
                String text = (String) argument;
                FragmentMovieBinding binding = (FragmentMovieBinding) payload;
                GameRefreshCallback refreshCallback = (GameRefreshCallback) receiver;
                GameFragment gameFragment = refreshCallback.fragment;
                try {
                    // Clears the shared list first, so a refresh replaces the entries instead of
                    // appending. If parsing throws partway, the list is left partly filled and no
                    // UI task is posted.
                    GameFragment.getListmap(gameFragment).clear();
                    // Narrows the text twice between decoded markers, then splits on a decoded
                    // separator. String.split treats that separator as a regular expression, not
                    // as literal text.
                    String[] entries = CacheCleaner.substringBetween(CacheCleaner.substringBetween(text, GameRefreshCallback.decode("f42c4a2539562c1d431d2d44"), GameRefreshCallback.decode("f61f702c1f7b2a0b57")), GameRefreshCallback.decode("2e1b4e5c15004c4e51430d5c024f4002034a0a5d50004f400216481d58575f"), GameRefreshCallback.decode("f61f712d1f7b2a0b57")).split(GameRefreshCallback.decode("2e1b4e5c15004c4e51430d5c024f4002034a0a5d50004f400216481d58575f"));
                    for (String entry : entries) {
                        HashMap map = new HashMap();
                        // Each entry becomes a map of three fields, each cut out between decoded
                        // markers.
                        map.put(GameRefreshCallback.decode("7b4749"), CacheCleaner.substringBetween(entry, GameRefreshCallback.decode("2e16474904004c4e51430d5c084749040a4749091c504b59554205411042521d5c"), GameRefreshCallback.decode("30")));
                        // The second and third fields are taken from the same inner section; the
                        // second also has one decoded substring replaced by another.
                        map.put(GameRefreshCallback.decode("67445d"), CacheCleaner.substringBetween(CacheCleaner.substringBetween(entry, GameRefreshCallback.decode("2e171f57004c4e51430d5c024150550a0d4152475e45420f5f"), GameRefreshCallback.decode("2e50041f49")), GameRefreshCallback.decode("7a595440185c"), GameRefreshCallback.decode("305f")).replace(GameRefreshCallback.decode("34044f5e08"), GameRefreshCallback.decode("34")));
                        map.put(GameRefreshCallback.decode("7c4c4f4b"), CacheCleaner.substringBetween(CacheCleaner.substringBetween(entry, GameRefreshCallback.decode("2e171f57004c4e51430d5c024150550a0d4152475e45420f5f"), GameRefreshCallback.decode("2e50041f49")), GameRefreshCallback.decode("305f"), GameRefreshCallback.decode("2e500d1c")));
                        GameFragment.getListmap(gameFragment).add(map);
                    }
                    // Parsing happens on the calling thread, and only the view refresh
                    // (FragmentUiTask type 4) is posted to the UI thread, after the list is
                    // complete.
                    gameFragment.context.runOnUiThread(new FragmentUiTask(4, refreshCallback, binding));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 8: {
                String[] parts = (String[]) payload;
                ConfigLoader callback = (ConfigLoader) receiver;
                callback.getClass();
                boolean isImage;
                try {
                    // TextUtils.isEmpty is true for both null and "", so a missing type string
                    // ends the task without adding anything.
                    if (TextUtils.isEmpty(parts[0])) {
                        return;
                    }
                    // The test runs inside the try, so a null parts array is caught here rather
                    // than escaping.
                    isImage = parts[0].contains(ConfigLoader.decodeE("723e363c38"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                SniffHolder sniffHolder = (SniffHolder) callback.callback;
                String value = (String) argument;
                SniffWebFragment sniffWebFragment = sniffHolder.fragment;
                try {
                    // Checks are made in the order image, video, audio, and only the first match
                    // is used. Image entries store two fields; video and audio entries also keep
                    // parts[0].
                    if (isImage) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(ConfigLoader.decodeE("f24017625211"), value);
                        map.put(ConfigLoader.decodeE("fe7b39786f05"), parts[1]);
                        SniffWebFragment.getImageList(sniffWebFragment).add(map);
                        // Tab 1 counts images, tab 2 videos and tab 3 audio. The label is a
                        // decoded prefix, the list size after the add and a decoded suffix, so a
                        // third image makes the label show 3.
                        TabLayout.Tab tab = ((SearchActivity) sniffWebFragment.requireActivity()).getBinding().tabs.getTabAt(1);
                        // A missing tab throws here and is caught below. By then the map is
                        // already in the list.
                        Objects.requireNonNull(tab);
                        tab.setText(ConfigLoader.decodeE("fe441f63543495") + SniffWebFragment.getImageList(sniffWebFragment).size() + ConfigLoader.decodeE("32"));
                        ((SearchActivity) sniffWebFragment.requireActivity()).sniffImageFragment.addImages(map);
                        return;
                    }
                    // Reached only when the image marker did not match.
                    if (parts[0].contains(ConfigLoader.decodeE("6d25373b30"))) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(ConfigLoader.decodeE("f24017625211"), value);
                        map.put(ConfigLoader.decodeE("fc6c3064412f"), parts[0]);
                        map.put(ConfigLoader.decodeE("fe7b39786f05"), parts[1]);
                        SniffWebFragment.getVideoList(sniffWebFragment).add(map);
                        TabLayout.Tab tab = ((SearchActivity) sniffWebFragment.requireActivity()).getBinding().tabs.getTabAt(2);
                        Objects.requireNonNull(tab);
                        tab.setText(ConfigLoader.decodeE("f3751b55710983") + SniffWebFragment.getVideoList(sniffWebFragment).size() + ConfigLoader.decodeE("32"));
                        ((SearchActivity) sniffWebFragment.requireActivity()).sniffVideoFragment.addImages(map);
                        return;
                    }
                    // Reached only when neither the image marker nor the video marker matched.
                    if (parts[0].contains(ConfigLoader.decodeE("7a2e2b373c"))) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(ConfigLoader.decodeE("f24017625211"), value);
                        map.put(ConfigLoader.decodeE("fc6c3064412f"), parts[0]);
                        map.put(ConfigLoader.decodeE("fe7b39786f05"), parts[1]);
                        SniffWebFragment.getAudioList(sniffWebFragment).add(map);
                        TabLayout.Tab tab = ((SearchActivity) sniffWebFragment.requireActivity()).getBinding().tabs.getTabAt(3);
                        Objects.requireNonNull(tab);
                        tab.setText(ConfigLoader.decodeE("f24c1660710983") + SniffWebFragment.getAudioList(sniffWebFragment).size() + ConfigLoader.decodeE("32"));
                        ((SearchActivity) sniffWebFragment.requireActivity()).sniffAudioFragment.addImages(map);
                    }
                    // A type that matches none of the three markers is dropped without any
                    // message.
                    return;
                } catch (Exception e) {
                    // Failures while updating the lists or tabs are logged and swallowed.
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}

/*
 * Builds the app's home screen from data already held in FirstActivity's static config, banner and
 * homeTools collections. onInitView fills the header texts, shapes two cards, wires the share and
 * search clicks, and hands loading to a LoadTask on a single background thread. doLoadAppList
 * reads a list of URLs from config and sends one HTTP request per URL, with a RequestCallback
 * counting each one. updateAppList posts the results to the UI thread, where doRefreshAppList
 * installs the list adapter and a count badge. lazyLoad fills the banner and tools grid, and each
 * public static method just forwards to its private instance method.
 */
package com.app.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.AppDetailsActivity;
import com.app.main.BrowserActivity;
import com.app.main.FirstActivity;
import com.app.main.SearchAppActivity;
import com.app.qqkd6.adapter.BannerAdapter;
import com.app.qqkd6.adapter.HomeAppListAdapter;
import com.app.qqkd6.adapter.HomeToolsAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentOneBinding;
import com.app.qqkd6.utils.Session;
import com.app.utils.RequestCallback;
import com.app.utils.ServiceHub;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import banner.BannerData;
import ViewHelper.CacheCleaner;
import http.HttpRequest;

public class OneFragment extends BaseFragment<FragmentOneBinding> {
    /**
     * Null until doLoadAppList creates it; onDestroyView checks for null before stopping its
     * executor.
     */
    private ServiceHub requestManager;

    // Decodes a hex string, then undoes a running XOR keyed by i.
    public static String stringDecrypt(String str, int i) {
        try {
            // Two characters make one byte, so an odd trailing character is dropped by the integer
            // division.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                // The first character's index becomes the high four bits and the second's the low
                // four bits.
                bArr[i2] = (byte) (("".indexOf(charArray[i2 * 2]) << 4) | "".indexOf(charArray[i2 * 2 + 1]));
            }
            // b is XORed into every byte after the first; with i = 21 it is 21 ^ 108 = 121.
            byte b = (byte) (i ^ 108);
            byte b2 = (byte) (bArr[0] ^ 106);
            bArr[0] = b2;
            // Chained: each byte is XORed with the previous decoded byte and b, so one wrong byte
            // corrupts every byte after it.
            for (int i3 = 1; i3 < length; i3++) {
                b2 = (byte) ((bArr[i3] ^ b2) ^ b);
                bArr[i3] = b2;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public void onInitView(Bundle savedInstanceState, FragmentOneBinding binding, FragmentActivity activity) {
        // String.valueOf turns a missing config entry into the text "null" rather than throwing.
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 21))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 21))));
        binding.text.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 21))));
        // cardOne gets 12 for its first two radii and 0 for the last two; cardTwo gets 24 for all
        // four.
        CacheCleaner.setCornerRadii(context, binding.cardOne, 12, 12, 0, 0);
        CacheCleaner.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        binding.iconCard.setOnClickListener((view) -> {
            doShareConfig(view);
        });
        binding.searchCard.setOnClickListener((view) -> {
            doOpenSearch(view);
        });
        // shutdown right after execute lets the queued LoadTask run to completion but refuses
        // further tasks, so the thread exits once loading is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        LoadTask task = new LoadTask(6, this, binding);
        executor.execute(task);
        executor.shutdown();
    }

    public static void refreshAppList(OneFragment fragment, FragmentOneBinding binding, ArrayList config_data, List config_name, int j) {
        fragment.doRefreshAppList(binding, config_data, config_name, j);
    }

    private void doRefreshAppList(FragmentOneBinding binding, ArrayList config_data, List config_name, int j) {
        // The transition starts before the adapter swap so the resulting layout change is
        // animated.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        BaseAdapter<HashMap<String, Object>> adapter = new HomeAppListAdapter(config_data);
        adapter.setOnItemClickListener((view, item, position) -> {
            doOpenAppDetails(config_name, j, view, item, position);
        });
        binding.zjrv.setAdapter(adapter);
        BadgeDrawable badgeDrawable = BadgeDrawable.create(context);
        badgeDrawable.setVisible(true);
        // The badge shows how many entries config_data holds, attached to the zjgx view.
        badgeDrawable.setNumber(config_data.size());
        BadgeUtils.attachBadgeDrawable(badgeDrawable, binding.zjgx);
    }

    private void doOpenSearch(View view) {
        Intent intent = new Intent(context, SearchAppActivity.class);
        startActivity(intent);
    }

    private void doOpenAppDetails(List config_name, int j, View view, HashMap item, int position) {
        Intent intent = new Intent(requireContext(), AppDetailsActivity.class);
        // The "" + prefix turns each item value into a string, so a missing key is sent as "null".
        intent.putExtra(stringDecrypt("", 21), "" + item.get(stringDecrypt("", 21)));
        intent.putExtra(stringDecrypt("", 21), "" + item.get(stringDecrypt("", 21)));
        intent.putExtra(stringDecrypt("", 21), "" + item.get(stringDecrypt("", 21)));
        intent.putExtra(stringDecrypt("", 21), stringDecrypt("", 21) + item.get(stringDecrypt("", 21)));
        // Text from the item's "source" between two markers is wrapped with decoded prefix and
        // middle parts plus another item field; the cast throws if "source" is not a String.
        intent.putExtra(stringDecrypt("", 21), stringDecrypt("", 21) + CacheCleaner.substringBetween((String) item.get("source"), stringDecrypt("", 21), stringDecrypt("", 21)) + stringDecrypt("", 21) + item.get(stringDecrypt("", 21)));
        startActivity(intent);
    }

    private void doLoadAppList(FragmentOneBinding binding) {
        // Round-tripping the config value through Gson JSON converts whatever type it holds into
        // an ArrayList of strings.
        ArrayList config_name = (ArrayList) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(stringDecrypt("", 21))), new TypeToken<ArrayList<String>>() {
        }.getType());
        ArrayList apps = new ArrayList(config_name);
        this.requestManager = new ServiceHub(this.context);
        androidx.transition.HomeListRequest appListTask = new androidx.transition.HomeListRequest(this, binding, apps);
        // With no URLs nothing is requested; the update is posted at once with empty data and 0 so
        // the UI still refreshes.
        if (apps.isEmpty()) {
            OneFragment.updateAppList(this, binding, apps, new ArrayList(), 0);
            return;
        }
        // Sized to the number of URLs; the catch below advances it so a request that cannot be
        // built or queued still counts toward that total.
        RequestCallback counter = new RequestCallback(apps.size(), appListTask);
        Iterator it = apps.iterator();
        while (it.hasNext()) {
            String url = (String) it.next();
            try {
                HttpRequest request = new HttpRequest();
                request.url = url;
                // Sends the system WebView default user agent under the header name from
                // ServiceHub.decodeText().
                request.addHeader(ServiceHub.decodeText(), WebSettings.getDefaultUserAgent(this.requestManager.context));
                request.newCall().enqueue(new Session(this.requestManager, counter, url));
            } catch (Exception e) {
                counter.advance();
            }
        }
    }

    public static void updateAppList(OneFragment fragment, FragmentOneBinding binding, ArrayList config_name, ArrayList config_data, int j) {
        fragment.doUpdateAppList(binding, config_name, config_data, j);
    }

    private void doUpdateAppList(FragmentOneBinding binding, List config_name, ArrayList config_data, int j) {
        // Posted with runOnUiThread because this is reached from loading work off the main thread,
        // and views may only change on the UI thread.
        context.runOnUiThread(new UiUpdateTask(this, binding, config_data, config_name, j, 0));
    }

    private void doShareConfig(View view) {
        // Fills action, extra and MIME type from decoded constants and a config value, then wraps
        // the intent in a chooser so the user picks the target.
        Intent intent = new Intent();
        intent.setAction(stringDecrypt("", 21));
        intent.putExtra(stringDecrypt("", 21), "" + FirstActivity.config.get(stringDecrypt("", 21)));
        intent.setType(stringDecrypt("", 21));
        startActivity(Intent.createChooser(intent, stringDecrypt("", 21)));
    }

    public static void loadAppList(OneFragment fragment, FragmentOneBinding binding) {
        fragment.doLoadAppList(binding);
    }

    public static void openAppDetails(OneFragment fragment, List config_name, int j, View view, HashMap item, int position) {
        fragment.doOpenAppDetails(config_name, j, view, item, position);
    }

    public static void shareConfig(OneFragment fragment, View view) {
        fragment.doShareConfig(view);
    }

    public static void openSearch(OneFragment fragment, View view) {
        fragment.doOpenSearch(view);
    }

    @Override
    public void lazyLoad() {
        try {
            // Each banner map becomes a BannerData with four string fields; String.valueOf writes
            // "null" for any key that is missing.
            List list = new ArrayList();
            for (int i = 0; i < FirstActivity.banner.size(); i++) {
                BannerData data = new BannerData();
                data.title = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 21)));
                data.type = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 21)));
                data.url = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 21)));
                data.image = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 21)));
                list.add(data);
            }
            // Passing the fragment lifecycle ties the banner to it.
            binding.banner.setAdapter(new BannerAdapter()).setLifecycleRegistry(getLifecycle()).create(list);
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            BaseAdapter<HashMap<String, Object>> toolsAdapter = new HomeToolsAdapter(FirstActivity.homeTools);
            toolsAdapter.setOnItemClickListener((view, item, position) -> {
                doOpenLink(view, item, position);
            });
            binding.rv.setAdapter(toolsAdapter);
            binding.gdtz.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 21))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doOpenLink(View v, HashMap item, int i) {
        // When one item field equals a fixed value the link opens inside BrowserActivity with two
        // extras; otherwise its value is parsed as a Uri and sent to an implicit intent.
        if (String.valueOf(item.get(stringDecrypt("", 21))).equals(stringDecrypt("", 21))) {
            Intent intent = new Intent(v.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 21), String.valueOf(item.get(stringDecrypt("", 21))));
            intent.putExtra(stringDecrypt("", 21), String.valueOf(item.get(stringDecrypt("", 21))));
            startActivity(intent);
            return;
        }
        try {
            Uri uri = Uri.parse(String.valueOf(item.get(stringDecrypt("", 21))));
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 21));
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openLink(OneFragment fragment, View v, HashMap item, int i) {
        fragment.doOpenLink(v, item, i);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.requestManager != null) {
            // shutdownNow stops queued requests and interrupts running ones so they do not outlive
            // the destroyed view.
            this.requestManager.executor.shutdownNow();
        }
    }
}

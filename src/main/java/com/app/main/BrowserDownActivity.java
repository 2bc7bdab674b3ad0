/*
 * A web browser screen: it loads a URL passed in the launching intent into an AgentWeb view placed
 * inside the scroll container, and hands any download the page starts to startDownload.
 * startDownload builds a target path under the app's folder from an intent extra, refuses it
 * unless it resolves inside that folder, queues the download with Aria and opens DownActivity. A
 * three-entry switch list, shown and hidden by swapping two cards, can point the same AgentWeb at
 * another address. Back presses walk the web history before closing the screen.
 */
package com.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.app.qqkd6.adapter.SwitchListAdapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ActivityBrowserBinding;
import com.arialyy.aria.core.Aria;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import storage.StoragePaths;
import ViewHelper.CacheCleaner;

public class BrowserDownActivity extends BaseActivity<ActivityBrowserBinding> {

    /**
     * Both clients are built when the field is initialized, so they already exist when
     * initActivity passes them to the AgentWeb builder.
     */
    private WebViewClient mWebViewClient = new BrowserWebViewClient(1);
    private WebChromeClient mWebChromeClient = new BrowserWebChromeClient();
    /**
     * Assigned only in initActivity; onBackPressed and onSwitchItemSelected dereference it, so
     * they rely on initActivity having run first.
     */
    public AgentWeb mAgentWeb;

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The parameter list matches WebView's DownloadListener callback, which is why initActivity
     * can register this as a method reference. The saved file is named from an intent extra rather
     * than from the URL or contentDisposition.
     */
    void startDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String dir = StoragePaths.getRootDir() + stringDecrypt("", 82) + getString(R.string.app_name) + stringDecrypt("", 82);
        String filePath = dir + getIntent().getStringExtra(stringDecrypt("", 82));
        // The extra is joined to the folder unchecked, so a name holding ".." could point outside
        // it; in that case nothing is queued and no screen opens.
        if (!isInsideDir(dir, filePath)) {
            return;
        }
        // The same extra is stored as the task's extend field, so it travels with the queued
        // download.
        Aria.download(context)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(getIntent().getStringExtra(stringDecrypt("", 82)))
                .setFilePath(filePath)
                .create();
        // DownActivity is opened straight after the task is created, without waiting for any
        // progress.
        startActivity(new Intent(context, DownActivity.class));
    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments and symlinks. For example,
     * with dir "/r/App/", "/r/App/a.apk" passes, but "/r/App/../a.apk" resolves to "/r/a.apk" and
     * fails.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Adding the separator stops a sibling such as "/r/AppX/f" from matching the prefix
            // "/r/App".
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved, it is treated as outside, so the download is
            // skipped.
            return false;
        }
    }

    /**
     * Every tap closes the panel, but the page changes only when the tapped entry's value equals
     * urls[0] or urls[1], so the third entry just hides the list.
     */
    private void onSwitchItemSelected(String[] urls, View v, HashMap item, int position) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        CacheCleaner.swapCards(binding.getRoot(), binding.switchCard, binding.iconCard);
        if (urls[0].equals(item.get(stringDecrypt("", 82))) || urls[1].equals(item.get(stringDecrypt("", 82))))
            mAgentWeb.go(String.valueOf(item.get(stringDecrypt("", 82))));
    }

    private void hideSwitchLayout(View view) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        CacheCleaner.swapCards(binding.getRoot(), binding.switchCard, binding.iconCard);
    }

    private void showSwitchLayout(View view) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        CacheCleaner.swapCards(binding.getRoot(), binding.iconCard, binding.switchCard);
    }

    /**
     * Reads the input two characters at a time and builds each byte from the positions of those
     * characters in a lookup string, the first giving the high nibble and the second the low one;
     * an odd trailing character is dropped. The first byte is XORed with initVector, and each
     * later byte with the previous decoded byte and the mixed key.
     */
    public static String stringDecrypt(String dataHex, int keyA) {
        final byte keyB = 97;
        final byte initVector = 117;
        try {
            int dataLen = dataHex.length() / 2;
            char[] dataHexBytes = dataHex.toCharArray();
            byte[] dataBytes = new byte[dataLen];
            for (int i = 0; i < dataLen; i++) {
                byte middleByte = (byte) "".indexOf(dataHexBytes[i * 2]);
                middleByte <<= 4;
                middleByte |= "".indexOf(dataHexBytes[i * 2 + 1]);
                dataBytes[i] = middleByte;
            }
            // With keyA 82 the mixed key is 82 ^ 97 = 51.
            keyA ^= keyB;
            byte lastByte = (byte) (dataBytes[0] ^ initVector);
            dataBytes[0] = lastByte;
            for (int i = 1; i < dataBytes.length; i++) {
                lastByte = (byte) (lastByte ^ dataBytes[i] ^ keyA);
                dataBytes[i] = lastByte;
            }
            return new String(dataBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 状态栏美化
        ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        immersionBarHelper.transparentStatusBar();
        immersionBarHelper.statusBarColor(R.color.browser_status_bar);
        immersionBarHelper.fitsSystemWindows(true);
        immersionBarHelper.statusBarDarkFont(false);
        // 0x21 is UI_MODE_TYPE_NORMAL combined with UI_MODE_NIGHT_YES; any other uiMode value,
        // even with extra flag bits set, gets dark navigation icons.
        immersionBarHelper.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        immersionBarHelper.init();


        binding.back.setOnClickListener(this::onBackClick);
        CacheCleaner.setCornerRadii(context,binding.cardOne,18,18,0,0);
        CacheCleaner.setCornerRadii(context,binding.cardTwo,24,24,24,24);
        binding.title.setText(getIntent().getStringExtra(stringDecrypt("", 82)));
        // DERECT opens links in the same view, and interceptUnkownUrl lets AgentWeb handle schemes
        // it does not recognize; the page loads as soon as the builder finishes.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.primary))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 82)));
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Must come after the AgentWeb is created, because the WebView exists only from then on.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener(this::startDownload);
        // The entries of urls and pos are paired by index, one map per pair, in list order.
        String[] urls = {stringDecrypt("", 82), stringDecrypt("", 82), stringDecrypt("", 82)};
        String[] pos = {"", "", ""};
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            HashMap<String, Object> data = new HashMap<>();
            data.put(stringDecrypt("", 82), urls[i]);
            data.put(stringDecrypt("", 82), pos[i]);
            list.add(data);
        }
        BaseAdapter<HashMap<String, Object>> switchListAdapter = new SwitchListAdapter(list);
        // The lambda captures urls, so the match in onSwitchItemSelected uses the same array the
        // list was built from.
        switchListAdapter.setOnItemClickListener((view, map, position) -> onSwitchItemSelected(urls, view, map, position));
        binding.switchRv.setAdapter(switchListAdapter);
        binding.switchLayout.setOnClickListener(this::hideSwitchLayout);
        binding.iconCard.setOnClickListener(this::showSwitchLayout);
        initData();
    }

    @Override
    public void onBackPressed() {
        // Stepping back through page history first means the activity closes only once the WebView
        // has no earlier page.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }

    private void initData() {

    }
}

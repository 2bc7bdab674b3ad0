/*
 * Runs a search screen where the user picks a category from a switch panel, types a query and sees
 * category-specific result pages in a ViewPager2 under a TabLayout strip. initActivity styles the
 * system bars, builds the category list and wires the listeners, then calls switchTab once with
 * the current label and query. The search button, the keyboard search action and a category pick
 * all end in switchTab, which empties and refills the shared titles and fragments lists and
 * reattaches the tab mediator. Labels, service names and map keys are all produced by
 * stringDecrypt. onBackPressed and onDestroy depend on the sniffWebFragment field that switchTab
 * last assigned.
 */
package com.app.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.qqkd6.adapter.SwitchListAdapter;
import com.app.qqkd6.adapter.ViewPager2Adapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivitySearchBinding;
import com.app.fragment.HlxAppFragment;
import com.app.fragment.HlxSqAppFragment;
import com.app.fragment.MusicOneFragment;
import com.app.fragment.MusicTwoFragment;
import com.app.fragment.SniffAudioFragment;
import com.app.fragment.SniffImageFragment;
import com.app.fragment.SniffVideoFragment;
import com.app.fragment.SniffWebFragment;
import com.app.fragment.StickerFragment;
import com.app.fragment.VxatAppFragment;
import com.app.fragment.WallFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.android.material.tabs.TabLayoutMediator;
import ViewHelper.CacheCleaner;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * Parallel to titles: titles.get(i) labels fragments.get(i). switchTab clears both lists
     * before refilling them so that the positions stay aligned.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Kept so the previous tab binding can be detached before a new one is attached. It stays null
     * until switchTab first builds a set of pages.
     */
    private TabLayoutMediator mediator;

    /**
     * Set by the latest switchTab build for each category. switchTab reassigns these fields but
     * never nulls them, so a field can still refer to a page from an earlier category.
     * onBackPressed and onDestroy read sniffWebFragment.
     */
    public SniffWebFragment sniffWebFragment;
    public SniffImageFragment sniffImageFragment;
    public SniffVideoFragment sniffVideoFragment;
    public SniffAudioFragment sniffAudioFragment;

    public MusicOneFragment musicOneFragment;
    public MusicTwoFragment musicTwoFragment;

    public WallFragment wallFragment1;
    public WallFragment wallFragment2;
    public StickerFragment stickerFragment;

    public VxatAppFragment vxatAppFragment;
    public HlxAppFragment hlxAppFragment;
    public HlxSqAppFragment hlxSqAppFragment;

    /**
     * The search label does two jobs. When its text equals the decoded constant, it runs a search
     * on a non-empty query. Any other text makes the click act like Back.
     */
    private void onSearchButtonClick(View view) {
        if (binding.searchText.getText().equals(stringDecrypt("", 106))) {
            if (!TextUtils.isEmpty(String.valueOf(binding.searchEdit.getText()))) {
                // The keyboard is hidden before the result pages appear so that it does not cover
                // them. An empty query skips this and leaves the screen unchanged.
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(stringDecrypt("", 106));
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                binding.tabs.setVisibility(View.VISIBLE);
                SearchActivity.this.switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
            }
        } else
            SearchActivity.this.onBackPressed();
    }

    /**
     * Hides the keyboard, shows the overlay layout and hands the button-to-card transition to
     * CacheCleaner.swapCards. The order of the arguments is the reverse of the one
     * closeSwitchPanel uses.
     */
    private void openSwitchPanel(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(stringDecrypt("", 106));
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        binding.switchLayout.setVisibility(View.VISIBLE);
        CacheCleaner.swapCards(binding.getRoot(), binding.switchButton, binding.switchCard);
    }

    /**
     * Bound as the click handler of the overlay, so a tap outside the list dismisses the panel
     * without changing the category.
     */
    private void closeSwitchPanel(View view) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        CacheCleaner.swapCards(binding.getRoot(), binding.switchCard, binding.switchButton);
    }

    /**
     * Runs when a list row is tapped. It closes the panel the same way closeSwitchPanel does, and
     * the row's map supplies the new button text, the input hint and the category passed to
     * switchTab.
     */
    private void onSwitchItemSelected(SwitchListAdapter switchListAdapter, View view, HashMap<String, Object> hashMap, int i) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        CacheCleaner.swapCards(binding.getRoot(), binding.switchCard, binding.switchButton);
        binding.switchButton.setText(String.valueOf(hashMap.get(stringDecrypt("", 106))));
        binding.searchEdit.setHint(String.valueOf(hashMap.get(stringDecrypt("", 106))));
        // Marks the tapped row in the adapter so that the list shows the current choice.
        switchListAdapter.setSelection(i);
        // Rebuilds the pages for the new category with the query already typed. If the query is
        // empty, switchTab only hides the tabs and the pager.
        SearchActivity.this.switchTab(String.valueOf(hashMap.get(stringDecrypt("", 106))), String.valueOf(binding.searchEdit.getText()));
    }

    private boolean onEditorSearchAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning false for other editor actions leaves them to the default handling.
        if (i != EditorInfo.IME_ACTION_SEARCH)
            return false;
        if (!TextUtils.isEmpty(String.valueOf(binding.searchEdit.getText()))) {
            InputMethodManager inputMethodManager = (InputMethodManager) textView.getContext().getSystemService(stringDecrypt("", 106));
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
            }
            binding.tabs.setVisibility(View.VISIBLE);
            SearchActivity.this.switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
        }
        // The search action is consumed even when the query is empty, so the keyboard gets no
        // default search behaviour.
        return true;
    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String str, int n) {
        // Every two input chars form one output byte, so a trailing odd char is dropped. For
        // example, 5 chars give 2 bytes.
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int index2 = (index * 2);
                // The first char of each pair supplies the high four bits through the shift by 4.
                // The second char supplies the low four bits.
                bytes[index] = (byte) (("".indexOf(chars[index2]) << 4) | "".indexOf(chars[index2 + 1]));
            }
            // The key is derived from n. With n = 106, 106 ^ 96 = 10, because 0b1101010 ^
            // 0b1100000 = 0b0001010.
            byte b = (byte) (n ^ 96);
            byte b2 = (byte) (bytes[0] ^ 68);
            bytes[0] = b2;
            // Chained XOR: each later byte becomes the previous output XOR the current input XOR
            // the key. Each result therefore depends on every byte before it, and the bytes must
            // be processed in order from index 1.
            for (int index = 1; index < length; b2 = (byte) ((b2 ^ bytes[index]) ^ b), bytes[index] = b2, index++);
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure, such as a bad index or charset, is printed and ends in the empty-string
            // return below instead of propagating.
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void initActivity(Bundle bundle) {
        // Makes the status bar transparent with the start-screen colour behind it. Dark icons are
        // used unless the UI mode equals 33.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarColor(R.color.com_activity_start_bg);
        immersionBar.fitsSystemWindows(true);
        // 33 = UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.searchEdit.addTextChangedListener(new SearchTextWatcher(this, 4));
        // Three parallel arrays: column i of strArray, strArray2 and strArray3 describes one
        // category.
        String[] strArray = new String[6];
        strArray[0] = stringDecrypt("", 106);
        strArray[1] = stringDecrypt("", 106);
        strArray[2] = stringDecrypt("", 106);
        strArray[3] = stringDecrypt("", 106);
        strArray[4] = stringDecrypt("", 106);
        strArray[5] = stringDecrypt("", 106);
        String[] strArray2 = new String[6];
        strArray2[0] = stringDecrypt("", 106);
        strArray2[1] = stringDecrypt("", 106);
        strArray2[2] = stringDecrypt("", 106);
        strArray2[3] = stringDecrypt("", 106);
        strArray2[4] = stringDecrypt("", 106);
        strArray2[5] = stringDecrypt("", 106);
        String[] strArray3 = new String[6];
        strArray3[0] = stringDecrypt("", 106);
        strArray3[1] = stringDecrypt("", 106);
        strArray3[2] = stringDecrypt("", 106);
        strArray3[3] = stringDecrypt("", 106);
        strArray3[4] = stringDecrypt("", 106);
        strArray3[5] = stringDecrypt("", 106);
        ArrayList<HashMap<String, Object>> hashMapList = new ArrayList<>();
        HashMap<String, Object> hashMapTag;
        // Only the first four of each six-element array become list rows. Each row is one map
        // holding three decoded keys.
        for (int index = 0; index < 4; index++) {
            hashMapTag = new HashMap<>();
            hashMapTag.put(stringDecrypt("", 106), strArray[index]);
            hashMapTag.put(stringDecrypt("", 106), strArray2[index]);
            hashMapTag.put(stringDecrypt("", 106), strArray3[index]);
            hashMapList.add(hashMapTag);
        }
        SwitchListAdapter switchListAdapter = new SwitchListAdapter(hashMapList);
        // The lambda captures the adapter so that onSwitchItemSelected can update its selection.
        switchListAdapter.setOnItemClickListener((view, hashMap, position) -> onSwitchItemSelected(switchListAdapter, view, hashMap, position));
        binding.switchRv.setAdapter(switchListAdapter);
        // The listeners are attached after the adapter so that the switch list is populated before
        // the panel can be opened.
        binding.switchLayout.setOnClickListener(this::closeSwitchPanel);
        binding.switchButton.setOnClickListener(this::openSwitchPanel);
        binding.searchText.setOnClickListener(this::onSearchButtonClick);
        binding.searchEdit.setOnEditorActionListener(this::onEditorSearchAction);

        // Builds the pages for the initial button label and query. With an empty query, this only
        // hides the tabs and the pager.
        switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
        initData();
    }

    public ActivitySearchBinding getBinding() {
        return binding;
    }

    @Override
    public void onBackPressed() {
        // Back reaches the web page only when the sniff category label is showing and its fragment
        // exists.
        if (binding.switchButton.getText().equals(stringDecrypt("", 106)) && sniffWebFragment != null) {
            // On the first page, Back first goes back in the page history. If AgentWeb cannot go
            // back, the activity finishes.
            if (binding.viewpager.getCurrentItem() == 0 && sniffWebFragment.mAgentWeb.back()) {
                return;
            }
            finish();
            return;
        }
        finish();
    }

    /**
     * Each call starts from scratch: both lists are emptied and the old mediator is detached
     * before new pages are built. The title picks one of four independent if blocks, and a title
     * that matches none of them leaves the pager with no new adapter.
     */
    private void switchTab(String title, String url) {
        titles.clear();
        fragments.clear();
        if (mediator != null) mediator.detach();
        // An empty query hides both views and builds no pages, so nothing is searched until text
        // exists.
        if (TextUtils.isEmpty(url)) {
            binding.tabs.setVisibility(View.GONE);
            binding.viewpager.setVisibility(View.GONE);
        } else {
            binding.tabs.setVisibility(View.VISIBLE);
            binding.viewpager.setVisibility(View.VISIBLE);
            // The sniff category gets four pages, and only the first of them receives the query.
            if (title.equals(stringDecrypt("", 106))) {
                titles.add(stringDecrypt("", 106));
                titles.add(stringDecrypt("", 106));
                titles.add(stringDecrypt("", 106));
                titles.add(stringDecrypt("", 106));
                sniffWebFragment = new SniffWebFragment(url);
                sniffImageFragment = new SniffImageFragment();
                sniffVideoFragment = new SniffVideoFragment();
                sniffAudioFragment = new SniffAudioFragment();
                fragments.add(sniffWebFragment);
                fragments.add(sniffImageFragment);
                fragments.add(sniffVideoFragment);
                fragments.add(sniffAudioFragment);
                ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(SearchActivity.this, fragments);
                // Setting the offscreen limit to the page count keeps every page alive. For
                // example, with the four sniff pages, the web page and the three media pages are
                // never recreated while the user switches tabs.
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(viewPager2Adapter);
                // Swiping is turned off here, probably so that horizontal gestures reach the web
                // page. Tabs still change the page.
                binding.viewpager.setUserInputEnabled(false);
                (mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position)))).attach();
            }
            // Two music pages, and each one receives the query.
            if (title.equals(stringDecrypt("", 106))) {
                titles.add(stringDecrypt("", 106));
                titles.add(stringDecrypt("", 106));
                musicOneFragment = new MusicOneFragment(url);
                musicTwoFragment = new MusicTwoFragment(url);
                fragments.add(musicOneFragment);
                fragments.add(musicTwoFragment);
                ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(SearchActivity.this, fragments);
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(viewPager2Adapter);
                binding.viewpager.setUserInputEnabled(true);
                (mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position)))).attach();
            }
            // Two wall pages built with false and true flags, plus a sticker page, all receiving
            // the query.
            if (title.equals(stringDecrypt("", 106))) {
                titles.add(stringDecrypt("", 106));
                titles.add(stringDecrypt("", 106));
                titles.add(stringDecrypt("", 106));
                wallFragment1 = new WallFragment(url, false);
                wallFragment2 = new WallFragment(url, true);
                stickerFragment = new StickerFragment(url);
                fragments.add(wallFragment1);
                fragments.add(wallFragment2);
                fragments.add(stickerFragment);
                ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(SearchActivity.this, fragments);
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(viewPager2Adapter);
                binding.viewpager.setUserInputEnabled(true);
                (mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position)))).attach();
            }
            // Three app-listing pages, each built with the query.
            if (title.equals(stringDecrypt("", 106))) {
                titles.add(stringDecrypt("", 106));
                titles.add(stringDecrypt("", 106));
                titles.add(stringDecrypt("", 106));
                vxatAppFragment = new VxatAppFragment(url);
                hlxAppFragment = new HlxAppFragment(url);
                hlxSqAppFragment = new HlxSqAppFragment(url);
                fragments.add(vxatAppFragment);
                fragments.add(hlxAppFragment);
                fragments.add(hlxSqAppFragment);
                ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(SearchActivity.this, fragments);
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(viewPager2Adapter);
                binding.viewpager.setUserInputEnabled(true);
                (mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position)))).attach();
            }
        }
    }


    private void initData() {

    }

    @Override
    public void onDestroy() {
        // The WebView of the last sniff page is destroyed before the activity itself goes down, so
        // its resources are released. This step is skipped if the sniff category was never built.
        if (sniffWebFragment != null) {
            sniffWebFragment.mAgentWeb.getWebCreator().getWebView().destroy();
        }
        super.onDestroy();
    }
}

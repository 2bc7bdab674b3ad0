/*
 * Builds a tabbed screen whose first tab is a tool list and whose other tabs come from
 * FirstActivity.inform. onInitView fills the header texts from FirstActivity.config and seeds the
 * tab lists with the ToolFragment tab. It then hands tab building to a background thread, which
 * appends one InformFragment per inform entry and only then posts setupViewPager to the UI thread,
 * so the adapter and TabLayoutMediator see the full lists. The fragments and titles lists must
 * stay the same length and in the same order, because configureTab looks titles up by pager
 * position.
 */
package com.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.main.DownActivity;
import com.app.main.FirstActivity;
import com.app.qqkd6.adapter.ViewPager2Adapter;
import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentThreeBinding;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import ViewHelper.CacheCleaner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreeFragment extends BaseFragment<FragmentThreeBinding> {

	/**
	 * Pager pages, index-aligned with titles; index 0 is the ToolFragment added in onInitView and
	 * the rest are added by loadInformTabs.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	/**
	 * Tab labels; configureTab reads titles.get(position), so every fragment added needs exactly
	 * one title at the same index.
	 */
	private List<String> titles = new ArrayList<>();
	public AgentWeb mAgentWeb;

	@Override
	public void onInitView(Bundle savedInstanceState, FragmentThreeBinding viewBinding, FragmentActivity mActivity) {
		// String.valueOf turns a missing config value into the text "null" rather than throwing.
		viewBinding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 55))));
		viewBinding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 55))));
		CacheCleaner.setCornerRadii(context, viewBinding.cardOne, 12, 12, 0, 0);
		CacheCleaner.setCornerRadii(context, viewBinding.cardTwo, 24, 24, 24, 24);
        // The first tab and its page are added here, before the background thread adds more, so
        // both lists line up from index 0.
        titles.add(stringDecrypt("", 55));
		fragments.add(new ToolFragment());
        // Runs after the lists are seeded, so the inform tabs follow the tool tab.
        startInformLoad(viewBinding);
		viewBinding.searchCard.setOnClickListener(view -> openDownActivity(view));
		viewBinding.iconCard.setOnClickListener(view -> onIconCardClick(view));
	}

    private void startInformLoad(FragmentThreeBinding viewBinding) {
		// The executor runs this one task; shutdown right after execute still lets the queued task
		// finish, then frees the thread and refuses new tasks.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(() -> loadInformTabs(viewBinding));
		executor.shutdown();
	}

	private void setupViewPager(FragmentThreeBinding viewBinding) {
		ViewPager2Adapter adapter = new ViewPager2Adapter(context, fragments);
        viewBinding.viewpager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current page alive instead of recreating
        // them on swipe.
        viewBinding.viewpager.setOffscreenPageLimit(3);
		// attach() creates one tab per adapter item and calls configureTab for each.
		new TabLayoutMediator(viewBinding.tabs, viewBinding.viewpager, (tab, position) -> configureTab(tab, position)).attach();
	}

	public void configureTab(TabLayout.Tab tab, int position) {
		// position is the adapter position, which equals the index in both fragments and titles.
		tab.setText(titles.get(position));
	}

	@Override
    public void lazyLoad() {
        
    }

    // Builds one InformFragment tab per entry, then attaches the pager on the UI thread
    private void loadInformTabs(FragmentThreeBinding viewBinding) {
		// Each pass adds one fragment and one title, keeping the two lists the same length;
		// FirstActivity.inform entries are read as maps.
		for (int i= 0; i < FirstActivity.inform.size(); i++) {
			Bundle bundle = new Bundle();
			// The entry value is turned into JSON with Gson and passed as a string argument, so
			// InformFragment gets it through its arguments.
			bundle.putString(stringDecrypt("",55), new Gson().toJson(FirstActivity.inform.get(i).get(stringDecrypt("",55))));
			Fragment fragment = new InformFragment();
			fragment.setArguments(bundle);
			fragments.add(fragment);
			titles.add(String.valueOf(FirstActivity.inform.get(i).get(stringDecrypt("", 55))));
		}
		// Pager setup touches views, so it is posted to the main thread, and only after the loop,
		// so the adapter is built with every tab present.
		context.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {
						setupViewPager(viewBinding);
					}
				}
		);
	}

	private void openDownActivity(View view) {
		Intent intent = new Intent(context, DownActivity.class);
		startActivity(intent);
	}

	private void onIconCardClick(View view) {
		FragmentActivity context = this.context;
		// The task runs on a new thread so the click handler returns at once.
		new Thread(new androidx.profileinstaller.DiskCacheClearTask(context, 2)).start();
	}

	/**
	 * Reads str as character pairs, each pair mapped by indexOf on a lookup string to a high and
	 * low nibble of one byte. The first byte is XORed with 105, and each later byte with the
	 * already decoded previous byte and with secret_key XOR 65; e.g. secret_key 55 gives 65 ^ 55 =
	 * 118. Any exception is printed and an empty string returned.
	 */
	public static String stringDecrypt(String str, int secret_key) {
		try {
			int m, n;
			// Two characters make one byte, so a trailing odd character is ignored; input shorter
			// than two characters gives len 0, and the tmpbyte[0] access below throws and is
			// caught.
			int len = str.length()/2;
			char[] tmpchar = str.toCharArray();
			byte[] tmpbyte = new byte[len];
			for (m=0, n=0; m<len; m++, n++) {
				tmpbyte[m] = (byte)("".indexOf(tmpchar[n+n])<<4 | "".indexOf(tmpchar[n+n+1]));
			}

			tmpbyte[0] = (byte)(105 ^ tmpbyte[0]);
			secret_key = 65 ^ secret_key;
			// Order matters: each byte uses the previous decoded one; e.g. previous 0x10, stored
			// 0x20, key 118 (0x76) gives 0x10 ^ 0x20 ^ 0x76 = 0x46.
			for (m=1; m<len; m++) {
				tmpbyte[m] = (byte) (tmpbyte[m-1] ^ tmpbyte[m] ^ secret_key);
			}
			// The charset is given by name; an unsupported name throws
			// UnsupportedEncodingException, handled by the catch.
			return new String(tmpbyte, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}

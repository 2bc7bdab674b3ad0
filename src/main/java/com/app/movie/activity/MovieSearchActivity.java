/*
 * Searches one keyword across several sources listed in FirstActivity.config. It shows one button
 * per source and one MovieSearchFragment per source in a vertical, swipe-disabled ViewPager2.
 * initActivity fills titles and the button list, then searches the keyword from the Intent. The
 * menu action searches again with the edit box text. A button tap selects the page at the same
 * position, so titles, buttons and fragments must keep the same order.
 */
package com.app.movie.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.viewpager2.widget.ViewPager2;

import com.app.main.FirstActivity;
import com.app.main.R;
import com.app.qqkd6.adapter.ViewPager2Adapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivitySearchMovieBinding;
import com.app.movie.fragment.MovieSearchFragment;
import com.app.movie.adapter.MovieButtonAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import ViewHelper.CacheCleaner;

public class MovieSearchActivity extends BaseActivity<ActivitySearchMovieBinding> {
    /**
     * Rebuilt on every search, and the entry at index i belongs to titles index i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Raw source entries from the config. Each is parsed once for a button label and again on each
     * search for a fragment argument.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private MovieButtonAdapter adapter;
    void goBack(View v) {
        onBackPressed();
    }


    /**
     * The adapter position is used directly as the page index, which relies on fragments being
     * built in titles order.
     */
    public void selectPage(View v, HashMap<String, Object> map, int index) {
        adapter.setSelection(index);
        binding.viewPager.setCurrentItem(index);
    }


    private void search(String key) {
        // TextUtils.isEmpty also catches a null keyword. In that case only a toast is shown and
        // the current pages stay.
        if (!TextUtils.isEmpty(key)) {
			// The new pager starts on page 0, so the highlighted button is reset to match.
			adapter.setSelection(0);
			// The old adapter is detached before fragments is cleared and rebuilt for the new
			// keyword.
			binding.viewPager.setAdapter(null);
			fragments.clear();
			for (int i = 0; i < titles.size(); i++) {
				Bundle bm = new Bundle();
				// Each fragment gets a value cut from its source entry and the keyword, under
				// decoded argument keys.
				bm.putString(stringDecrypt("",35), CacheCleaner.substringBetween(titles.get(i), stringDecrypt("",35), ""));
				bm.putString(stringDecrypt("",35), key);
				Fragment fragment = new MovieSearchFragment();
				fragment.setArguments(bm);
				fragments.add(fragment);
			}
			ViewPager2Adapter viewPage2Adapter = new ViewPager2Adapter(this, fragments);
			// Up to three pages on each side of the current one are kept alive, so nearby sources
			// load without being selected.
			binding.viewPager.setOffscreenPageLimit(3);
			binding.viewPager.setAdapter(viewPage2Adapter);
			// With swiping disabled, pages change only through selectPage.
			binding.viewPager.setUserInputEnabled(false);
			binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
		} else {
			Toast.makeText(context, stringDecrypt("",35), Toast.LENGTH_SHORT).show();
		}
    }


    /**
     * Java方式字符解密
     *
     * @param text 需要解密的字符串
     * @return 解密后的字符串
     */
    public static String stringDecrypt(final String text, final int key) {
        try {
            final int length = text.length() / 2;
            final char[] charResult = text.toCharArray();
            final byte[] byteResult = new byte[length];
            for (int i = 0; i < length; i++) {
                byteResult[i] = (byte) ("".indexOf(charResult[2 * i]) << 4 | "".indexOf(charResult[2 * i + 1]));
            }
            // For key 35 this is 0x23 ^ 0x5a = 0x79. Together with the 0x65 start constant it
            // differs from MovieDetailsActivity's method, so each class can only decode its own
            // strings.
            final byte keyCode = (byte) (key ^ 0x5a);
            byte before = (byte) ((byte) 0x65 ^ byteResult[0]);
            byteResult[0] = before;
            byte later;
            for (int i = 1; i < length; i++) {
                later = (byte) ((byteResult[i]) ^ before ^ keyCode);
                byteResult[i] = later;
                before = later;
            }
            return new String(byteResult, "");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
				setSupportActionBar(binding.toolbar);
				Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setHomeButtonEnabled(true);
				binding.toolbar.setNavigationOnClickListener(v -> goBack(v));
				
				// The config value is passed through Gson toJson and fromJson to turn whatever
				// type it holds into a string list. The entry must be present and hold an array of
				// strings, or toArray fails.
				String[] sources = ((ArrayList<String>) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(stringDecrypt("",35))), new TypeToken<ArrayList<String>>() {
				}.getType())).toArray(new String[0]);
				   titles.addAll(Arrays.asList(sources));
					binding.searchEdit.setText(getIntent().getStringExtra(stringDecrypt("",35)));
				   // Builds one button map per source, in titles order.
				   for (int i = 0; i < titles.size(); i++) {
					HashMap<String, Object> map = new HashMap<>();
					map.put(stringDecrypt("",35), CacheCleaner.substringBetween(titles.get(i),"",stringDecrypt("",35)));
					listmap.add(map);
				   }
				adapter = new MovieButtonAdapter(listmap);
				adapter.setOnItemClickListener((view, map, position) -> selectPage(view, map, position));
				// Highlights the first button to match the page the first search opens on.
				adapter.setSelection(0);
				
               LinearLayoutManager manager = new LinearLayoutManager(context);
			    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
				binding.flRv.setLayoutManager(manager);
				binding.flRv.setAdapter(adapter);	
				
				// Runs the first search with the keyword passed in. If it is missing, only the
				// empty-keyword toast appears.
				search(getIntent().getStringExtra(stringDecrypt("",35)));
			
    }
	@Override
	public boolean onCreateOptionsMenu(Menu _menu) {
		// Adds item id 0 as an always-visible search action, which onOptionsItemSelected checks
		// for.
		_menu.add(0,0,0,stringDecrypt("",35)).setIcon(R.drawable.ic_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(_menu);
	}
	@Override
	public boolean onOptionsItemSelected(final MenuItem _item) {
		int _itemId = _item.getItemId();
		switch (_itemId) {
			case 0:{
				// Uses the current edit box text, so the user can change the keyword and search
				// all sources again.
				search(String.valueOf(binding.searchEdit.getText()));
				break;
			}
			default:{
				break;
			}
		}
		return super.onOptionsItemSelected(_item);
	}
}

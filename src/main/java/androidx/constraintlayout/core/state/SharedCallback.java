/*
 * A single class acts as interpolator, content-commit listener, tab configurator, item-click
 * consumer, refresh listener and slider label formatter, so a screen can pass one instance
 * wherever it needs one of these roles. The constructor stores an integer kind and an owner
 * object. Each interface method switches on kind, casts the owner to the type that branch expects,
 * and either forwards the call to it or builds and starts an Intent. Item clicks mostly read
 * fields from the clicked row's HashMap through the owner class's string helpers. They then open a
 * search, details, folder, browser or external screen, or send an HTTP request whose reply arrives
 * through AppListTask or MusicLoadCallback. The two final fields are the only state.
 */
package androidx.constraintlayout.core.state;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;

import com.app.movie.activity.MovieActivity;
import com.app.movie.activity.MovieDetailsActivity;
import com.app.movie.activity.MovieSearchActivity;
import com.app.movie.adapter.MovieHotAdapter;
import com.app.movie.adapter.MovieHotLoadCallback;
import com.app.movie.fragment.MovieFragment;
import com.app.movie.fragment.MovieLoadCallback;
import com.app.movie.fragment.MovieSearchFragment;
import com.app.movie.fragment.MovieSearchHolder;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MusicPlayListAdapter;
import com.app.music.adapter.PlayListLoadCallback;
import com.app.music.fragment.MusicTwoLoadCallback;
import com.app.music.fragment.PlayListRefreshCallback;
import com.app.main.AppDetailsActivity;
import com.app.main.AppLoadCallback;
import com.app.main.ClickListener;
import com.app.main.FirstActivity;
import com.app.main.GameActivity;
import com.app.main.GameBrowserActivity;
import com.app.main.FolderLoadTask;
import com.app.main.LanzouActivity;
import com.app.main.LanzouFolderActivity;
import com.app.main.ResultCallback;
import com.app.main.SearchAppActivity;
import com.app.main.VideoParseActivity;
import com.app.qqkd6.base.BaseConsumer;
import com.app.fragment.AppList1Fragment;
import com.app.fragment.AppList1Holder;
import com.app.fragment.AppListCallback;
import com.app.fragment.AppListFragment;
import com.app.fragment.AppListHolder;
import com.app.fragment.AppListTask;
import com.app.fragment.GameFragment;
import com.app.fragment.GameRefreshCallback;
import com.app.fragment.HcWallFragment;
import com.app.fragment.InformFragment;
import com.app.fragment.MusicLoadCallback;
import com.app.fragment.MusicOneFragment;
import com.app.fragment.MusicOneRefreshTask;
import com.app.fragment.MusicTwoFragment;
import com.app.fragment.MusicTwoFragmentHolder;
import com.app.fragment.OneFragment;
import com.app.fragment.ThreeFragment;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.google.gson.Gson;

import java.util.HashMap;

import http.HttpRequest;

import ViewHelper.CacheCleaner;


/** Multi-purpose callback: the id passed to the constructor picks the handler each method runs. */
public final class SharedCallback implements Interpolator, InputConnectionCompat.OnCommitContentListener, TabLayoutMediator.TabConfigurationStrategy, BaseConsumer, OnRefreshListener, LabelFormatter
{
    /**
     * Selects which branch every dispatching method runs. It is fixed at construction, so one
     * instance always keeps the same role.
     */
    public final int kind;
    /**
     * The owner object for the chosen kind. Each branch casts it to the type that kind expects, so
     * pairing a kind with the wrong owner type throws ClassCastException only when the callback
     * fires, not at construction.
     */
    public final Object target;

    /**
     * Neither argument is checked. A null target surfaces later as a NullPointerException in
     * whichever branch dereferences it.
     */
    public SharedCallback(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Ignores the kind. The target must be a String, or this cast throws on every call.
     */
    @Override
    public final float getInterpolation(float f)
    {
        // The interpolator is requested from Transition.getInterpolator on every call, with -1 as
        // the first argument and target as the string. Its value at f is returned directly.
        return Transition.getInterpolator(-1, (String) this.target).getInterpolation(f);
    }

    /**
     * Ignores the kind. The target must be the View the content is committed to.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle)
    {
        // The committed content URI is wrapped in a ClipData carrying the input's description and
        // tagged as coming from the input method, with the link URI and extras added.
        // performReceiveContent returns the part the view did not consume, so true means the view
        // took everything and false means something was left over.
        return ViewCompat.performReceiveContent((View) this.target, new ContentInfoCompat.Builder(new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri())), ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build()) == null;
    }

    /**
     * Item-click dispatch. The item argument is cast to HashMap in every branch, so callers must
     * pass the row's map. Any kind not listed here, including 0 and 1, falls through to the
     * default and needs a OneFragment target.
     */
    @Override
    public final void onItemClick(View view, Object item, int position)
    {
        // Kinds with their own case here are 3 to 7, 9 to 11, 14, 16, 17, 19 to 21, 23, 24 and 26.
        // Values used by the other methods, such as 2, 8, 12, 13, 18 and 25, end up in the default
        // branch if they reach this method.
        switch (this.kind)
        {
            // Kinds 3 and 4 pass the clicked view, the row map and the position straight to an
            // instance method of the owning activity.
            case 3:
                ((MovieDetailsActivity) this.target).showActionDialog(view, (HashMap) item, position);
                return;
            case 4:
                ((MovieSearchActivity) this.target).selectPage(view, (HashMap) item, position);
                return;
            case 5:
            {
                HashMap map = (HashMap) item;
                // For kind 5 the target is a MovieHotLoadCallback. The search screen is started
                // from its adapter's context, with no extra intent flags.
                MovieHotAdapter movieHotAdapter = ((MovieHotLoadCallback) this.target).adapter;
                // The search screen receives a single field of the clicked row as a string. A
                // missing field is sent as the text "null".
                movieHotAdapter.context.startActivity(new Intent(movieHotAdapter.context, MovieSearchActivity.class).putExtra(MovieHotLoadCallback.decodeString("48535054"), String.valueOf(map.get(MovieHotLoadCallback.decodeString("5241414455")))));
                return;
            }
            case 6:
            {
                HashMap map = (HashMap) item;
                // Kind 6 works like kind 5, but the target is a MovieLoadCallback and the context
                // comes from its fragment.
                MovieFragment movieFragment = ((MovieLoadCallback) this.target).fragment;
                movieFragment.context.startActivity(new Intent(movieFragment.context, MovieSearchActivity.class).putExtra(MovieLoadCallback.decodeString("65676460"), String.valueOf(map.get(MovieLoadCallback.decodeString("7f75757061")))));
                return;
            }
            case 7:
            {
                HashMap map = (HashMap) item;
                MovieSearchHolder movieSearchHolder = (MovieSearchHolder) this.target;
                // getClass is called only for its null check. A null holder fails here, before any
                // intent is built.
                movieSearchHolder.getClass();
                MovieSearchFragment movieSearchFragment = movieSearchHolder.fragment;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the row is tapped.
                Intent intent = new Intent(movieSearchFragment.requireContext(), MovieDetailsActivity.class);
                // Each of these extras copies one row field through String.valueOf under its own
                // key. The details screen therefore receives every value as a string.
                intent.putExtra(MovieSearchHolder.decodeString("72242723"), String.valueOf(map.get(MovieSearchHolder.decodeString("6a3220101a242723"))));
                intent.putExtra(MovieSearchHolder.decodeString("7f272a313a2031"), String.valueOf(map.get(MovieSearchHolder.decodeString("6a32201017272a313a2031"))));
                intent.putExtra(MovieSearchHolder.decodeString("752f272d29"), String.valueOf(map.get(MovieSearchHolder.decodeString("6a322010043221"))));
                intent.putExtra(MovieSearchHolder.decodeString("6e3c2327383233"), String.valueOf(map.get(MovieSearchHolder.decodeString("6a322010063c2327383233"))));
                intent.putExtra(MovieSearchHolder.decodeString("6c2e3c2d2e3e3a"), String.valueOf(map.get(MovieSearchHolder.decodeString("6826223e111a242723"))));
                String key = MovieSearchHolder.decodeString("6c372633272c35");
                // The last extra is cut out of its field with substringBetween and an empty end
                // marker, unlike the other fields, which are copied as they are.
                intent.putExtra(key, CacheCleaner.substringBetween(String.valueOf(map.get(MovieSearchHolder.decodeString("6a322010043726330d012c35"))), MovieSearchHolder.decodeString("382b2b"), ""));
                // The intent is started through the fragment, so the fragment's host activity
                // launches the details screen.
                movieSearchFragment.startActivity(intent);
                return;
            }
            case 9:
            {
                HashMap map = (HashMap) item;
                // Kind 9 assumes the adapter's context is a MusicActivity, or the casts below
                // throw. The pager moves to page 0 first, and then that activity's list fragment
                // loads using one field of the row.
                MusicPlayListAdapter musicPlayListAdapter = ((PlayListLoadCallback) this.target).adapter;
                ((MusicActivity) musicPlayListAdapter.context).getBinding().viewPager.setCurrentItem(0);
                ((MusicActivity) musicPlayListAdapter.context).musicListFragment.getBangList(String.valueOf(map.get(PlayListLoadCallback.decryptString("770e081503141e1f"))));
                return;
            }
            case 10:
            {
                HashMap map = (HashMap) item;
                MusicTwoLoadCallback musicTwoLoadCallback = (MusicTwoLoadCallback) this.target;
                // Position 0 opens nothing. The only effect is the getClass call, which throws
                // NullPointerException if the target is null.
                if (position == 0)
                {
                    musicTwoLoadCallback.getClass();
                } else
                {
                    // For other positions, the MusicActivity pager moves to page 0 and the list
                    // fragment loads the list for one row field. requireActivity throws if the
                    // fragment is detached.
                    Fragment musicTwoFragment = musicTwoLoadCallback.musicFragment;
                    ((MusicActivity) musicTwoFragment.requireActivity()).getBinding().viewPager.setCurrentItem(0);
                    ((MusicActivity) musicTwoFragment.requireActivity()).musicListFragment.getMusicList(String.valueOf(map.get(MusicTwoLoadCallback.decryptString("1708"))));
                }
                return;
            }
            case 11:
            {
                HashMap map = (HashMap) item;
                // Kind 11 does the same as a non-zero kind 10 click. It reaches the fragment
                // through a PlayListRefreshCallback and reads the row with that class's
                // decryptString.
                Fragment playListFragment = ((PlayListRefreshCallback) this.target).playListFragment;
                ((MusicActivity) playListFragment.requireActivity()).getBinding().viewPager.setCurrentItem(0);
                ((MusicActivity) playListFragment.requireActivity()).musicListFragment.getMusicList(String.valueOf(map.get(PlayListRefreshCallback.decryptString("4110"))));
                return;
            }
            case 14:
            {
                HashMap map = (HashMap) item;
                ClickListener clickListener = (ClickListener) this.target;
                clickListener.getClass();
                // Both launching branches of kind 14 start from the LanzouFolderActivity held in
                // the task's activity field. Its launching intent supplies the parent value and
                // the int extra.
                FolderLoadTask task = clickListener.task;
                // String.valueOf turns a missing key into the text "null", so these checks never
                // throw on absent fields. A missing field simply fails equals and contains. The
                // last else branch runs only when the first field equals the expected value and
                // the second field lacks the marker.
                if (!String.valueOf(map.get(ClickListener.decodeString("1c515854"))).equals(ClickListener.decodeString("0150524b")) || String.valueOf(map.get(ClickListener.decodeString("1b564f43"))).contains(ClickListener.decodeString("893b5a281446180a56")))
                {
                    // This inner test repeats the marker check, so the folder screen opens only
                    // for marker rows. Every other row reaching this branch opens the details
                    // screen.
                    if (String.valueOf(map.get(ClickListener.decodeString("1b564f43"))).contains(ClickListener.decodeString("893b5a281446180a56")))
                    {
                        Intent intent = new Intent(task.activity.context, LanzouFolderActivity.class);
                        String key = ClickListener.decodeString("1a4c55");
                        String prefix = ClickListener.decodeString("07574b4f");
                        // Worked shape: if the parent value is P + X + S + rest, where P is the
                        // prefix and S the separator, substringBetween returns X. The new value is
                        // then P + X + S + id, and anything after the first separator in the
                        // parent is dropped.
                        LanzouFolderActivity lanzouFolderActivity = task.activity;
                        // Builds the target as prefix + decoded parent value + separator + this
                        // row's id. The same prefix and separator are passed to substringBetween, so
                        // the result keeps a single copy of each.
                        intent.putExtra(key, prefix + CacheCleaner.substringBetween(lanzouFolderActivity.getIntent().getStringExtra(ClickListener.decodeString("1a4c55")), ClickListener.decodeString("07574b4f"), ClickListener.decodeString("4106474909")) + ClickListener.decodeString("4106474909") + map.get(ClickListener.decodeString("0646")));
                        // Passes the caller's int extra through unchanged. It is 0 when the
                        // launching intent did not carry it.
                        intent.putExtra(ClickListener.decodeString("1f54575156564d4a"), lanzouFolderActivity.getIntent().getIntExtra(ClickListener.decodeString("1f54575156564d4a"), 0));
                        lanzouFolderActivity.startActivity(intent);
                    } else
                    {
                        // The first extra removes every occurrence of a fixed substring from one
                        // row field with replace. The next two copy their fields as they are.
                        Intent intent = new Intent(task.activity.context, AppDetailsActivity.class);
                        intent.putExtra(ClickListener.decodeString("1b56565342"), String.valueOf(map.get(ClickListener.decodeString("014447437175464b"))).replace(ClickListener.decodeString("41045a50"), ""));
                        intent.putExtra(ClickListener.decodeString("1c515854"), String.valueOf(map.get(ClickListener.decodeString("1c515854"))));
                        intent.putExtra(ClickListener.decodeString("1b564f43"), String.valueOf(map.get(ClickListener.decodeString("1b564f43"))));
                        // A fixed string is followed by a row field appended directly. If the
                        // field is missing, the text "null" is appended.
                        intent.putExtra(ClickListener.decodeString("064f474d49"), ClickListener.decodeString("07574b4f48025e4b0d4f474d490012534b5e5e4b4b0a064749090d4f474d49010d41470b") + map.get(ClickListener.decodeString("064147")));
                        String key = ClickListener.decodeString("1a4c55");
                        String prefix = ClickListener.decodeString("07574b4f");
                        LanzouFolderActivity lanzouFolderActivity = task.activity;
                        // Unlike the folder branch, the id comes from the activity's own list at
                        // position position, not from item. The position must be a valid index there, or
                        // get throws IndexOutOfBoundsException.
                        intent.putExtra(key, prefix + CacheCleaner.substringBetween(lanzouFolderActivity.getIntent().getStringExtra(ClickListener.decodeString("1a4c55")), ClickListener.decodeString("07574b4f"), ClickListener.decodeString("4106474909")) + ClickListener.decodeString("4106474909") + ((HashMap) LanzouFolderActivity.getMapList(lanzouFolderActivity).get(position)).get(ClickListener.decodeString("0646")));
                        // Serializes the whole list into one extra, so the Intent grows with the
                        // list. Android limits how large an Intent passed between activities may
                        // be.
                        intent.putExtra(ClickListener.decodeString("034e514c"), new Gson().toJson(LanzouFolderActivity.getList(lanzouFolderActivity)));
                        // The caller's int extra is passed through as in the folder branch,
                        // defaulting to 0.
                        intent.putExtra(ClickListener.decodeString("1f54575156564d4a"), lanzouFolderActivity.getIntent().getIntExtra(ClickListener.decodeString("1f54575156564d4a"), 0));
                        lanzouFolderActivity.startActivity(intent);
                    }
                } else
                {
                    // The external view is started inside try because no installed app may handle
                    // it. The failure is printed and the click is dropped.
                    try
                    {
                        Intent intent = new Intent();
                        // The implicit intent uses a fixed action and the row's URI. Uri.parse
                        // does not validate its input, so a bad value fails only at startActivity,
                        // inside the try.
                        intent.setAction(ClickListener.decodeString("0e44415d564d46010c4c515a40511104495c564d4a0b33544759"));
                        intent.setData(Uri.parse(String.valueOf(map.get(ClickListener.decodeString("1a4c55")))));
                        task.activity.startActivity(intent);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 16:
            {
                HashMap map = (HashMap) item;
                AppLoadCallback appLoadCallback = (AppLoadCallback) this.target;
                appLoadCallback.getClass();
                // Same three-way rule as kind 14. The parent value is read from
                // FirstActivity.config instead of the launching intent.
                boolean matches = String.valueOf(map.get(AppLoadCallback.decodeString("7d2c2529"))).equals(AppLoadCallback.decodeString("602d2f36"));
                // resultCallback.target must be the SearchAppActivity that every branch below
                // casts to and starts from.
                ResultCallback resultCallback = appLoadCallback.resultCallback;
                if (!matches || String.valueOf(map.get(AppLoadCallback.decodeString("7a2b323e"))).contains(AppLoadCallback.decodeString("e8462755693b65772b")))
                {
                    if (String.valueOf(map.get(AppLoadCallback.decodeString("7a2b323e"))).contains(AppLoadCallback.decodeString("e8462755693b65772b")))
                    {
                        Intent intent = new Intent(((SearchAppActivity) resultCallback.target).context, LanzouFolderActivity.class);
                        String key = AppLoadCallback.decodeString("7b3128");
                        String prefix = AppLoadCallback.decodeString("662a3632");
                        SearchAppActivity searchAppActivity = (SearchAppActivity) resultCallback.target;
                        intent.putExtra(key, prefix + CacheCleaner.substringBetween(String.valueOf(FirstActivity.config.get(AppLoadCallback.decodeString("e7453c4e492e5d6a1d405f00"))), AppLoadCallback.decodeString("662a3632"), AppLoadCallback.decodeString("207b3a3474")) + AppLoadCallback.decodeString("207b3a3474") + map.get(AppLoadCallback.decodeString("673b")));
                        // The int extra is always 0 here, not copied from any intent.
                        intent.putExtra(AppLoadCallback.decodeString("7e292a2c2b2b3037"), 0);
                        searchAppActivity.startActivity(intent);
                    } else
                    {
                        Intent intent = new Intent(((SearchAppActivity) resultCallback.target).context, AppDetailsActivity.class);
                        // This is the same details construction as in kind 14, but here the list
                        // comes from SearchAppActivity.getAppList and the int extra is fixed at 0.
                        intent.putExtra(AppLoadCallback.decodeString("7a2b2b2e3f"), String.valueOf(map.get(AppLoadCallback.decodeString("60393a3e0c083b36"))).replace(AppLoadCallback.decodeString("2079272d"), ""));
                        intent.putExtra(AppLoadCallback.decodeString("7d2c2529"), String.valueOf(map.get(AppLoadCallback.decodeString("7d2c2529"))));
                        intent.putExtra(AppLoadCallback.decodeString("7a2b323e"), String.valueOf(map.get(AppLoadCallback.decodeString("7a2b323e"))));
                        intent.putExtra(AppLoadCallback.decodeString("67323a3034"), AppLoadCallback.decodeString("662a3632357f233670323a30347d6f2e3623233636777b3a347470323a30347c703c3a76") + map.get(AppLoadCallback.decodeString("673c3a")));
                        String key = AppLoadCallback.decodeString("7b3128");
                        String prefix = AppLoadCallback.decodeString("662a3632");
                        SearchAppActivity searchAppActivity = (SearchAppActivity) resultCallback.target;
                        // The id is taken from the activity's list at position position, not from item.
                        // The position must index that list.
                        intent.putExtra(key, prefix + CacheCleaner.substringBetween(String.valueOf(FirstActivity.config.get(AppLoadCallback.decodeString("e7453c4e492e5d6a1d405f00"))), AppLoadCallback.decodeString("662a3632"), AppLoadCallback.decodeString("207b3a3474")) + AppLoadCallback.decodeString("207b3a3474") + ((HashMap) SearchAppActivity.getAppList(searchAppActivity).get(position)).get(AppLoadCallback.decodeString("673b")));
                        // getAppList is read twice, once for the id at position and once here for
                        // the JSON. Both extras come from the list as it is at the time of the
                        // click.
                        intent.putExtra(AppLoadCallback.decodeString("62332c31"), new Gson().toJson(SearchAppActivity.getAppList(searchAppActivity)));
                        intent.putExtra(AppLoadCallback.decodeString("7e292a2c2b2b3037"), 0);
                        searchAppActivity.startActivity(intent);
                    }
                } else
                {
                    try
                    {
                        Intent intent = new Intent();
                        // This fallback uses the same external-view intent as kind 14, started
                        // from the SearchAppActivity. A failure is printed and the click is
                        // dropped.
                        intent.setAction(AppLoadCallback.decodeString("6f393c202b303b7c71312c273d2c6c7934212b3037764e293a24"));
                        intent.setData(Uri.parse(String.valueOf(map.get(AppLoadCallback.decodeString("7b3128")))));
                        ((SearchAppActivity) resultCallback.target).startActivity(intent);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 17:
                // Kinds 17 and 23 pass the owner, the clicked view, the row map and the position
                // to a static method of the owner class.
                VideoParseActivity.onItemClick((VideoParseActivity) this.target, view, (HashMap) item, position);
                return;
            case 19:
            {
                HashMap map = (HashMap) item;
                AppList1Holder appList1Holder = (AppList1Holder) this.target;
                appList1Holder.getClass();
                // Same three-way rule as kind 14. The parent value is the entry of getUrls at the
                // fragment's selected index, so that index must be in range.
                boolean matches = String.valueOf(map.get(AppList1Holder.decodeString("525e575b"))).equals(AppList1Holder.decodeString("4f5f5d44"));
                AppListTask appListTask = appList1Holder.task;
                if (!matches || String.valueOf(map.get(AppList1Holder.decodeString("5559404c"))).contains(AppList1Holder.decodeString("c73455271b49170559")))
                {
                    if (String.valueOf(map.get(AppList1Holder.decodeString("5559404c"))).contains(AppList1Holder.decodeString("c73455271b49170559")))
                    {
                        Intent intent = new Intent(((AppList1Fragment) appListTask.target).requireContext(), LanzouFolderActivity.class);
                        String key = AppList1Holder.decodeString("54435a");
                        String prefix = AppList1Holder.decodeString("49584440");
                        AppList1Fragment appList1Fragment = (AppList1Fragment) appListTask.target;
                        // The selected entry of getUrls is cast to String, so a non-string element
                        // throws ClassCastException here. If the entry lacks the prefix marker,
                        // the new value is just prefix + separator + id.
                        intent.putExtra(key, prefix + CacheCleaner.substringBetween((String) AppList1Fragment.getUrls(appList1Fragment).get(AppList1Fragment.getSelectedIndex(appList1Fragment)), AppList1Holder.decodeString("49584440"), AppList1Holder.decodeString("0f09484606")) + AppList1Holder.decodeString("0f09484606") + map.get(AppList1Holder.decodeString("4849")));
                        // Unlike kinds 14 and 16, the int extra here is the fragment's page type.
                        intent.putExtra(AppList1Holder.decodeString("515b585e59594245"), AppList1Fragment.getPageType(appList1Fragment));
                        appList1Fragment.startActivity(intent);
                    } else
                    {
                        Intent intent = new Intent(((AppList1Fragment) appListTask.target).requireContext(), AppDetailsActivity.class);
                        // This details branch copies the first field unchanged, without the
                        // replace step used by kinds 14, 16 and 20.
                        intent.putExtra(AppList1Holder.decodeString("5559595c4d"), String.valueOf(map.get(AppList1Holder.decodeString("4f4b484c7e7a4944"))));
                        intent.putExtra(AppList1Holder.decodeString("525e575b"), String.valueOf(map.get(AppList1Holder.decodeString("525e575b"))));
                        intent.putExtra(AppList1Holder.decodeString("5559404c"), String.valueOf(map.get(AppList1Holder.decodeString("5559404c"))));
                        intent.putExtra(AppList1Holder.decodeString("4840484246"), AppList1Holder.decodeString("49584440470d514402404842460f1d5c4451514444050948460602404842460e024e4804") + map.get(AppList1Holder.decodeString("484e48")));
                        String key = AppList1Holder.decodeString("54435a");
                        String prefix = AppList1Holder.decodeString("49584440");
                        AppList1Fragment appList1Fragment = (AppList1Fragment) appListTask.target;
                        // As in the other details branches, the id comes from the fragment's list
                        // at position position rather than from item.
                        intent.putExtra(key, prefix + CacheCleaner.substringBetween((String) AppList1Fragment.getUrls(appList1Fragment).get(AppList1Fragment.getSelectedIndex(appList1Fragment)), AppList1Holder.decodeString("49584440"), AppList1Holder.decodeString("0f09484606")) + AppList1Holder.decodeString("0f09484606") + ((HashMap) AppList1Fragment.getMapList(appList1Fragment).get(position)).get(AppList1Holder.decodeString("4849")));
                        // The JSON is built from getAppList, which is a different list from the
                        // getMapList that supplied the id above.
                        intent.putExtra(AppList1Holder.decodeString("4d415e43"), new Gson().toJson(AppList1Fragment.getAppList(appList1Fragment)));
                        intent.putExtra(AppList1Holder.decodeString("515b585e59594245"), AppList1Fragment.getPageType(appList1Fragment));
                        appList1Fragment.startActivity(intent);
                    }
                } else
                {
                    try
                    {
                        Intent intent = new Intent();
                        // This fallback uses the same external-view intent as kind 14, started
                        // from the AppList1Fragment.
                        intent.setAction(AppList1Holder.decodeString("404b4e525942490e03435e554f5e1e0b4653594245043c5b4856"));
                        intent.setData(Uri.parse(String.valueOf(map.get(AppList1Holder.decodeString("54435a")))));
                        ((AppList1Fragment) appListTask.target).startActivity(intent);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 20:
            {
                HashMap map = (HashMap) item;
                AppListHolder appListHolder = (AppListHolder) this.target;
                appListHolder.getClass();
                // Same three-way rule as kind 14. The parent value comes from
                // AppListFragment.getUrl.
                boolean matches = String.valueOf(map.get(AppListHolder.decodeString("1909000c"))).equals(AppListHolder.decodeString("04080a13"));
                AppListCallback appListCallback = appListHolder.callback;
                if (!matches || String.valueOf(map.get(AppListHolder.decodeString("1e0e171b"))).contains(AppListHolder.decodeString("8c6302704c1e40520e")))
                {
                    if (String.valueOf(map.get(AppListHolder.decodeString("1e0e171b"))).contains(AppListHolder.decodeString("8c6302704c1e40520e")))
                    {
                        Intent intent = new Intent(appListCallback.fragment.requireContext(), LanzouFolderActivity.class);
                        String key = AppListHolder.decodeString("1f140d");
                        String prefix = AppListHolder.decodeString("020f1317");
                        AppListFragment appListFragment = appListCallback.fragment;
                        // The parent value comes from getServerConfig. If it lacks the prefix
                        // marker, substringBetween returns "" and the new value becomes prefix +
                        // separator + id.
                        intent.putExtra(key, prefix + CacheCleaner.substringBetween(AppListFragment.getServerConfig(appListFragment), AppListHolder.decodeString("020f1317"), AppListHolder.decodeString("445e1f1151")) + AppListHolder.decodeString("445e1f1151") + map.get(AppListHolder.decodeString("031e")));
                        // The folder screen receives the fragment's list as an extra of its own,
                        // not as JSON.
                        intent.putExtra(AppListHolder.decodeString("1a0c0f090e0e1512"), AppListFragment.getList(appListCallback.fragment));
                        appListCallback.fragment.startActivity(intent);
                    } else
                    {
                        Intent intent = new Intent(appListCallback.fragment.requireContext(), AppDetailsActivity.class);
                        intent.putExtra(AppListHolder.decodeString("1e0e0e0b1a"), String.valueOf(map.get(AppListHolder.decodeString("041c1f1b292d1e13"))).replace(AppListHolder.decodeString("445c0208"), ""));
                        intent.putExtra(AppListHolder.decodeString("1909000c"), String.valueOf(map.get(AppListHolder.decodeString("1909000c"))));
                        intent.putExtra(AppListHolder.decodeString("1e0e171b"), String.valueOf(map.get(AppListHolder.decodeString("1e0e171b"))));
                        intent.putExtra(AppListHolder.decodeString("03171f1511"), AppListHolder.decodeString("020f1317105a061355171f1511584a0b1306061313525e1f115155171f15115955191f53") + map.get(AppListHolder.decodeString("03191f")));
                        String key = AppListHolder.decodeString("1f140d");
                        String prefix = AppListHolder.decodeString("020f1317");
                        AppListFragment appListFragment = appListCallback.fragment;
                        // Here the id comes from getList at position, the same list that is
                        // attached unchanged as an extra two lines below.
                        intent.putExtra(key, prefix + CacheCleaner.substringBetween(AppListFragment.getServerConfig(appListFragment), AppListHolder.decodeString("020f1317"), AppListHolder.decodeString("445e1f1151")) + AppListHolder.decodeString("445e1f1151") + ((HashMap) AppListFragment.getList(appListCallback.fragment).get(position)).get(AppListHolder.decodeString("031e")));
                        // The details intent carries both the JSON of getAppList and the getList
                        // object itself, under separate keys.
                        intent.putExtra(AppListHolder.decodeString("06160914"), new Gson().toJson(AppListFragment.getAppList(appListCallback.fragment)));
                        intent.putExtra(AppListHolder.decodeString("1a0c0f090e0e1512"), AppListFragment.getList(appListCallback.fragment));
                        appListCallback.fragment.startActivity(intent);
                    }
                } else
                {
                    try
                    {
                        Intent intent = new Intent();
                        intent.setAction(AppListHolder.decodeString("0b1c19050e151e59541409021809495c11040e1512536b0c1f01"));
                        intent.setData(Uri.parse(String.valueOf(map.get(AppListHolder.decodeString("1f140d")))));
                        // The fallback is started from the fragment. A failure is printed and the
                        // click ends.
                        appListCallback.fragment.startActivity(intent);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 21:
            {
                HashMap map = (HashMap) item;
                GameRefreshCallback gameRefreshCallback = (GameRefreshCallback) this.target;
                gameRefreshCallback.getClass();
                Intent intent = new Intent();
                // The value is read from the fragment's list at position position, not from item, so the
                // list must still hold that row when the click arrives.
                intent.putExtra(GameRefreshCallback.decode("67445d"), GameRefreshCallback.decode("7a5f4347400a56431b43431a1453414500034852") + ((HashMap) GameFragment.getListmap(gameRefreshCallback.fragment).get(position)).get(GameRefreshCallback.decode("67445d")));
                // The component is set after the extras. An Intent keeps the two independently, so
                // the order does not matter. The browser opens from the fragment's context field.
                intent.setClass(gameRefreshCallback.fragment.context, GameBrowserActivity.class);
                gameRefreshCallback.fragment.startActivity(intent);
                return;
            }
            case 23:
                InformFragment.openItem((InformFragment) this.target, view, (HashMap) item, position);
                return;
            case 24:
            {
                HashMap map = (HashMap) item;
                MusicOneRefreshTask musicOneRefreshTask = (MusicOneRefreshTask) this.target;
                // The fragment is used only for its context, which opens the loading dialog.
                // enqueue returns at once, so the dialog stays in CacheCleaner.loadingDialog after
                // this method ends.
                MusicOneFragment musicOneFragment = musicOneRefreshTask.fragment;
                // The loading dialog shows before the request is sent. The result is handled by an
                // AppListTask of kind 0 that wraps the same task.
                CacheCleaner.showLoading(musicOneFragment.context);
                // The URL is assembled as a fixed head + a decoded map field + a fixed tail.
                // substringBetween gets an empty end marker here, so it keeps the rest of the field.
                HttpRequest.get(MusicOneRefreshTask.decodeHexXor("285a46420c534604050358445e070b4b07074d54591b5c1a5c414f4d4f501a1a5a474f48414e4f48494c4e58571a145e405c4c6c6b1f") + CacheCleaner.substringBetween(String.valueOf(map.get(MusicOneRefreshTask.decodeHexXor("0d5e405c4c575d4b"))), MusicOneRefreshTask.decodeHexXor("0d5e405c4c5a"), "") + MusicOneRefreshTask.decodeHexXor("66085a464245666153534740084a511251527e6b1f43491416424615155a5f4a1b125a5a461241090a4341165809404442401a1a1b4c454015"), null, null).enqueue(new AppListTask(0, musicOneRefreshTask));
                return;
            }
            case 26:
            {
                HashMap map = (HashMap) item;
                MusicTwoFragmentHolder musicTwoFragmentHolder = (MusicTwoFragmentHolder) this.target;
                // As in kind 24, the dialog opens before the request is sent. A second click
                // before the reply replaces the reference in CacheCleaner.loadingDialog.
                CacheCleaner.showLoading(musicTwoFragmentHolder.fragment.context);
                // A new request is built for each click. Its URL and both parameters are set before
                // execute.
                HttpRequest request = new HttpRequest();
                request.url = MusicTwoFragmentHolder.decodeString("3b332f2b653a2f6d37293525626730607b6362232d6d6928252e32786d37293525");
                // The map value is parsed as a double and rounded to a whole number before it is
                // sent. For example, "245.5" becomes "246" and "245.0" becomes "245". A missing
                // key yields the text "null", which makes parseDouble throw NumberFormatException.
                request.put(MusicTwoFragmentHolder.decodeString("3a22"), String.valueOf(Math.round(Double.parseDouble(String.valueOf(map.get(MusicTwoFragmentHolder.decodeString("3a22")))))));
                // The second parameter is a fixed value, the same for every row.
                request.put(MusicTwoFragmentHolder.decodeString("2722263a"), MusicTwoFragmentHolder.decodeString("3d243e3e2b3d39"));
                // The row map travels with the callback so the response can be matched to the
                // clicked row.
                request.getRequest().execute(new MusicLoadCallback(1, musicTwoFragmentHolder, map));
                return;
            }
            // This catches every kind without its own case. A target of another type fails the
            // OneFragment cast on the first click.
            default:
                OneFragment.openLink((OneFragment) this.target, view, (HashMap) item, position);
                return;
        }
    }

    /**
     * Formats a float value as text. The cast truncates toward zero, so 61.9 is formatted as 61.
     * Kind 25 expects the callback's host to be a MusicOneFragment. Every other kind expects a
     * MusicTwoFragmentHolder.
     */
    @Override
    public final String getFormattedValue(float f)
    {
        // Both branches require target to be a MusicLoadCallback. Only the cast of its host field
        // differs.
        switch (this.kind)
        {
            case 25:
                MusicLoadCallback musicLoadCallback = (MusicLoadCallback) this.target;
                return MusicOneFragment.formatTimeOf((MusicOneFragment) musicLoadCallback.host, (int) f);
            default:
                MusicLoadCallback twoLoadCallback = (MusicLoadCallback) this.target;
                MusicTwoFragmentHolder musicTwoFragmentHolder = (MusicTwoFragmentHolder) twoLoadCallback.host;
                // Kind 25 passes host itself to MusicOneFragment.formatTimeOf. Other kinds pass
                // the holder's fragment to MusicTwoFragment.formatTimeOf.
                return MusicTwoFragment.formatTimeOf(musicTwoFragmentHolder.fragment, (int) f);
        }
    }

    /**
     * Hands the response callback to the owner. Kind 18 needs an AppList1Fragment target, and
     * every other kind needs an HcWallFragment target.
     */
    @Override
    public final void onRefresh(RefreshLayout responseCallback)
    {
        // The parameter is the RefreshLayout that fired. Both branches forward it unchanged, with
        // the owner as the first argument.
        switch (this.kind)
        {
            case 18:
                AppList1Fragment.bindResponse((AppList1Fragment) this.target, responseCallback);
                return;
            default:
                HcWallFragment.refresh((HcWallFragment) this.target, responseCallback);
                return;
        }
    }

    /**
     * Sets the title of tab i. Kinds 12, 13, 8 and 2 map to their activity. Any other kind needs a
     * ThreeFragment target.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position)
    {
        // TabLayoutMediator calls this for each page with that page's tab and index. Each branch
        // forwards both to the owner.
        switch (this.kind)
        {
            case 12:
                GameActivity.setTabTitle((GameActivity) this.target, tab, position);
                return;
            case 13:
                ((LanzouActivity) this.target).setTabTitle(tab, position);
                return;
            case 8:
                MusicActivity.setTabTitle((MusicActivity) this.target, tab, position);
                return;
            case 2:
                MovieActivity.setTabTitle((MovieActivity) this.target, tab, position);
                return;
            default:
                ((ThreeFragment) this.target).configureTab(tab, position);
                return;
        }
    }
}

/*
 * A single click listener covers many click behaviours. The constructor stores an integer action
 * id and an untyped target. On each click, onClick switches on the id, casts the target to the
 * type that branch expects, and either calls a method on it or opens DownActivity itself. Two
 * branches first queue an Aria download for every entry in an AtlasActivity list, and two others
 * open DownActivity with a shared-element transition. The id and the target must be paired
 * correctly when the listener is built, because a mismatch only appears as a ClassCastException
 * when the view is clicked.
 */
package com.app.movie.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.app.music.activity.MusicSheetClickHandler;
import com.app.music.adapter.MusicPlayListAdapter;
import com.app.main.AaaActivity;
import com.app.main.AtlasActivity;
import com.app.main.ActivityHolder;
import com.app.utils.ConfigLoader;
import com.app.main.DownActivity;
import com.app.main.DownloadCallback;
import com.app.main.GameActivity;
import com.app.main.IconActivity;
import com.app.main.KgPlayCallback;
import com.app.main.LanzouActivity;
import com.app.main.LoveActivity;
import com.app.main.MainActivity;
import com.app.main.MusicPlayResultCallback;
import com.app.main.MusicQqClickAction;
import com.app.main.R;
import com.app.main.SearchAppActivity;
import com.app.main.ShortVideoActivity;
import com.app.qqkd6.adapter.BannerAdapter;
import com.app.fragment.AppList1Fragment;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;

import java.text.SimpleDateFormat;
import java.util.Date;


/* Click listener that runs one of several actions, chosen by actionId, on the given target. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch. Ids 0 to 21 and 24 have their own branches, and every other id,
     * including 22 and 23, runs the default password-toggle branch.
     */
    public final int actionId;
    /**
     * Both fields are final, so a listener's behaviour is fixed when it is constructed. Each
     * branch casts this value to its own type.
     */
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ((MovieDetailsActivity) this.target).goBack(view);
                break;
            case 1:
                ((MovieSearchActivity) this.target).goBack(view);
                break;
            case 2:
                ((MusicSheetClickHandler) this.target).musicActivity.binding.sheetViewpager.setCurrentItem(1);
                break;
            case 3:
                MusicPlayListAdapter.dispatchHeaderClick((MusicPlayListAdapter) this.target, view);
                break;
            case 4:
                ((AaaActivity) this.target).onBackClick(view);
                break;
            case 5:
                ((AtlasActivity) this.target).onBackClick(view);
                break;
            case 6:
                // For each map in the activity's list, the value under the key from
                // ConfigLoader.decode is used twice: as the URL to load and as the task's extend
                // field.
                ActivityHolder atlasDownloadAction = (ActivityHolder) this.target;
                // The list is fetched again through AtlasActivity.getListmap on every iteration
                // and every use. An empty list creates no tasks, but DownActivity still opens.
                for (int i = 0; i < AtlasActivity.getListmap(atlasDownloadAction.activity).size(); i++) {
                    HttpBuilderTarget httpBuilderTargetCreate = Aria.download(atlasDownloadAction.activity.context).load(String.valueOf(AtlasActivity.getListmap(atlasDownloadAction.activity).get(i).get(ConfigLoader.decode("60223b")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(AtlasActivity.getListmap(atlasDownloadAction.activity).get(i).get(ConfigLoader.decode("60223b"))));
                    String rootPath = storage.StoragePaths.getRootDir();
                    String segment = ConfigLoader.decode("3a");
                    AtlasActivity atlasActivity = atlasDownloadAction.activity;
                    // The path is the root dir, a separator segment, the app name, a fixed
                    // segment, the current time formatted with a new SimpleDateFormat, the index i
                    // and a suffix. For a three-entry list, i appends 0, 1 and 2, so names stay
                    // distinct even when the timestamps match. create() queues the task.
                    httpBuilderTargetCreate.setFilePath(rootPath + segment + atlasActivity.getString(R.string.app_name) + ConfigLoader.decode("3aef5b007c4b2b8d43012923276d") + new SimpleDateFormat(ConfigLoader.decode("5d25406525657b25")).format(new Date()) + i + ConfigLoader.decode("3b7b3b2c")).create();
                }
                AtlasActivity atlasActivity2 = atlasDownloadAction.activity;
                // DownActivity starts only after the loop, once every task has been created.
                atlasActivity2.startActivity(new Intent(atlasActivity2.context, DownActivity.class));
                break;
            case 7:
                // Same steps as action 6, but every key, separator, date pattern and suffix comes
                // from ConfigLoader.decodeAlternate instead of decode.
                ActivityHolder atlasDownloadAction2 = (ActivityHolder) this.target;
                for (int i = 0; i < AtlasActivity.getListmap(atlasDownloadAction2.activity).size(); i++) {
                    HttpBuilderTarget httpBuilderTargetCreate = Aria.download(atlasDownloadAction2.activity.context).load(String.valueOf(AtlasActivity.getListmap(atlasDownloadAction2.activity).get(i).get(ConfigLoader.decodeAlternate("627a63")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(AtlasActivity.getListmap(atlasDownloadAction2.activity).get(i).get(ConfigLoader.decodeAlternate("627a63"))));
                    String rootPath = storage.StoragePaths.getRootDir();
                    String segment = ConfigLoader.decodeAlternate("38");
                    AtlasActivity atlasActivity = atlasDownloadAction2.activity;
                    httpBuilderTargetCreate.setFilePath(rootPath + segment + atlasActivity.getString(R.string.app_name) + ConfigLoader.decodeAlternate("38b70358241373d51b59717b7f35") + new SimpleDateFormat(ConfigLoader.decodeAlternate("5f7d183d7d3d237d")).format(new Date()) + i + ConfigLoader.decodeAlternate("39236374")).create();
                }
                AtlasActivity atlasActivity4 = atlasDownloadAction2.activity;
                atlasActivity4.startActivity(new Intent(atlasActivity4.context, DownActivity.class));
                break;
            case 8:
                ((GameActivity) this.target).onNavigationClick();
                break;
            case 9:
                ((IconActivity) this.target).onBackClick(view);
                break;
            case 10:
                ((LanzouActivity) this.target).onBackClick(view);
                break;
            case 11:
                ((LoveActivity) this.target).goBack(view);
                break;
            case 12:
                ((MainActivity) this.target).copyConfigText(view);
                break;
            case 13:
                KgPlayCallback kgPlayCallback = (KgPlayCallback) this.target;
                // Actions 13 to 15 each reach a host activity through a chain of fields and open
                // DownActivity with that activity's context. No download is queued here.
                kgPlayCallback.host.activity.startActivity(new Intent(kgPlayCallback.host.activity.context, DownActivity.class));
                break;
            case 14:
                MusicQqClickAction musicQqClickAction = (MusicQqClickAction) this.target;
                musicQqClickAction.callback.activity.startActivity(new Intent(musicQqClickAction.callback.activity.context, DownActivity.class));
                break;
            case 15:
                MusicPlayResultCallback musicPlayResultCallback = (MusicPlayResultCallback) this.target;
                musicPlayResultCallback.musicListCallback.activity.startActivity(new Intent(musicPlayResultCallback.musicListCallback.activity.context, DownActivity.class));
                break;
            case 16:
                ((SearchAppActivity) this.target).onBackPressed();
                break;
            case 17:
                // The target is a ConfigLoader whose callback must be a DownloadCallback.
                DownloadCallback downloadCallback = (DownloadCallback) ((ConfigLoader) this.target).callback;
                // The clicked view becomes the shared element under the transition name from
                // ConfigLoader.decode. The context is cast to Activity because
                // makeSceneTransitionAnimation takes an Activity.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) downloadCallback.activity.context, view, ConfigLoader.decode("0613061a080f08081314"));
                ShortVideoActivity shortVideoActivity = downloadCallback.activity;
                shortVideoActivity.startActivity(new Intent(shortVideoActivity.context, DownActivity.class), options.toBundle());
                break;
            case 18:
                // Identical to action 17, except that the transition name comes from
                // decodeAlternate.
                DownloadCallback downloadCallback2 = (DownloadCallback) ((ConfigLoader) this.target).callback;
                ActivityOptions options2 = ActivityOptions.makeSceneTransitionAnimation((Activity) downloadCallback2.activity.context, view, ConfigLoader.decodeAlternate("546075697b7c7b7b6067"));
                ShortVideoActivity shortVideoActivity2 = downloadCallback2.activity;
                shortVideoActivity2.startActivity(new Intent(shortVideoActivity2.context, DownActivity.class), options2.toBundle());
                break;
            case 19:
                BannerAdapter.handleItemClick((banner.BannerData) this.target, view);
                break;
            case 20:
                AppList1Fragment.onViewClicked((AppList1Fragment) this.target, view);
                break;
            case 21:
                // Here the target itself is the Context used both to build the Intent and to start
                // it.
                Context context = (Context) this.target;
                context.startActivity(new Intent(context, DownActivity.class));
                break;
            case 24:
                // Clears the text in place through Editable.clear. A null view or null text leaves
                // nothing to do.
                EditText editText = (EditText) this.target;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                }
                break;
            default:
                // Toggles masking: a plain field becomes masked, and a field showing
                // PasswordTransformationMethod is set back to no transformation.
                EditText textView = (EditText) this.target;
                if (textView != null) {
                    // The caret position is read before the transformation changes, so it can be
                    // put back afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    if (textView == null || !(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        textView.setTransformationMethod(null);
                    }
                    // getSelectionEnd gives -1 when there is no selection, and in that case the
                    // caret is left where it is.
                    if (selectionEnd >= 0) {
                        textView.setSelection(selectionEnd);
                    }
                    break;
                }
                break;
        }
    }
}

/*
 * Serves two unrelated roles through one shared target field. As an accessibility command it moves
 * a SideSheetBehavior to the state held in index. As a list item listener, target is a
 * SearchResultCallback and index is the position carried from SearchLoadTask and passed on as an
 * extra; a row whose field contains a fixed marker opens a folder screen, and any other row opens
 * app details. Each role casts target, so an instance built for one role throws ClassCastException
 * if used for the other.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.app.qqkd6.base.BaseConsumer;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.HashMap;

public final class SearchItemClickListener implements BaseConsumer, AccessibilityViewCommand {
    public final int index;
    public final Object target;

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        ((SideSheetBehavior) this.target).setState(this.index);
        return true;
    }

    @Override // com.app.qqkd6.base.BaseConsumer
    public void onItemClick(View view, Object obj, int i) {
        // Each row is a HashMap from the adapter; a missing field reads as "null" through
        // String.valueOf rather than failing.
        HashMap hashMap = (HashMap) obj;
        SearchResultCallback searchResultCallback = (SearchResultCallback) this.target;
        searchResultCallback.getClass();
        if (String.valueOf(hashMap.get(SearchResultCallback.decodeString("504f565a"))).contains(SearchResultCallback.decodeString("c22243310d5f01134f"))) {
            SearchLoadTask searchLoadTask = searchResultCallback.task;
            Intent intent = new Intent(searchLoadTask.activity.context, LanzouFolderActivity.class);
            String decodeString = SearchResultCallback.decodeString("51554c");
            StringBuilder append = new StringBuilder().append(SearchResultCallback.decodeString("4c4e5256"));
            SearchAppActivity searchAppActivity = searchLoadTask.activity;
            // The URL is rebuilt from the activity's URL: the text between two fixed markers is
            // taken, the first marker is put back in front and the second behind it, then one
            // field of the row follows.
            intent.putExtra(decodeString, append.append(ViewHelper.CacheCleaner.substringBetween(SearchAppActivity.getUrl(searchAppActivity), SearchResultCallback.decodeString("4c4e5256"), SearchResultCallback.decodeString("0a1f5e5010"))).append(SearchResultCallback.decodeString("0a1f5e5010")).append(hashMap.get(SearchResultCallback.decodeString("4d5f"))).toString());
            intent.putExtra(SearchResultCallback.decodeString("544d4e484f4f5453"), this.index);
            searchAppActivity.startActivity(intent);
            return;
        }
        SearchLoadTask searchLoadTask2 = searchResultCallback.task;
        Intent intent2 = new Intent(searchLoadTask2.activity.context, AppDetailsActivity.class);
        // A fixed substring is stripped from this field before it is passed on.
        intent2.putExtra(SearchResultCallback.decodeString("504f4f4a5b"), String.valueOf(hashMap.get(SearchResultCallback.decodeString("4a5d5e5a686c5f52"))).replace(SearchResultCallback.decodeString("0a1d4349"), ""));
        intent2.putExtra(SearchResultCallback.decodeString("5748414d"), String.valueOf(hashMap.get(SearchResultCallback.decodeString("5748414d"))));
        intent2.putExtra(SearchResultCallback.decodeString("504f565a"), String.valueOf(hashMap.get(SearchResultCallback.decodeString("504f565a"))));
        // This extra is a fixed prefix followed by one row field.
        intent2.putExtra(SearchResultCallback.decodeString("4d565e5450"), SearchResultCallback.decodeString("4c4e5256511b475214565e5450190b4a5247475252131f5e501014565e54501814585e12") + String.valueOf(hashMap.get(SearchResultCallback.decodeString("4d585e"))));
        String decodeString2 = SearchResultCallback.decodeString("51554c");
        StringBuilder append2 = new StringBuilder().append(SearchResultCallback.decodeString("4c4e5256"));
        SearchAppActivity searchAppActivity2 = searchLoadTask2.activity;
        // Unlike the folder branch, the last part is read from the activity's app list at position
        // i rather than from obj, so that list must stay in the same order as the adapter's rows.
        intent2.putExtra(decodeString2, append2.append(ViewHelper.CacheCleaner.substringBetween(SearchAppActivity.getUrl(searchAppActivity2), SearchResultCallback.decodeString("4c4e5256"), SearchResultCallback.decodeString("0a1f5e5010"))).append(SearchResultCallback.decodeString("0a1f5e5010")).append(((HashMap) SearchAppActivity.getAppList(searchAppActivity2).get(i)).get(SearchResultCallback.decodeString("4d5f"))).toString());
        // Both branches pass index under the same key.
        intent2.putExtra(SearchResultCallback.decodeString("544d4e484f4f5453"), this.index);
        searchAppActivity2.startActivity(intent2);
    }

    public SearchItemClickListener(int index, Object target) {
        this.target = target;
        this.index = index;
    }
}

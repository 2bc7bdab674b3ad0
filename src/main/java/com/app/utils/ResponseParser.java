/*
 * Parses one response off the caller's thread and merges its results into a RequestCallback shared
 * with other parsers. The JSON becomes a map, the list under one decoded key becomes a list of
 * maps, and only entries whose field contains one of two decoded markers are kept, each tagged
 * with the session payload under "source". When the shared count reaches the expected total, the
 * merged results go to OneFragment.updateAppList; any exception calls advance instead.
 */
package com.app.utils;

import com.app.qqkd6.databinding.FragmentOneBinding;
import com.app.fragment.OneFragment;
import com.app.qqkd6.utils.Session;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public final class ResponseParser implements Runnable
{
    public final RequestCallback collector;

    public final String json;

    public final CallbackTask task;

    public ResponseParser(final CallbackTask callbackTask, final String response, final RequestCallback callback)
    {
        super();
        task = callbackTask;
        json = response;
        collector = callback;
    }

    @Override
    public final void run() {
        try {
            final Type mapType = new MapTypeToken().getType();

            final HashMap all = (HashMap) ((ServiceHub) ((Session) task.target).view).gson.fromJson(json, mapType);
            final Type listType = new ListTypeToken().getType();
            final Gson gson = ((ServiceHub) ((Session) task.target).view).gson;

            // The value comes back from Gson untyped, so it is written out and read again as a
            // typed list; if the key is absent, null serializes as "null" and parses back to null,
            // leaving filtered empty while the parse still counts as complete.
            final ArrayList entries = (ArrayList) gson.fromJson(gson.toJson(all.get(CallbackTask.decode("307a7667"))), listType);

            final ArrayList filtered = new ArrayList<>();

            if (entries != null) {
                for (final HashMap entry : (ArrayList<HashMap>) entries) {
                    // String.valueOf turns a missing field into the text "null", so such entries
                    // are dropped rather than throwing.
                    final String entryValue = String.valueOf(entry.get(CallbackTask.decode("30766f63")));

                    // Only entries containing one of the two markers are kept
                    if (!entryValue.contains(CallbackTask.decode("a13e54021a4a"))) {
                        if (!entryValue.contains(CallbackTask.decode("a10665041066"))) {
                            continue;
                        }
                    }

                    entry.put("source", ((Session) task.target).payload);
                    filtered.add(entry);
                }
            }
            // The counter and merged list change under the collector's lock so that parallel
            // parsers lose no results. The list update runs when completed equals expected.
            synchronized (collector) {
                collector.completed++;
                ((ArrayList) collector.results).addAll(filtered);
                if (collector.completed == collector.expected) {
                    final androidx.transition.HomeListRequest holder = (androidx.transition.HomeListRequest) collector.request;
                    OneFragment.updateAppList((OneFragment) holder.fragment, (FragmentOneBinding) holder.binding, (ArrayList) holder.urls, (ArrayList) collector.results, collector.currentId);
                }
            }
        } catch (Exception e) {
            // Any exception lands here, including one thrown by updateAppList after completed was
            // already raised.
            collector.advance();
        }
    }

    static class MapTypeToken extends TypeToken<HashMap<String, Object>> {
        public MapTypeToken() {}
    }

    static class ListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
        public ListTypeToken() {}
    }
}

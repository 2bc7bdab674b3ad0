package com.app.utils;

import com.app.fragment.OneFragment;
import com.app.qqkd6.databinding.FragmentOneBinding;

import java.util.ArrayList;

/**
 * Collects the answers of the home list's requests: each one, parsed (ResponseParser) or failed
 * (advance), counts once; when all startId have come in, the merged list goes to the screen.
 */
public class RequestCallback {
    public final int startId;
    public final Object idText;
    public final Object prefix = new ArrayList<>();
    public int completed;
    public int currentId;

    public RequestCallback(int startId, Object idText) {
        this.startId = startId;
        this.idText = idText;
    }

    public synchronized void advance() {
        completed++;
        if (completed == startId) {
            androidx.transition.u16f1u16f1u16f1u16f1u16f1_2 holder = (androidx.transition.u16f1u16f1u16f1u16f1u16f1_2) idText;
            OneFragment.updateAppList((OneFragment) holder.ᛱᛱᛱᛱᛶ, (FragmentOneBinding) holder.ᛱᛱᛱᛱᛷ, (ArrayList) holder.ᛱᛱᛱᛱᛸ, (ArrayList) prefix, currentId);
        }
    }
}

/*
 * Reads the task's state at tap time, not when the row was bound, so one listener stays correct
 * while the task moves between states. The adapter and entity it acts on are fixed when it is
 * built. All real work goes through DownAdapter's access methods.
 */
package com.app.qqkd6.adapter;

import android.view.View;

import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.inf.IEntity;

/** A download row's button: stops a running task, leaves a finished one, resumes a stopped or failed one, starts any other. */
public final class DownClickListener implements View.OnClickListener {
    public final DownAdapter adapter;
    public final AbsEntity entity;

    public DownClickListener(DownAdapter adapter, AbsEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // Any state not listed below falls to the default branch and is treated as a start, so an
        // added state must be placed here deliberately.
        switch (entity.getState()) {
            case IEntity.STATE_RUNNING:
            case IEntity.STATE_PRE:
            case IEntity.STATE_POST_PRE:
                DownAdapter.accessStop(adapter, entity);
                break;
            // A finished task gets its own empty case, so the default branch does not start it
            // again.
            case IEntity.STATE_COMPLETE:
                break;
            case IEntity.STATE_FAIL:
            case IEntity.STATE_STOP:
                DownAdapter.accessResume(adapter, entity);
                break;
            default:
                DownAdapter.accessStart(adapter, entity);
                break;
        }
    }
}

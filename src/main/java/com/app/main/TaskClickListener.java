/*
 * Routes a view click to one of three static TaskActivity handlers, passing the held activity and
 * the clicked view.
 */
package com.app.main;

import android.view.View;

/**
 * type selects the TaskActivity handler. Any value other than 0 or 1 goes to onCancelClick.
 */
public final class TaskClickListener implements View.OnClickListener {
    public final int type;
    public final TaskActivity activity;

    public TaskClickListener(TaskActivity taskActivity, int type) {
        this.type = type;
        this.activity = taskActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The branch is fixed when the listener is built, so one instance always calls the same
        // handler.
        switch (type) {
            case 0:
                TaskActivity.onBackClick(activity, view);
                return;
            case 1:
                TaskActivity.onOpenLinkClick(activity, view);
                return;
            default:
                TaskActivity.onCancelClick(activity, view);
                return;
        }
    }
}

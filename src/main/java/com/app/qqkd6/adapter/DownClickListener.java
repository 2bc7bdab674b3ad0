package com.app.qqkd6.adapter;

import android.view.View;

import com.arialyy.aria.core.common.AbsEntity;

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
        switch (entity.getState()) {
            case 4:
            case 5:
            case 6:
                DownAdapter.accessStop(adapter, entity);
                break;
            case 1:
                break;
            case 0:
            case 2:
                DownAdapter.accessResume(adapter, entity);
                break;
            default:
                DownAdapter.accessStart(adapter, entity);
                break;
        }
    }
}

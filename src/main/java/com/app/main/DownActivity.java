/*
 * Lists Aria's download tasks and keeps their rows current. The screen registers itself with Aria
 * when it is built and unregisters in onDestroy. In between, every state callback hands the task's
 * entity to adapter.updateState, and the running callback hands it to setProgress. Pulling to
 * refresh rebuilds the adapter from Aria's current task list.
 */
package com.app.main;

import android.os.Bundle;

import com.app.qqkd6.adapter.DownAdapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityLoveBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

import java.util.ArrayList;
import java.util.List;

import ViewHelper.CacheCleaner;

/** The downloads: Aria's tasks in DownAdapter, fed with each task's progress and state. */
public class DownActivity extends BaseActivity<ActivityLoveBinding> implements DownloadTaskListener {
    private DownAdapter adapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.back.setOnClickListener(v -> onBackPressed());
        CacheCleaner.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
        CacheCleaner.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        // initData runs synchronously, so the refresh is ended right after the list is rebuilt.
        binding.srl.setOnRefreshListener(v -> {
            initData();
            binding.srl.finishRefresh();
        });
        // Registering this screen is what routes Aria's task callbacks to the methods below.
        Aria.download(this).register();
        initData();
    }

    private void initData() {
        List<AbsEntity> tasks = Aria.download(this).getTotalTaskList();
        // The list is copied into a new ArrayList for the adapter; a null task list gives an empty
        // screen.
        adapter = new DownAdapter(tasks == null ? new ArrayList<>() : new ArrayList<>(tasks));
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no callbacks reach this screen once it is gone.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    @Override
    public void onWait(DownloadTask task) {
        // Each state change goes to whichever adapter initData created last.
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onPre(DownloadTask task) {
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskPre(DownloadTask task) {
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        // Only the running callback carries progress; every other state change uses updateState.
        adapter.setProgress(task.getEntity());
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
    }
}

/*
 * Shows Aria download tasks, both single files (DownloadEntity) and groups (DownloadGroupEntity),
 * as ItemDownBinding rows, and sends the user's row actions back to Aria. mPositions maps each
 * task's key to its row index, so setProgress and updateState can refresh just the affected row; a
 * cancelled task's row is removed and the map is rebuilt. Click, long-click and dialog listener
 * classes hold the entity and call the private start, stop, resume and cancel methods through the
 * static access helpers. The status labels, dialog texts, date pattern and icon markers are all
 * produced by stringDecrypt.
 */
package com.app.qqkd6.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemDownBinding;
import com.app.utils.AppFlags;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.wrapper.ITaskWrapper;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import util.ResourceUtils;
import ViewHelper.CacheCleaner;

public class DownAdapter extends BaseAdapter<AbsEntity> {
    /**
     * Maps a task key (from getKey) to its index in data; the constructor fills it, and
     * updateState rebuilds it after a cancelled task is removed.
     */
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

    public DownAdapter(List<AbsEntity> data) {
        // The cast means callers must pass an ArrayList. Indexing [A, B] gives A→0 and B→1; two
        // entities with the same key keep only the last index.
        super((ArrayList<AbsEntity>) data);

        int position = 0;
        for (AbsEntity entity : data) {
            mPositions.put(getKey(entity), position);
            position++;
        }
    }

    @Override
    public int getItemViewType(int position, AbsEntity entity) {
        // Every row uses the same layout, so a single view type 0 is enough.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, AbsEntity entity, int position, int viewType, ArrayList<AbsEntity> list) {
        // All binding work goes through handleProgress, so every rebind redraws the status, icon,
        // texts and listeners.
        handleProgress(viewBinding, entity);
    }

    @SuppressLint({"", "NotifyDataSetChanged", "ResourceAsColor"})
    private void handleProgress(ViewBinding viewBinding, AbsEntity entity) {
        ItemDownBinding binding = ((ItemDownBinding) viewBinding);

        // States fall into five groups: wait, error (OTHER or FAIL), pause (STOP), downloading
        // (PRE, POST_PRE or RUNNING) and complete. Any other state keeps the initial text and
        // skips the completion work.
        int status = entity.getState();
        String text = "";

        boolean isDownloadWait = status == IEntity.STATE_WAIT;
        boolean isDownLoadError = status == IEntity.STATE_OTHER || status == IEntity.STATE_FAIL;
        boolean isDownloadPause = status == IEntity.STATE_STOP;
        boolean isDownloading = status == IEntity.STATE_PRE
            || status == IEntity.STATE_POST_PRE
            || status == IEntity.STATE_RUNNING
            ;
        boolean isDownloadComplete = status == IEntity.STATE_COMPLETE;

        // Made visible on every bind because only the complete branch hides it, and a recycled row
        // may still carry that hidden state.
        binding.progressBar.setVisibility(View.VISIBLE);

        if (isDownloadWait) {
            text = stringDecrypt("", 77);
        } else if (isDownLoadError) {
            text = stringDecrypt("", 77);
        } else if (isDownloadPause) {
            text = stringDecrypt("", 77);
        } else if (isDownloading) {
            text = stringDecrypt("", 77);         
        } else if (isDownloadComplete) {
            text = stringDecrypt("", 77);

            binding.progressBar.setProgress(100);

            binding.progressBar.setVisibility(View.INVISIBLE);

            // Every non-DownloadEntity is cast to DownloadGroupEntity, so only these two entity
            // types can be bound; a group scans its directory path rather than a file.
            String path = entity instanceof DownloadEntity ?
                ((DownloadEntity) entity).getFilePath() : ((DownloadGroupEntity) entity).getDirPath();

            // The context must be an Activity for this cast. Once the scan ends, the callback
            // broadcasts an Intent with the scanned URI; this happens on every bind of a completed
            // row.
            MediaScannerConnection.scanFile((Activity) context, new String[]{path}, null,
                (String path1, Uri uri) -> {
                    Intent intent = new Intent(stringDecrypt("", 77));
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                });
        }

        long total = entity.getFileSize();
        long current = entity.getCurrentProgress();

        // Integer percent; the zero check avoids dividing by zero. The long multiplication runs
        // before the division, so 512 of 2048 bytes gives 51200 / 2048 = 25 instead of truncating
        // to 0.
        int progress = total == 0 ? 0 : (int) (current * 100 / total);

        binding.button.setText(text);

        // Overwrites the 100 set in the complete branch with the computed percent, which the
        // hidden bar then holds.
        binding.progressBar.setProgress(progress);

        try{
            // getStr() picks the icon. Two marker values load a bundled image or video drawable
            // with 14dp padding, the primary colour and a tint. Anything else is treated as a
            // Glide model for a thumbnail, with no padding or tint. A null getStr() throws here,
            // is caught and logged, and the icon keeps its previous look.
            if(entity.getStr().equals(stringDecrypt("", 77))){
                binding.imageview1.setPadding(CacheCleaner.dpToPx(context, 14.0F), CacheCleaner.dpToPx(context, 14.0F), CacheCleaner.dpToPx(context, 14.0F), CacheCleaner.dpToPx(context, 14.0F));
                binding.iconCard.setCardBackgroundColor(ResourceUtils.resolveColor(context, R.attr.colorPrimary, com.app.main.R.color.primary));
                binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.app.main.R.color.file_type_image)));
                Glide.with(context).load(com.app.main.R.drawable.image).into(binding.imageview1);
            }else if(entity.getStr().equals(stringDecrypt("", 77))){
                binding.imageview1.setPadding(CacheCleaner.dpToPx(context, 14.0F), CacheCleaner.dpToPx(context, 14.0F), CacheCleaner.dpToPx(context, 14.0F), CacheCleaner.dpToPx(context, 14.0F));
                binding.iconCard.setCardBackgroundColor(ResourceUtils.resolveColor(context, R.attr.colorPrimary, com.app.main.R.color.primary));
                binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.app.main.R.color.file_type_image)));
                Glide.with(context).load(com.app.main.R.drawable.video).into(binding.imageview1);
            }else{
                // Zero padding and a null tint are set explicitly so a recycled row does not keep
                // the padding and tint of a marker icon.
                binding.imageview1.setPadding(CacheCleaner.dpToPx(context, 0.0F), CacheCleaner.dpToPx(context, 0.0F), CacheCleaner.dpToPx(context, 0.0F), CacheCleaner.dpToPx(context, 0.0F));
                binding.iconCard.setCardBackgroundColor(ContextCompat.getColor(context, com.app.main.R.color.file_type_image));
                binding.imageview1.setImageTintList(null);
                Glide.with(context).load(entity.getStr()).into(binding.imageview1);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // A new listener is made on each bind so that clicks act on the entity currently shown in
        // this row.
        binding.button.setOnClickListener(new
             DownClickListener(this, entity));

        // Single files show their file name; groups show their alias.
        String title = entity instanceof DownloadEntity ?
            ((DownloadEntity) entity).getFileName() : ((DownloadGroupEntity) entity).getAlias();

        binding.name.setText(title);

        Date mtime = new Date(entity.getCompleteTime());
        DateFormat dateFormat = new SimpleDateFormat(stringDecrypt("", 77));
        binding.speed.setText(dateFormat.format(mtime));

        // When the label equals one particular decoded value, the row shows the full size and the
        // completion time. Otherwise it shows "current" plus a separator plus "total" and hides
        // the time.
        if (text.equals(stringDecrypt("", 77))) {
            binding.fileSize.setText(CommonUtil.formatFileSize(entity.getFileSize()));
            binding.speed.setVisibility(View.VISIBLE);
        } else {
            binding.fileSize.setText(covertCurrentSize(current) + stringDecrypt("", 77) +
                CommonUtil.formatFileSize(total));
            binding.speed.setVisibility(View.INVISIBLE);
        }

        // The trailing 0 is the mode argument passed to DownLongClickListener.
        binding.cardview.setOnLongClickListener(new DownLongClickListener(this, entity, 0));
    }

    /**
     * Looks the row up by the entity's own getKey(), but the map is filled with the adapter's
     * getKey(entity), so a row is found only when the two match. The size check skips indexes left
     * stale after rows were removed. The entity is passed as the change payload.
     */
    public synchronized void setProgress(AbsEntity entity) {
        int position = indexItem(entity.getKey());

        if (position == -1) return;

        if (position >= data.size()) {
            return;
        }

        data.set(position, entity);

        notifyItemChanged(position, entity);
    }

    @SuppressLint("NotifyDataSetChanged")
    public synchronized void updateState(AbsEntity entity) {
        if (entity.getState() == IEntity.STATE_CANCEL) {
            data.remove(entity);
            mPositions.clear();
            int position = 0;
            for (AbsEntity e : data) {
                mPositions.put(getKey(e), position);
                position++;
            }
            notifyDataSetChanged();
        } else {
            // Any other state replaces the stored entity and rebinds only its row, without a
            // payload, after the same lookup and bounds checks as setProgress.
            int position = indexItem(getKey(entity));

            if (position == -1) return;

            if (position >= data.size()) {
                return;
            }
            data.set(position, entity);

            notifyItemChanged(position);
        }
    }

    /**
     * A linear scan over the keys that returns the stored index, or -1 when the key is absent; it
     * locks the same adapter monitor as setProgress and updateState.
     */
    private synchronized int indexItem(String key) {
        for (String tKey : mPositions.keySet()) {
            if (tKey.equals(key)) {
                return mPositions.get(tKey);
            }
        }
        return -1;
    }

    /**
     * Single files are keyed by URL and groups by group hash; every other subclass shares one
     * fallback key.
     */
    private String getKey(AbsEntity entity) {
        if (entity instanceof DownloadEntity) {
            return ((DownloadEntity) entity).getUrl();
        } else if (entity instanceof DownloadGroupEntity) {
            return ((DownloadGroupEntity) entity).getGroupHash();
        }
        return "";
    }

    /**
     * 将字节转换为kb/mb/gb
     * @param size b
     */
    private String covertCurrentSize(long size) {
        // A negative size, such as an unknown current size, is shown as a fixed decoded
        // placeholder instead of a formatted size.
        if (size < 0) {
            return stringDecrypt("", 77);
        }
        return CommonUtil.formatFileSize(size);
    }


    /*
     * 按任务类型重新创建任务
     */
    private void start(AbsEntity entity) {
        // Creates a new task from scratch instead of using an id. FTP and HTTP/M3U8 tasks are
        // loaded from entity.getKey(), groups from their URL list, and task types not listed here
        // do nothing.
        switch (entity.getTaskType()) {
            case ITaskWrapper.D_FTP:
                Aria.download(context)
                    .loadFtp(entity.getKey())
                    .ignoreCheckPermissions()
                    .create();
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(context)
                    .loadGroup(((DownloadGroupEntity) entity).getUrls())
                    .ignoreCheckPermissions().create();
                break;
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD:
                Aria.download(context)
                    .load(entity.getKey())
                    .ignoreCheckPermissions()
                    .create();
                break;
        }
    }

    /**
     * 停止下载
     */
    private void stop(AbsEntity entity) {
        int flag = AppFlags.flag;
        // A null entity or an id of -1 has no task to address, so nothing is sent to Aria.
        if (entity == null || entity.getId() == -1) {
            return;
        }
        switch (entity.getTaskType()) {
            case ITaskWrapper.D_FTP_DIR:
                Aria.download(context)
                    .loadFtpDir(entity.getId())
                    .ignoreCheckPermissions().stop();
                break;
            case ITaskWrapper.D_FTP:
                Aria.download(context)
                    .loadFtp(entity.getId())
                    .ignoreCheckPermissions().stop();
                break;
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD:
                Aria.download(context)
                    .load(entity.getId())
                    .ignoreCheckPermissions().stop();
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(context)
                    .loadGroup(entity.getId())
                    .ignoreCheckPermissions().stop();
                break;
        }
    }

    private boolean showDeleteConfirmDialog(AbsEntity entity, View view) {
        // Both buttons start with null listeners. The real handlers are set in the show listener
        // through bindDialogButtons, which replaces the buttons' default click handling. This
        // method always returns false.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 77), null)
                .setNegativeButton(stringDecrypt("", 77), null)                         .create();
        dialog.setTitle(stringDecrypt("", 77));
        dialog.setMessage(stringDecrypt("", 77));
        dialog.setOnShowListener(new com.app.movie.activity.DialogShowListener(this, dialog, entity, 4));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        return false;
    }

    public void bindDialogButtons(AlertDialog dialog, AbsEntity entity, DialogInterface dialogInterface) {
        // The last argument tells the positive (0) and negative (1) actions apart inside
        // DialogButtonClickListener.
        Button positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveBtn.setOnClickListener(new
            DialogButtonClickListener(this, dialog, entity, 0));

        Button negativeBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeBtn.setOnClickListener(new
            DialogButtonClickListener(this, dialog, entity, 1));
    }

    /**
     * Closes the dialog, drops the row and refreshes the list, then has Aria cancel the task and
     * delete its file. mPositions is not changed here.
     */
    private void dismissAndCancelWithFile(AlertDialog dialog, AbsEntity entity, View view) {
        dialog.dismiss();
        data.remove(entity);
        notifyDataSetChanged();
        cancel(entity, true);
    }

    private void cancel(AbsEntity entity, boolean removeFile) {
        int flag = AppFlags.flag;
        // Uses the same id guard as stop; removeFile is passed straight to Aria's cancel.
        if (entity == null || entity.getId() == -1) {
            return;
        }

        switch (entity.getTaskType()) {
            case ITaskWrapper.D_FTP_DIR:
                Aria.download(context)
                    .loadFtpDir(entity.getId())
                    .ignoreCheckPermissions().cancel(removeFile);
                break;
            case ITaskWrapper.D_FTP:
                Aria.download(context)
                    .loadFtp(entity.getId())
                    .ignoreCheckPermissions().cancel(removeFile);
                break;
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD:
                Aria.download(context)
                    .load(entity.getId())
                    .ignoreCheckPermissions().cancel(removeFile);
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(context)
                    .loadGroup(entity.getId())
                    .ignoreCheckPermissions().cancel(removeFile);
                break;
        }
    }

    /**
     * 恢复任务
     */
    private void resume(AbsEntity entity) {
        // Resumes by task id with the same type switch as stop and cancel, but without their null
        // or -1 id check.
        switch (entity.getTaskType()) {
            case ITaskWrapper.D_FTP_DIR:
                Aria.download(context)
                    .loadFtpDir(entity.getId())
                    .ignoreCheckPermissions().resume(true);
                break;
            case ITaskWrapper.D_FTP:
                Aria.download(context)
                    .loadFtp(entity.getId())
                    .ignoreCheckPermissions().resume(true);
                break;
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD:
                Aria.download(context)
                    .load(entity.getId())
                    .ignoreCheckPermissions().resume(true);
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(context)
                    .loadGroup(entity.getId())
                    .ignoreCheckPermissions().resume(true);
                break;
        }
    }

    private boolean isSimpleDownload(AbsEntity entity) {
        // True only for single-file tasks; group entities return false.
        return entity instanceof DownloadEntity;
    }

    /**
     * Same steps as dismissAndCancelWithFile, except that Aria keeps the downloaded file.
     */
    private void dismissAndCancelKeepFile(AlertDialog dialog, AbsEntity entity, View view) {
        dialog.dismiss();
        data.remove(entity);
        notifyDataSetChanged();
        cancel(entity, false);
    }
    /**
     * Reads the input as pairs of characters. Each character becomes its index in alph, and each
     * pair forms the high and low nibbles of one byte. The first byte is XORed with 122; each
     * later byte is XORed with the previous result and with (_key ^ 121). If the input has an odd
     * length, its last character is ignored. On any exception the error is logged and a fallback
     * string is returned.
     */
    public static String stringDecrypt(String _str, int _key) {
        try {
            int len = _str.length() / 2;
            String alph = "";
            char[] data = _str.toCharArray();
            byte[] byt = new byte[len];
            for (int i = 0 ; i < len; i++) {
                byt[i] = (byte) (alph.indexOf(data[i*2]) << 4 | alph.indexOf(data[(i*2)+1]));
            }
            byte key = (byte) (_key ^ 121);
            byte key1 = (byte) (122 ^ byt[0]);
            byt[0] = key1;
            for (int i = 1 ; i < len; i++) {
                key1 = (byte) (byt[i] ^ key1 ^ key);
                byt[i] = key1;
            }
            return new String(byt, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 供监听器类访问私有方法
    public static void accessDismissAndCancelKeepFile(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, View view) {
        adapter.dismissAndCancelKeepFile(dialog, entity, view);
    }

    public static boolean accessShowDeleteConfirmDialog(DownAdapter adapter, AbsEntity entity, View view) {
        return adapter.showDeleteConfirmDialog(entity, view);
    }

    public static void accessBindDialogButtons(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, DialogInterface di) {
        adapter.bindDialogButtons(dialog, entity, di);
    }

    public static void accessDismissAndCancelWithFile(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, View view) {
        adapter.dismissAndCancelWithFile(dialog, entity, view);
    }

    public static boolean accessIsSimpleDownload(DownAdapter adapter, AbsEntity entity) {
        return adapter.isSimpleDownload(entity);
    }

    public static void accessResume(DownAdapter adapter, AbsEntity entity) {
        adapter.resume(entity);
    }

    public static void accessStart(DownAdapter adapter, AbsEntity entity) {
        adapter.start(entity);
    }

    public static void accessStop(DownAdapter adapter, AbsEntity entity) {
        adapter.stop(entity);
    }
}

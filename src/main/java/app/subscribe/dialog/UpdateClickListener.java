/*
 * Handles a tap on the update dialog's button: an APK already on disk is installed right away,
 * otherwise a download starts, and UpdateDownloadCallback shows its progress and result on the
 * dialog's button.
 */
package app.subscribe.dialog;

import android.view.View;

import com.bianxie.bianxie.R;
import com.xuexiang.xupdate.entity.UpdateEntity;

import q9.UpdateProxy;

public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateEntity updateEntity;
    public final UpdateDialog dialog;
    public final UpdateProxy updateProxy;

    public UpdateClickListener(UpdateEntity updateEntity, UpdateDialog updateDialog, UpdateProxy updateProxy) {
        this.updateEntity = updateEntity;
        this.dialog = updateDialog;
        this.updateProxy = updateProxy;
    }

    @Override
    public final void onClick(View view) {
        UpdateEntity updateEntity = this.updateEntity;
        UpdateDialog updateDialog = this.dialog;
        UpdateProxy updateProxy = this.updateProxy;
        // Checking for a finished download first means a tap after the download completes installs
        // instead of downloading again.
        if (t9.ApkFileHelper.isDownloaded(updateEntity)) {
            updateDialog.getBinding().okText.setText(updateDialog.getContext().getString(R.string.install));
            o9.UpdateInstaller.install(updateDialog.getContext(), t9.ApkFileHelper.getApkFile(updateEntity), updateEntity.getDownLoadEntity());
            return;
        }
        // A new callback is made for each tap and bound to this dialog, so the button text follows
        // this download.
        UpdateDownloadCallback callback = new UpdateDownloadCallback(updateDialog);
        ((o9.UpdateRunner) updateProxy).download(updateEntity, callback);
    }
}

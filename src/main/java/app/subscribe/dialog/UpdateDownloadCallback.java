/*
 * Mirrors an update download on the dialog's okText button: it is disabled at the start, shows a
 * percentage while running, and is re-enabled with install or failure text at the end.
 */
package app.subscribe.dialog;

import com.bianxie.bianxie.R;

import java.io.File;

import s9.DownloadCallback;

public final class UpdateDownloadCallback implements DownloadCallback {
    public final UpdateDialog dialog;

    public UpdateDownloadCallback(UpdateDialog updateDialog) {
        this.dialog = updateDialog;
    }

    @Override
    public final boolean onDownloaded(File file) {
        this.dialog.getBinding().okText.setText(this.dialog.getContext().getString(R.string.install));
        this.dialog.getBinding().okText.setEnabled(true);
        return true;
    }

    @Override
    public final void onError(Throwable th) {
        if (th != null) {
            th.printStackTrace();
        }
        this.dialog.getBinding().okText.setText(this.dialog.getContext().getString(R.string.download_fail));
        // Re-enabled so the button can be tapped again after a failure.
        this.dialog.getBinding().okText.setEnabled(true);
    }

    @Override
    public final void onProgress(float f) {
        // Progress arrives as a fraction and is shown as a truncated percent, e.g. 0.456 shows 45.
        this.dialog.getBinding().okText.setText(this.dialog.getContext().getString(R.string.downloading, Integer.valueOf((int) (f * 100))));
    }

    @Override
    public final void onStart() {
        this.dialog.getBinding().okText.setEnabled(false);
    }
}

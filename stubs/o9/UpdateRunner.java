package o9;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;
import java.io.IOException;

import s9.DownloadCallback;
import t9.ApkFileHelper;
import util.NetworkClient;

/**
 * Stand-in for XUpdate's download side of IUpdateProxy (XUpdate is not served by any registry):
 * fetches the update file with the app's update HTTP client on a background thread, checks its MD5 and
 * reports to the callback on the main thread; installs it when the callback says so.
 */
public class UpdateRunner {
    protected final Context context;
    protected final NetworkClient networkClient;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UpdateRunner(Context context, NetworkClient networkClient) {
        this.context = context;
        this.networkClient = networkClient;
    }

    public void download(UpdateEntity entity, DownloadCallback callback) {
        File file = ApkFileHelper.getApkFile(entity);
        callback.onStart();
        Thread thread = new Thread(() -> {
            try {
                networkClient.download(entity.getDownloadUrl(), file,
                        (done, total) -> {
                            if (total > 0) {
                                float fraction = (float) done / total;
                                main.post(() -> callback.onProgress(fraction));
                            }
                        });
                if (!ApkFileHelper.isDownloaded(entity)) {
                    file.delete();
                    throw new IOException("The downloaded file does not match its MD5");
                }
                main.post(() -> {
                    if (callback.onDownloaded(file)) {
                        UpdateInstaller.install(context, file, entity.getDownLoadEntity());
                    }
                });
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        }, "update-download");
        thread.setDaemon(true);
        thread.start();
    }
}

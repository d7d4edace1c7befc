package download;

import java.io.File;

/** Downloads a file and tells the callback when it is ready; hands on to Facebook's FileDownloadTask. */
public final class FileDownloadTask {
    private final com.facebook.appevents.internal.FileDownloadTask task;

    public FileDownloadTask(String url, File destination, x3.Loader.Listener callback) {
        this.task = new com.facebook.appevents.internal.FileDownloadTask(url, destination, callback::onFileReady);
    }

    public void execute(String... params) {
        task.execute(params);
    }

    /** A listener for a downloaded file. */
    public interface DownloadCallback extends x3.Loader.Listener {
    }
}

package d4;

import java.io.File;

/** A model downloader: each slave holds its source, the downloaded file and what runs when it is ready. */
public final class Downloader {

    private Downloader() {
    }

    public static class Slave {
        public Source source;
        public File file;
        public Runnable onReady;
    }
}

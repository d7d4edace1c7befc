package x3;

import java.io.File;

/** A file loader; its listener hears when the file is ready. */
public final class Loader {

    private Loader() {
    }

    public interface Listener {
        void onFileReady(File file);
    }
}

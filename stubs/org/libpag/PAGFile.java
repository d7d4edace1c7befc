package org.libpag;

import android.content.res.AssetManager;

/**
 * Stand-in for libpag's PAGFile: libpag renders natively (no native libraries here), so a file is
 * only its path; nothing is decoded or drawn.
 */
public class PAGFile {
    public interface LoadListener {
        void onLoad(PAGFile pagFile);
    }

    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(AssetManager manager, String path) {
        return new PAGFile(path);
    }

    public static void LoadAsync(String path, LoadListener listener) {
        listener.onLoad(new PAGFile(path));
    }

    public String path() {
        return path;
    }
}

package resources;

import com.google.android.exoplayer2.drm.DrmSessionManager;

/** ExoPlayer's SampleQueue under the name the code uses: Entry is its shared sample metadata, holding the DRM session reference. */
public final class ResourceHolder {
    private ResourceHolder() {
    }

    public static final class Entry {
        public final DrmSessionManager.DrmSessionReference reference;

        public Entry(DrmSessionManager.DrmSessionReference reference) {
            this.reference = reference;
        }
    }
}

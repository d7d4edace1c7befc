/*
 * Wraps track-selection parameters that the library's creator reads from a caller-built bundle,
 * and writes them back out through the library's own toBundle.
 */
package selection;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/** ExoPlayer's DefaultTrackSelector.Parameters under the name the code uses; read by the real CREATOR. */
public final class SelectionParameters implements Bundleable {
    public final DefaultTrackSelector.Parameters value;

    public SelectionParameters(Builder builder) {
        // The bundle is read only once, here, so value does not follow later edits to the
        // builder's bundle.
        value = DefaultTrackSelector.Parameters.CREATOR.fromBundle(builder.bundle);
    }

    @Override
    public Bundle toBundle() {
        return value.toBundle();
    }

    public static final class Builder {
        final Bundle bundle;

        public Builder(Bundle bundle) {
            this.bundle = bundle;
        }
    }
}

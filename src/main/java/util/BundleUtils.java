package util;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.BundleableUtil;

import java.util.List;

/** ExoPlayer's BundleableUtil under the name the code uses; lists are read by the real one. */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** A missing list gives defaultValue. */
    @SuppressWarnings("unchecked")
    public static <T extends Bundleable> List<T> fromBundleList(Bundleable.Creator<T> creator,
            @Nullable List<Bundle> bundles, List<?> defaultValue) {
        return bundles == null ? (List<T>) defaultValue : BundleableUtil.fromBundleList(creator, bundles);
    }

    /** A missing bundle gives null. */
    @Nullable
    public static <T extends Bundleable> T fromNullableBundle(Bundleable.Creator<T> creator, @Nullable Bundle bundle) {
        return bundle == null ? null : creator.fromBundle(bundle);
    }
}

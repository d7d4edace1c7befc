package b7;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** ExoPlayer's BundleableUtil under its renamed name: reads a list of bundled objects. */
public final class d_2 {

    private d_2() {
    }

    /** fromNullableBundle: null for a missing bundle. */
    public static Object c(n5.h_2.a_2 creator, Bundle bundle) {
        return bundle == null ? null : creator.b(bundle);
    }

    public static List b(n5.h_2.a_2 creator, List bundles, List defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        List result = new ArrayList(bundles.size());
        for (Object bundle : bundles) {
            result.add(creator.b((Bundle) bundle));
        }
        return result;
    }
}

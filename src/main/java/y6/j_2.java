/*
 * Holds an immutable map of overrides, with b as the shared empty instance; the nested a_2 keeps
 * one track-group object in its field a.
 */
package y6;

import android.os.Bundle;

import com.google.common.collect.ImmutableMap;

/** ExoPlayer's TrackSelectionOverrides under its renamed name; a_2 is one override. */
public final class j_2 implements n5.h_2 {
    public static final j_2 b = new j_2(ImmutableMap.of());
    public final ImmutableMap a;

    public j_2(ImmutableMap overrides) {
        this.a = overrides;
    }

    public static final class a_2 implements n5.h_2 {
        /**
         * The key is Integer.toString(0, 36), which is "0"; when the bundle has no entry under it,
         * getBundle gives null and that null is stored.
         */
        public static final n5.h_2.a_2<j_2.a_2> c = bundle -> new j_2.a_2(bundle.getBundle(Integer.toString(0, 36)));
        public final Object a;

        public a_2(Object trackGroup) {
            this.a = trackGroup;
        }
    }
}

package android.support.v4.media;

import java.util.HashMap;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

// Hands on to kotlin.collections.MapsKt.hashMapOf and StringBuilder.append.
public final class b_2 {

    private b_2() {
    }

    public static <K, V> HashMap<K, V> i(K key, V value) {
        return MapsKt.hashMapOf(TuplesKt.to(key, value));
    }

    public static void k(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}

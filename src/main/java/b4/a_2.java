package b4;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Facebook's protected-mode parameter list under its renamed name: b is set once it is enabled, d holds
 * the parameter names in force and c the fallback used when the settings name none (empty here).
 */
public final class a_2 {
    public static volatile boolean b;
    public static volatile HashSet<String> d;
    public static final Lazy<HashSet<String>> c = LazyKt.lazy(HashSet::new);

    private a_2() {
    }
}

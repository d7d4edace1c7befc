package x3;

import java.util.concurrent.atomic.AtomicBoolean;

/** A Facebook feature tracker under its renamed name: f says whether the feature is on. */
public final class b_2 {
    public static final b_2 a = new b_2();
    public static final AtomicBoolean f = new AtomicBoolean(false);

    private b_2() {
    }
}

package m7;

import java.util.Map;

/** firebase-encoders' JSON data-encoder settings under their renamed name: a-c the encoders by type, d the fallback. */
public final class e_2 {
    public final Map a;
    public final Map b;
    public final Object c;
    public final boolean d;

    public e_2(Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.a = objectEncoders;
        this.b = valueEncoders;
        this.c = fallbackEncoder;
        this.d = ignoreNullValues;
    }
}

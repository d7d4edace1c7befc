package a9;

import java.util.Map;

/**
 * Stand-in for the install-channel library's channel info (channel name plus extra entries read from
 * a block in the signed apk; that library is not served). Only a holder: no block is read here, and
 * the reader the app calls (hb.v_2.y) finds none, so no instance is made at run time.
 */
public final class a_2 {
    public final String a;
    public final Map<String, String> b;

    public a_2(String channel, Map<String, String> extras) {
        this.a = channel;
        this.b = extras;
    }
}

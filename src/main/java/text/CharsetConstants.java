/*
 * Exposes Kotlin's UTF-8 Charset constant to Java callers.
 */
package text;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

// Hands on to kotlin.text.Charsets.
public final class CharsetConstants {

    private CharsetConstants() {
    }

    public static final Charset UTF_8 = Charsets.UTF_8;
}

/*
 * Exposes the UTF-8 charset as one shared static constant for code that encodes or decodes text.
 */
package encoding;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

// Hands on to kotlin.text.Charsets.UTF_8.
public final class CharsetHolder {

    private CharsetHolder() {
    }

    public static final Charset charset = Charsets.UTF_8;
}

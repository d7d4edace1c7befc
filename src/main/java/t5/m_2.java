package t5;

import android.net.Uri;

import java.util.Map;

/** ExoPlayer's ExtractorsFactory under its renamed name. */
public interface m_2 {
    h_2[] c(Uri uri, Map<String, java.util.List<String>> responseHeaders);

    /** createExtractors() without a uri; none unless overridden. */
    default h_2[] g() {
        return new h_2[0];
    }
}

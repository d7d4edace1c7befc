/*
 * A WebChromeClient that overrides nothing, so every callback keeps the platform default.
 */
package app.subscribe.dialog;

import android.webkit.WebChromeClient;

public final class BlankChromeClient extends WebChromeClient {
}

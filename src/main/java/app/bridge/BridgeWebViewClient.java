/*
 * Filters WebView navigations and toggles the activity's progress bar: mailto links open an email
 * app chooser, links starting with http load in the WebView, and every other link is swallowed.
 * The bar is shown when a page starts and hidden when it finishes.
 */
package app.bridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.web.BridgeWebActivity;

public final class BridgeWebViewClient extends WebViewClient {
    public final BridgeWebActivity activity;

    public BridgeWebViewClient(BridgeWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            Uri requestUrl = request != null ? request.getUrl() : null;
            // With a null request Uri.parse gets null and throws; the catch logs it and the link
            // is then handled as non-http below.
            Uri url = Uri.parse(requestUrl != null ? requestUrl.toString() : null);
            String scheme = url.getScheme();
            url.getHost();
            if ("mailto".equals(scheme)) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, url);
                this.activity.startActivity(
                        Intent.createChooser(
                                intent,
                                this.activity.getString(R.string.select_email_application_tip)
                        )
                );
                // Returning true tells WebView the navigation was handled here, so it does not
                // load the link itself.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view != null) {
            Uri requestUrl = request != null ? request.getUrl() : null;
            String link = requestUrl != null ? requestUrl.toString() : null;
            // The prefix check passes both http and https; for example tel:123 falls through to
            // return true and is dropped.
            if (link != null && link.startsWith("http")) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.getBinding().progressBar.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.getBinding().progressBar.setVisibility(android.view.View.INVISIBLE);
    }
}

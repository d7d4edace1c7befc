/*
 * Handles navigation and page-load events for a SimpleWebActivity's WebView. A mailto link opens
 * an ACTION_SENDTO chooser instead of loading. Other URLs follow the same lowercase "http" prefix
 * rule as HttpOnlyWebViewClient, and any other scheme is blocked. Page start and finish show and
 * hide the activity's progress bar.
 */
package app.subscribe.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.common.ui.SimpleWebActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MailtoWebViewClient extends WebViewClient {

    public final SimpleWebActivity activity;

    public MailtoWebViewClient(SimpleWebActivity simpleWebActivity) {
        super();
        this.activity = simpleWebActivity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean isHttp;
        try {
            // Any exception while parsing or launching is printed by the catch below, and control
            // falls through to the http check instead of failing the navigation.
            String uri = (request == null || request.getUrl() == null) ? null : request.getUrl().toString();
            Uri parsedUri = Uri.parse(uri);
            String scheme = parsedUri.getScheme();
            parsedUri.getHost();
            // 请选择电子邮件应用程序
            if (Intrinsics.areEqual("mailto", scheme)) {
                // SENDTO with the mailto Uri keeps the address from the link; the chooser is
                // titled with the select_email_application_tip string.
                Intent intent = new Intent("android.intent.action.SENDTO", parsedUri);
                SimpleWebActivity simpleWebActivity = this.activity;
                simpleWebActivity.startActivity(Intent.createChooser(intent, simpleWebActivity.getString(R.string.select_email_application_tip)));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view != null) {
            // Only a URL starting with lowercase "http" reaches the default handling; everything
            // else, including a null view, request or URL, returns true and is not loaded.
            if ((request == null || request.getUrl() == null) ? false : true) {
                String url = request.getUrl().toString();
                if (url != null) {
                    isHttp = StringsKt.startsWith(url, "http", false);
                } else {
                    isHttp = false;
                }
                if (isHttp) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        }
        return true;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.activity.getBinding().progressBar.setVisibility(View.INVISIBLE);
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        // onPageStarted makes the bar VISIBLE and onPageFinished makes it INVISIBLE, which keeps
        // its layout space.
        this.activity.getBinding().progressBar.setVisibility(View.VISIBLE);
    }
}

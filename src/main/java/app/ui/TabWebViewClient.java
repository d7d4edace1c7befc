/*
 * WebView client for a tab page. It hides the error view when a load starts and shows it only for
 * main-frame errors. It sends mailto links to an email app chooser and loads only http-prefixed
 * URLs inside the WebView. Every other URL is consumed without loading.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.main.ui.TabWebFragment;

import app.text.StringUtils;

public final class TabWebViewClient extends WebViewClient {
    public final TabWebFragment fragment;

    public TabWebViewClient(TabWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        TabWebFragment tabFragment = this.fragment;
        TabWebFragment.Companion companion = TabWebFragment.Companion;
        // Hiding the error at each page start means a retry that succeeds clears an earlier error
        // screen.
        tabFragment.getBinding().errorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        boolean z = false;
        // A null request or a subresource failure, such as an image, leaves the error view as it
        // is.
        if (request != null ? request.isForMainFrame() : false) {
            z = true;
        }
        if (z) {
            TabWebFragment tabFragment = this.fragment;
            TabWebFragment.Companion companion = TabWebFragment.Companion;
            tabFragment.getBinding().errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            Uri requestUrl;
            String url;
            if (request != null && (requestUrl = request.getUrl()) != null) {
                url = requestUrl.toString();
            } else {
                url = null;
            }
            // A null URL makes Uri.parse throw; the catch below absorbs it and the checks further
            // down still run.
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            uri.getHost();
            if ("mailto".equals(scheme)) {
                // ACTION_SENDTO with the mailto URI goes through a chooser titled with the
                // email-app tip; returning true stops the WebView from loading it.
                Intent intent = new Intent("android.intent.action.SENDTO", uri);
                this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(R.string.select_email_application_tip)));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view != null) {
            boolean isHttp = false;
            if (request != null) {
                Uri requestUrl = request.getUrl();
                if (requestUrl != null) {
                    String url = requestUrl.toString();
                    // The "http" prefix also matches "https" URLs.
                    if (url != null && StringUtils.startsWith(url, "http", false)) {
                        isHttp = true;
                    }
                }
            }
            // Only http(s) pages are loaded by the WebView itself
            if (isHttp) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
        // Reached for a null view or any non-http URL, for example a "tel:" link. Returning true
        // means the WebView does not load it and nothing else handles it.
        return true;
    }
}

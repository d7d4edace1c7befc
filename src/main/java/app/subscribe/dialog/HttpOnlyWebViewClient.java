/*
 * A WebViewClient that lets WebView load only URLs starting with lowercase "http", which https
 * also matches, and cancels every other navigation.
 */
package app.subscribe.dialog;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.text.StringsKt;

public final class HttpOnlyWebViewClient extends WebViewClient {


    // 仅放行 http 开头的链接，其余拦截
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean isHttp;
        if (view != null) {

            if ((request == null || request.getUrl() == null) ? false : true) {
                String uri = request.getUrl().toString();
                if (uri != null) {
                    isHttp = StringsKt.startsWith(uri, "http", false);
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
}

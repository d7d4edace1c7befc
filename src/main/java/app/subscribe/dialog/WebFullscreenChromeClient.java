/*
 * Updates a SimpleWebActivity's screen from WebView events. A page's fullscreen custom view, such
 * as video, goes into videoLayout with the status bar hidden, and is removed with the status bar
 * restored when the page leaves fullscreen. Load progress is copied to the activity's progress
 * bar.
 */
package app.subscribe.dialog;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.common.ui.SimpleWebActivity;

import java.util.Objects;

public final class WebFullscreenChromeClient extends WebChromeClient {

    public final SimpleWebActivity activity;

    public WebFullscreenChromeClient(SimpleWebActivity simpleWebActivity) {
        super();
        this.activity = simpleWebActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
    }

    @Override // android.webkit.WebChromeClient
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        this.activity.hideStatusBar();
        // The view supplied by WebView is added as is; onHideCustomView clears every child of
        // videoLayout, not just this one.
        this.activity.getBinding().videoLayout.addView(view);
        this.activity.getBinding().videoLayout.setVisibility(View.VISIBLE);
    }

    @Override // android.webkit.WebChromeClient
    public final void onHideCustomView() {
        super.onHideCustomView();
        BaseActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The status bar comes back tinted with color_page_strong_bg.
        int color = ContextCompat.getColor(activity, R.color.color_page_strong_bg);
        activity.showStatusBar(color, false);
        this.activity.getBinding().videoLayout.removeAllViews();
        this.activity.getBinding().videoLayout.setVisibility(View.INVISIBLE);
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // progress is 0 to 100 as WebView reports it.
        this.activity.getBinding().progressBar.setProgress(progress);
    }
}

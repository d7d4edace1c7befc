/*
 * Feeds WebView page-load progress into the activity's progress bar and swaps fullscreen content
 * in and out: when the page asks to show a custom view it goes into fullScreenContainer with the
 * status bar hidden, and hiding it empties the container and restores the status bar.
 */
package app.bridge;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.web.BridgeWebActivity;

public final class BridgeChromeClient extends WebChromeClient {
    public final BridgeWebActivity activity;

    public BridgeChromeClient(BridgeWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // newProgress runs from 0 to 100; BridgeWebViewClient toggles this same bar's visibility
        // at page start and finish.
        activity.getBinding().progressBar.setProgress(newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        activity.hideStatusBar();
        activity.getBinding().fullScreenContainer.addView(view);
        activity.getBinding().fullScreenContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        this.activity.showStatusBar(
                ContextCompat.getColor(this.activity, R.color.color_page_strong_bg),
                false
        );
        // Clears every child, not just the shown view, so the next custom view starts in an empty
        // container.
        this.activity.getBinding().fullScreenContainer.removeAllViews();
        this.activity.getBinding().fullScreenContainer.setVisibility(View.INVISIBLE);
    }
}

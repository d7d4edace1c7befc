/*
 * Handles full-screen custom views, such as web video, for a TabWebFragment. The fragment's
 * container and customViewCallback fields hold the shared state: a non-null container means a
 * custom view is showing. Showing a view hides the status bar and adds the view to the activity's
 * content root. Hiding reverses both steps, notifies the saved callback and clears the container.
 * Progress and title events only pass through to the base class.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.main.ui.TabWebFragment;

public final class TabWebChromeClient extends WebChromeClient {
    public final TabWebFragment fragment;

    public TabWebChromeClient(TabWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // Only one custom view at a time: while one is showing, a new request is refused at once
        // by reporting it hidden, and the current view stays.
        if (this.fragment.container != null) {
            if (callback != null) {
                callback.onCustomViewHidden();
            }
            return;
        }
        this.fragment.container = view;
        FragmentActivity activity = this.fragment.getActivity();
        BaseActivity baseActivity;
        // Only BaseActivity hosts have their status bar changed; other hosts just get the view
        // added.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.hideStatusBar();
        }
        Activity hostActivity = this.fragment.getActivity();
        if (hostActivity != null) {
            // Adding the view to android.R.id.content, the activity's root content frame, lets it
            // sit over the whole page.
            ViewGroup contentView = (ViewGroup) hostActivity.findViewById(android.R.id.content);
            if (contentView != null) {
                contentView.addView(this.fragment.container);
            }
        }
        // The callback is kept so onHideCustomView can tell the WebView that full screen has
        // ended.
        this.fragment.customViewCallback = callback;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        // Nothing is showing, so there is nothing to remove or notify.
        if (this.fragment.container == null) {
            return;
        }
        FragmentActivity activity = this.fragment.getActivity();
        BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            // Restores the status bar using color_page_strong_bg.
            baseActivity.showStatusBar(ContextCompat.getColor(this.fragment.requireContext(), R.color.color_page_strong_bg), true);
        }
        Activity hostActivity = this.fragment.getActivity();
        if (hostActivity != null) {
            ViewGroup contentView = (ViewGroup) hostActivity.findViewById(android.R.id.content);
            if (contentView != null) {
                contentView.removeView(this.fragment.container);
            }
        }
        WebChromeClient.CustomViewCallback customViewCallback = this.fragment.customViewCallback;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        // Cleared last, so the next onShowCustomView is accepted.
        this.fragment.container = null;
    }
}

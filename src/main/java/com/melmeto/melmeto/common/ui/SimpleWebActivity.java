/*
 * Hosts a WebView that shows the URL and title passed as Intent extras, started through the static
 * LAUNCHER, which writes those same keys. The WebView is created in code and added to the layout;
 * if creation throws, the screen finishes and the rest of onCreate skips loading. Back presses
 * walk the page history before leaving, and onDestroy destroys the WebView and clears the field.
 */
package com.melmeto.melmeto.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.databinding.ActivitySimpleWebBinding;

import app.subscribe.dialog.MailtoWebViewClient;
import app.subscribe.dialog.MultiClickListener;
import app.subscribe.dialog.WebFullscreenChromeClient;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SimpleWebActivity extends BaseActivity {

    public static final Launcher LAUNCHER = new Launcher();

    public WebView webView;
    public final Lazy binding = LazyKt.lazy(() -> ActivitySimpleWebBinding.inflate(getLayoutInflater()));

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getBinding().getRoot());

        // The do/while(false) lets break jump past all WebView setup when construction fails;
        // webView then stays null, which the later null checks rely on.
        do {
            try {
                webView = new WebView(getActivityContext());
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                break;
            }

            webView.setWebChromeClient(new WebFullscreenChromeClient(this));
            webView.setWebViewClient(new MailtoWebViewClient(this));

            WebSettings settings = webView.getSettings();
            // Remote debugging is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // A fixed text zoom of 100 ignores the system font scale, and LOAD_NO_CACHE makes page
            // loads skip the cache.
            settings.setTextZoom(100);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Index 0 puts the WebView beneath any views already in the container.
            getBinding().webContainer.addView(webView, 0);
        } while (false);

        getBinding().tvTitle.setText(getIntent().getStringExtra("title"));
        getBinding().ivBack.setOnClickListener(new MultiClickListener(this, 0));

        if (webView != null) {
            String url = getIntent().getStringExtra("url");
            // A null url extra loads an empty string instead.
            webView.loadUrl(url == null ? "" : url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else { // 物理键
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getBinding().rootView.removeAllViews();

        if (webView != null) {
            webView.destroy();
        }
        webView = null;
    }

    @NonNull
    public ActivitySimpleWebBinding getBinding() {
        return (ActivitySimpleWebBinding) binding.getValue();
    }

    public static final class Launcher {

        public void start(@NonNull Context ctx, String url, String title) {
            final Intent intent = new Intent(ctx, SimpleWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            ctx.startActivity(intent);
        }
    }
}

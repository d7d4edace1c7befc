/*
 * A dialog that shows a web notice and keeps its confirm button disabled for a 10-second
 * countdown, ignoring back presses and outside touches. Each onStart builds a fresh WebView,
 * configures it, adds it to the container and loads a notice URL chosen from the global config by
 * language and night mode. onStop removes and destroys it, so the view lives only while the dialog
 * is started. onStart also records startTime and starts the main-looper handler, which re-posts
 * itself every 500 ms to update the button until time runs out.
 */
package app.subscribe.dialog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.network.ErrorUtils;
import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.databinding.DialogNoticeBinding;

import java.util.Arrays;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeDialog extends dialog.BaseDialog {
    public static final int DEFAULT_TYPE = 0;

    public final Lazy bindingLazy;

    /**
     * Main-looper handler that drives the countdown with what = 1000; it reads startTime, so
     * startTime must be set before the first message, as onStart does.
     */
    public final Handler countdownHandler;

    public WebView webView;
    /**
     * elapsedRealtime at the last onStart; the button unlocks 10000 ms after it.
     */
    public long startTime;

    @Override // android.app.Dialog
    public final void onBackPressed() {
        // 禁用默认的返回行为
    }

    @Override // android.app.Dialog
    public final void onStart() {
        super.onStart();
        // If the WebView constructor throws, the exception is printed and the dialog still starts
        // without web content, because the later load calls all check for null.
        WebView createdWebView = null;
        try {
            createdWebView = new WebView(getContext());
            this.webView = createdWebView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // WebView 创建失败时跳过配置与添加
        if (createdWebView != null) {
            createdWebView.setWebChromeClient(new BlankChromeClient());
            WebView clientWebView = this.webView;
            if (clientWebView != null) {
                clientWebView.setWebViewClient(new HttpOnlyWebViewClient());
            }
            WebSettings settings = null;
            WebView settingsWebView = this.webView;
            if (settingsWebView != null) {
                settings = settingsWebView.getSettings();
            }
            // Remote debugging of WebView content is on only when the app is built debuggable;
            // this static setting applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
            }
            if (settings != null) {
                settings.setDomStorageEnabled(true);
            }
            if (settings != null) {
                // MIXED_CONTENT_NEVER_ALLOW blocks http sub-resources on an https page, and
                // LOAD_NO_CACHE below makes each opening fetch the notice from the network.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            if (settings != null) {
                settings.setTextZoom(100);
            }
            if (settings != null) {
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            }
            getBinding().webContainer.addView(this.webView, 0);
        }
        AppConfigManager appConfigManager = AppConfigManager.instance;
        ConfigResponse configResponse = AppConfigManager.configResponse;
        String notice_url_en_us = null;
        String notice_url_zh_hans_cn = configResponse != null ? configResponse.getNotice_url_zh_hans_cn() : null;

        ConfigResponse latestConfig = AppConfigManager.configResponse;
        if (latestConfig != null) {
            notice_url_en_us = latestConfig.getNotice_url_en_us();
        }
        // English picks the en_us URL and any other language the zh_hans_cn one; night mode
        // appends "?colorMode=dark", e.g. "/notice" becomes "/notice?colorMode=dark". A missing
        // config or URL yields the string "null" or "null?colorMode=dark".
        if (appConfigManager.getLanguage() == LanguageEnum.EN) {
            if (appConfigManager.isNightMode()) {
                WebView targetWebView = this.webView;
                if (targetWebView != null) {
                    targetWebView.loadUrl(notice_url_en_us + "?" + "colorMode" + "=" + "dark");
                }
            } else {
                WebView targetWebView = this.webView;
                if (targetWebView != null) {
                    targetWebView.loadUrl(String.valueOf(notice_url_en_us));
                }
            }
        } else if (appConfigManager.isNightMode()) {
            WebView targetWebView = this.webView;
            if (targetWebView != null) {
                targetWebView.loadUrl(notice_url_zh_hans_cn + "?" + "colorMode" + "=" + "dark");
            }
        } else {
            WebView targetWebView = this.webView;
            if (targetWebView != null) {
                targetWebView.loadUrl(String.valueOf(notice_url_zh_hans_cn));
            }
        }
        this.startTime = SystemClock.elapsedRealtime();
        // Clearing pending messages first keeps a restart from running two countdown chains, and
        // the immediate send updates the button at once.
        this.countdownHandler.removeMessages(1000);
        this.countdownHandler.sendEmptyMessage(1000);
        getBinding().btnKnow.setOnClickListener(new ClickDispatcher(this, 1));
    }

    @Override // android.app.Dialog
    public final void onStop() {
        super.onStop();
        // The view is taken out of the layout before destroy, and clearing the field lets the next
        // onStart create a new one.
        getBinding().webContainer.removeAllViews();
        WebView webView = this.webView;
        if (webView != null) {
            webView.destroy();
        }
        this.webView = null;
    }

    public NoticeDialog(Context activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "context");
        this.bindingLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return DialogNoticeBinding.inflate(getLayoutInflater());
            }
        });
        this.countdownHandler = new Handler(Looper.getMainLooper()) {
            @Override // android.os.Handler
            public final void dispatchMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                super.dispatchMessage(msg);
                if (1000 == msg.what) {
                    NoticeDialog noticeDialog = NoticeDialog.this;
                    long countdownMillis = 10000;
                    // Remaining time in ms; e.g. 3200 ms left shows the i_know label followed by
                    // "(4s)", since ceil(3.2) = 4, and re-posts after 10000 / 20 = 500 ms.
                    long elapsedRealtime = (noticeDialog.startTime + countdownMillis) - SystemClock.elapsedRealtime();
                    if (elapsedRealtime > 0) {
                        noticeDialog.getBinding().btnKnow.setEnabled(false);
                        TextView textView = noticeDialog.getBinding().btnKnow;
                        String format = String.format("%s(%ds)", Arrays.copyOf(new Object[]{noticeDialog.getContext().getString(R.string.i_know), Integer.valueOf((int) ((float) Math.ceil(((float) elapsedRealtime) / 1000.0f)))}, 2));
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        textView.setText(format);
                        noticeDialog.countdownHandler.removeMessages(1000);
                        noticeDialog.countdownHandler.sendEmptyMessageDelayed(1000, countdownMillis / 20);
                        return;
                    }
                    // At zero or below the button is enabled, its label loses the count, and no
                    // further message is posted, which ends the loop.
                    noticeDialog.getBinding().btnKnow.setEnabled(true);
                    noticeDialog.getBinding().btnKnow.setText(noticeDialog.getContext().getString(R.string.i_know));
                    noticeDialog.countdownHandler.removeMessages(1000);
                }
            }
        };
        setContentView(getBinding().root);
        Window window = getWindow();
        if (window != null) {
            // Width is 315 dp converted to pixels; -2 is WRAP_CONTENT for the height.
            window.setLayout(ErrorUtils.dpToPx(activity, 315), -2);
        }
        setCanceledOnTouchOutside(false);
    }

    public final DialogNoticeBinding getBinding() {
        return (DialogNoticeBinding) bindingLazy.getValue();
    }
}

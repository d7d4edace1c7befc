/*
 * Shows one web page inside a home-screen tab and lets that page open the subscription screen.
 * onViewCreated builds and configures the web view, attaches a JS bridge carrying the openVip
 * handler and loads the url argument. When the page calls openVip, the handler starts the
 * subscription screen for a result and stores the page's callback. onActivityResult then answers
 * that callback with a success result.
 */
package com.melmeto.melmeto.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.bridge.BridgeHandler;
import app.bridge.JsBridge;
import app.cognition.listeners.DispatchingObserver;
import app.network.ErrorUtils;
import app.melmeto.tasks.UserManager;
import app.ui.TabWebChromeClient;
import app.ui.TabWebViewClient;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseFragment;
import com.melmeto.melmeto.bean.BridgeDataBean;
import com.melmeto.melmeto.bean.BridgeOpenVipBean;
import com.melmeto.melmeto.bean.BridgeOpenVipResultBean;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.databinding.FragmentTabWebBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.melmeto.melmeto.widget.ViewPagerDWebView;
import com.melmeto.melmeto.widget.dsbridge.DWebView;
import com.umeng.analytics.MobclickAgent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Lambda;

public final class TabWebFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    /**
     * Null until onViewCreated manages to create it and stays null if creation throws, so every
     * use checks it; MainActivity reads it for back navigation.
     */
    public ViewPagerDWebView webView;
    /**
     * Set by the openVip handler after it starts the subscription screen, and read by
     * onActivityResult to reply to the page.
     */
    public Function1<? super String, Unit> resultCallback;
    public View container;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public final Lazy bindingLazy;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code the openVip handler uses and -1 is Activity.RESULT_OK, so only
        // a completed subscription answers the page; a cancel leaves the callback unanswered.
        if (requestCode == 1000 && resultCode == -1) {
            Function1<? super String, Unit> callback = this.resultCallback;
            if (callback != null) {
                callback.invoke(ErrorUtils.toJson(new BridgeOpenVipResultBean(true)));
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the lazily inflated binding, not from the supplied inflater.
        return this.getBinding().getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPagerDWebView createdWebView = null;

        // If creation throws, the error is printed and the fragment goes on without a web view;
        // configuration and loading below are then skipped.
        try {
            createdWebView = new ViewPagerDWebView(this.getContext());
            this.webView = createdWebView;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (createdWebView != null) {
            createdWebView.setWebChromeClient(new TabWebChromeClient(this));

            WebView clientTarget = this.webView;
            if (clientTarget != null) {
                clientTarget.setWebViewClient(new TabWebViewClient(this));
            }

            WebSettings settings = null;
            DWebView settingsSource = this.webView;
            if (settingsSource != null) {
                settings = settingsSource.getSettings();
            }

            // Page debugging is enabled only when the app is built debuggable; the setting applies
            // to every web view in the process.
            WebView.setWebContentsDebuggingEnabled((this.requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
            }

            if (settings != null) {
                settings.setDomStorageEnabled(true);
            }

            if (settings != null) {
                // Compatibility mode lets a secure page load some insecure subresources instead of
                // blocking all of them.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            if (settings != null) {
                settings.setTextZoom(100);
            }

            if (settings != null) {
                // Cache mode 2 is LOAD_NO_CACHE, so each load goes to the network; text zoom 100
                // ignores the system font scale.
                settings.setCacheMode(2);
            }

            Context context = this.requireContext();
            JsBridge jsBridge = new JsBridge(context);
            Context bridgeContext = jsBridge.context;
            // The handler is added to the bridge before the bridge is attached to the web view, so
            // the page can call openVip from its first load.
            OpenVipBridgeHandler openVipHandler = new OpenVipBridgeHandler(bridgeContext);
            jsBridge.handlers.add(openVipHandler);
            DWebView bridgeTarget = this.webView;
            if (bridgeTarget != null) {
                bridgeTarget.h(jsBridge, null);
            }

            // The web view is built in code and joins the layout's container only after it is
            // configured.
            this.getBinding().webContainer.addView(this.webView);
        }

        DWebView loadTarget = this.webView;
        if (loadTarget != null) {
            BaseBundle arguments = this.getArguments();
            Object url;
            // MainActivity.setupTabs sets the url argument; a missing bundle or key loads an empty
            // string.
            if (arguments == null || (url = arguments.get("url")) == null) {
                url = "";
            }

            loadTarget.loadUrl((String) url);
        }

        // Notifies the page through the JS bridge whenever the user info changes.
        final class OnUserInfoChanged extends Lambda implements Function1 {
            OnUserInfoChanged() {
                super(1);
            }

            @Override
            public final Object invoke(Object userInfo) {
                DWebView target = TabWebFragment.this.webView;
                if (target != null) {
                    // Holding the web view's lock makes the increment of b and the choice between
                    // adding to the pending list and formatting the call a single step, so two
                    // concurrent changes cannot get the same value.
                    synchronized (target) {
                        DWebView.e_2 callInfo = new DWebView.e_2(++target.b);
                        ArrayList<DWebView.e_2> pendingCalls = target.f;
                        if (pendingCalls != null) {
                            pendingCalls.add(callInfo);
                        } else {
                            target.j(String.format("window._handleMessageFromNative(%s)", callInfo.toString()));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Using the view lifecycle owner stops updates when the view is destroyed, even while the
        // fragment instance lives on in the pager.
        UserManager.userInfo.observe(this.getViewLifecycleOwner(), new DispatchingObserver(new OnUserInfoChanged(), 5));
        View retryView = this.getBinding().tvRetry;
        androidx.navigation.b_2 retryAction = new androidx.navigation.b_2(this, 3);
        retryView.setOnClickListener(new DebouncedClickListener(retryAction));
    }

    public final FragmentTabWebBinding getBinding() {
        return (FragmentTabWebBinding) this.bindingLazy.getValue();
    }

    public TabWebFragment() {
        super();
        final class InflateBinding extends Lambda implements Function0 {
            InflateBinding() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return FragmentTabWebBinding.inflate(TabWebFragment.this.getLayoutInflater());
            }
        }
        this.bindingLazy = LazyKt.lazy(new InflateBinding());
    }

    /**
     * Serves the page's openVip action; handleSync returns null, so the work happens in
     * handleAsync, which answers later through the stored callback.
     */
    public final class OpenVipBridgeHandler extends BridgeHandler {
        @Override
        public final String getAction() {
            return "openVip";
        }

        @Override
        public final String handleSync(BridgeDataBean data) {
            return null;
        }

        @Override
        public final void handleAsync(BridgeDataBean data, Function1<? super String, Unit> callback) {
            // When the data does not parse, nothing happens and the callback is never called; the
            // parsed index serves only as the analytics type.
            BridgeOpenVipBean openVipBean = data.parseData(BridgeOpenVipBean.class);
            if (openVipBean != null) {
                TabWebFragment webFragment = TabWebFragment.this;
                String index = openVipBean.getIndex();
                webFragment.startActivityForResult(new Intent(webFragment.requireContext(), SubscribeActivity.class), 1000);
                Activity activity = webFragment.getActivity();
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
                }

                HashMap param = MapsKt.hashMapOf(TuplesKt.to("type", index));
                MobclickAgent.onEventObject(AppConfigManager.instance.getApp(), "buy_buy", param);
                // Stored after the screen is started and replaces any earlier callback, so only
                // the latest openVip request can be answered.
                webFragment.resultCallback = callback;
            }

        }


        public OpenVipBridgeHandler(Context context) {
            super(context);
        }
    }

    public static final class Companion {
    }
}

/*
 * Hosts a full-screen DWebView that loads the page given in the "url" extra, with JavaScript, DOM
 * storage and a JsBridge object available to the page. onCreate builds and configures the web
 * view, then adds it to the layout. Back presses move back through the page history before closing
 * the screen. onDestroy detaches and destroys the view, then asks UserManager to refresh user
 * info. start() is the entry point and packs the extras.
 */
package com.melmeto.melmeto.web

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.updateLayoutParams
import app.bridge.BridgeChromeClient
import app.bridge.BridgeWebViewClient
import app.bridge.JsBridge
import app.subscribe.dialog.ClickDispatcher
import com.blankj.utilcode.util.BarUtils
import com.melmeto.melmeto.base.BaseActivity
import com.melmeto.melmeto.databinding.ActivityBridgeWebBinding
import com.melmeto.melmeto.widget.dsbridge.DWebView
import app.melmeto.tasks.UserManager

/**
 * 基于 dsbridge 的 Web 页面
 */
class BridgeWebActivity : BaseActivity() {

    /**
     * Null when construction failed or after onDestroy, so every use goes through a safe call.
     */
    private var webView: DWebView? = null
    val binding by lazy { ActivityBridgeWebBinding.inflate(layoutInflater) }

    override fun onBackPressed() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideStatusBar()
        setContentView(binding.root)

        // If DWebView cannot be created, the activity finishes, and all later setup and loading
        // become no-ops.
        webView = try {
            DWebView(getActivityContext())
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            null
        }
        webView?.let {
            it.webChromeClient = BridgeChromeClient(this)
            it.webViewClient = BridgeWebViewClient(this)
            val webSettings = it.settings
            // Remote debugging of WebViews follows the app's debuggable manifest flag.
            WebView.setWebContentsDebuggingEnabled(0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
            webSettings?.javaScriptEnabled = true
            webSettings?.domStorageEnabled = true
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 兼容模式混合内容
            webSettings?.textZoom = 100
            webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
            it.addJavascriptObject(JsBridge(getActivityContext()), null)
            // Index 0 places the web view beneath the container's other children.
            binding.webContainer.addView(it,0)
        }

        binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = BarUtils.getStatusBarHeight() }

        // 返回
        binding.ivBack.setOnClickListener(ClickDispatcher(this, 4))

        // 加载 URL
        val url = intent.getStringExtra("url") ?: ""
        webView?.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The view is removed from the hierarchy before destroy() is called on it.
        binding.root.removeAllViews()
        webView?.destroy()
        webView = null
        UserManager.refreshUserInfo()
    }

    companion object {

        fun start(context: Context, url: String) {
            val intent = Intent(context, BridgeWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", "")
            context.startActivity(intent)
        }

    }

}

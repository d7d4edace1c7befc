/*
 * Base activity that every screen can extend. It pins the font scale to 1.0 and locks the
 * orientation to portrait unless the isTablet resource is true. It also sets the status bar icon
 * style from night mode. Helpers cover status bar colour and layout, the soft keyboard and toasts.
 * The orientation is set before super.onCreate, and the status bar style right after it.
 */
package com.melmeto.melmeto.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager
import toast.ToastUtils

open class BaseActivity : AppCompatActivity() {

    /**
     * The lazy value is the activity itself, which getActivityContext returns.
     */
    private val contextLazy = lazy { this }

    // Keep text size independent of the system font scale
    override fun getResources(): Resources {
        val resources = super.getResources()
        // setToDefaults resets the whole configuration, not only fontScale. The check skips that
        // work once the scale is already 1.0, because updateConfiguration changes the shared
        // resources object in place.
        if (resources.configuration.fontScale != 1.0f) {
            val newConfig = Configuration()
            newConfig.setToDefaults()
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        return resources
    }


    fun showStatusBar(color: Int = Color.TRANSPARENT, isLight: Boolean = true) {
        val decorView = window.decorView
        // Only the fullscreen and stable layout flags are cleared, so content stops drawing under
        // the status bar while the other visibility flags stay as they were.
        decorView.systemUiVisibility =
            decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()

        setStatusBarColor(color, isLight)
    }

    fun hideStatusBar() {
        val decorView = window.decorView
        // This assigns rather than ORs, so every other visibility flag is dropped, the light
        // status bar flag included.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setStatusBarColor(Color.TRANSPARENT, false)
    }

    fun setStatusBarColor(color: Int, isLight: Boolean) {
        window.apply {
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the statusBarColor assignment has no
            // visible effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
        setLightStatusBar(isLight)
    }

    fun setLightStatusBar(isLight: Boolean) {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.apply {
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep
                // their default icon colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    systemUiVisibility = if (isLight) {
                        systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else {
                        systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // If reading R.bool.isTablet throws, the exception is only printed and the default
            // orientation stays in place.
            requestedOrientation =
                if (resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_SENSOR else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)

        val nightMode = AppConfigManager.instance.isNightMode()
        // Day mode sets the light-status-bar flag, which draws dark icons. Night mode clears it
        // for light icons.
        setLightStatusBar(!nightMode)

    }

    fun showSoftInput(view: View) {
        try {
            // Focus is requested first because the input method only opens for a focused view. Any
            // failure is only printed.
            view.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getActivityContext(): Context {
        return contextLazy.value
    }

    fun showToast(msgContent: String) {
        ToastUtils.show(msgContent)
    }

}

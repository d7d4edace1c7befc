/*
 * Shows a promotional screen whose title image follows the configured app language. The back
 * button closes the screen. The try button logs an analytics event and opens the configured
 * download link in another app. onCreate inflates the layout, moves the title bar down below the
 * status bar area, and sets this activity as the click listener for both buttons, so every tap
 * goes through onClick.
 */
package com.melmeto.melmeto.create.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bianxie.bianxie.R
import com.blankj.utilcode.util.BarUtils
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.base.BaseActivity
import com.melmeto.melmeto.bean.LanguageEnum
import com.melmeto.melmeto.databinding.ActivityNoteBinding
import com.melmeto.melmeto.widget.DebouncedClickListener
import com.umeng.analytics.MobclickAgent

class CreateNoteActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated on first access, which happens at setContentView in onCreate; later reads return
     * the same view instances that onClick compares against.
     */
    private val binding: ActivityNoteBinding by lazy {
        ActivityNoteBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideStatusBar()
        setLightStatusBar(true)
        setContentView(binding.root)
        // The status bar is hidden, so the title bar's top margin is set from BarUtils.getStatusBarHeight(). This needs
        // binding.root to be in the content view first, and the title bar's params must be
        // MarginLayoutParams.
        val params = binding.titleBar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = BarUtils.getStatusBarHeight()
        binding.titleBar.layoutParams = params

        // Any language not listed here keeps whatever image the layout itself defines.
        when (AppConfigManager.instance.language) {
            LanguageEnum.HANS -> {
                binding.ivTitle.setImageResource(R.drawable.note_logo)
            }
            LanguageEnum.EN -> {
                binding.ivTitle.setImageResource(R.drawable.note_logo_en)
            }
            LanguageEnum.HANT -> {
                binding.ivTitle.setImageResource(R.drawable.note_logo_tw)
            }
            else -> {}
        }

        binding.ivBack.setOnClickListener(this)
        // Only the try button is wrapped in the debounced listener, so repeated taps on it are
        // filtered while the back button reacts to every tap.
        binding.tvTry.setOnClickListener(DebouncedClickListener(this))
    }

    override fun onClick(v: View?) {
        // Chooses the branch by comparing the clicked view with the bound views.
        when (v) {
            binding.ivBack -> {
                finish()
            }
            binding.tvTry -> {
                MobclickAgent.onEvent(
                    AppConfigManager.instance.appContext, "ainote_ainote_try"
                )
                // When no url is configured, the tap only records the analytics event.
                val url = AppConfigManager.configResponse?.notehot_ai_configure?.download_url
                if (url != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    getActivityContext().startActivity(intent)
                }
            }
        }
    }

    companion object {

    }


}

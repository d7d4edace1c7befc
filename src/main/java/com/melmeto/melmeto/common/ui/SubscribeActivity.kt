/*
 * Lists payment plans, lets the user pick and buy one, and may show a promotion dialog on back
 * press before closing. SubscribeAdapter shows the plans in a horizontal list. LiveData from the
 * config, the user info and the view model drive selection, visibility and loading state through
 * the observers wired in onCreate. Buying takes one of two routes. While the process-wide
 * firstPurchaseAllowed flag is set and the IP is in China, payment starts at once and the flag is
 * cleared. Otherwise a PayTypeDialog shows the plan's price and is given a handler for the plan.
 */
package com.melmeto.melmeto.common.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.ChangeObserver
import app.listener.LiveDataObserver
import app.listener.StateObserver
import app.listener.UiObserver
import com.bianxie.bianxie.R
import com.blankj.utilcode.util.BarUtils
import com.melmeto.melmeto.AppConfigManager.instance as AppConfigManager
import com.melmeto.melmeto.base.BaseActivity
import com.melmeto.melmeto.bean.FlavorEnum
import com.melmeto.melmeto.bean.PaymentPlanBean
import com.melmeto.melmeto.common.adapter.SubscribeAdapter
import com.melmeto.melmeto.common.viewmodel.SubscribeViewModel
import com.melmeto.melmeto.databinding.ActivitySubscribeBinding
import com.melmeto.melmeto.widget.DebouncedClickListener
import com.umeng.analytics.MobclickAgent
import dialog.BaseDialog
import app.subscribe.dialog.BuyButtonHandler
import app.subscribe.dialog.PayTypeDialog
import app.subscribe.dialog.PaymentResultHandler
import app.subscribe.dialog.SubscribeItemClickListener
import app.subscribe.dialog.SubscribeTaskHandler
import app.melmeto.tasks.PrefsHelper
import app.melmeto.tasks.UserManager
import com.facebook.appevents.AppEventsLogger

class SubscribeActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Lives in the companion, so every instance of this screen shares it for the life of the
         * process. After the first direct payment from any instance, later purchases go through
         * PayTypeDialog.
         */
        private var firstPurchaseAllowed = true

        /** The companion under the name the Java listeners read. */
        @JvmField val launcher: Companion = this

        /**
         * Opens the screen sliding up from the bottom when called from an Activity and logs a
         * "buy_buy" event tagged with logEventValue. Only isAutoOpen is passed to the screen;
         * logEventValue goes to analytics alone.
         */
        fun start(context: Context, logEventValue: String, isAutoOpen: Boolean) {
            val intent = Intent(context, SubscribeActivity::class.java)
            intent.putExtra("isAutoOpen", isAutoOpen)
            context.startActivity(intent)
            if (context is Activity) context.overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none) // 显示动画
            MobclickAgent.onEventObject(AppConfigManager.getAppContext(), "buy_buy", hashMapOf<String, Any>("type" to logEventValue))
        }
    }

    private val bindingLazy = lazy { ActivitySubscribeBinding.inflate(layoutInflater) }
    val binding get() = bindingLazy.value

    val adapter = SubscribeAdapter()
    /**
     * Created on first access from the activity's own store, factory and creation extras, so it
     * lives as long as that ViewModelStore.
     */
    private val viewModelLazy = ViewModelLazy(SubscribeViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    val viewModel get() = viewModelLazy.value

    @JvmField var promoteDialog: SubscribePromoteDialog? = null
    /**
     * Read on first use rather than during construction, when the activity has no intent yet. A
     * missing extra counts as false.
     */
    private val autoOpenLazy = lazy {
        intent.getBooleanExtra("isAutoOpen", false)
    }
    val isAutoOpen get() = autoOpenLazy.value

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_none, R.anim.anim_slide_out_bottom) // 关闭动画
    }

    override fun onBackPressed() {
        if (isAutoOpen) {
            MobclickAgent.onEvent(AppConfigManager.getAppContext(), "startbuy_buy_close")
        }

        val config = com.melmeto.melmeto.AppConfigManager.configResponse?.subscribe_promote_configure
        // Closes with no promotion in any of these cases: there is no promote config, the user is
        // a paid VIP, the promotion switch is off, or the screen was auto-opened on the first app
        // launch (launch count 1).
        if (config == null || UserManager.isPaidVip || (PrefsHelper.getInt2("APP_LAUNCH_TIMES", 0) == 1 && isAutoOpen) || !config.promotion_plan_switch) {
            finish()
            return
        }

        // The count is read before it is stored plus one, so the first close uses 1. With n = 3,
        // closes 1 and 2 show A and close 3 shows B. With n = 0 every close shows A.
        val closeTimes = PrefsHelper.getInt2("CLOSE_SUBSCRIBE_TIMES", 1)
        PrefsHelper.putInt("CLOSE_SUBSCRIBE_TIMES", PrefsHelper.getInt2("CLOSE_SUBSCRIBE_TIMES", 1) + 1)

        // every n-th close shows promotion B, the other closes show promotion A
        if (config.n != 0 && closeTimes % config.n == 0) {
            val promoteContent = config.getPromoteBContent()
            promoteContent.left_btn = getString(R.string.subscribe_promote_b_dialog_left_btn)
            promoteContent.right_btn = getString(R.string.subscribe_promote_b_dialog_right_btn)

            // Both branches build a SubscribePromoteDialog the same way. They differ in content,
            // button labels, event names, the payment plan, and the PayTypeDialog handler:
            // BuyButtonHandler here and PaymentResultHandler in branch A.
            promoteDialog = SubscribePromoteDialog(getActivityContext(), promoteContent, object : SubscribePromoteDialog.PromoteListener {
                override fun onLeftClick(dialog: BaseDialog) {
                    // The left button declines. It logs the refusal with whether the screen was
                    // auto-opened, then dismisses the dialog and closes the screen.
                    MobclickAgent.onEventObject(AppConfigManager.getAppContext(), "startbuy_pop2_refuse", hashMapOf<String, Any>("type" to if (isAutoOpen) "app启动内购页" else "正常内购页"))

                    dialog.dismiss()
                    finish()
                }

                override fun onRightClick(dialog: BaseDialog) {
                    MobclickAgent.onEventObject(AppConfigManager.getAppContext(), "startbuy_pop2_buy", hashMapOf<String, Any>("type" to if (isAutoOpen) "app启动内购页" else "正常内购页"))

                    val paymentPlan = config.promote_b_payment
                    // A direct payment from a promotion calls aliPay without startPurchase, so
                    // none of its purchase or checkout events are logged on this path.
                    if (firstPurchaseAllowed && AppConfigManager.isIpInChina()) {
                        firstPurchaseAllowed = false
                        viewModel.aliPay(this@SubscribeActivity, paymentPlan)
                    } else {
                        PayTypeDialog(getActivityContext()).apply {
                            updatePrice(paymentPlan.price)
                            listener = BuyButtonHandler(this@SubscribeActivity, paymentPlan, 0)
                        }.show()
                    }
                }
            }).apply { show() }
        } else {
            val promoteContent = config.getPromoteAContent()
            promoteContent.left_btn = getString(R.string.subscribe_promote_a_dialog_left_btn)
            promoteContent.right_btn = getString(R.string.subscribe_promote_a_dialog_right_btn)

            promoteDialog = SubscribePromoteDialog(getActivityContext(), promoteContent, object : SubscribePromoteDialog.PromoteListener {
                override fun onLeftClick(dialog: BaseDialog) {
                    MobclickAgent.onEventObject(AppConfigManager.getAppContext(), "startbuy_pop1_after", hashMapOf<String, Any>("type" to if (isAutoOpen) "app启动内购页" else "正常内购页"))

                    dialog.dismiss()
                    finish()
                }

                override fun onRightClick(dialog: BaseDialog) {
                    MobclickAgent.onEventObject(AppConfigManager.getAppContext(), "startbuy_pop1_buy", hashMapOf<String, Any>("type" to if (isAutoOpen) "app启动内购页" else "正常内购页"))

                    val paymentPlan = config.promote_a_payment
                    if (firstPurchaseAllowed && AppConfigManager.isIpInChina()) {
                        firstPurchaseAllowed = false
                        viewModel.aliPay(this@SubscribeActivity, paymentPlan)
                    } else {
                        PayTypeDialog(getActivityContext()).apply {
                            updatePrice(paymentPlan.price)
                            listener = PaymentResultHandler(this@SubscribeActivity, paymentPlan, 0)
                        }.show()
                    }
                }
            }).apply { show() }
        }
    }

    override fun onClick(v: View) {
        // The back button goes through onBackPressed, so it follows the same promotion rules as
        // the system back key.
        if (v == binding.backButton) {
            onBackPressed()
        } else if (v == binding.privacyText) {
            // Privacy and agreement both open SimpleWebActivity with "url" and "title" extras;
            // only the URL source and the title differ.
            val context = getActivityContext()
            val url = AppConfigManager.getPrivacyUrl()
            val title = getString(R.string.privacy)
            val intent = Intent(context, SimpleWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        } else if (v == binding.agreementText) {
            val context = getActivityContext()
            val url = AppConfigManager.getTermsUrl()
            val title = getString(R.string.agreement)
            val intent = Intent(context, SimpleWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        } else if (v == binding.buyButton) {
            // Does nothing when the list is empty or the selected index is out of range.
            val item = adapter.items.getOrNull(adapter.selectedPosition) ?: return

            if (firstPurchaseAllowed && AppConfigManager.isIpInChina()) {
                firstPurchaseAllowed = false
                startPurchase(item)
            } else {
                PayTypeDialog(getActivityContext()).apply {
                    updatePrice(item.price)
                    listener = SubscribeTaskHandler(this@SubscribeActivity, item, 0)
                }.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        hideStatusBar()

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Pushes the title bar down by the status bar height so its content starts below the
        // status bar.
        val layoutParams = binding.titleBar.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = BarUtils.getStatusBarHeight()
        binding.titleBar.layoutParams = layoutParams

        binding.recyclerView.layoutManager = LinearLayoutManager(getActivityContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter

        adapter.itemClickListener = SubscribeItemClickListener(this)

        com.melmeto.melmeto.AppConfigManager.configLiveData.observe(this) {
            // Each config emission resets the selection to the second plan (index 1). LiveData
            // also delivers an already-set value when observing starts.
            adapter.selectedPosition = 1
        }
        com.melmeto.melmeto.AppConfigManager.configLiveData.observe(this, ChangeObserver(this, 2))
        UserManager.userInfo.observe(this) {
            // The buy button and bottom layout hide only when the flavour is premium and the user
            // is a paid VIP. Both are re-evaluated on every userInfo change.
            binding.buyButton.isGone = AppConfigManager.isFlavorPremium() && UserManager.isPaidVip
            binding.bottomLayout.isGone = AppConfigManager.isFlavorPremium() && UserManager.isPaidVip
        }
        UserManager.userInfo.observe(this, StateObserver(this, 2))
        viewModel.loading.observe(this, LiveDataObserver(this, 1))
        viewModel.productDetails.observe(this, UiObserver(this, 3))
        viewModel.loading2.observe(this, app.callbacks.ChangeObserver(this, 1))

        // Each view gets its own debounced wrapper, and onClick tells the clicked view apart by
        // comparing it with the binding's views.
        binding.backButton.setOnClickListener(DebouncedClickListener(this))
        binding.privacyText.setOnClickListener(DebouncedClickListener(this))
        binding.agreementText.setOnClickListener(DebouncedClickListener(this))
        binding.buyButton.setOnClickListener(DebouncedClickListener(this))
    }

    /**
     * Logs analytics, then starts payment through viewModel.aliPay. An auto-opened screen logs
     * "startbuy_buy_buy". Otherwise paid VIPs log "buy_buy_buyagain" and other users log
     * "buy_buy_buy", each with the plan's statistics value.
     */
    fun startPurchase(item: PaymentPlanBean) {
        if (!isAutoOpen) {
            if (UserManager.isPaidVip) {
                MobclickAgent.onEventObject(AppConfigManager.getAppContext(), "buy_buy_buyagain", hashMapOf<String, Any>("subscribe" to item.statistics))
            } else {
                MobclickAgent.onEventObject(AppConfigManager.getAppContext(), "buy_buy_buy", hashMapOf<String, Any>("subscribe" to item.statistics))
            }
        } else {
            MobclickAgent.onEventObject(AppConfigManager.getAppContext(), "startbuy_buy_buy", hashMapOf<String, Any>("type" to item.statistics))
        }

        // No checkout event where the Facebook SDK was not initialised (no app id in this build).
        val logger = if (com.facebook.FacebookSdk.isInitialized()) AppEventsLogger.newLogger(AppConfigManager.getAppContext()) else null
        // The price goes through its string form, so 9.9 becomes "9.9" and then 9.9. A string that
        // is not a number gives 0.0.
        val value = item.price.toString().toDoubleOrNull() ?: 0.0
        val params = Bundle()
        params.putString("fb_content", item.statistics)
        params.putString("fb_currency", "USD")
        logger?.logEvent("fb_mobile_initiated_checkout", value, params)

        viewModel.aliPay(this, item)
    }

    /**
     * Google and Melmeto flavours show the selected plan's tip, which is empty when no plan is at
     * that index or the plan has no tip. Normal shows a fixed string, visible only for a China IP,
     * and other flavours leave the tip unchanged.
     */
    fun updatePriceTip() {
        when (AppConfigManager.flavor) {
            FlavorEnum.Google, FlavorEnum.Melmeto -> {
                binding.tipText.text = adapter.items.getOrNull(adapter.selectedPosition)?.tip?.get()
                binding.tipText.visibility = View.VISIBLE
            }

            FlavorEnum.Normal -> {
                binding.tipText.text = getString(R.string.subscribe_price_tip)
                binding.tipText.visibility = if (!AppConfigManager.isIpInChina()) View.INVISIBLE else View.VISIBLE
            }

            else -> {}
        }
    }
}

/*
 * Drives subscription purchases through two paths: an Alipay order created by the repository and
 * paid on a background thread, and a Google Play product lookup whose result is published for the
 * UI. On construction the view model registers a payment listener in PaymentNotifier's shared map,
 * keyed by its own hash code, and removes it in onCleared, so it can receive payment outcomes only
 * while it is alive. A status of 1 starts a pay-status follow-up in the view model scope, and
 * other statuses show toasts. The Play path turns the callback-based billing query into a
 * suspending call and picks the offer that matches the plan.
 */
package com.melmeto.melmeto.common.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.melmeto.tasks.AlipayRunnable
import app.melmeto.tasks.BillingManager
import app.melmeto.tasks.PaymentNotifier
import app.melmeto.tasks.PrefsHelper
import app.melmeto.tasks.PurchasesResponseCallback
import app.melmeto.tasks.SubscribeHelper
import app.melmeto.tasks.UserManager
import app.network.ErrorUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetailsParams
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.base.BaseViewModel
import com.melmeto.melmeto.bean.PayInfoBean
import com.melmeto.melmeto.bean.PaymentBody
import com.melmeto.melmeto.bean.PaymentPlanBean
import com.melmeto.melmeto.bean.SubscribeRecordBean
import com.kunminx.architecture.domain.message.MutableResult
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import payment.PayStatusCoroutine
import toast.ToastUtils

class SubscribeViewModel : BaseViewModel() {

    /**
     * Holds the first looked-up purchase result, with offerIndex already chosen; googlePay posts
     * it, and posts nothing when the lookup fails or finds no product.
     */
    val productDetails = MutableResult<BillingManager.PurchaseResult?>()

    val loading2 = MutableResult<Boolean>()

    private val payResultListener = object : PaymentNotifier.PaymentListener {
        override fun onPayResult(bean: PayInfoBean, status: Int) {
            when (status) {
                0 -> ToastUtils.show(ErrorUtils.getString(R.string.payment_cancel))
                // Status 1 is the only case that continues: PayStatusCoroutine gets this view
                // model and the bean to follow up on the payment's status.
                1 -> viewModelScope.launch { PayStatusCoroutine(this@SubscribeViewModel, bean).getPayStatus() }
                else -> ToastUtils.show(ErrorUtils.getString(R.string.payment_fail))
            }
        }
    }

    init {
        // This key must match the one removed in onCleared; a listener left in the shared map
        // would keep this view model reachable after it is cleared.
        PaymentNotifier.listeners[hashCode().toString()] = payResultListener
    }

    override fun onCleared() {
        super.onCleared()
        PaymentNotifier.listeners.remove(hashCode().toString())
    }

    fun aliPay(activity: Activity, paymentPlan: PaymentPlanBean) {
        viewModelScope.launch {
            // createPayment runs on the IO dispatcher through flowOn; on failure catch hands the
            // error to ErrorUtils.handle and nothing is emitted, so no Alipay thread starts and no
            // record is stored.
            flow {
                val paymentResult =
                    repository.createPayment(
                        PaymentBody(
                            1,
                            paymentPlan.id
                        )
                    )
                emit(paymentResult)
            }.flowOn(Dispatchers.IO).catch { e ->
                ErrorUtils.handle(e)
            }.collect { paymentResult ->
                val bean = PayInfoBean(
                    paymentResult.id,
                    paymentPlan.statistics,
                    String.format("%.2f", paymentPlan.price)
                )
                // The runnable is started on a new thread, and the collector goes on at once, so
                // the record below is saved before the payment finishes.
                Thread(
                    AlipayRunnable(
                        activity,
                        paymentResult.payload.order_info,
                        this@SubscribeViewModel,
                        bean,
                        0
                    )
                ).start()
                // The record uses the logged-in user id or, without a user, the device ssaid, and
                // the VIP expiry as it stood before this payment.
                val subscribeResult = SubscribeRecordBean(
                    UserManager.userInfo.value?.user?.id
                        ?: AppConfigManager.instance.ssaid,
                    paymentPlan.statistics,
                    UserManager.vipExpiredAt
                )
                PrefsHelper.putString("SUBSCRIBE_RECORD", ErrorUtils.toJson(subscribeResult))
            }
        }
    }

    fun googlePay(data: PaymentPlanBean) {
        viewModelScope.launch {
            // Loading stays on for the whole lookup and is turned off after the IO block returns.
            loading.postValue(true)
            withContext(Dispatchers.IO) {
                val productId = data.product_id
                // product_type 1 maps to INAPP; every other value, null included, maps to SUBS.
                val productType =
                    if (data.product_type == 1) BillingManager.ProductType.INAPP
                    else BillingManager.ProductType.SUBS
                // suspendCoroutine holds this coroutine until PurchasesResponseCallback resumes it
                // with the billing result and the list from whichever query ran.
                val (billingResult, productDetailsList) =
                    suspendCoroutine<Pair<BillingResult, List<BillingManager.PurchaseResult>>> { continuation ->
                        val callback = PurchasesResponseCallback(continuation)
                        val helper = BillingManager.getHelper()
                        // These strings are the Play Billing product type values "inapp" and
                        // "subs".
                        val type = if (productType != BillingManager.ProductType.SUBS) "inapp" else "subs"
                        // Use the product details API where supported, else fall back to SKU details
                        if (helper.isProductDetailsSupported()) {
                            val productList = listOf(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType(type)
                                    .build()
                            )
                            val params = QueryProductDetailsParams.newBuilder()
                                .setProductList(productList)
                                .build()
                            helper.billingClient.queryProductDetailsAsync(params) { result, list ->
                                callback.onProductDetailsResponse(result, list)
                            }
                        } else {
                            val params = SkuDetailsParams.newBuilder()
                                .setSkusList(listOf(productId))
                                .setType(type)
                                .build()
                            helper.billingClient.querySkuDetailsAsync(params) { result, list ->
                                callback.onSkuDetailsResponse(result, list)
                            }
                        }
                    }
                billingResult.toString()
                productDetailsList.size
                // Response code 0 is the Play Billing OK code; any other code shows the
                // purchase-failed toast.
                if (billingResult.responseCode == 0) {
                    val productDetailsResult = productDetailsList.firstOrNull()
                    // Example: offers with base plans [monthly, yearly] and plan_id yearly give
                    // index 1; an unknown plan_id gives -1 from indexOfFirst, which takeIf drops,
                    // so 0; null productDetails also gives 0.
                    if (null != productDetailsResult) {
                        // The offer whose base plan is plan_id; the first offer when none matches or
                        // there are no offers.
                        productDetailsResult.offerIndex =
                            productDetailsResult.productDetails
                                ?.subscriptionOfferDetails
                                ?.indexOfFirst { it.basePlanId == data.plan_id }
                                ?.takeIf { it >= 0 }
                                ?: 0
                        productDetails.postValue(productDetailsResult)
                    } else withContext(Dispatchers.Main) {
                        showToast(AppConfigManager.instance.appContext.getString(R.string.unable_to_obtain_product))
                    }
                } else withContext(Dispatchers.Main) {
                    showToast(AppConfigManager.instance.appContext.getString(R.string.purchase_failed))
                }
            }
            loading.postValue(false)
        }
    }

}

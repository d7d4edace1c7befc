/*
 * Keeps a Google Play Billing connection open and reconciles the user's purchases with the app's
 * server. startConnection hands the state listener to the billing client; a successful setup
 * resets retryCount and starts a query pass, while a failed setup or a disconnect schedules a
 * reconnect with a growing delay. A query pass fetches subscriptions first and then in-app
 * purchases, and hands each list to acknowledgePurchases. That method sends each unfinished
 * purchase to the server for verification and stores the acknowledged subscriptions in
 * purchasesByType.
 */
package app.melmeto.tasks

import android.os.Handler
import android.os.Looper
import app.net.ApiClients
import app.melmeto.tasks.BillingManager.ProductType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.bean.PaymentBody
import com.umeng.analytics.MobclickAgent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SubscribeHelper {
    /**
     * Built lazily, so purchasesUpdatedListener, declared further down, is already set when it is
     * passed in. An existing shared BillingManager.instance is reused rather than replaced.
     */
    private val billingManager by lazy {
        if (BillingManager.instance == null) {
            BillingManager.instance = BillingManager(purchasesUpdatedListener)
        }
        BillingManager.instance!!
    }

    /**
     * Holds, per product type, the list from the latest pass; each pass overwrites the list for
     * its type.
     */
    private val purchasesByType: MutableMap<ProductType, MutableList<Purchase>> =
        mutableMapOf()

    var retryCount = 0

    private val purchasesUpdatedListener: (BillingResult, List<Purchase>?) -> Unit =
        { result, purchases ->

        }

    private val billingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                retryCount = 0
                queryPurchasesAndAcknowledged()
            } else {
                scheduleReconnect()
            }
        }

        override fun onBillingServiceDisconnected() = scheduleReconnect()
    }

    private fun scheduleReconnect() {
        // The wait grows with each attempt and stops at ten seconds: 0 ms, 2000, 4000, 6000, 8000,
        // then 10000 from then on.
        val delay = (retryCount++ * 2000L).coerceAtMost(10000L)
        Handler(Looper.getMainLooper()).postDelayed(
            { startConnection() }, delay
        )
    }

    /**
     * Turns the listener-based billing query into a suspend call, resuming with the result code
     * and the purchase list; SUBS maps to "subs" and INAPP to "inapp".
     */
    private suspend fun queryPurchasesAsync(type: ProductType): Pair<BillingResult, List<Purchase>> =
        suspendCoroutine { continuation ->
            val listener = PurchasesResponseListener { billingResult, purchases ->
                continuation.resume(Pair(billingResult, purchases))
            }
            val manager = billingManager
            if (manager.isReady()) {
                manager.billingClient.queryPurchasesAsync(
                    if (type != ProductType.INAPP) "subs" else "inapp",
                    listener
                )
            } else {
                manager.billingClient.queryPurchasesAsync(
                    if (type != ProductType.INAPP) "subs" else "inapp",
                    listener
                )
            }
        }

    private suspend fun acknowledgePurchases(
        purchases: List<Purchase>,
        type: ProductType
    ) {
        val validPurchases = mutableListOf<Purchase>()
        purchases.forEach { purchase ->
            val purchaseToken = purchase.originalJson
            // Pending purchases are left out and not sent to the server.
            if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                // 购买尚未完成
            } else {
                val isAcknowledged = purchase.isAcknowledged
                // Only subscriptions that are already acknowledged count as valid; every other
                // purchase is sent for verification.
                if (isAcknowledged && type == ProductType.SUBS) {
                    validPurchases.add(purchase)
                } else {
                    // Attempts run with i at 0, 1, 2 and 3, so a purchase that keeps failing is
                    // tried four times, five seconds apart.
                    var i = 0
                    while (true) {
                        val acknowledge = verifyPurchase(purchaseToken, type)
                        if (acknowledge) {
                            MobclickAgent.onEvent(
                                AppConfigManager.instance.appContext,
                                "buy_buy_checkok"
                            )
                            UserManager.instance.refreshUserInfo()
                            // 刷新会员后继续查询
                            delay(5000)
                            // After the user info is refreshed, a new query pass is launched in
                            // the background.
                            queryPurchasesAndAcknowledged()
                        } else {
                            delay(5000)
                        }
                        // 失败时最多重试 3 次
                        if (acknowledge || i++ >= 3) {
                            break
                        }
                    }
                }
            }
        }
        // Stores the acknowledged subscriptions for this type; for INAPP the stored list is always
        // empty.
        purchasesByType[type] = validPurchases
    }

    fun startConnection() = billingManager.billingClient.startConnection(billingClientStateListener)

    fun queryPurchasesAndAcknowledged() {
        // Runs on the IO dispatcher so the waits and server calls stay off the main thread.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                var purchasesAsyncSubs = queryPurchasesAsync(ProductType.SUBS)
                // Retries every ten seconds with no upper limit until the query returns OK. In-app
                // purchases are only queried after subscriptions are done.
                while (purchasesAsyncSubs.first.responseCode != BillingClient.BillingResponseCode.OK) {
                    delay(10000)
                    purchasesAsyncSubs = queryPurchasesAsync(ProductType.SUBS)
                }
                acknowledgePurchases(purchasesAsyncSubs.second, ProductType.SUBS)

                var purchasesAsyncInAPP = queryPurchasesAsync(ProductType.INAPP)
                while (purchasesAsyncInAPP.first.responseCode != BillingClient.BillingResponseCode.OK) {
                    delay(10000)
                    purchasesAsyncInAPP = queryPurchasesAsync(ProductType.INAPP)
                }
                acknowledgePurchases(purchasesAsyncInAPP.second, ProductType.INAPP)
            }
        }
    }

    private suspend fun verifyPurchase(
        purchaseToken: String,
        type: ProductType,
    ): Boolean {
        // Any exception from the server call, such as a network or HTTP error, is logged and
        // turned into false, which triggers another attempt.
        return try {
            ApiClients.apiService.verifyPayment(PaymentBody(3, type.value, purchaseToken))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    /**
     * Gives other code the same lazily created manager, so it shares one billing client.
     */
    fun getBillingManagerInstance(): BillingManager {
        return billingManager
    }
}

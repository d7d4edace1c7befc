package app.melmeto.tasks

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.melmeto.melmeto.MelmeToApplication

/**
 * Holds the Google Play billing client; purchase updates go to the listener it was made with.
 */
class BillingManager(private val listener: (BillingResult, List<Purchase>?) -> Unit) {

    /** The product types the server knows: 1 in-app, 2 subscription. */
    enum class ProductType(val value: Int) {
        INAPP(1),
        SUBS(2)
    }

    val billingClient: BillingClient = BillingClient.newBuilder(MelmeToApplication.getContext())
        .setListener { result, purchases -> listener(result, purchases) }
        .enablePendingPurchases()
        .build()

    fun isReady(): Boolean = billingClient.isReady

    companion object {
        @JvmStatic
        var instance: BillingManager? = null
    }
}

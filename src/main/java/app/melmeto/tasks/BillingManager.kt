package app.melmeto.tasks

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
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

    @JvmField val billingClient: BillingClient = BillingClient.newBuilder(MelmeToApplication.getContext())
        .setListener { result, purchases -> listener(result, purchases) }
        .enablePendingPurchases()
        .build()

    fun isReady(): Boolean = billingClient.isReady

    /** Whether the connected Play store answers the product-details query; else the SKU query is used. */
    fun isProductDetailsSupported(): Boolean =
        billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode ==
            BillingClient.BillingResponseCode.OK

    /** One purchase handed to a [PurchaseListener]. */
    class PurchaseItem(@JvmField val purchase: Purchase)

    /** One SKU handed to a [SkuDetailsListener]. */
    class SkuItem(@JvmField val skuDetails: SkuDetails)

    /** A queried product and the index of the offer chosen for the plan. */
    class PurchaseResult(
        @JvmField var productDetails: ProductDetails? = null,
        @JvmField var skuDetails: SkuDetails? = null,
        @JvmField var offerIndex: Int = 0
    )

    interface PurchaseListener {
        fun onResult(billingResult: BillingResult, purchases: List<PurchaseItem>)
    }

    interface ResponseListener {
        fun onPurchasesResponse(billingResult: BillingResult, list: List<PurchaseResult>)
    }

    interface SkuDetailsListener {
        fun onSkuDetails(billingResult: BillingResult, list: List<SkuItem>)
    }

    companion object {
        @JvmStatic
        var instance: BillingManager? = null

        @JvmStatic
        fun getHelper(): BillingManager = SubscribeHelper.getBillingManagerInstance()
    }
}

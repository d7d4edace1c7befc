/*
 * Bridges billing callbacks into a suspended coroutine by resuming it with a pair of the
 * BillingResult and a list of BillingManager.PurchaseResult. Product and SKU detail responses are
 * first wrapped, one PurchaseResult per item. They then go through the same purchase path.
 */
package app.melmeto.tasks;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import kotlin.jvm.internal.Intrinsics;

// Resumes the waiting coroutine with the billing result and the purchase list
public final class PurchasesResponseCallback implements BillingManager.ResponseListener {

    public final kotlin.coroutines.Continuation<kotlin.Pair<BillingResult, ? extends List<BillingManager.PurchaseResult>>> continuation;


    public PurchasesResponseCallback(kotlin.coroutines.Continuation<? super kotlin.Pair<BillingResult, ? extends List<BillingManager.PurchaseResult>>> continuation) {
        this.continuation = (kotlin.coroutines.Continuation<kotlin.Pair<BillingResult, ? extends List<BillingManager.PurchaseResult>>>) (kotlin.coroutines.Continuation) continuation;
    }


    @Override
    public final void onPurchasesResponse(BillingResult result, List<BillingManager.PurchaseResult> list) {
        Intrinsics.checkNotNullParameter(result, "billingResult");


        kotlin.coroutines.Continuation<kotlin.Pair<BillingResult, ? extends List<BillingManager.PurchaseResult>>> callbackResultRef = this.continuation;
        kotlin.Pair<BillingResult, ? extends List<BillingManager.PurchaseResult>> resultPair = new kotlin.Pair<>(result, list);
        // A continuation can be resumed only once, so each instance must receive a single response
        // of one of the three kinds.
        callbackResultRef.resumeWith(resultPair);
    }

    public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> list) {
        List<BillingManager.PurchaseResult> results = new java.util.ArrayList<>();
        // The list is iterated without a null check, so a null list throws NullPointerException.
        // Each item becomes a PurchaseResult with a null SKU slot and 0.
        for (ProductDetails details : list) {
            results.add(new BillingManager.PurchaseResult(details, null, 0));
        }
        onPurchasesResponse(result, results);
    }

    public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
        List<BillingManager.PurchaseResult> results = new java.util.ArrayList<>();
        // A null SKU list yields an empty result list rather than an error. For example, two
        // SkuDetails give two entries, each with a null product slot.
        if (list != null) {
            for (SkuDetails details : list) {
                results.add(new BillingManager.PurchaseResult(null, details, 0));
            }
        }
        onPurchasesResponse(result, results);
    }
}

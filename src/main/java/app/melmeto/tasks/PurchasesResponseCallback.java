package app.melmeto.tasks;

import java.util.List;

import com.android.billingclient.api.BillingResult;

// Resumes the waiting coroutine with the billing result and the purchase list
public final class PurchasesResponseCallback implements BillingManager.ResponseListener {

    public final kotlin.coroutines.Continuation<kotlin.Pair<BillingResult, ? extends List<BillingManager.PurchaseItem>>> continuation;


    public PurchasesResponseCallback(kotlin.coroutines.Continuation<? super kotlin.Pair<BillingResult, ? extends List<BillingManager.PurchaseItem>>> continuation) {
        this.continuation = (kotlin.coroutines.Continuation<kotlin.Pair<BillingResult, ? extends List<BillingManager.PurchaseItem>>>) (kotlin.coroutines.Continuation) continuation;
    }


    @Override
    public final void onPurchasesResponse(BillingResult result, List<BillingManager.PurchaseItem> list) {
        w.a_2.Y(result, "billingResult");


        kotlin.coroutines.Continuation<kotlin.Pair<BillingResult, ? extends List<BillingManager.PurchaseItem>>> callbackResultRef = this.continuation;
        kotlin.Pair<BillingResult, ? extends List<BillingManager.PurchaseItem>> resultPair = new kotlin.Pair<>(result, list);
        callbackResultRef.resumeWith(resultPair);
    }
}

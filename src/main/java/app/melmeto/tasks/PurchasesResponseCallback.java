package app.melmeto.tasks;

import java.util.List;

import com.android.billingclient.api.BillingResult;

// Resumes the waiting coroutine with the billing result and the purchase list
public final class PurchasesResponseCallback implements BillingManager.ResponseListener {

    public final ya.d_2<va.f_2<BillingResult, ? extends List<BillingManager.PurchaseItem>>> continuation;


    public PurchasesResponseCallback(ya.d_2<? super va.f_2<BillingResult, ? extends List<BillingManager.PurchaseItem>>> continuation) {
        this.continuation = (ya.d_2<va.f_2<BillingResult, ? extends List<BillingManager.PurchaseItem>>>) (ya.d_2) continuation;
    }


    @Override
    public final void onPurchasesResponse(BillingResult result, List<BillingManager.PurchaseItem> list) {
        w.a_2.Y(result, "billingResult");


        ya.d_2<va.f_2<BillingResult, ? extends List<BillingManager.PurchaseItem>>> callbackResultRef = this.continuation;
        va.f_2<BillingResult, ? extends List<BillingManager.PurchaseItem>> resultPair = new va.f_2<>(result, list);
        callbackResultRef.resumeWith(resultPair);
    }
}

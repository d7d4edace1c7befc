/*
 * Holds the suspended state of SubscribeHelper.handlePurchases between suspensions. That state is
 * the purchases list, the loop index and iterator, the current purchase token, the acknowledged
 * flag and the product type.
 */
package app.melmeto.tasks;

import java.util.Iterator;
import java.util.List;

// Continuation state of SubscribeHelper.handlePurchases
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melmeto.melmeto.utils.SubscribeHelper", f = "SubscribeHelper.kt", l = {192, 196, 199}, m = "handlePurchases")
public final class HandlePurchasesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final SubscribeHelper outer;

    public List purchases;
    public int index;
    public Iterator iterator;

    public String purchaseToken;
    public boolean acknowledged;

    public BillingManager.ProductType client;

    public HandlePurchasesContinuation(SubscribeHelper subscribeHelper, kotlin.coroutines.Continuation<? super HandlePurchasesContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outer = subscribeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // call handlePurchases
        this.result = obj;
        // The resumed value goes into result and the sign bit of label is set. handlePurchases is
        // then re-entered with null arguments and this object, so everything it needs must already
        // be in these fields.
        this.label |= Integer.MIN_VALUE;
        return SubscribeHelper.handlePurchases(this.outer, null, null, this);
    }
}

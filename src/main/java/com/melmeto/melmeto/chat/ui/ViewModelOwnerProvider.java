/*
 * Wraps another producer and casts its result to ViewModelStoreOwner, so ChatFragment's owner Lazy
 * yields a typed owner. A result of any other type throws ClassCastException when invoked.
 */
package com.melmeto.melmeto.chat.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelOwnerProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}

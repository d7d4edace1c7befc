/*
 * Returns the ViewModelStore of the lazily resolved owner, where ChatFragment's view model is kept
 * and reused.
 */
package com.melmeto.melmeto.chat.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner;
        owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        // A null store fails here with an exception instead of being returned.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}

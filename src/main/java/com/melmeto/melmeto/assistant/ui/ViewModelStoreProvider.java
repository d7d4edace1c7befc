/*
 * Returns the ViewModelStore of the owner resolved through the shared lazy, so the view model is
 * kept in that owner's store; with AssistantFragment that is the fragment's own store.
 */
package com.melmeto.melmeto.assistant.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import delegates.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final Lazy lazy;

   public ViewModelStoreProvider(Lazy lazy) {
      super(0);
      this.lazy = lazy;
   }

   @Override
   public final Object invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazy.getValue();
      ViewModelStore viewModelStore = owner.getViewModelStore();
      // Fails with a null-check error if the owner returns no store.
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
      return viewModelStore;
   }
}

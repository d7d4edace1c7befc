/*
 * Wraps any Function0 and casts its result to ViewModelStoreOwner; a result of another type fails
 * with a ClassCastException on invoke.
 */
package com.melmeto.melmeto.assistant.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
   public final Function0 provider;

   public OwnerProvider(Function0 provider) {
      super(0);
      this.provider = provider;
   }

   @Override
   public final Object invoke() {
      return (ViewModelStoreOwner)this.provider.invoke();
   }
}

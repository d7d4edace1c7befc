/*
 * Supplies the CreationExtras for the assistant view model from the shared owner lazy. It uses the
 * owner's default extras when the owner offers them and the empty extras otherwise.
 */
package com.melmeto.melmeto.assistant.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import delegates.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final Lazy lazy;

   @Override
   public final Object invoke() {
      // The shared lazy is resolved only when the view model is first created.
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazy.getValue();
      Object candidate;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         candidate = owner;
      } else {
         candidate = null;
      }

      HasDefaultViewModelProviderFactory factory = (HasDefaultViewModelProviderFactory)candidate;
      CreationExtras extras;
      if (factory != null) {
         extras = factory.getDefaultViewModelCreationExtras();
      } else {
         extras = null;
      }

      // CreationExtras.Empty is used both when the owner has no default factory and when it
      // returns null extras.
      if (extras == null) {
         extras = (CreationExtras)CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }

   public CreationExtrasProvider(Lazy lazy) {
      super(0);
      this.lazy = lazy;
   }
}

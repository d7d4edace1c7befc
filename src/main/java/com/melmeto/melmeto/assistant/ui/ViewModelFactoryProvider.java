/*
 * Picks the ViewModelProvider.Factory for the assistant view model. It uses the shared owner's
 * default factory when the owner offers a non-null one, and the fragment's own default factory
 * otherwise.
 */
package com.melmeto.melmeto.assistant.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import delegates.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;
   public final Lazy lazy;

   public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
      super(0);
      this.fragment = fragment;
      this.lazy = lazy;
   }

   @Override
   public final Object invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazy.getValue();
      Object candidate;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         candidate = owner;
      } else {
         candidate = null;
      }

      HasDefaultViewModelProviderFactory factory = (HasDefaultViewModelProviderFactory)candidate;
      ViewModelProvider.Factory providerFactory;
      if (factory != null) {
         providerFactory = factory.getDefaultViewModelProviderFactory();
         // A null default from the owner falls through to the fragment's factory instead of being
         // returned.
         if (providerFactory != null) {
            return providerFactory;
         }
      }

      // Reached both when the owner does not implement HasDefaultViewModelProviderFactory and when
      // its factory was null; in AssistantFragment the owner is the fragment itself.
      providerFactory = this.fragment.getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(providerFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
      return providerFactory;
   }
}

/*
 * Supplies an activity's default view-model creation extras when invoked, and serves as the extras
 * argument of ViewModelLazy in CreateDrawActivity.
 */
package com.melmeto.melmeto.create.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public CreationExtrasProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
      // Throws if the activity returns null, instead of passing null on to ViewModelLazy.
      Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
      return creationExtras;
   }
}

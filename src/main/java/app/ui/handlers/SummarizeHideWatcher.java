/*
 * Hides the summary screen's input tip after any edit to the watched field.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melmeto.melmeto.create.ui.CreateSummarizeActivity;

public final class SummarizeHideWatcher implements TextWatcher {
   public final CreateSummarizeActivity activity;

   @Override
   public final void afterTextChanged(Editable e) {
      // Runs on every change, deletions included, so any edit removes the tip.
      CreateSummarizeActivity summarizeActivity = this.activity;
      summarizeActivity.getBinding().inputTip.setVisibility(View.INVISIBLE);
   }

   public SummarizeHideWatcher(CreateSummarizeActivity activity) {
       this.activity = activity;
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
   }
}

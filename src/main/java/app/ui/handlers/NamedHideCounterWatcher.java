/*
 * Hides the naming screen's input tip after any edit to the watched field.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melmeto.melmeto.create.ui.CreateNamedActivity;

public final class NamedHideCounterWatcher implements TextWatcher {
   public final CreateNamedActivity activity;

   @Override
   public final void afterTextChanged(Editable e) {
      // Runs on every change, deletions included; no counter is updated here, only the tip is
      // hidden.
      CreateNamedActivity namedActivity = this.activity;
      namedActivity.getBinding().inputTip.setVisibility(View.INVISIBLE);
   }

   public NamedHideCounterWatcher(CreateNamedActivity activity) {
       this.activity = activity;
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
   }
}

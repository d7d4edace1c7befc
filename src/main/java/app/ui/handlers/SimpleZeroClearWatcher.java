/*
 * Stops a zero from staying in the simple screen's count field: after each edit it hides the count
 * tip and clears the field when its text parses to the integer 0.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melmeto.melmeto.create.ui.CreateSimpleActivity;

import kotlin.text.StringsKt;

public final class SimpleZeroClearWatcher implements TextWatcher {
   public final CreateSimpleActivity activity;

   @Override
   public final void afterTextChanged(Editable e) {
      CreateSimpleActivity simpleActivity = this.activity;
      simpleActivity.getBinding().countTip.setVisibility(View.INVISIBLE);
      // toIntOrNull returns null for empty or non-numeric text. So "0", "00" and "-0" are cleared,
      // while "", "10" and "abc" stay.
      Integer count = StringsKt.toIntOrNull(this.activity.getBinding().countEdit.getText().toString());
      if (count != null && count.intValue() == 0) {
         // Clearing fires this watcher again, but the empty text then parses to null, so the
         // second pass stops there.
         this.activity.getBinding().countEdit.setText((CharSequence)"");
      }

   }

   public SimpleZeroClearWatcher(CreateSimpleActivity activity) {
       this.activity = activity;
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
   }
}

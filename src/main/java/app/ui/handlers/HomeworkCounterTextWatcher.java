/*
 * Keeps the homework screen's character counter in step with its input field: after each edit it
 * hides the input tip and rewrites the counter as current length over the activity's maxLength.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.melmeto.melmeto.create.ui.CreateHomeworkActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class HomeworkCounterTextWatcher implements TextWatcher {
   public final CreateHomeworkActivity activity;

   @Override
   public final void afterTextChanged(Editable e) {
      this.activity.getBinding().inputTip.setVisibility(View.INVISIBLE);
      TextView countText = this.activity.getBinding().countText;
      String format = "%d/%d";
      // The length comes from the input field and maxLength is read on every edit. For example, 45
      // characters against a limit of 500 gives "45/500".
      Object[] args = new Object[]{this.activity.getBinding().inputEdit.length(), null};
      CreateHomeworkActivity owner = this.activity;
      args[1] = owner.maxLength;
      String counter = String.format(format, Arrays.copyOf(args, args.length));
      Intrinsics.checkNotNullExpressionValue(counter, "format(format, *args)");
      countText.setText((CharSequence)counter);
   }

   public HomeworkCounterTextWatcher(CreateHomeworkActivity activity) {
       this.activity = activity;
   }

   /**
    * Only afterTextChanged does any work; this hook and onTextChanged are empty.
    */
   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
   }
}

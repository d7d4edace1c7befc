/*
 * Reacts to the drawing screen's loading flag. While loading, it shows the progress view and the
 * blinking cursor. When loading stops, it hides both and, if the view model holds a message, may
 * open one of two promotion dialogs. The dialog is chosen by the configured promote_model and
 * capped by show counters kept in preferences.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.AppUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.PromoteConfigureBean;
import com.melmeto.melmeto.create.ui.CreateDrawActivity;
import com.melmeto.melmeto.create.ui.DrawPromote2Dialog;

import app.melmeto.tasks.PrefsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DrawPromoteVisibilityAction extends Lambda implements Function1 {
   public final CreateDrawActivity activity;

   /**
    * Untyped entry point: it casts the argument to Boolean and always returns Unit.
    */
   @Override
   public final Object invoke(Object value) {
      this.invoke((Boolean)value);
      return Unit.INSTANCE;
   }

   public DrawPromoteVisibilityAction(CreateDrawActivity activity) {
      super(1);
       this.activity = activity;
   }

   public final void invoke(Boolean it) {
      // A null flag fails here with a NullPointerException before either branch runs.
      Intrinsics.checkNotNullExpressionValue(it, "it");
      CreateDrawActivity drawActivity;
      if (it) {
         drawActivity = this.activity;
         CreateDrawActivity.Companion companion = CreateDrawActivity.Companion;
         drawActivity.getBinding().loading.setVisibility(View.VISIBLE);
         this.activity.getBinding().textCursorLayout.setShowCursor(true);
      } else {
         drawActivity = this.activity;
         CreateDrawActivity.Companion companion = CreateDrawActivity.Companion;
         drawActivity.getBinding().loading.setVisibility(View.INVISIBLE);
         this.activity.getBinding().textCursorLayout.setShowCursor(false);
         // Promotion is considered only after loading ends and a message is present.
         if (this.activity.getViewModel().chatMessage != null) {
            drawActivity = this.activity;
            ConfigResponse config = AppConfigManager.configResponse;
            Integer promoteModel = null;
            // Promote on every n-th generation, each model at most max_show times
            if (config != null) {
               PromoteConfigureBean promoteConfigure = config.getPromote_configure();
               // All checks must hold: promotion switched on, the configured package not
               // installed, and the stored generation count a multiple of n. With n = 3, counts 0,
               // 3 and 6 pass. The count is only read here, never written.
               if (promoteConfigure != null && promoteConfigure.getPromote()
                       && !AppUtils.isAppInstalled(promoteConfigure.getPackage_name())
                       && PrefsHelper.getInt("CREATE_GENERATE_TIMES", 0) % promoteConfigure.getN() == 0) {
                  int model = promoteConfigure.getPromote_model();
                  // Models 1 and 2 keep separate show counters. Any other model value leaves
                  // promoteModel null and shows nothing.
                  if (model != 1) {
                     if (model == 2 && PrefsHelper.getInt("PROMOTE2_SHOW_TIMES", 0) < promoteConfigure.getMax_show()) {
                        // The counter is raised before the dialog appears. With max_show = 2, the
                        // dialog shows at stored counts 0 and 1, then never again once the count
                        // reaches 2.
                        PrefsHelper.putInt("PROMOTE2_SHOW_TIMES", PrefsHelper.getInt("PROMOTE2_SHOW_TIMES", 0) + 1);
                        promoteModel = 2;
                     }
                  } else if (PrefsHelper.getInt("PROMOTE1_SHOW_TIMES", 0) < promoteConfigure.getMax_show()) {
                     PrefsHelper.putInt("PROMOTE1_SHOW_TIMES", PrefsHelper.getInt("PROMOTE1_SHOW_TIMES", 0) + 1);
                     promoteModel = 1;
                  }
               }
            }

            // promoteModel is non-null only when a counter was raised just above, so no dialog
            // opens if any check failed.
            if (promoteModel != null && promoteModel.intValue() == 1) {
               Context context = drawActivity.getActivityContext();
               DrawPromoteDialog promoteDialog = new DrawPromoteDialog(context);
               promoteDialog.show();
            } else if (promoteModel != null && promoteModel.intValue() == 2) {
               Context context = drawActivity.getActivityContext();
               Lifecycle lifecycle = drawActivity.getLifecycle();
               Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
               // The video dialog also takes the activity's lifecycle, which the first dialog does
               // not.
               DrawPromote2Dialog promote2Dialog = new DrawPromote2Dialog(context, lifecycle);
               promote2Dialog.show();
            }
         }
      }

   }
}

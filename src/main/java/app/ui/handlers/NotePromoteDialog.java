/*
 * Shows the note-app promotion dialog with three buttons. Close and no-remind each record an
 * analytics event and dismiss the dialog; no-remind also stores a true preference flag. Try
 * records an event and opens the download link from the notehot_ai_configure section of the
 * configuration, leaving the dialog open.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.NotePromoteConfigureBean;
import com.melmeto.melmeto.databinding.DialogNotePromoteBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.melmeto.tasks.PrefsHelper;
import app.network.ErrorUtils;
import lazy.LazyHolder;
import dialog.BaseDialog;
import kotlin.jvm.functions.Function0;
import runtime.KotlinUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class NotePromoteDialog extends BaseDialog implements View.OnClickListener {
   /**
    * Lazily inflated view binding. It is created on the first getBinding call, made by
    * setContentView in the constructor, and reused afterwards.
    */
   public final LazyHolder binding;

   public NotePromoteDialog(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      final class InflateNotePromoteBinding extends Lambda implements Function0 {
         public InflateNotePromoteBinding() {
            super(0);
         }

         @Override
         public final Object invoke() {
            return DialogNotePromoteBinding.inflate(NotePromoteDialog.this.getLayoutInflater());
         }
      }
      binding = (LazyHolder) KotlinUtils.lazy(new InflateNotePromoteBinding());
      this.setContentView(this.getBinding().root);
      Window window = this.getWindow();
      if (window != null) {
         // The width is 300 dp in device pixels; -2 is WRAP_CONTENT, so the height follows the
         // content.
         window.setLayout(ErrorUtils.dpToPx(context, 300), -2);
      }

      this.getBinding().closeButton.setOnClickListener(this);
      // Try and no-remind clicks go through DebouncedClickListener wrappers around this dialog,
      // while close uses the dialog directly.
      this.getBinding().tryButton.setOnClickListener((View.OnClickListener)(new DebouncedClickListener(this)));
      this.getBinding().noRemindButton.setOnClickListener((View.OnClickListener)(new DebouncedClickListener(this)));
   }

   @Override
   public final void onClick(View view) {
      NotePromoteConfigureBean noteConfigure = null;
      if (Intrinsics.areEqual(view, this.getBinding().closeButton)) {
         MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "ainotepop_scene_close");
         this.dismiss();
      } else if (Intrinsics.areEqual(view, this.getBinding().noRemindButton)) {
         MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "ainotepop_scene_noremind");
         // This class only writes the flag and never reads it.
         PrefsHelper.putBoolean("NOTE_PROMOTE_DO_NOT_REMIND_AGAIN", true);
         this.dismiss();
      } else if (Intrinsics.areEqual(view, this.getBinding().tryButton)) {
         MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "ainotepop_scene_try");
         ConfigResponse config = AppConfigManager.configResponse;
         if (config != null) {
            noteConfigure = config.getNotehot_ai_configure();
         }

         // Nothing opens if the configuration, its section or the link is missing, and this branch
         // never dismisses the dialog.
         if (noteConfigure != null) {
            String downloadUrl = noteConfigure.getDownload_url();
            if (downloadUrl != null) {
               Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               Context context = this.getContext();
               // NEW_TASK lets startActivity work from a context that is not an Activity.
               context.startActivity(intent);
            }
         }
      }

   }

   public final DialogNotePromoteBinding getBinding() {
      return (DialogNotePromoteBinding)this.binding.getValue();
   }
}

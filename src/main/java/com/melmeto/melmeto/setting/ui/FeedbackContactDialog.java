/*
 * Shows a fixed-width contact dialog with the support email address, and sends each of its three
 * buttons through one click handler that logs an analytics event, acts, then dismisses. The view
 * binding is created lazily on the first getBinding call, which the constructor makes when it sets
 * the content view, so every later access reuses the same views. The feedback button's visibility
 * reads the shared AppConfigManager.configResponse once, at construction, so a config that loads
 * later does not change a dialog that already exists.
 */
package com.melmeto.melmeto.setting.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import dialog.BaseDialog;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.databinding.DialogFeedbackBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import toast.ToastUtils;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.network.ErrorUtils;

public final class FeedbackContactDialog extends BaseDialog implements View.OnClickListener {
   public final Lazy<DialogFeedbackBinding> bindingDelegate;

   public FeedbackContactDialog(Context context) {
      super(context);
      // The lazy must be assigned before the next line calls getBinding, which is what first
      // inflates the layout.
      this.bindingDelegate = LazyKt.lazy(() -> DialogFeedbackBinding.inflate(this.getLayoutInflater()));
      this.setContentView(this.getBinding().getRoot());
      Window window = this.getWindow();
      if (window != null) {
         // 305 dp is converted to pixels for the width; -2 is WRAP_CONTENT for the height.
         window.setLayout(ErrorUtils.dpToPx(context, 305), -2);
      }

      TextView emailView = this.getBinding().tvEmail;
      Object[] args = new Object[]{this.getContext().getString(R.string.email), "contact@mail.example"};
      String text = String.format("%s:%s", Arrays.copyOf(args, 2));
      emailView.setText(text);
      // All three buttons share this dialog as their listener, each wrapped in its own
      // DebouncedClickListener.
      this.getBinding().btnFeedback.setOnClickListener(new DebouncedClickListener(this));
      this.getBinding().btnCopy.setOnClickListener(new DebouncedClickListener(this));
      this.getBinding().btnClose.setOnClickListener(new DebouncedClickListener(this));
      View feedbackView = this.getBinding().btnFeedback;
      // 0 is VISIBLE and 8 is GONE.
      ConfigResponse config = AppConfigManager.configResponse;
      // The feedback entry is hidden only when a loaded config turns it off
      feedbackView.setVisibility(config == null || config.is_show_appfeedback() ? 0 : 8);
   }

   public final DialogFeedbackBinding getBinding() {
      return this.bindingDelegate.getValue();
   }

   @Override
   public final void onClick(View view) {
      // Views are matched by identity against the bound buttons, and any other view does nothing.
      if (view == this.getBinding().btnFeedback) {
         MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "contact_contact_feedback");
         Context context = this.getContext();
         // The activity is started from the dialog's own context before the dialog is dismissed.
         context.startActivity(new Intent(context, FeedbackActivity.class));
         this.dismiss();
      } else if (view == this.getBinding().btnCopy) {
         MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "contact_contact_copy");
         // Copies the same address that the label shows.
         ClipboardUtils.copyText("contact@mail.example");
         String copied = this.getContext().getString(R.string.copied);
         ToastUtils.showToast(copied);
         this.dismiss();
      } else if (view == this.getBinding().btnClose) {
         MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "contact_contact_close");
         this.dismiss();
      }

   }
}

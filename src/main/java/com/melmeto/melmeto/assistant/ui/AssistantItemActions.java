/*
 * Handles the three per-item actions that AssistantAdapter reports, each looking up the
 * AssistantBean at the given adapter position after calling ErrorUtils.reset(). Edit opens
 * AssistantMessageActivity with the bean as an extra. Delete shows a confirmation SimpleMsgDialog
 * whose confirm action is built from the fragment and the bean. Set-default looks up the matching
 * server entry in the view model and opens an AssistantCreateDialog filled from it, stored on the
 * fragment's createDialog field.
 */
package com.melmeto.melmeto.assistant.ui;

import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.core.state.DialogCallbacks;

import app.listener.ActionCallback;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.assistant.adapter.AssistantAdapter;
import com.melmeto.melmeto.assistant.adapter.AssistantAvatarAdapter;
import com.melmeto.melmeto.bean.AssistantBean;
import com.melmeto.melmeto.bean.AssistantListResponse;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.umeng.analytics.MobclickAgent;

import dialog.BaseDialog;
import listeners.NavigationListener;
import kotlin.jvm.internal.Intrinsics;
import app.network.ErrorUtils;

import java.util.Iterator;

public final class AssistantItemActions implements AssistantAdapter.ItemActionListener {
   public final AssistantFragment fragment;

   public AssistantItemActions(AssistantFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemEdit(int position) {
      ErrorUtils.reset();
      // position must be a valid index into the adapter's items, or get throws.
      AssistantBean bean = this.fragment.adapter.items.get(position);
      Context context = this.fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      Intrinsics.checkNotNullParameter(bean, "assistantBean");
      Intent intent = new Intent(context, AssistantMessageActivity.class);
      intent.putExtra("assistantBean", bean);
      context.startActivity(intent);
   }

   @Override
   public final void onItemDelete(int position) {
      MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "assistantdelete_swipeleft_delete");
      ErrorUtils.reset();
      AssistantBean bean = this.fragment.adapter.items.get(position);
      Context context = this.fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      SimpleMsgDialog dialog = new SimpleMsgDialog(context);
      String message = this.fragment.getString(R.string.delete_assistant_dialog_msg);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.delete_assistant_dialog_msg)");
      dialog.setMessage(message);
      // Nothing is deleted here; deletion can only come from the confirm action built from the
      // fragment and this bean below.
      SimpleMsgDialog.withCancel(dialog, DialogCallbacks.cancelAction);
      String confirmText = this.fragment.getString(R.string.delete);
      Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.delete)");
      AssistantFragment target = this.fragment;
      dialog.setConfirmAction(confirmText, new ActionCallback(target, bean, 0));
      dialog.show();
   }

   @Override
   public final void onItemSetDefault(int position) {
      MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "assistantedit_swipeleft_edit");
      ErrorUtils.reset();
      AssistantBean bean = this.fragment.adapter.items.get(position);
      // Find the server-side entry matching the selected assistant
      Iterator iterator = this.fragment.getViewModel().assistants.iterator();
      Object item;
      // A linear scan that stops at the first entry whose id equals the bean's id; if none
      // matches, item ends as null, so for example an empty list yields null at once and no dialog
      // is shown.
      do {
         if (!iterator.hasNext()) {
            item = null;
            break;
         }
         item = iterator.next();
      } while (((AssistantListResponse.Data) item).getId() != bean.getId());
      AssistantListResponse.Data data = (AssistantListResponse.Data) item;
      if (data != null) {
         AssistantFragment target = this.fragment;
         Context context = target.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         AssistantCreateDialog dialog = new AssistantCreateDialog(context);
         // Replaces any dialog stored earlier, including one opened from the create icon.
         target.createDialog = dialog;
         dialog.listener = new NavigationListener(target, data);
         dialog.getBinding().nameEdit.setText(data.getName());
         dialog.getBinding().descriptionEdit.setText(data.getDescription());
         AssistantAvatarAdapter avatarAdapter = dialog.avatarAdapter;
         // Avatar types count from 1 while adapter positions count from 0, so avatar_type 3 checks
         // position 2; notifyDataSetChanged redraws the check marks.
         avatarAdapter.checkedPosition = data.getAvatar_type() - 1;
         avatarAdapter.notifyDataSetChanged();
         // The confirm button label is set only on this path, not when the fragment opens the
         // dialog from the create icon.
         dialog.getBinding().confirmButton.setText(ErrorUtils.getString(R.string.sure));
         // Shows the dialog through the fragment field that was set just above.
         BaseDialog shownDialog = target.createDialog;
         if (shownDialog != null) {
            shownDialog.show();
         }
      }
   }
}

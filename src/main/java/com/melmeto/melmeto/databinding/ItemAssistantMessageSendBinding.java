/*
 * Wraps the item_assistant_message_send layout, whose ConstraintLayout root carries the message
 * text. inflate checks two ids in order, ivAvatar then tvContent, and throws a
 * NullPointerException naming the first one it cannot find. When both are present it builds the
 * binding from the root and the text view.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

public final class ItemAssistantMessageSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  public ItemAssistantMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assistant_message_send, parent, false);
    // Runs only when attachToParent is true, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // E.g. with ivAvatar found but tvContent absent, id was reassigned to R.id.tvContent before
    // the failed lookup, so that is the name reported.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(root, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemAssistantMessageSendBinding((ConstraintLayout) root, tvContent);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_assistant layout, whose root is a FixTouchSwipeMenuLayout holding a content area,
 * three images and three texts. inflate finds the seven child ids in a fixed order and throws a
 * NullPointerException naming the first one missing; otherwise it hands the views to the
 * constructor. The constructor fills alias fields from the same arguments, so llContent and
 * layoutContent share one view, and swipeLayout, rootView and getRoot share the root.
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
import com.melmeto.melmeto.widget.FixTouchSwipeMenuLayout;

public final class ItemAssistantBinding implements ViewBinding {
  @NonNull
  public final FixTouchSwipeMenuLayout rootView;

  /** The same view as layoutContent, under the name other code reads. */
  @NonNull
  public final ConstraintLayout llContent;

  /** The root under the name ClickDispatcher reads. */
  @NonNull
  public final FixTouchSwipeMenuLayout swipeLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigning rootView to both rootView and swipeLayout, and layoutContent to both llContent and
   * layoutContent, keeps each pair pointing at one object; code written against either name sees
   * the same state.
   */
  public ItemAssistantBinding(@NonNull FixTouchSwipeMenuLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvContent,
      @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = layoutContent;
    this.swipeLayout = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FixTouchSwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assistant, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is ivAvatar, ivDelete, ivEdit, layoutContent, tvContent, tvStart, tvTitle; e.g. when
    // only tvStart is missing, five lookups pass and the exception names tvStart.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(root, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(root, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(root, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(root, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(root, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FixTouchSwipeMenuLayout or this cast throws ClassCastException.
      return new ItemAssistantBinding((FixTouchSwipeMenuLayout) root, ivAvatar, ivDelete, ivEdit,
          layoutContent, tvContent, tvStart, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

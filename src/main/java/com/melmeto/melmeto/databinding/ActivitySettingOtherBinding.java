/*
 * Binds the secondary settings layout R.layout.activity_setting_other. inflate finds each required
 * view under the inflated root and passes six of them to the constructor, which also exposes four
 * of them under alias names holding the same objects. Views such as ivIdCopy, layoutVersion and
 * titleBar must be present but are not stored. A missing view ends inflate with a
 * NullPointerException naming the first absent id.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

public final class ActivitySettingOtherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as layoutContactUs, under the name other code reads. */
  @NonNull
  public final ConstraintLayout itemContact;

  /** The same view as layoutId, under the name other code reads. */
  @NonNull
  public final ConstraintLayout itemCopyId;

  /** The same view as layoutGrade, under the name other code reads. */
  @NonNull
  public final ConstraintLayout itemRate;

  /** The same view as tvId, under the name other code reads. */
  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutContactUs;

  @NonNull
  public final ConstraintLayout layoutGrade;

  @NonNull
  public final ConstraintLayout layoutId;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvVersion;

  /**
   * Views are passed positionally from inflate; swapping two of the same-typed ConstraintLayout
   * parameters would still compile and bind the wrong views.
   */
  public ActivitySettingOtherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutContactUs, @NonNull ConstraintLayout layoutGrade,
      @NonNull ConstraintLayout layoutId, @NonNull TextView tvId, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.itemContact = layoutContactUs;
    this.itemCopyId = layoutId;
    this.itemRate = layoutGrade;
    this.tvDeviceId = tvId;
    this.ivBack = ivBack;
    this.layoutContactUs = layoutContactUs;
    this.layoutGrade = layoutGrade;
    this.layoutId = layoutId;
    this.tvId = tvId;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_setting_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null breaks out, so only that id is
      // reported.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      // ivIdCopy is required for inflate to succeed but is not handed to the constructor.
      id = R.id.ivIdCopy;
      ImageView ivIdCopy = ViewBindings.findChildViewById(root, id);
      if (ivIdCopy == null) {
        break missingId;
      }

      id = R.id.layoutContactUs;
      ConstraintLayout layoutContactUs = ViewBindings.findChildViewById(root, id);
      if (layoutContactUs == null) {
        break missingId;
      }

      id = R.id.layoutGrade;
      ConstraintLayout layoutGrade = ViewBindings.findChildViewById(root, id);
      if (layoutGrade == null) {
        break missingId;
      }

      id = R.id.layoutId;
      ConstraintLayout layoutId = ViewBindings.findChildViewById(root, id);
      if (layoutId == null) {
        break missingId;
      }

      id = R.id.layoutVersion;
      ConstraintLayout layoutVersion = ViewBindings.findChildViewById(root, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(root, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(root, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new ActivitySettingOtherBinding((ConstraintLayout) root, ivBack, layoutContactUs,
          layoutGrade, layoutId, tvId, tvVersion);
    }
    // For example, if layoutGrade were missing, id holds R.id.layoutGrade and the message ends
    // with its resource name from getResourceName, in package:type/entry form ending in
    // id/layoutGrade.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the views of the activity_voice layout, whose root is a
 * ConstraintLayout. The inflate overloads build the view tree from R.layout.activity_voice and
 * always hand it to bind. bind looks up each required child id in a fixed order, then either
 * builds the binding or throws a NullPointerException naming the first id it could not find. bind
 * also requires a layoutControl child that no field keeps, so removing that id from the layout
 * makes every bind fail. The fields are set once in the constructor, so a binding stays tied to
 * the tree it was built from.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.RecordWaveView;

public final class ActivityVoiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivRecordConnecting;

  @NonNull
  public final ImageView ivRecordPause;

  @NonNull
  public final ImageView ivRecordRetry;

  @NonNull
  public final ImageView ivRecordStop;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutPause;

  @NonNull
  public final LinearLayout layoutRecord;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecordWaveView recordWaveView;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores each view exactly as passed and checks nothing itself; going through bind is what
   * guarantees that none of them is null.
   */
  public ActivityVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPause,
      @NonNull ImageView ivRecordConnecting, @NonNull ImageView ivRecordPause,
      @NonNull ImageView ivRecordRetry, @NonNull ImageView ivRecordStop,
      @NonNull ImageView ivStateIcon, @NonNull LinearLayout layoutClose,
      @NonNull LinearLayout layoutPause, @NonNull LinearLayout layoutRecord,
      @NonNull LottieAnimationView lottieView, @NonNull RecordWaveView recordWaveView,
      @NonNull TextView tvPause, @NonNull TextView tvState, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivPause = ivPause;
    this.ivRecordConnecting = ivRecordConnecting;
    this.ivRecordPause = ivRecordPause;
    this.ivRecordRetry = ivRecordRetry;
    this.ivRecordStop = ivRecordStop;
    this.ivStateIcon = ivStateIcon;
    this.layoutClose = layoutClose;
    this.layoutPause = layoutPause;
    this.layoutRecord = layoutRecord;
    this.lottieView = lottieView;
    this.recordWaveView = recordWaveView;
    this.tvPause = tvPause;
    this.tvState = tvState;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent until some caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. The parent only supplies layout
    // params, and the view is added by hand below, so bind still receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an activity_voice tree. The cast at the end throws ClassCastException if
   * rootView is not a ConstraintLayout, and a missing child throws NullPointerException.
   */
  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id still holds the failing id. If both
      // tvState and tvTip are absent, the block exits at tvState and only that name is reported.
      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ivRecordConnecting;
      ImageView ivRecordConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordConnecting == null) {
        break missingId;
      }

      id = R.id.ivRecordPause;
      ImageView ivRecordPause = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordPause == null) {
        break missingId;
      }

      id = R.id.ivRecordRetry;
      ImageView ivRecordRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordRetry == null) {
        break missingId;
      }

      id = R.id.ivRecordStop;
      ImageView ivRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStop == null) {
        break missingId;
      }

      id = R.id.ivStateIcon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      // Must be present for bind to succeed, even though the constructor takes no such view.
      id = R.id.layoutControl;
      LinearLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layoutPause;
      LinearLayout layoutPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutPause == null) {
        break missingId;
      }

      id = R.id.layoutRecord;
      LinearLayout layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.recordWaveView;
      RecordWaveView recordWaveView = ViewBindings.findChildViewById(rootView, id);
      if (recordWaveView == null) {
        break missingId;
      }

      id = R.id.tvPause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have found a view. Fourteen of them go to the
      // constructor together with the cast root.
      return new ActivityVoiceBinding((ConstraintLayout) rootView, ivPause, ivRecordConnecting,
          ivRecordPause, ivRecordRetry, ivRecordStop, ivStateIcon, layoutClose, layoutPause,
          layoutRecord, lottieView, recordWaveView, tvPause, tvState, tvTip);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

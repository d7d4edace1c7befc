/*
 * Gives typed access to the views of the subscription layout, including its list, buy button,
 * agreement and privacy texts, loading view and expiry-time text. inflate inflates
 * R.layout.activity_subscribe and hands the tree to bind, which requires twelve views below the
 * root and builds the instance only when all are present. Four extra fields are aliases: the
 * constructor points planList at recyclerView, subscribeButton and subscribeTv at buyButton, and
 * titleTv at vipTitleText, so a change made through either name affects the same view. Only
 * expiryTimeTv is found under an id that differs from its field name.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Views of R.layout.activity_subscribe, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing. Some views are also held under a second name, the one
 * other code reads them by.
 */
public final class ActivitySubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView vipTitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final FrameLayout loadingView;

  /** The same view as recyclerView. */
  @NonNull
  public final RecyclerView planList;

  /** The same view as buyButton. */
  @NonNull
  public final TextView subscribeButton;

  /** The same view as buyButton. */
  @NonNull
  public final TextView subscribeTv;

  /** The same view as vipTitleText. */
  @NonNull
  public final TextView titleTv;

  /**
   * Filled from R.id.tvSubscribeExpiryTime, not from an id named after this field, so searching
   * the layout for expiryTimeTv finds nothing.
   */
  @NonNull
  public final TextView expiryTimeTv;

  /**
   * Takes each view once; the alias fields are assigned from the same arguments, so they need no
   * lookups of their own, and being final they cannot drift from the originals.
   */
  private ActivitySubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView backButton, @NonNull TextView vipTitleText, @NonNull RecyclerView recyclerView, @NonNull TextView tipText, @NonNull LinearLayout bottomLayout, @NonNull TextView buyButton, @NonNull LinearLayout agreementLayout, @NonNull TextView agreementText, @NonNull TextView privacyText, @NonNull FrameLayout loadingView, @NonNull TextView expiryTimeTv) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.vipTitleText = vipTitleText;
    this.recyclerView = recyclerView;
    this.tipText = tipText;
    this.bottomLayout = bottomLayout;
    this.buyButton = buyButton;
    this.agreementLayout = agreementLayout;
    this.agreementText = agreementText;
    this.privacyText = privacyText;
    this.loadingView = loadingView;
    this.planList = recyclerView;
    this.subscribeButton = buyButton;
    this.subscribeTv = buyButton;
    this.titleTv = vipTitleText;
    this.expiryTimeTv = expiryTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height are not applied as LayoutParams.
   */
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; parent, when given, only supplies
    // layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups run in order, and the first null breaks out of the labeled block with id naming
   * that view. For example, a layout lacking only tvSubscribeExpiryTime passes the first eleven
   * checks, and the exception names tvSubscribeExpiryTime, not expiryTimeTv.
   */
  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.vipTitleText;
      TextView vipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buyButton;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvSubscribeExpiryTime;
      TextView expiryTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryTimeTv == null) {
        break missingId;
      }

      // Reached only with all twelve views non-null; the ConstraintLayout cast is the last check
      // and throws ClassCastException for any other root type.
      return new ActivitySubscribeBinding((ConstraintLayout) rootView, titleBar, backButton, vipTitleText, recyclerView, tipText, bottomLayout, buyButton, agreementLayout, agreementText, privacyText, loadingView, expiryTimeTv);
    }
    // Builds the message from the resource name of the failed id, so it reads as package:id/entry
    // rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

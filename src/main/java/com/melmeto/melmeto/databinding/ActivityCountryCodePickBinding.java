/*
 * Inflates R.layout.activity_country_code_pick and binds its root and five views into final
 * fields. Unlike its neighbours, it keeps the root only as rootView and getRoot, with no second
 * root field. The path runs from inflate through bind into the private constructor, or ends in an
 * exception naming the missing id.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

import com.melmeto.melmeto.widget.LetterIndexView;

/**
 * Views of R.layout.activity_country_code_pick, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing. Some views are also held under a second name, the one
 * other code reads them by.
 */
public final class ActivityCountryCodePickBinding implements ViewBinding {
  /**
   * Both getRoot and any direct reader use this field; bind's cast demands a ConstraintLayout
   * root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LetterIndexView letterBar;

  /** The same view as letterBar. */
  @NonNull
  public final LetterIndexView letterIndexView;

  /**
   * Only bind calls this, with all five views already found.
   */
  private ActivityCountryCodePickBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView ivClose, @NonNull TextView btnAction, @NonNull RecyclerView recyclerView, @NonNull LetterIndexView letterBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivClose = ivClose;
    this.btnAction = btnAction;
    this.recyclerView = recyclerView;
    this.letterBar = letterBar;
    // letterIndexView and letterBar share one LetterIndexView object and one declared type, so the
    // two names are interchangeable.
    this.letterIndexView = letterBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryCodePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; with no parent, no LayoutParams are generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryCodePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_country_code_pick, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryCodePickBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that it outlives the break.
    int id;
    missingId: {
      // Lookups stop at the first null, so with ivClose and letterBar both absent, only ivClose is
      // named.
      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.letterBar;
      LetterIndexView letterBar = ViewBindings.findChildViewById(rootView, id);
      if (letterBar == null) {
        break missingId;
      }

      return new ActivityCountryCodePickBinding((ConstraintLayout) rootView, titleBar, ivClose, btnAction, recyclerView, letterBar);
    }
    // Reached only by break. With recyclerView missing, id holds R.id.recyclerView, and the
    // message ends with package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

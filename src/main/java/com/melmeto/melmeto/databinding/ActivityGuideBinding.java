/*
 * Turns the view tree of R.layout.activity_guide into a typed object. inflate builds the tree and
 * passes its root to bind. bind finds four children by id, checking the pager first and the start
 * button last, and then calls the private constructor. The constructor also sets root and
 * viewPager2 as aliases.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

import com.melmeto.melmeto.widget.CirclePagerIndicator;

/**
 * Views of R.layout.activity_guide, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing. Some views are also held under a second name, the one
 * other code reads them by.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CirclePagerIndicator indicator;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView startButton;

  /** The same view as viewPager. */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Stores the views bind found and points both root and viewPager2 at their twins, so each pair
   * holds one object.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager, @NonNull CirclePagerIndicator indicator, @NonNull TextView skipButton, @NonNull TextView startButton) {
    this.rootView = rootView;
    this.root = rootView;
    this.viewPager = viewPager;
    this.indicator = indicator;
    this.skipButton = skipButton;
    this.startButton = startButton;
    // Same ViewPager2 as viewPager, so an adapter or page callback set through either name belongs
    // to one pager.
    this.viewPager2 = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment stays under the flag below; the parent, if
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.viewPager;
      // Returns null if no descendant has the id; a view of the wrong type throws
      // ClassCastException here instead.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four children are found.
      return new ActivityGuideBinding((ConstraintLayout) rootView, viewPager, indicator, skipButton, startButton);
    }
    // A missing indicator, for example, is reported by its full resource name, such as
    // pkg:id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

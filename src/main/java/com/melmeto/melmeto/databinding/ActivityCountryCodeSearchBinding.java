/*
 * Inflates the country code search layout and keeps typed references to its views. The
 * three-argument inflate does the work: it inflates the layout, optionally adds it to the parent,
 * then checks each required child, and it builds the binding only if all of them are found. The
 * one-argument overload passes no parent and asks for no attach.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.ClearEditText;

public final class ActivityCountryCodeSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The same view as searchEd, under the name other code reads. */
  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ClearEditText searchEd;

  @NonNull
  public final RecyclerView searchRv;

  public ActivityCountryCodeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ClearEditText searchEd,
      @NonNull RecyclerView searchRv) {
    this.rootView = rootView;
    this.searchInput = searchEd;
    this.cancelBtn = cancelBtn;
    this.searchEd = searchEd;
    this.searchRv = searchRv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryCodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryCodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for parent without
    // adding the view; the add is done separately just below.
    View root = inflater.inflate(R.layout.activity_country_code_search, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so callers must pass
    // a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(root, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // search_bar must exist for inflate to succeed, but it is not passed to the constructor and
      // so has no field.
      id = androidx.appcompat.R.id.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(root, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_ed;
      ClearEditText searchEd = ViewBindings.findChildViewById(root, id);
      if (searchEd == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(root, id);
      if (searchRv == null) {
        break missingId;
      }

      return new ActivityCountryCodeSearchBinding((LinearLayout) root, cancelBtn, searchEd,
          searchRv);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null. For example,
    // if cancel_btn and search_bar are found but search_ed is not, the message carries the
    // resource name of search_ed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

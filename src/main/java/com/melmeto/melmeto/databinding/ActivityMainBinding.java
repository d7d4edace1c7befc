/*
 * Binds the views of the layout it inflates into typed fields. inflate checks thirteen ids in
 * order and passes ten of the views it finds, plus the root, to the constructor. The first absent
 * id ends the search with a NullPointerException that names it. Two of the thirteen fields repeat
 * views already held, so eleven distinct views are exposed.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bianxie.bianxie.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The same view as tvTodayRemainingTimes, under the name other code reads. */
    @NonNull
    public final TextView remainingTimesText;

    /** The same view as ivActivity, under the name other code reads. */
    @NonNull
    public final ImageView activityEntrance;

    @NonNull
    public final ImageView ivActivity;

    @NonNull
    public final ImageView ivProIcon;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivSubscribe;

    @NonNull
    public final FrameLayout layoutCurrentModel;

    @NonNull
    public final RecyclerView rvTab;

    @NonNull
    public final TextView tvCurrentModel;

    @NonNull
    public final TextView tvTodayRemainingTimes;

    @NonNull
    public final TextView tvUpgrade;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Eleven arguments fill thirteen fields, because ivActivity and tvTodayRemainingTimes are each
     * stored twice. No argument is checked; inflate reaches this only after all its lookups
     * succeed.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivActivity,
        @NonNull ImageView ivProIcon, @NonNull ImageView ivSetting, @NonNull ImageView ivSubscribe,
        @NonNull FrameLayout layoutCurrentModel, @NonNull RecyclerView rvTab,
        @NonNull TextView tvCurrentModel, @NonNull TextView tvTodayRemainingTimes,
        @NonNull TextView tvUpgrade, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        // These share objects with their partners. Text set on remainingTimesText shows in
        // tvTodayRemainingTimes, and a click listener set on activityEntrance is on ivActivity.
        this.remainingTimesText = tvTodayRemainingTimes;
        this.activityEntrance = ivActivity;
        this.ivActivity = ivActivity;
        this.ivProIcon = ivProIcon;
        this.ivSetting = ivSetting;
        this.ivSubscribe = ivSubscribe;
        this.layoutCurrentModel = layoutCurrentModel;
        this.rvTab = rvTab;
        this.tvCurrentModel = tvCurrentModel;
        this.tvTodayRemainingTimes = tvTodayRemainingTimes;
        this.tvUpgrade = tvUpgrade;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root's layout_ attributes are not applied
     * until the view is added somewhere.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned View is the layout's root, not the
        // parent. Attaching is done by hand next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // id always holds the id searched last, so a break leaves it naming the absent view.
        // Lookups stop at the first absent id in this order.
        missingId: {
            id = R.id.ivActivity;
            ImageView ivActivity = ViewBindings.findChildViewById(root, id);
            if (ivActivity == null) {
                break missingId;
            }

            // ivLogo, layoutTodayRemainingTimes and titleBar are required like the rest, yet none
            // is passed on, so the binding has no field for them.
            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(root, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivProIcon;
            ImageView ivProIcon = ViewBindings.findChildViewById(root, id);
            if (ivProIcon == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            ImageView ivSetting = ViewBindings.findChildViewById(root, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ivSubscribe;
            ImageView ivSubscribe = ViewBindings.findChildViewById(root, id);
            if (ivSubscribe == null) {
                break missingId;
            }

            id = R.id.layoutCurrentModel;
            FrameLayout layoutCurrentModel = ViewBindings.findChildViewById(root, id);
            if (layoutCurrentModel == null) {
                break missingId;
            }

            id = R.id.layoutTodayRemainingTimes;
            FrameLayout layoutTodayRemainingTimes = ViewBindings.findChildViewById(root, id);
            if (layoutTodayRemainingTimes == null) {
                break missingId;
            }

            id = R.id.rvTab;
            // findChildViewById is generic and takes its type from the declared variable. A view
            // with this id that is not a RecyclerView therefore fails with ClassCastException
            // rather than yielding null.
            RecyclerView rvTab = ViewBindings.findChildViewById(root, id);
            if (rvTab == null) {
                break missingId;
            }

            id = R.id.titleBar;
            LinearLayout titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvCurrentModel;
            TextView tvCurrentModel = ViewBindings.findChildViewById(root, id);
            if (tvCurrentModel == null) {
                break missingId;
            }

            id = R.id.tvTodayRemainingTimes;
            TextView tvTodayRemainingTimes = ViewBindings.findChildViewById(root, id);
            if (tvTodayRemainingTimes == null) {
                break missingId;
            }

            id = R.id.tvUpgrade;
            TextView tvUpgrade = ViewBindings.findChildViewById(root, id);
            if (tvUpgrade == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's top element is a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) root, ivActivity, ivProIcon,
                ivSetting, ivSubscribe, layoutCurrentModel, rvTab, tvCurrentModel,
                tvTodayRemainingTimes, tvUpgrade, viewPager);
        }
        // The message carries the resource name, such as one ending in id/viewPager, rather than
        // the number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * An image view that carries a checked flag and exposes it as the android state_checked drawable
 * state, so state-aware drawables can react to it. A custom SavedState keeps the flag across save
 * and restore. setChecked is the single writer that triggers a drawable-state refresh, and toggle,
 * restore and construction all go through it. The initial value comes from index 0 of the
 * CheckedImageView styleable and defaults to false.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bianxie.bianxie.R;

import strings.StringBuilders;

public class CheckedImageView extends AppCompatImageView implements Checkable {
   public static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
   public boolean checked;

   public CheckedImageView(Context context) {
      this(context, null);
   }

   public CheckedImageView(Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CheckedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CheckedImageView, defStyleAttr, 0);
      // The field starts false, so an attribute value of false changes nothing and causes no
      // refresh.
      this.setChecked(array.getBoolean(0, false));
      array.recycle();
   }

   @Override
   public CharSequence getAccessibilityClassName() {
      return CheckedImageView.class.getName();
   }

   @Override
   public final int[] onCreateDrawableState(int extraSpace) {
      // Asks for one extra slot so that merging state_checked into the array has room.
      int[] state = super.onCreateDrawableState(extraSpace + 1);
      if (this.isChecked()) {
         View.mergeDrawableStates(state, CHECKED_STATE_SET);
      }

      return state;
   }

   @Override
   public final void onRestoreInstanceState(Parcelable parcelable) {
      // The cast expects the parcelable produced by this class's onSaveInstanceState.
      SavedState state = (SavedState) parcelable;
      super.onRestoreInstanceState(state.getSuperState());
      this.setChecked(state.checked);
      this.requestLayout();
   }

   @Override
   public final Parcelable onSaveInstanceState() {
      Parcelable superState = super.onSaveInstanceState();
      SavedState state = new SavedState(superState);
      state.checked = this.isChecked();
      return state;
   }

   @Override
   public final boolean isChecked() {
      return this.checked;
   }

   @Override
   public void setChecked(boolean checked) {
      // Only a real change stores the flag and refreshes the drawable state, so repeated calls
      // with the same value are no-ops.
      if (this.checked != checked) {
         this.checked = checked;
         this.refreshDrawableState();
      }

   }

   @Override
   public final void toggle() {
      this.setChecked(!this.checked);
   }

   public static class SavedState extends View.BaseSavedState {
      public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
         @Override
         public final SavedState createFromParcel(Parcel parcel) {
            return new SavedState(parcel);
         }

         @Override
         public final SavedState[] newArray(int size) {
            return new SavedState[size];
         }
      };
      public boolean checked;

      public SavedState(Parcel parcel) {
         super(parcel);
         // Reads in the same order as writeToParcel, super state first and then the Boolean, and
         // unboxes it into the field.
         this.checked = (Boolean) parcel.readValue(null);
      }

      public SavedState(Parcelable superState) {
         super(superState);
      }

      @Override
      public final String toString() {
         StringBuilder builder = StringBuilders.create("CheckedImageView.SavedState{");
         builder.append(Integer.toHexString(System.identityHashCode(this)));
         builder.append(" checked=");
         builder.append(this.checked);
         builder.append("}");
         return builder.toString();
      }

      @Override
      public final void writeToParcel(Parcel parcel, int flags) {
         super.writeToParcel(parcel, flags);
         parcel.writeValue(Boolean.valueOf(this.checked));
      }
   }
}

/*
 * An edit text that shows a clear icon at its right end while it is focused and non-empty, and
 * empties the text when that area is tapped. It registers itself as its own focus listener and
 * text watcher. The overridden registration methods keep any other listener in a single slot
 * instead of registering it, and the callbacks forward to that slot, so only the last external
 * focus listener and the last external text watcher are kept. Icon visibility is recomputed on
 * every focus change and every text change.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.bianxie.bianxie.R;

import app.network.ErrorUtils;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
   public float clearIconPadding;
   public int clearIconResId;
   public float clearIconSize;
   public Drawable clearIcon;
   public boolean focused;
   public View.OnFocusChangeListener userFocusListener;
   public TextWatcher userTextWatcher;
   /**
    * Set in beforeTextChanged and cleared in onTextChanged, so the external watcher's
    * onTextChanged runs once per edit.
    */
   private boolean textChangePending;

   public ClearEditText(Context context) {
      this(context, null);
   }

   public ClearEditText(Context context, AttributeSet attrs) {
      this(context, attrs, android.R.attr.editTextStyle);
   }

   public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
      // Styleable indices are 2 for icon size (default 18 dp), 0 for the icon resource (default
      // box_del) and 1 for the padding (default 15 dp).
      this.clearIconSize = array.getDimension(2, (float) ErrorUtils.dpToPx(context, 18));
      this.clearIconResId = array.getResourceId(0, R.drawable.box_del);
      this.clearIconPadding = array.getDimension(1, (float) ErrorUtils.dpToPx(context, 15));
      array.recycle();
      this.focused = this.hasFocus();
      this.setCompoundDrawablePadding((int) this.clearIconPadding);
      // The icon is then read back with a fallback chain: first the absolute right drawable, then
      // the relative end drawable, then a fresh box_del.
      this.setCompoundDrawables(null, null, ContextCompat.getDrawable(this.getContext(), this.clearIconResId), null);
      this.clearIcon = this.getCompoundDrawables()[2];
      if (this.clearIcon == null) {
         this.clearIcon = this.getCompoundDrawablesRelative()[2];
      }

      if (this.clearIcon == null) {
         this.clearIcon = ContextCompat.getDrawable(this.getContext(), R.drawable.box_del);
      }

      Drawable icon = this.clearIcon;
      int size = (int) this.clearIconSize;
      // Square bounds are set explicitly because setCompoundDrawables uses a drawable's bounds as
      // they are.
      icon.setBounds(0, 0, size, size);
      // The icon starts hidden until the view has both focus and text.
      this.setClearIconVisible(false);
      this.setOnFocusChangeListener(this);
      this.addTextChangedListener(this);
   }

   @Override
   public final void addTextChangedListener(TextWatcher watcher) {
      // Only ClearEditText instances reach the real watcher list; any other watcher replaces the
      // previous external one.
      if (watcher instanceof ClearEditText) {
         super.addTextChangedListener(watcher);
      } else {
         this.userTextWatcher = watcher;
      }

   }

   @Override
   public final void afterTextChanged(Editable editable) {
      TextWatcher watcher = this.userTextWatcher;
      if (watcher != null) {
         watcher.afterTextChanged(editable);
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      this.textChangePending = true;
      TextWatcher watcher = this.userTextWatcher;
      if (watcher != null) {
         watcher.beforeTextChanged(text, start, count, after);
      }

   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      this.focused = hasFocus;
      boolean visible = false;
      // The icon shows only with focus and non-empty text, so losing focus always hides it.
      if (hasFocus && !TextUtils.isEmpty(this.getText())) {
         visible = true;
      }

      this.setClearIconVisible(visible);
      View.OnFocusChangeListener listener = this.userFocusListener;
      if (listener != null) {
         listener.onFocusChange(view, hasFocus);
      }

   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      boolean visible;
      // Uses the focus flag cached by onFocusChange, not a fresh hasFocus call.
      if (this.focused && text.length() > 0) {
         visible = true;
      } else {
         visible = false;
      }

      this.setClearIconVisible(visible);
      TextWatcher watcher = this.userTextWatcher;
      // This method is both the view's text-change hook and the watcher callback; only the first
      // call after beforeTextChanged is passed on.
      boolean pending = this.textChangePending;
      this.textChangePending = false;
      if (watcher != null && pending) {
         watcher.onTextChanged(text, start, before, count);
      }

   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // The hit zone runs from the drawable padding before the right padding area out to the right
      // edge.
      if (event.getAction() == MotionEvent.ACTION_UP && this.clearIcon != null) {
         int width = this.getWidth();
         int paddingRight = this.getTotalPaddingRight();
         int drawablePadding = this.getCompoundDrawablePadding();
         boolean onIcon;
         // Example: width 300, total right padding 60 and drawable padding 15 make taps with x
         // strictly between 225 and 300 count as hits on the icon.
         if (event.getX() > (float) (width - paddingRight - drawablePadding) && event.getX() < (float) this.getWidth()) {
            onIcon = true;
         } else {
            onIcon = false;
         }

         // The text is cleared only while focused, and the event still goes to super afterwards
         // for normal touch handling.
         if (onIcon && this.focused) {
            this.setText("");
         }
      }

      return super.onTouchEvent(event);
   }

   public void setClearIconVisible(boolean visible) {
      if (this.clearIcon != null) {
         Drawable right;
         if (visible) {
            right = this.clearIcon;
         } else {
            right = null;
         }

         // Keeps the left, top and bottom drawables and swaps only the right one.
         this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], right, this.getCompoundDrawables()[3]);
      }

   }

   @Override
   public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
      // Works like addTextChangedListener: the constructor's call with this registers for real,
      // and any other listener replaces the stored external one.
      if (listener instanceof ClearEditText) {
         super.setOnFocusChangeListener(listener);
      } else {
         this.userFocusListener = listener;
      }

   }
}

/*
 * Lazily supplies the anti-aliased Paint that DividerDecoration uses for row dividers, colored
 * from the color_line resource through the popup's context.
 */
package com.melmeto.melmeto.widget;

import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.bianxie.bianxie.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DividerPaintFactory extends Lambda implements Function0 {

    public final SettingMenuPopupWindow window;

    public DividerPaintFactory(SettingMenuPopupWindow window) {
        super(0);
        this.window = window;
    }

    @Override
    public final Object invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Reading the color needs window.context, so the popup must hold its context before the
        // first divider is drawn.
        paint.setColor(ContextCompat.getColor(window.context, R.color.color_line));
        return paint;
    }
}

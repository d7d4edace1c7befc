/*
 * Draws two concentric gauge arcs on every draw pass: an outer thick track and an inner thin
 * track, each followed by a theme-colored arc that starts at the same angle. All geometry comes
 * from the current view size inside draw, so the rings follow layout changes. The shared paint is
 * changed between passes (color, then stroke width), so each drawArc uses whatever was set just
 * before it.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bianxie.bianxie.R;

import app.network.ErrorUtils;

public final class FreeUsageTimesView extends View {

    /**
     * Android measures arc angles clockwise from 3 o'clock, so a 155° start with a 230° sweep ends
     * at 385° (25°), leaving a 130° gap centred on the bottom.
     */
    public final float startAngle = 155f; // 起始角度（度）
    public final float sweepAngle = 230f; // 扫过的角度（度）
    /**
     * Shared by all four arcs; inside draw only its color and stroke width change, and every
     * constructor sets STROKE style once.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 抗锯齿画笔,减少锯齿

    public FreeUsageTimesView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE); // 使用 STROKE 绘制圆环
    }

    public FreeUsageTimesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public FreeUsageTimesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        //确保左右和上下的绘制范围相同
        float padding = ErrorUtils.dp(getContext(), 5); // 内边距，确保弧线完全包含在 View 内
        // Insets are equal on all sides, so the arc is a circle only when the view is square;
        // otherwise the bounds describe an ellipse.
        float left = padding;
        float top = padding;
        float right = getWidth() - padding;
        float bottom = getHeight() - padding;
        //绘制底色
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_line_bright));
        // A stroke is centred on its path, so a stroke as wide as the inset reaches half the inset
        // outward and stays inside the view.
        paint.setStrokeWidth(padding);
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint);
        //绘制进度填充
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_theme_bg));
        // Uses the same bounds and start angle as the track with a sweep of 0f, so this arc begins
        // where the track begins and its length comes only from this argument.
        canvas.drawArc(left, top, right, bottom, startAngle, 0f, false, paint);

        /*第二层*/
        //确保左右和上下的绘制范围相同
        float padding2 = padding + ErrorUtils.dp(getContext(), 6); // 内边距，确保弧线完全包含在 View 内
        // The inner ring is inset a further ErrorUtils.dp of 6 from the outer ring's path, which
        // keeps the two rings apart.
        float left2 = padding2;
        float top2 = padding2;
        float right2 = getWidth() - padding2;
        float bottom2 = getHeight() - padding2;
        //绘制底色
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_line_bright));
        // Width must be reset here because the paint still carries the outer ring's stroke width.
        paint.setStrokeWidth(ErrorUtils.dp(getContext(), 1));
        canvas.drawArc(left2, top2, right2, bottom2, startAngle, sweepAngle, false, paint);
        //绘制进度填充
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_theme_bg));
        canvas.drawArc(left2, top2, right2, bottom2, startAngle, 0f, false, paint);
    }
}

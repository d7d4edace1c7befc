/*
 * Vertical letter index drawn near the right edge. setLetterList supplies the letters and sizes
 * one row per letter from the text paint's line height; onMeasure centres the column and builds
 * the touch rectangle; onDraw paints each letter and puts a circle behind the selected one.
 * Touches inside the rectangle map a y coordinate to a row through indexAt. Moves show a bubble
 * tip with the letter, and both moves and releases update selectText and notify the callback.
 * Paints, the radius and the rectangle come from v_2.H with the factory classes and are read back
 * through the private getters.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bianxie.bianxie.R;

import hb.v_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.network.ErrorUtils;

/** 获取或设置字母列表，已及正在使用的字母 */
public final class LetterIndexView extends View {

    /**
     * Raw list holding Strings; indices from indexAt point into it, and every read casts back to
     * String.
     */
    public final ArrayList letters = new ArrayList();
    public Paint.FontMetrics fontMetrics;
    /**
     * Height of one row, the text paint's bottom minus top; it stays 0 until setLetterList runs.
     */
    public float itemHeight;
    public float contentHeight;
    public float letterX;//字母x轴中心坐标
    /**
     * Baseline y of the first letter, chosen so the whole column is vertically centred.
     */
    public float topOffset;
    public final Lazy textPaint = LazyKt.lazy(TextPaintFactory.INSTANCE);
    public final Lazy tipTextPaint = LazyKt.lazy(TipTextPaintFactory.INSTANCE);
    public final Lazy selectBgPaint = LazyKt.lazy(SelectBgPaintFactory.INSTANCE);
    public final Lazy selectBgRadius = LazyKt.lazy(new SelectBgRadiusFactory(this));

    /** 选中的字母 */
    public String selectText = "";
    /**
     * True only when the current gesture began inside the touch rectangle; onTouchEvent returns
     * it.
     */
    public boolean touchActive;
    /** 显示提示 */
    public boolean showTip;
    /**
     * Row shown in the tip bubble; it is written only when a move lands on a valid row.
     */
    public int selectedIndex;
    public final Lazy interceptRect = LazyKt.lazy(InterceptRectFactory.INSTANCE);

    public LetterIndexView(@NonNull Context context) {
        this(context, null);
    }

    public LetterIndexView(@NonNull Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterIndexView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getTextPaint().setTextSize(ErrorUtils.dp(getContext(), 10.0F));
        getTextPaint().setTextAlign(Paint.Align.CENTER);
        // Metrics are captured once, after the text size is set, so the row height follows that
        // size.
        fontMetrics = getTextPaint().getFontMetrics();

        getTipTextPaint().setTextSize(ErrorUtils.dp(getContext(), 17.5f));
        getTipTextPaint().setTextAlign(Paint.Align.CENTER);
        getTipTextPaint().setColor(ContextCompat.getColor(getContext(), R.color.color_btn_font_nor));

        getSelectBgPaint().setColor(ContextCompat.getColor(getContext(), R.color.color_btn_nor));
    }

    public final void setLetterList(List<String> letterList) {
        this.letters.clear();
        this.letters.addAll(letterList);
        // Row height uses the full line box. For example, top -11 and bottom 3 give 14 per letter,
        // and ten letters need 140 of content height.
        this.itemHeight = this.fontMetrics.bottom - this.fontMetrics.top;
        this.contentHeight = (float)letterList.size() * this.itemHeight;
        // Remeasures so that onMeasure recomputes the centring and the touch rectangle for the new
        // count.
        this.requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Letters are centred ErrorUtils.dp of 15 left of the right edge.
        this.letterX = (float)this.getMeasuredWidth() - ErrorUtils.dp(this.getContext(), 15.0F);
        // Example: a measured height of 500 with content of 140 puts the first baseline at 180.
        this.topOffset = (float)(this.getMeasuredHeight() - this.contentHeight) / (float)2;
        float left = this.letterX - ErrorUtils.dp(this.getContext(), 10.0F);
        // The rectangle starts one row above the first baseline because each glyph sits above its
        // baseline. It reaches from 10 left of the letter centre to the right edge.
        float top = this.topOffset - this.itemHeight;
        float right = (float)this.getMeasuredWidth();
        float bottom = top + this.contentHeight;
        this.getInterceptRect().set(left, top, right, bottom);
    }

    // 根据触摸的 y 坐标计算字母下标，不在触摸区域内返回 -1
    public final int indexAt(float y) {
        // Rows are keyed by baseline: row k covers y from topOffset+(k-1)·itemHeight up to
        // topOffset+k·itemHeight. With topOffset 180 and itemHeight 14, y 175 gives (−5+14)/14 → 0
        // and y 200 gives 34/14 → 2. At the rectangle's bottom edge the result can equal the list
        // size, so callers still bound-check it.
        if (this.getInterceptRect().top <= y && y <= this.getInterceptRect().bottom) {
            y -= this.topOffset;
            return (int)((y + this.itemHeight) / this.itemHeight);
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int action = event.getAction();
        switch(action) {
            // Case 0 is ACTION_DOWN. Returning false for a press outside the rectangle means the
            // view does not receive the rest of that gesture.
            case 0:
                this.touchActive = false;
                if (this.getInterceptRect().contains(event.getX(), event.getY())) {
                    this.touchActive = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // On release or cancel the tip is hidden and the letter under the finger is
                // committed, even if no move occurred.
                this.showTip = false;
                int index = this.indexAt(event.getY());
                if (index >= 0 && index < this.letters.size()) {
                    String letter = (String)this.letters.get(index);
                    // The callback, if set, is notified of the committed letter.
                    if (this.callback != null) {
                        this.callback.onLetterSelected(letter);
                    }

                    this.setSelectText(letter);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                index = this.indexAt(event.getY());
                if (index >= 0 && index < this.letters.size()) {
                    String letter = (String)this.letters.get(index);
                    // The tip and selectedIndex are set only on moves, so the bubble in onDraw
                    // always reads a row that was valid when it was stored.
                    this.showTip = true;
                    this.selectedIndex = index;
                    if (this.callback != null) {
                        this.callback.onLetterSelected(letter);
                    }

                    this.setSelectText(letter);
                }
        }
        return this.touchActive;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        float cx = this.letterX;
        float cy = this.topOffset;
        // Each letter is drawn with its baseline at cy, starting at topOffset and moving down one
        // row per letter.
        for (Object obj : letters) {
            String letter = (String) obj;
            // Selection is decided by w.a_2.L on the letter and selectText rather than by
            // position. The circle centre is raised above the baseline by half of
            // |ascent+descent|, which is about the glyph's vertical middle.
            if (Intrinsics.areEqual(letter, this.selectText)) {
                // 绘制字母背景
                canvas.drawCircle(cx, cy - Math.abs(fontMetrics.ascent + fontMetrics.descent) / 2f, getSelectBgRadius(), getSelectBgPaint());
                // 更改文字颜色
                getTextPaint().setColor(ContextCompat.getColor(getContext(), R.color.color_btn_font_nor));
            } else {
                // The color is reset for every letter because the shared paint keeps whatever the
                // previous letter set.
                getTextPaint().setColor(ContextCompat.getColor(getContext(), R.color.color_auxiliary_font));
            }
            // 绘制文字
            canvas.drawText(letter, cx, cy, getTextPaint());
            cy += itemHeight;
        }

        if (showTip) {// 绘制提示框
            int width = ErrorUtils.dp(getContext(), Float.valueOf(40));
            int height = ErrorUtils.dp(getContext(), Float.valueOf(31));
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.area_code_sidemarker);
            // Without the drawable no part of the tip is drawn; the letters above are already
            // painted.
            if (drawable == null) return;
            drawable.setBounds(0, 0, width, height);
            Bitmap bitmap;
            // The drawable is drawn into a fresh bitmap on each frame. An opaque drawable needs no
            // alpha channel, so the cheaper RGB_565 config is used.
            if (drawable.getOpacity() != PixelFormat.OPAQUE){
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            }
            Canvas canvas2 = new Canvas(bitmap);
            drawable.draw(canvas2);
            // The bubble sits left of the column, with its right edge ErrorUtils.dp of 36 from the
            // view's right edge.
            float left = (float)this.getMeasuredWidth() - ErrorUtils.dp(this.getContext(), 36.0F) - (float)width;
            float itemY = (float)this.selectedIndex * this.itemHeight;
            float topY = this.topOffset + this.fontMetrics.top;
            // topOffset plus fontMetrics.top is the top of the first row's line box. Adding half a
            // row and selectedIndex rows gives the centre of the selected row, and subtracting
            // half the bubble height centres the bubble on it.
            float top = topY + this.itemHeight / (float)2 + itemY - ((float)height) / 2;
            canvas.drawBitmap(bitmap, left, top, this.getTextPaint());
            float tipTextX = left + (float)ErrorUtils.dp(this.getContext(), 15.0F);
            // Centres the tip text's line box in the bubble: the free space (height minus line
            // height) is split equally, then subtracting top moves from the box top to the
            // baseline.
            float tipTextY = top + ((float)height - (this.getTipTextPaint().getFontMetrics().bottom - this.getTipTextPaint().getFontMetrics().top)) / (float)2 - this.getTipTextPaint().getFontMetrics().top;
            canvas.drawText((String)this.letters.get(this.selectedIndex), tipTextX, tipTextY, this.getTipTextPaint());
        }
    }

    private Paint getTextPaint() {
        return (Paint) this.textPaint.getValue();
    }

    private Paint getTipTextPaint() {
        return (Paint)this.tipTextPaint.getValue();
    }

    private Paint getSelectBgPaint() {
        return (Paint)this.selectBgPaint.getValue();
    }

    /**
     * Radius comes from SelectBgRadiusFactory and is truncated to int.
     */
    private int getSelectBgRadius() {
        return ((Number)this.selectBgRadius.getValue()).intValue();
    }

    private RectF getInterceptRect() {
        return (RectF)this.interceptRect.getValue();
    }

    /**
     * Invalidates so the highlight moves on the next frame; the callback is not notified here.
     */
    public final void setSelectText(String value) {
        this.selectText = value;
        invalidate();
    }

    public final String getSelectText() {
        return this.selectText;
    }

    /** 接口回调 */
    public Callback callback;

    public final Callback getCallback() {
        return this.callback;
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onLetterSelected(String letter);
    }
}

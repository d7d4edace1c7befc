/*
 * Draws a blinking block cursor after the end of the last line of its first child TextView.
 * Setting showCursor invalidates the view, and onDraw keeps posting invalidations while it stays
 * true. Cursor visibility is therefore recomputed from the clock on every animation frame.
 */
package com.melmeto.melmeto.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import util.dpToPx

class TextCursorLayout : FrameLayout {

    private lateinit var textView: TextView
    private val cursorRect: Rect
    private val cursorPaint: Paint

    constructor(context: Context) : super(context) {
        setWillNotDraw(false) // 需要调用此方法 View 才能绘制
        cursorRect = Rect()
        cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        cursorPaint.color = Color.BLACK // 光标颜色
        postInvalidateOnAnimation()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setWillNotDraw(false) // 需要调用此方法 View 才能绘制
        cursorRect = Rect()
        cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        cursorPaint.color = Color.BLACK // 光标颜色
        postInvalidateOnAnimation()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setWillNotDraw(false) // 需要调用此方法 View 才能绘制
        cursorRect = Rect()
        cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        cursorPaint.color = Color.BLACK // 光标颜色
        postInvalidateOnAnimation()
    }

    var showCursor: Boolean = false
        set(value) {
            field = value
            postInvalidateOnAnimation()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only set on inflation; the first child must be a TextView or the cast throws.
        textView = getChildAt(0) as TextView
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 光标
        if (showCursor && System.currentTimeMillis() / 500 % 2 == 0L) {
            val layout = textView.layout
            val lineCount = layout?.lineCount ?: 0
            // With no layout or no lines, cursorRect keeps its previous bounds, which start empty.
            if (lineCount - 1 >= 0) {
                val top = layout!!.getLineTop(lineCount - 1)
                val adjustedTopY = top + textView.paddingTop
                val bottom = layout.getLineBottom(lineCount - 1)
                val lineLength = layout.getLineRight(lineCount - 1).toInt()
                val adjustedLineLength = lineLength + textView.paddingLeft
                // A 7 dp wide block that starts at the line's right edge and is inset 3 dp from
                // the line's top and bottom, offset by the TextView's left and top padding.
                cursorRect.set(adjustedLineLength, adjustedTopY + context.dpToPx(3), adjustedLineLength + context.dpToPx(7), (bottom + textView.paddingTop) - context.dpToPx(3))
            }
            canvas.drawRect(cursorRect, cursorPaint)
        }

        // 重绘
        if (showCursor) postInvalidateOnAnimation()
    }

}

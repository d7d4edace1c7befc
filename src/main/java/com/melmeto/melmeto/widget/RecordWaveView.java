/*
 * Animated level meter of five rounded bars mirrored about the view's vertical centre. setDB maps
 * a decibel reading to a level from 0 to 3 that scales every bar. Each onDraw moves a per-bar
 * offset between about −0.5 and +0.5 and eases the drawn half-height toward the scaled target. It
 * then draws the bars and schedules the next frame 16 ms later, so the animation keeps running
 * once a constructor starts it. Bar width, corner radius and paint come from factory classes via
 * v_2.H.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import hb.v_2;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.network.ErrorUtils;
import kotlin.random.Random;

public final class RecordWaveView extends View {

    /**
     * Length of all three per-bar arrays; the middle index (barCount-1)/2 = 2 is the centre bar.
     */
    public final int barCount = 5;
    public final Lazy lineWidth = LazyKt.lazy(new LineWidthFactory(this));
    public final Lazy roundRadius = LazyKt.lazy(new RoundFactory(this));
    public final Lazy paint = LazyKt.lazy(WavePaintFactory.INSTANCE);
    // 每根柱子当前绘制的半高
    public float[] barHeights = new float[this.barCount];
    // 波动方向：1 减小，0 增大
    public int[] barDirections = new int[this.barCount];
    // 每根柱子的波动偏移量，在上下界之间往返
    public float[] barTargets = new float[this.barCount];
    /**
     * Offsets turn around once they reach these bounds, possibly passing them by one step, so
     * targets stay near 0.5× to 1.5× the level height.
     */
    public final float upperBound = 0.5F;
    public final float lowerBound = -0.5F;
    // 音量等级，由 setDB 设置
    public int level;

    private int getLineWidth() {
        return ((Number)this.lineWidth.getValue()).intValue();
    }

    private float getRound() {
        return ((Number)this.roundRadius.getValue()).floatValue();
    }

    private Paint getPaint() {
        return (Paint)this.paint.getValue();
    }

    public final void setDB(double db) {
        // Each threshold is an inclusive upper limit: 60 dB gives level 1 and 75 gives 2. Readings
        // above 75, including those above 85, give level 3.
        if (db <= (double)55.0F) {
            this.level = 0;
        } else if (db <= (double)65.0F) {
            this.level = 1;
        } else if (db <= 75.0) {
            this.level = 2;
        } else {
            this.level = 3;
        }

    }

    @Override
    public void onDraw( Canvas canvas) {
        super.onDraw(canvas);
        for (int index = 0; index < barCount; index++) {
            // Direction flips only at the bounds, so each bar keeps moving one way until it
            // reaches one.
            if(barTargets[index] >= upperBound) {
                barDirections[index]=1;
            } else if(barTargets[index] <= lowerBound) {
                barDirections[index] = 0;
            }

            if (barDirections[index] == 1) {
                // The step is Random.Default.nextInt(1, 10) divided by 100, so the offset moves by a fraction
                // of a unit per frame.
                barTargets[index] -= (float)Random.Default.nextInt(1, 10) / (float)100;
            } else {
                barTargets[index] += (float)Random.Default.nextInt(1, 10) / (float)100;
            }

            // Integer division makes the centre index 2, so the weights from left to right are
            // 0.5, 0.75, 1, 0.75, 0.5, giving a peaked shape.
            float weight = (float)1 - 0.25F * (float)Math.abs(index - (barCount - 1) / 2);
            // Level height grows linearly: at level 2 the centre bar is ErrorUtils.dp of (2+1)·3·1
            // = 9, and the outer bars get 4.5.
            float barHeight = (float)ErrorUtils.dp(this.getContext(), (this.level + 1) * 3 * weight);
            float targetHeight = barHeight * ((float)1 + barTargets[index]);
            // The half-height approaches the target by at most ErrorUtils.dp of 0.5 per frame. min
            // and max stop it from overshooting, which smooths jumps between levels.
            if (targetHeight > barHeights[index]) {
                barHeights[index] = Math.min(barHeights[index] + (float) ErrorUtils.dp(this.getContext(), Float.valueOf(0.5f)), targetHeight);
            }
            else {
                barHeights[index] = Math.max(barHeights[index] - (float)ErrorUtils.dp(this.getContext(), Float.valueOf(0.5F)), targetHeight);
            }

            float height = barHeights[index];
            // Bars are spaced two widths apart and centred on the middle bar. With a width of 4,
            // index 0 starts at w/2 − 16 − 2 and index 2 at w/2 − 2.
            float barLeft = (float)this.getWidth() / (float)2 + (float)(2 * getLineWidth()) * (float)(index - (barCount - 1) / 2) - (float)this.getLineWidth() / (float)2;
            float barRight = barLeft + (float)this.getLineWidth();
            // The stored value is a half-height, so each bar extends equally above and below the
            // vertical centre.
            float barTop = (float)this.getHeight() / (float)2 - height;
            float barBottom = (float)this.getHeight() / (float)2 + height;
            canvas.drawRoundRect(barLeft, barTop, barRight, barBottom, this.getRound(), this.getRound(), this.getPaint());
        }
        // Each frame schedules the next, which keeps the bars moving even when setDB is not
        // called.
        this.postInvalidateDelayed(16L);
    }

    public RecordWaveView(@NonNull Context context) {
        super(context);
        // Starts the draw loop, which onDraw then keeps going.
        this.postInvalidateOnAnimation();
    }

    public RecordWaveView(@NonNull Context context,  AttributeSet attrs) {
        super(context, attrs);
        this.postInvalidateOnAnimation();
    }

    public RecordWaveView(@NonNull Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.postInvalidateOnAnimation();
    }
}

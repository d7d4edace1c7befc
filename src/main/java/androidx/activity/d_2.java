package androidx.activity;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.melmeto.melmeto.cognition.adapter.VoiceMessageAdapter;

/**
 * The app's merged Runnable under this name. Kind 4: a voice chat row's delayed dismissal of the
 * text selection, by feeding its selection helper a touch-down from 200 ms ago.
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        VoiceMessageAdapter.SelectTextViewHolder holder = (VoiceMessageAdapter.SelectTextViewHolder) target;
        long time = SystemClock.uptimeMillis() - 200;
        MotionEvent event = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0);
        holder.selectTextHelper.onTouchEvent(event);
        event.recycle();
    }
}

package com.melmeto.melmeto.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores clicks arriving within 500 ms of the previous one.
 */
public class DebouncedClickListener implements View.OnClickListener {

    private static final long DEBOUNCE_INTERVAL = 500L;

    /** A click handler given to this listener by its single-click name. */
    public interface OnSingleClickListener extends View.OnClickListener {
        void onSingleClick(View v);

        @Override
        default void onClick(View v) {
            onSingleClick(v);
        }
    }

    public long lastClickTime;
    public View.OnClickListener listener;

    public DebouncedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void dispatchClick(View v){
        if (listener != null){
            listener.onClick(v);
        }
    }

    /**
     * With this constructor the listener is null, so clicks do nothing unless a subclass overrides
     * dispatchClick.
     */
    public DebouncedClickListener(){

    }

    @Override
    public final void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // lastClickTime starts at 0, so the first click passes unless it comes within 500 ms of
        // boot. Example: clicks at 1000 and 1400 ms drop the second, and a click at 1600 passes.
        // Dropped clicks do not reset the window.
        if (currentTime - lastClickTime < DEBOUNCE_INTERVAL) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();
        dispatchClick(v);
    }
}

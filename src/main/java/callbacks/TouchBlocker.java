package callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

/** Touching the assistant list hides the keyboard; the touch goes on to the list. */
public final class TouchBlocker implements View.OnTouchListener {
    public static final TouchBlocker instance = new TouchBlocker();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(view);
        }
        return false;
    }
}

package emoji.text;

import android.view.MotionEvent;
import android.view.View;

/** A touch on the screen outside the popups ends the selection; the touch goes on as usual. */
public final class TouchDismissListener implements View.OnTouchListener {
    public final EmojiTextEditor editor;

    public TouchDismissListener(EmojiTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            editor.clearSelection();
        }
        return false;
    }
}

/*
 * Handles touches for either the chat fragment or an emoji text editor, chosen by mode: mode 0
 * hides the chat keyboard, and any other mode records the touch position on the editor.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.chat.ui.ChatFragment;

import emoji.text.EmojiTextEditor;
import kotlin.jvm.internal.Intrinsics;

public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                ChatFragment this$0 = (ChatFragment) this.target;
                int i = ChatFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                KeyboardUtils.hideSoftInput(this$0.getBinding().inputEdit);
                // Returning false leaves the touch unconsumed, so the view still scrolls, clicks
                // or places the cursor as usual.
                return false;
            default:
                EmojiTextEditor this$02 = (EmojiTextEditor) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                // Coordinates are truncated to whole pixels relative to the touched view, e.g. x
                // 12.7 is stored as 12.
                this$02.touchX = (int) motionEvent.getX();
                this$02.touchY = (int) motionEvent.getY();
                return false;
        }
    }
}

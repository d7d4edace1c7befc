/*
 * Ends an editor's text selection when its view leaves the window, then removes the editor's tree
 * listeners and this listener from that view.
 */
package emoji.text;

import android.view.View;

/** When the text leaves the window, the selection ends and its tree listeners are removed. */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final EmojiTextEditor editor;

    public AttachStateListener(EmojiTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // clearSelection also tells the selection callback when a selection was active.
        editor.clearSelection();
        if (editor.preDrawListener != null) {
            v.getViewTreeObserver().removeOnPreDrawListener(editor.preDrawListener);
        }
        if (editor.scrollListener != null) {
            v.getViewTreeObserver().removeOnScrollChangedListener(editor.scrollListener);
        }
        // After this the listener no longer fires for the view, so a view that is attached again
        // needs a new one.
        v.removeOnAttachStateChangeListener(this);
    }
}

package emoji.text;

import android.view.ViewTreeObserver;

/** Ends the selection when the text was moved by a layout pass (e.g. new rows above it). */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final EmojiTextEditor editor;

    public PreDrawListener(EmojiTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public boolean onPreDraw() {
        if (editor.isSelecting() && editor.scrollHelper != null && editor.scrollHelper.moved()) {
            editor.clearSelection();
        }
        return true;
    }
}

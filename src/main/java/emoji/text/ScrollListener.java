package emoji.text;

import android.view.ViewTreeObserver;

/** Ends the selection when the text scrolls away from where it was selected. */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final EmojiTextEditor editor;

    public ScrollListener(EmojiTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onScrollChanged() {
        if (editor.isSelecting() && editor.scrollHelper != null && editor.scrollHelper.moved()) {
            editor.clearSelection();
        }
    }
}

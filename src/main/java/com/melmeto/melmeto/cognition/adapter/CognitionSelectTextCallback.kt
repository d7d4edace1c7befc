/*
 * Bridges the editor's span callbacks to the adapter for one text holder: a finished selection is
 * cut from the holder's text and handed to selectionCallback.onCopy. Bounds and the select
 * permission come from selectionCallback, defaulting to no bounds and allowed.
 */
package com.melmeto.melmeto.cognition.adapter

import android.graphics.Rect

import emoji.text.EmojiTextEditor

class CognitionSelectTextCallback(
    private val adapter: CognitionMessageAdapter,
    private val holder: CognitionMessageAdapter.SelectTextViewHolder
) : EmojiTextEditor.EditorState.SpanState{
    override fun onTextSelected(
        editor: EmojiTextEditor,
        start: Int,
        end: Int
    ) {
        val position = adapter.getValidPosition(holder)
        if (position != null) {
            val selectedText: String = holder.textView.getText().subSequence(start, end).toString()
            adapter.selectionCallback?.onCopy(selectedText)
        }
        // Called on every path, so the selection is cleared even when the row has no valid
        // position.
        editor.clearSelection()
    }

    override fun getBounds(): Rect? {
        return adapter.selectionCallback?.getSelectionRect()
    }

    override fun canSelect(): Boolean {
        return adapter.selectionCallback?.canSelect() ?: true
    }

    override fun onStart(selectTextHelper: EmojiTextEditor) {
    }

    override fun onEnd(selectTextHelper: EmojiTextEditor) {
    }

}

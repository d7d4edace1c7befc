/*
 * Carries selection actions from one chat row's EmojiTextEditor to the adapter's
 * selectActionListener. Each action first asks the adapter for the holder's current position,
 * calls the listener only when that position is non-null and a listener is set, and then always
 * clears the selection. The two queries fall back to defaults when no listener is set.
 */
package com.melmeto.melmeto.chat.adapter;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import emoji.text.EmojiTextEditor;

public final class SelectTextCallback implements EmojiTextEditor.EditorState.SpanState {
    public final ChatAdapter adapter;
    public final ChatAdapter.SelectTextViewHolder holder;

    public SelectTextCallback(ChatAdapter adapter, ChatAdapter.SelectTextViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSelectAction(@NonNull EmojiTextEditor selectTextHelper) {
        // A null position means the holder is not currently bound to a valid row, and the listener
        // is skipped.
        Number validPosition = adapter.getValidPosition(holder);
        if (validPosition != null) {
            validPosition.intValue();
            if (adapter.selectActionListener != null) {
                adapter.selectActionListener.onSelectAction();
            }
        }

        // Runs whether or not the listener was called, so the highlight never stays on screen
        // after an action.
        selectTextHelper.clearSelection();
    }

    @Override
    public void onSelectActionAt(@NonNull EmojiTextEditor selectTextHelper) {
        Number validPosition = adapter.getValidPosition(holder);
        if (validPosition != null) {
            int position = validPosition.intValue();
            if (adapter.selectActionListener != null) {
                // Unlike onSelectAction, this passes the resolved row position on to the listener.
                adapter.selectActionListener.onSelectActionAt(position);
            }
        }

        selectTextHelper.clearSelection();
    }

    @Override
    public void onTextCopied(@NonNull EmojiTextEditor selectTextHelper, int start, int end) {
        Number validPosition = adapter.getValidPosition(holder);
        if (validPosition != null) {
            ChatAdapter.SelectTextViewHolder holder = this.holder;
            ChatAdapter adapter = this.adapter;
            validPosition.intValue();
            // Reads the holder's current text, e.g. "Hello world" with start 0 and end 5 gives
            // "Hello".
            String text = holder.textView.getText().subSequence(start, end).toString();
            if (adapter.selectActionListener != null) {
                adapter.selectActionListener.onTextCopied(text);
            }
        }

        selectTextHelper.clearSelection();
    }

    @Override
    public boolean isSelectEnabled() {
        // Selection stays enabled when no listener is set.
        return adapter.selectActionListener != null ? adapter.selectActionListener.isSelectEnabled() : true;
    }

    @Override
    public Rect getSelectionBounds() {
        // Returns null when no listener is set.
        return adapter.selectActionListener != null ? adapter.selectActionListener.getSelectionBounds() : null;
    }
}

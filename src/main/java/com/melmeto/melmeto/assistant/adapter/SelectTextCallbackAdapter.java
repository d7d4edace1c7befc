/*
 * Relays selection events from one message holder to the adapter's SelectTextListener, which is
 * read fresh on every call so it can be set or swapped after holders exist. Each of the three
 * event methods first asks the adapter for the holder's position, calls the listener only when
 * that position is non-null and a listener is set, and then clears the selection in every case.
 * The two query methods fall back to defaults when no listener is set.
 */
package com.melmeto.melmeto.assistant.adapter;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import emoji.text.EmojiTextEditor;

/**
 * Callback adapter for handling text selection events in chat messages.
 * Coordinates between the selection helper and the message adapter.
 */
public final class SelectTextCallbackAdapter implements EmojiTextEditor.EditorState.SpanState {
    /** Reference to the parent adapter */
    private final AssistantMessageAdapter adapter;
    /** Reference to the view holder being interacted with */
    private final AssistantMessageAdapter.SelectTextViewHolder holder;

    /**
     * One instance is built per SelectTextViewHolder, in its constructor.
     */
    public SelectTextCallbackAdapter(@NonNull AssistantMessageAdapter adapter, @NonNull AssistantMessageAdapter.SelectTextViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSelectionDismissed(@NonNull EmojiTextEditor selectTextHelper) {
        // A null position skips the listener, but the selection is still cleared below.
        Number position = adapter.getValidPosition(holder);
        if (position != null) {
            AssistantMessageAdapter.SelectTextListener listener = adapter.selectTextListener;
            if (listener != null) {
                listener.onClearAction();
            }
        }
        selectTextHelper.clearSelection();
    }

    @Override
    public void onSelectionChanged(@NonNull EmojiTextEditor selectTextHelper) {
        Number position = adapter.getValidPosition(holder);
        if (position != null) {
            AssistantMessageAdapter.SelectTextListener listener = adapter.selectTextListener;
            if (listener != null) {
                listener.onMenuAction(position.intValue());
            }
        }
        // Only the menu's Delete button calls this; the selection ends with the menu.
        selectTextHelper.clearSelection();
    }

    @Override
    public void onTextSelected(@NonNull EmojiTextEditor selectTextHelper, int start, int end) {
        Number position = adapter.getValidPosition(holder);
        if (position != null) {
            CharSequence text = holder.contentView.getText();
            // start and end index the text now shown; for a received message that is the
            // typewriter prefix, so with "Hello world" shown, 0 and 5 give "Hello".
            String selected = text.subSequence(start, end).toString();
            AssistantMessageAdapter.SelectTextListener listener = adapter.selectTextListener;
            if (listener != null) {
                listener.onTextCopied(selected);
            }
        }
        selectTextHelper.clearSelection();
    }

    @Override
    public boolean isSelectionEnabled() {
        AssistantMessageAdapter.SelectTextListener listener = adapter.selectTextListener;
        // With no listener, selection stays allowed.
        return listener != null ? listener.isSelectionEnabled() : true;
    }

    @Nullable
    @Override
    public Rect getSelectionRect() {
        AssistantMessageAdapter.SelectTextListener listener = adapter.selectTextListener;
        // With no listener, no rectangle is supplied.
        return listener != null ? listener.getSelectionRect() : null;
    }
}

/*
 * Connects the text-selection helper of one chat row to the adapter's SelectListener, acting as
 * the helper's SpanState. Bounds and the enabled flag are read from the listener when one is set.
 * Copy, dismiss, menu and clear events first ask the adapter for the row's current position and
 * notify the listener only when that position is non-null. Whatever the outcome, each of those
 * four handlers ends by clearing the selection on the helper it was given.
 */
package com.melmeto.melmeto.cognition.adapter;

import android.graphics.Rect;

import emoji.text.EmojiTextEditor;

public final class SelectTextCallback
implements EmojiTextEditor.EditorState.SpanState {
    /**
     * The adapter whose listener field is read on every callback, so a listener set or replaced
     * after construction is still picked up.
     */
    public final VoiceMessageAdapter adapter;
    /**
     * The row this callback belongs to; its position is looked up again on each event rather than
     * stored, because recycled rows change position.
     */
    public final VoiceMessageAdapter.SelectTextViewHolder holder;

    @Override
    public Rect getBounds() {
        VoiceMessageAdapter.SelectListener selectListener = this.adapter.listener;
        Rect rect = selectListener != null ? selectListener.getSelectionBounds() : null;
        return rect;
    }

    @Override
    public void onCopy(EmojiTextEditor selectTextHelper, int start, int end) {
        Number number = this.adapter.getValidPosition(this.holder);
        if (number != null) {
            VoiceMessageAdapter.SelectTextViewHolder viewHolder = this.holder;
            VoiceMessageAdapter adapter = this.adapter;
            number.intValue();
            CharSequence charSequence = viewHolder.textView.getText();
            String selectedText = charSequence.subSequence(start, end).toString();
            VoiceMessageAdapter.SelectListener selectListener = adapter.listener;
            if (selectListener != null) {
                selectListener.onTextCopied(selectedText);
            }
        }
        // Runs even when the row has no valid position, so a selection on a detached row is still
        // cleared.
        selectTextHelper.clearSelection();
    }

    @Override
    public boolean isEnabled() {
        boolean bl2;
        VoiceMessageAdapter.SelectListener selectListener = this.adapter.listener;
        if (selectListener != null) {
            bl2 = selectListener.isSelectionEnabled();
        } else {
            boolean bl3 = true;
            bl2 = bl3;
        }
        return bl2;
    }

    @Override
    public void onDismiss(EmojiTextEditor selectTextHelper) {
        Number number = this.adapter.getValidPosition(this.holder);
        if (number != null) {
            VoiceMessageAdapter adapter = this.adapter;
            number.intValue();
            VoiceMessageAdapter.SelectListener selectListener = adapter.listener;
            if (selectListener != null) {
                selectListener.onSelectionDismissed();
            }
        }
        selectTextHelper.clearSelection();
    }

    @Override
    public void onMenuAction(EmojiTextEditor selectTextHelper) {
        Number number = this.adapter.getValidPosition(this.holder);
        if (number != null) {
            VoiceMessageAdapter adapter = this.adapter;
            int position = number.intValue();
            VoiceMessageAdapter.SelectListener selectListener = adapter.listener;
            if (selectListener != null) {
                selectListener.onMenuAction(position);
            }
        }
        selectTextHelper.clearSelection();
    }

    @Override
    public void onSelectAction(EmojiTextEditor selectTextHelper) {
        // Clear, like onMenuAction, reaches the host only from a row still in the list.
        VoiceMessageAdapter.SelectListener selectListener = this.adapter.listener;
        if (this.adapter.getValidPosition(this.holder) != null && selectListener != null) {
            selectListener.onClearAction();
        }
        selectTextHelper.clearSelection();
    }

    /**
     * Built once per view holder, so each row has its own callback tied to that holder.
     */
    public SelectTextCallback(VoiceMessageAdapter adapter, VoiceMessageAdapter.SelectTextViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}

/*
 * Gives ChatFragment's combined list a 25 dp gap under the last example prompt, separating the
 * examples from the conversation that follows. Every other item gets a zero bottom offset.
 */
package com.melmeto.melmeto.chat.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ErrorUtils;

import kotlin.jvm.internal.Intrinsics;

/** Adds bottom spacing below the last example item. */
public final class ChatItemDecoration extends RecyclerView.ItemDecoration {
    public final ChatFragment fragment;

    public ChatItemDecoration(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Positions are counted in the combined list with examples first, so with 6 examples only
        // position 5 gets the gap.
        if (recyclerView.getChildAdapterPosition(view) != this.fragment.getExampleAdapter().getItemCount() - 1) {
            rect.bottom = ChatFragment.ZERO_CODE;
            return;
        }
        Context context = this.fragment.getContext();
        if (context == null) {
            // Without a context the offset is left as it was.
            return;
        }
        rect.bottom = ErrorUtils.dpToPx(context, 25);
    }
}

/*
 * Answers the message adapter's text-selection questions for the message screen: whether selection
 * may start, which window area it is limited to, and what copying does.
 */
package app.cognition.listeners;

import android.graphics.Rect;
import android.view.View;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.melmeto.melmeto.cognition.adapter.CognitionMessageAdapter;
import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MessageAdapterCallback implements CognitionMessageAdapter.SelectionCallback {
    public final CognitionMessageActivity activity;

    public MessageAdapterCallback(CognitionMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean canSelect() {
        CognitionMessageActivity activity = this.activity;
        boolean idle;
        // Selection is allowed only while loading is exactly FALSE; a null value blocks it.
        if (Intrinsics.areEqual(activity.getViewModel().loading.getValue(), Boolean.FALSE)) {
            idle = true;
        } else {
            idle = false;
        }

        return idle;
    }

    @Override
    public final Rect getSelectionRect() {
        CognitionMessageActivity activity = this.activity;
        View list = activity.getBinding().recyclerView;
        int[] location = new int[2];
        // Bounds are in window coordinates. Example: a list at (0, 200) sized 1080 by 1500 gives
        // Rect(0, 200, 1080, 1700).
        list.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + list.getWidth(), location[1] + list.getHeight());
    }

    @Override
    public final void onCopy(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Copies to the system clipboard, then confirms with a toast.
        ClipboardUtils.copyText(text);
        CognitionMessageActivity activity = this.activity;
        activity.showToast(activity.getString(R.string.copy_successfully));
    }
}

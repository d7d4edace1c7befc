/*
 * Routes touches in a TextView: a press on a ClickableSpan selects that span's text and the
 * release runs its onClick, while a release anywhere else clears the selection and calls the
 * stored listener before the default handling.
 */
package com.melmeto.melmeto.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Handles clicks on links; a tap outside any link goes to the given listener.
 */
public final class ClickLinkMovementMethod extends LinkMovementMethod {
    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Only ACTION_DOWN (0) and ACTION_UP (1) are inspected; moves and cancels go straight to
        // the base class.
        if (action == 0 || action == 1) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Moves from view to layout coordinates, with padding taken off and scroll added, so
            // the offset found is the character under the finger.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, (float) x);
            // A zero-length range at the touched offset returns every span covering that
            // character; the first one wins when spans overlap.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                ClickableSpan span = link[0];
                if (action == 1) {
                    span.onClick(widget);
                } else if (action == 0) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(span),
                            buffer.getSpanEnd(span)
                    );
                }

                // Consumed here, so the base class does not act on the link too.
                return true;
            } else {
                Selection.removeSelection(buffer);
                if (action == 1) {
                    clickListener.onClick(widget);
                }

                return super.onTouchEvent(widget, buffer, event);
            }
        } else {
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    public ClickLinkMovementMethod(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final View.OnClickListener clickListener;
}

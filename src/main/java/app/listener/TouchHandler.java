/*
 * Routes touches to one of two per-screen behaviours picked by type: 0 hides an assistant screen's
 * soft keyboard, any other value watches drags on a guide pager's last page. Both return false, so
 * the view still gets the event.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import app.network.ErrorUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.assistant.ui.AssistantMessageActivity;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.main.ui.GuideActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TouchHandler implements View.OnTouchListener {

    // Selects which activity's handler this instance runs.
    public final int type;
    public final BaseActivity activity;

    public TouchHandler(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // A type that does not match the activity's class throws ClassCastException on the first
        // touch.
        switch (this.type) {
            case 0:
                AssistantMessageActivity assistantMessageActivity = (AssistantMessageActivity) this.activity;
                Intrinsics.checkNotNullParameter(assistantMessageActivity, "this$0");
                KeyboardUtils.hideSoftInput(assistantMessageActivity.getBinding().inputView);
                return false;
            default:
                GuideActivity guideActivity = (GuideActivity) this.activity;
                Intrinsics.checkNotNullParameter(guideActivity, "this$0");
                // Only on the last page: ACTION_DOWN (0) records the start X and ACTION_MOVE (2)
                // compares against it.
                if (guideActivity.getBinding().viewPager2.getCurrentItem() == guideActivity.adapter.getItemCount() - 1) {
                    int action = event.getAction();
                    if (action != 0) {
                        // A leftward drag on the last page opens the main screen.
                        if (action == 2 && guideActivity.lastTouchX - event.getX() > ErrorUtils.dpToPx(guideActivity.getActivityContext(), 100)) {
                            // Example: if dpToPx gives 200 px, a press at x=500 opens main past
                            // x=300, again on each later move.
                            guideActivity.openMain();
                        }
                    } else {
                        guideActivity.lastTouchX = event.getX();
                    }
                }
                return false;
        }
    }
}

/*
 * Handles touches for five screens and picks both the behavior and the cast of target by kind. The
 * kinds hide the keyboard, feed a gesture detector, leave a guide by swiping, toggle a VIP-only
 * setting, and keep a refresh layout's parent from taking vertical drags. State shared between
 * events lives on the target objects: lastTouchX, downX and downY.
 */
package app.cognition.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.SimpleEvent;
import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;
import com.melmeto.melmeto.login.ui.CountryCodeSearchActivity;
import com.melmeto.melmeto.main.ui.GuideActivity;
import com.melmeto.melmeto.setting.ui.SettingActivity;
import com.melmeto.melmeto.widget.MelmeToRefreshLayout;

import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;
import app.network.ErrorUtils;

import java.util.HashMap;

public final class DispatchingTouchListener implements View.OnTouchListener {
    public final int kind; public final Object target;
    public DispatchingTouchListener(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                // Returns false so the touched view still gets the event after the keyboard is
                // hidden.
                KeyboardUtils.hideSoftInput(((CognitionMessageActivity) target).getBinding().editText); return false;
            case 1:
                // The detector is held lazily by the activity, and its result decides whether the
                // touch is consumed.
                return ((GestureDetector) ((CountryCodeSearchActivity) target).gestureDetector.getValue()).onTouchEvent(event);
            case 2: {
                GuideActivity activity = (GuideActivity) target;
                // A left swipe on the last page leaves the guide
                if (activity.getBinding().viewPager.getCurrentItem() == activity.adapter.getItemCount() - 1) {
                    // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. Example: at 3 px per dp the
                    // threshold is 300 px, so a down at x 600 and a move to 250 (350 px left)
                    // opens the main screen. On earlier pages no start point is recorded.
                    int action = event.getAction();
                    if (action != 0) {
                        if (action == 2 && activity.lastTouchX - event.getX() > ErrorUtils.dpToPx(activity.getActivityContext(), 100)) {
                            activity.openMain();
                        }
                    } else {
                        activity.lastTouchX = event.getX();
                    }
                }
                // False lets the pager keep handling the touch.
                return false;
            }
            case 3: {
                SettingActivity activity = (SettingActivity) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (UserManager.INSTANCE.isVip()) {
                        // The new value is the opposite of the switch's current state and is
                        // applied here, not by the switch itself.
                        boolean enabled = !activity.getBinding().switchMinimalist.isChecked();
                        String type = enabled ? "1" : "2";
                        new HashMap<>().put("type", type);
                        PrefsHelper.putBoolean("MINIMALIST_MODE", enabled);
                        AppConfigManager.eventLiveData.postValue(new SimpleEvent(3, null, 2, null));
                        activity.refreshMinimalistSwitch();
                    } else {
                        activity.showUpgradeDialog("\u70b9\u51fb\u6781\u7b80\u6a21\u5f0f\u63d0\u793a\u4e2d\u3010\u5347\u7ea7VIP\u3011\u5165\u53e3");
                    }
                }
                // Consuming every event keeps the switch from toggling on its own; only the UP
                // branch above changes anything.
                return true;
            }
            default: {
                MelmeToRefreshLayout layout = (MelmeToRefreshLayout) target;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 2) {
                        // Up, cancel and other actions are not consumed.
                        return false;
                    }
                    // Example: with touchSlop 8 and a down at (100, 100), a move to (105, 130)
                    // gives dx 5 and dy 30 and blocks interception. A move to (140, 110) gives dx
                    // 40 and dy 10 and returns false.
                    float dx = Math.abs(event.getX() - layout.downX);
                    float dy = Math.abs(event.getY() - layout.downY);
                    // Only a mainly vertical drag past the slop keeps the parent from intercepting
                    if (!(dy > layout.touchSlop) || !(dy > dx)) {
                        return false;
                    }
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                } else {
                    // Down records the start point and returns true so the following move events
                    // reach this listener.
                    layout.downX = event.getX();
                    layout.downY = event.getY();
                }
                return true;
            }
        }
    }
}

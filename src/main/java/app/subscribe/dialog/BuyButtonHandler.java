/*
 * Bundles several callbacks in one object, each method casting the shared target and argument to
 * the types it needs. createTrackSelections finds the smallest video format that still fills a
 * requested viewport and builds one item per format, flagged by whether it stays within that size.
 * onAction opens the subscription screen from settings and logs a purchase event, onResult starts
 * Google Pay or Alipay for a plan, invoke forwards a state change picked by kind, and execute
 * saves items to a session store.
 */
package app.subscribe.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.PaymentPlanBean;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.setting.ui.SettingActivity;
import com.umeng.analytics.MobclickAgent;

import h7.CollectChecks;
import h7.ListBundler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import m6.StreamGroup;

import n5.StreamFormat;

import callback.ResultCallback;

public final class BuyButtonHandler implements ResultCallback<Integer>, SimpleMsgDialog.OnActionListener, j4.WorkUnit.Listener, k5.Holder.Listener, b7.Dispatcher.Listener, y6.Selector.Candidate.Factory {
    /**
     * Read only by invoke: 4 calls onFailure, 5 calls onSuccess, and any other value calls onBegin
     * then onEnd.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public BuyButtonHandler(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final List createTrackSelections(int rendererIndex, StreamGroup trackGroups, int[] formatSupport) {
        y6.Selector.Config config = (y6.Selector.Config) this.target;
        int[] highRendererIndices = (int[]) this.argument;
        int preferredIndex = highRendererIndices[rendererIndex];
        int width = config.width;
        int height = config.height;
        boolean orientationMayChange = config.portrait;
        // Smallest pixel count among formats that still fill the requested viewport
        int maxPixelsBelowRequestedResolution = Integer.MAX_VALUE;
        // If either side is Integer.MAX_VALUE no limit is computed, and every format is later
        // flagged as within range.
        if (width != Integer.MAX_VALUE && height != Integer.MAX_VALUE) {
            for (int i = 0; i < trackGroups.length; i++) {
                StreamFormat format = trackGroups.formats[i];
                int formatWidth = format.width;
                if (formatWidth > 0) {
                    int formatHeight = format.height;
                    if (formatHeight > 0) {
                        int viewportWidth;
                        int viewportHeight;
                        // Swap the viewport sides when its orientation differs from the video's
                        if (orientationMayChange && (formatWidth > formatHeight) != (width > height)) {
                            viewportWidth = height;
                            viewportHeight = width;
                        } else {
                            viewportWidth = width;
                            viewportHeight = height;
                        }
                        // Comparing cross products compares aspect ratios without division: a
                        // relatively wider video fills the viewport width and gets a scaled
                        // height, otherwise it fills the height.
                        int scaledWidth = formatWidth * viewportHeight;
                        int scaledHeight = formatHeight * viewportWidth;
                        Point maxVideoSizeInViewport;
                        if (scaledWidth >= scaledHeight) {
                            // (a + b - 1) / b rounds up. Example: a 1920x1080 viewport with a
                            // 1920x1080 format gives 2073600 on both sides, so the fitted size is
                            // (1920, 1080).
                            maxVideoSizeInViewport = new Point(viewportWidth, (scaledHeight + formatWidth - 1) / formatWidth);
                        } else {
                            maxVideoSizeInViewport = new Point((scaledWidth + formatHeight - 1) / formatHeight, viewportHeight);
                        }
                        int videoWidth = format.width;
                        int videoHeight = format.height;
                        int pixelCount = videoWidth * videoHeight;
                        // Both sides must reach 98% of the fitted size, truncated to int: for
                        // 1920x1080 the floor is 1881x1058, so a 1920x1080 format sets the limit
                        // to 2073600 and a 1280x720 one does not count.
                        if (videoWidth >= ((int) (maxVideoSizeInViewport.x * 0.98f)) && videoHeight >= ((int) (maxVideoSizeInViewport.y * 0.98f)) && pixelCount < maxPixelsBelowRequestedResolution) {
                            maxPixelsBelowRequestedResolution = pixelCount;
                        }
                    }
                }
            }
        }
        // The array starts with four slots and is copied to a larger size from grow whenever the
        // next item would not fit.
        CollectChecks.checkNonNegative(4, "initialCapacity");
        Object[] items = new Object[4];
        int count = 0;
        for (int index = 0; index < trackGroups.length; index++) {
            StreamFormat candidateFormat = trackGroups.formats[index];
            int candidateWidth = candidateFormat.width;
            int pixelCount = (candidateWidth == -1 || candidateFormat.height == -1) ? -1 : candidateWidth * candidateFormat.height;
            // With the 2073600 limit, 1280x720 (921600) is within and 3840x2160 (8294400) is not;
            // a format with a -1 side gives -1 and is within only when there is no limit.
            boolean withinMaxResolution = maxPixelsBelowRequestedResolution == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixelsBelowRequestedResolution);
            y6.Selector.Item item = new y6.Selector.Item(rendererIndex, trackGroups, index, config, formatSupport[index], preferredIndex, withinMaxResolution);
            int newCount = count + 1;
            if (items.length < newCount) {
                items = Arrays.copyOf(items, h7.ItemCollection.Builder.grow(items.length, newCount));
            }
            items[count] = item;
            count = newCount;
        }
        return ListBundler.of(items, count);
    }

    /**
     * Starts SubscribeActivity with isAutoOpen false, logs a buy_buy event whose type is the
     * argument string, then dismisses the dialog that was tapped.
     */
    @Override
    public final void onAction(SimpleMsgDialog simpleMsgDialog, View view) {
        SettingActivity settingActivity = (SettingActivity) this.target;
        String str = (String) this.argument;
        Context activityContext = settingActivity.getActivityContext();
        Intent intent = new Intent(activityContext, SubscribeActivity.class);
        intent.putExtra("isAutoOpen", false);
        activityContext.startActivity(intent);
        // overridePendingTransition belongs to Activity, so the slide-in is skipped for any other
        // context while the screen still opens.
        if (activityContext instanceof Activity) {
            Activity activity = (Activity) activityContext;
            activity.overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
        }
        HashMap params = MapsKt.hashMapOf(TuplesKt.to("type", str));
        MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "buy_buy", params);
        simpleMsgDialog.dismiss();
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 4:
                ((o5.StateListener) obj).onFailure();
                return;
            case 5:
                ((o5.StateListener) obj).onSuccess();
                return;
            default:
                o5.StateListener stateListener = (o5.StateListener) obj;
                stateListener.onBegin();
                stateListener.onEnd();
                return;
        }
    }

    /**
     * 0 starts googlePay with the plan; any other value, such as PayTypeDialog's 1, starts aliPay
     * with the activity too.
     */
    @Override
    public final void onResult(Integer obj) {
        SubscribeActivity subscribeActivity = (SubscribeActivity) this.target;
        PaymentPlanBean paymentPlanBean = (PaymentPlanBean) this.argument;
        int intValue = ((Integer) obj).intValue();
        if (intValue == 0) {
            subscribeActivity.getViewModel().googlePay(paymentPlanBean);
            return;
        }
        subscribeActivity.getViewModel().aliPay(subscribeActivity, paymentPlanBean);
    }

    /**
     * Saves the argument iterable through the session's store; the result is always null.
     */
    @Override
    public final Object execute() {
        i5.Session session = (i5.Session) this.target;
        Iterable iterable = (Iterable) this.argument;
        session.store.save(iterable);
        return null;
    }
}

/*
 * A five-star rating dialog: tapping a star fills it and every star before it, logs the rating to
 * analytics and, one second later, hands it to ratingListener through ResultPostTask. The rated
 * flag blocks all taps, btnNext included, from the moment a star is chosen until that task runs.
 * Stars are reset to the empty image on every onStart; btnNext logs an event and dismisses.
 * Outside touches do not cancel it.
 */
package app.subscribe.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;

import app.network.ErrorUtils;
import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.databinding.DialogGradeBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RateDialog extends dialog.BaseDialog implements View.OnClickListener {
    /**
     * Receives the chosen star count, 1 to 5; when null, the rating is only logged.
     */
    public callback.ResultCallback<Integer> ratingListener;

    public final Lazy bindingLazy;
    //是否已经选择了评分
    public boolean rated;

    @Override // android.app.Dialog
    public final void onStart() {
        super.onStart();
        // 初始化重置为 stars_nor
        getBinding().star1.setImageResource(R.drawable.ic_stars_nor);
        getBinding().star2.setImageResource(R.drawable.ic_stars_nor);
        getBinding().star3.setImageResource(R.drawable.ic_stars_nor);
        getBinding().star4.setImageResource(R.drawable.ic_stars_nor);
        getBinding().star5.setImageResource(R.drawable.ic_stars_nor);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 评分弹窗事件收集函数
        if (rated) {
            return;
        }
        // Stars are matched by identity against the binding's views; star N lights stars 1 through
        // N, e.g. star3 sets star1 to star3 to ic_stars_pre and submits 3.
        if (Intrinsics.areEqual(view, getBinding().star1)) {
            getBinding().star1.setImageResource(R.drawable.ic_stars_pre);
            submitRating(1);
        } else if (Intrinsics.areEqual(view, getBinding().star2)) {
            getBinding().star1.setImageResource(R.drawable.ic_stars_pre);
            getBinding().star2.setImageResource(R.drawable.ic_stars_pre);
            submitRating(2);
        } else if (Intrinsics.areEqual(view, getBinding().star3)) {
            getBinding().star1.setImageResource(R.drawable.ic_stars_pre);
            getBinding().star2.setImageResource(R.drawable.ic_stars_pre);
            getBinding().star3.setImageResource(R.drawable.ic_stars_pre);
            submitRating(3);
        } else if (Intrinsics.areEqual(view, getBinding().star4)) {
            getBinding().star1.setImageResource(R.drawable.ic_stars_pre);
            getBinding().star2.setImageResource(R.drawable.ic_stars_pre);
            getBinding().star3.setImageResource(R.drawable.ic_stars_pre);
            getBinding().star4.setImageResource(R.drawable.ic_stars_pre);
            submitRating(4);
        } else if (Intrinsics.areEqual(view, getBinding().star5)) {
            getBinding().star1.setImageResource(R.drawable.ic_stars_pre);
            getBinding().star2.setImageResource(R.drawable.ic_stars_pre);
            getBinding().star3.setImageResource(R.drawable.ic_stars_pre);
            getBinding().star4.setImageResource(R.drawable.ic_stars_pre);
            getBinding().star5.setImageResource(R.drawable.ic_stars_pre);
            submitRating(5);
        } else if (Intrinsics.areEqual(view, getBinding().btnNext)) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "rate_home_next");
            dismiss();
        }
    }

    public RateDialog(Context context) {
        super(context);
        bindingLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return DialogGradeBinding.inflate(getLayoutInflater());
            }
        });
        // setContentView triggers the lazy inflation, so the binding exists before any listener is
        // set.
        setContentView(getBinding().root);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ErrorUtils.dpToPx(context, 283), -2);
        }
        setCanceledOnTouchOutside(false);
        // Stars go through DebouncedClickListener wrapping this dialog, while btnNext uses the
        // dialog directly.
        getBinding().star1.setOnClickListener(new DebouncedClickListener(this));
        getBinding().star2.setOnClickListener(new DebouncedClickListener(this));
        getBinding().star3.setOnClickListener(new DebouncedClickListener(this));
        getBinding().star4.setOnClickListener(new DebouncedClickListener(this));
        getBinding().star5.setOnClickListener(new DebouncedClickListener(this));
        getBinding().btnNext.setOnClickListener(this);

    }


    /**
     * Logs rate_home_rate with the rating as a string under "type" (4 becomes "4"), sets rated,
     * then posts ResultPostTask on the root view with a 1000 ms delay; that task reports the
     * rating and clears rated.
     */
    public final void submitRating(int rating) {
        String num = String.valueOf(rating);
        Map<String, Object> map = new HashMap<>();
        map.put("type", num);
        MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "rate_home_rate", map);
        // Filled stars stay filled when the task clears rated; only onStart resets the images.
        rated = true;
        getBinding().root.postDelayed(new ResultPostTask(this, rating), 1000L);
    }


    public final DialogGradeBinding getBinding() {
        return (DialogGradeBinding) bindingLazy.getValue();
    }


}

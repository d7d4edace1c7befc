/*
 * Dialog showing an activity offer. The offer title is the subtitle, with the VIP duration and the
 * price drawn larger, bold and in the warning color. The view binding comes from a lazy holder.
 * The constructor finds each substring and hands its range to highlightSpan, which checks the
 * range before styling. Close and receive clicks are wired at the end.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.bean.ActivityBean;
import com.melmeto.melmeto.databinding.DialogActivityBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.melmeto.melmeto.widget.TextSizeColorSpan;

import dialog.BaseDialog;
import lazy.LazyHolder;
import app.functions.NoArgFunction;
import app.network.ErrorUtils;
import app.runtime.BaseLambda;
import runtime.KotlinUtils;
import app.subscribe.dialog.MultiClickListener;
import app.text.StringSearch;
import app.ui.listener.ClickDispatcher;

public final class VipDialog extends BaseDialog {
    public static final int initialValue = 0;

    public final ActivityBean activityBean;
    public final LazyHolder binding;

    public VipDialog(Context context, ActivityBean data) {
        super(context);
        this.activityBean = data;
        final class BindingFactory extends BaseLambda implements NoArgFunction {
            BindingFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DialogActivityBinding.inflate(VipDialog.this.getLayoutInflater());
            }
        }
        this.binding = (LazyHolder) KotlinUtils.lazy(new BindingFactory());
        // This first getBinding call creates the binding, so the holder must be assigned first.
        setContentView(getBinding().rootView);
        Window window = getWindow();
        if (window != null) {
            // Width is 320 passed through ErrorUtils.dpToPx; -2 is WRAP_CONTENT for the height.
            window.setLayout(ErrorUtils.dpToPx(context, 320), -2);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(data.getTitle());
        String vipDuration = data.getVip_duration();
        String money = data.getMoney();
        // With both values present, the price search starts from the duration's index, so a price
        // that also appears before the duration is not matched there. Example: in the title "Get
        // 30 days for 9.9", "30 days" is at 4 to 11 and "9.9" is at 16 to 19.
        if (vipDuration != null && money != null) {
            int durationIndex = StringSearch.indexOf(ssb, vipDuration, 0, false, 6);
            int durationEnd = vipDuration.length() + durationIndex;
            int priceIndex = StringSearch.indexOf(ssb, money, durationIndex, false, 4);
            int priceEnd = money.length() + priceIndex;
            highlightSpan(ssb, durationIndex, durationEnd);
            highlightSpan(ssb, priceIndex, priceEnd);
        } else if (vipDuration != null) {
            int durationIndex2 = StringSearch.indexOf(ssb, vipDuration, 0, false, 6);
            highlightSpan(ssb, durationIndex2, vipDuration.length() + durationIndex2);
        } else if (money != null) {
            int priceIndex2 = StringSearch.indexOf(ssb, money, 0, false, 6);
            highlightSpan(ssb, priceIndex2, money.length() + priceIndex2);
        }
        getBinding().tvSubtitle.setText(ssb);
        getBinding().ivClose.setOnClickListener(new MultiClickListener(this, 4));
        getBinding().tvReceive.setOnClickListener(new DebouncedClickListener(new ClickDispatcher(this, 4)));
    }

    /**
     * Styles the range only when start is non-negative and before end, so a substring that is not
     * found (a negative index) is skipped. Exceptions from setSpan, such as a range past the
     * text's end, are caught and printed, and the text is left as it is.
     */
    public final void highlightSpan(SpannableStringBuilder ssb, int start, int end) {
        try {
            if (start >= 0 && start < end) {
                // The highlight text size is 18 converted through ErrorUtils.dpToPx.
                float sizePx = ErrorUtils.dpToPx(getContext(), 18);
                int color = ContextCompat.getColor(getContext(), R.color.color_warning_bg);
                ssb.setSpan(new TextSizeColorSpan(sizePx, color), start, end, 33);
                // StyleSpan(1) is Typeface.BOLD; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so both
                // spans cover exactly start to end.
                ssb.setSpan(new StyleSpan(1), start, end, 33);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final DialogActivityBinding getBinding() {
        return (DialogActivityBinding) this.binding.getValue();
    }
}

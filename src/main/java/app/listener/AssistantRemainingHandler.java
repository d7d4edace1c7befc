/*
 * Builds the today_remaining_times text from the user manager's free-use count and colors the
 * count with the theme font color. The incoming user info is not read; its arrival only triggers
 * the rebuild.
 */
package app.listener;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.assistant.ui.AssistantFragment;
import com.melmeto.melmeto.bean.UserInfoResponse;

import app.melmeto.tasks.UserManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AssistantRemainingHandler extends Lambda implements Function1 {
    public final AssistantFragment fragment;

    public AssistantRemainingHandler(AssistantFragment assistantFragment) {
        super(1);
        this.fragment = assistantFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfoResponse userInfoResponse = (UserInfoResponse) obj;
        Fragment fragment = this.fragment;
        int freeTimes = UserManager.instance.getFreeTimes();
        SpannableString spannableString = new SpannableString(fragment.getString(R.string.today_remaining_times, String.valueOf(freeTimes)));
        // Example: with 12 free uses, indexOf finds the first "12" and end is start + 2; if the
        // same digits appeared earlier in the template, that earlier run would be colored instead.
        int start = StringsKt.indexOf(spannableString, String.valueOf(freeTimes), 0, false);
        int end = String.valueOf(freeTimes).length() + start;
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The main screen's bar below the tabs shows this text
        // (LiveDataObserver kind 12); this fragment has no view for it.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.color_theme_font)), start, end, 33);
        return Unit.INSTANCE;
    }
}

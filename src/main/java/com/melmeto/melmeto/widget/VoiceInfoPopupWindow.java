/*
 * Shows two choice pairs, language and voice gender, in a focusable popup; tapping an option's
 * layout checks that option's two views, unchecks the other option's, and reports both current
 * choices through the callback. Each choice is read back from the checked state of the civ views,
 * so the views themselves hold the selection.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.melmeto.melmeto.databinding.PopupVoiceInfoBinding;

import callback.ResultCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceInfoPopupWindow extends PopupWindow implements View.OnClickListener {

    public final Context context;
    /**
     * Receives (language, gender) pairs, 0 for Chinese or male and 1 for English or female.
     */
    public final ResultCallback<Pair<Integer, Integer>> resultCallback;
    public final Lazy bindingLazy;

    public VoiceInfoPopupWindow(Context context, ResultCallback<Pair<Integer, Integer>> resultCallback) {
        super(context);
        this.context = context;
        this.resultCallback = resultCallback;
        // Inflation is deferred to the first getBinding call, which the constructor makes right
        // away through setContentView.
        this.bindingLazy = LazyKt.lazy(() -> PopupVoiceInfoBinding.inflate(LayoutInflater.from(this.context)));
        setContentView(getBinding().getRoot());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);

        getBinding().layoutChinese.setOnClickListener(this);
        getBinding().layoutEnglish.setOnClickListener(this);
        getBinding().layoutMale.setOnClickListener(this);
        getBinding().layoutFemale.setOnClickListener(this);
    }

    public final void sendResult() {
        // Only civChinese and civMale are read, so any other state maps to 1; e.g. English and
        // female checked gives (1, 1).
        int language = getBinding().civChinese.isChecked() ? 0 : 1;
        int gender = getBinding().civMale.isChecked() ? 0 : 1;
        resultCallback.onResult(new Pair<>(language, gender));
    }

    @Override
    public final void onClick(View view) {
        // Views are compared through the binding, so only the four layouts registered above
        // produce a result.
        if (Intrinsics.areEqual(view, getBinding().layoutChinese)) {
            getBinding().civChinese.setChecked(true);
            getBinding().ctvChinese.setChecked(true);
            getBinding().civEnglish.setChecked(false);
            getBinding().ctvEnglish.setChecked(false);
            // Every tap sends both values, including the unchanged one.
            sendResult();
        }else if (Intrinsics.areEqual(view, getBinding().layoutEnglish)) {
            getBinding().civChinese.setChecked(false);
            getBinding().ctvChinese.setChecked(false);
            getBinding().civEnglish.setChecked(true);
            getBinding().ctvEnglish.setChecked(true);
            sendResult();
        }else if (Intrinsics.areEqual(view, getBinding().layoutMale)) {
            getBinding().civMale.setChecked(true);
            getBinding().ctvMale.setChecked(true);
            getBinding().civFemale.setChecked(false);
            getBinding().ctvFemale.setChecked(false);
            sendResult();
        }else if (Intrinsics.areEqual(view, getBinding().layoutFemale)) {
            getBinding().civMale.setChecked(false);
            getBinding().ctvMale.setChecked(false);
            getBinding().civFemale.setChecked(true);
            getBinding().ctvFemale.setChecked(true);
            sendResult();
        }
    }

    public final PopupVoiceInfoBinding getBinding() {
        return (PopupVoiceInfoBinding) bindingLazy.getValue();
    }
}

package com.melmeto.melmeto.common.ui;

import android.content.Context;

/** Opens the subscription page from an upgrade prompt; tag is the analytics source of the prompt. */
public final class BottomSubscribeDialogFactory {

    private BottomSubscribeDialogFactory() {
    }

    public static void showOutSubscribeDialog(Context context, boolean fromPrompt, String tag, int index) {
        SubscribeActivity.Companion.start(context, tag, false);
    }
}

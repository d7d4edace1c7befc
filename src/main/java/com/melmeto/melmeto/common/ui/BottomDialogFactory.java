package com.melmeto.melmeto.common.ui;

import android.content.Context;

/** Opens the pay page (CN builds) from an upgrade prompt; tag is the analytics source of the prompt. */
public final class BottomDialogFactory {

    private BottomDialogFactory() {
    }

    public static void showPayDialog(Context context, boolean fromPrompt, String tag, int index) {
        SubscribeActivity.Companion.start(context, tag, false);
    }
}

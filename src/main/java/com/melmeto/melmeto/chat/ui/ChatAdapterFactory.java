/*
 * Zero-argument Kotlin function object that builds a new ChatAdapter on every invoke. ChatFragment
 * hands its single INSTANCE to a lazy, which calls it once.
 */
package com.melmeto.melmeto.chat.ui;

import com.melmeto.melmeto.chat.adapter.ChatAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatAdapterFactory extends Lambda implements Function0 {
    public static final ChatAdapterFactory INSTANCE = new ChatAdapterFactory();

    public ChatAdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ChatAdapter();
    }
}

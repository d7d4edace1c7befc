/*
 * Zero-argument Kotlin function object that creates a fresh ChatExampleAdapter each time it is
 * invoked. ChatFragment passes the shared INSTANCE to a lazy, which runs it once on first access.
 */
package com.melmeto.melmeto.chat.ui;

import com.melmeto.melmeto.chat.adapter.ChatExampleAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatExampleAdapterFactory extends Lambda implements Function0 {
    public static final ChatExampleAdapterFactory INSTANCE = new ChatExampleAdapterFactory();

    public ChatExampleAdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ChatExampleAdapter();
    }
}

/*
 * Returns the chat-message DAO of the shared RoomDB instance; ChatDbExecutor wraps it in a lazy
 * value so it is fetched on first use only.
 */
package com.melmeto.melmeto.db;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatDaoProvider extends Lambda implements Function0 {
    public static final ChatDaoProvider INSTANCE=new ChatDaoProvider();

    public ChatDaoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RoomDB.companion.getInstance().chatMessageDao();
    }
}

package com.melmeto.melmeto.db;

import hb.k_2;

import gb.a_2;

/**
 * Returns the chat DAO of the shared RoomDB instance.
 */
public final class ChatDaoProvider extends k_2 implements a_2 {
    public static final ChatDaoProvider INSTANCE=new ChatDaoProvider();

    public ChatDaoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RoomDB.companion.getInstance().chatMessageDao();
    }
}

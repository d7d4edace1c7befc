package com.melmeto.melmeto.db;

import hb.k_2;

import gb.a_2;

/**
 * Returns the assistant DAO of the shared RoomDB instance.
 */
public final class AssistantDaoProvider extends k_2 implements a_2 {
    public static final AssistantDaoProvider INSTANCE=new AssistantDaoProvider();

    public AssistantDaoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RoomDB.companion.getInstance().assistantMessageDao();
    }
}

/*
 * Supplies the voice message DAO from the RoomDB companion instance; VoiceDbProvider's lazy calls
 * it once, on the first getVoiceDao.
 */
package com.melmeto.melmeto.db;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VoiceDaoSupplier extends Lambda implements Function0 {

    public static final VoiceDaoSupplier INSTANCE = new VoiceDaoSupplier();

    public VoiceDaoSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RoomDB.companion.getInstance().voiceMessageDao();
    }
}

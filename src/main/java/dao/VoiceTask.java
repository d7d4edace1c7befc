/*
 * A zero-argument Kotlin function that clears the voice table through the DAO and returns Unit.
 */
package dao;

import com.melmeto.melmeto.db.VoiceDbProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the voice history table.
 */
public final class VoiceTask extends Lambda implements Function0 {
    public static final VoiceTask INSTANCE = new VoiceTask();

    public VoiceTask() {
        // An arity of 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        VoiceDbProvider.getVoiceDao().clear();
        return Unit.INSTANCE;
    }
}

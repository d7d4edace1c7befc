package app.dao;

import com.melmeto.melmeto.bean.VoiceMessageBean;
import com.melmeto.melmeto.db.VoiceDbProvider;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The background task that loads the whole voice history, oldest first.
 */
public final class IoDispatchers {
    public static final Function0<List<VoiceMessageBean>> IO = () -> VoiceDbProvider.getVoiceDao().getAll();

    private IoDispatchers() {
    }
}

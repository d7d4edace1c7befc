package tasks;

import com.melmeto.melmeto.bean.VoiceMessageBean;
import com.melmeto.melmeto.db.VoiceDbProvider;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Inserts voice messages into the history table; returns their new row ids.
 */
public final class InsertVoiceMessagesTask implements Function0<List<Long>> {
    public final List<VoiceMessageBean> messages;

    public InsertVoiceMessagesTask(List<VoiceMessageBean> messages) {
        this.messages = messages;
    }

    @Override
    public List<Long> invoke() {
        return VoiceDbProvider.getVoiceDao().insertAll(messages);
    }
}

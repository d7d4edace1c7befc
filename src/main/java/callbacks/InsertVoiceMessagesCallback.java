/*
 * Takes the row ids returned by an insert of voice messages and writes each id into the message at
 * the same list index.
 */
package callbacks;

import com.melmeto.melmeto.bean.VoiceMessageBean;

import java.util.List;

import app.dao.ResultCallback;

/**
 * Writes the row ids the insert returned back into the inserted messages.
 */
public final class InsertVoiceMessagesCallback implements ResultCallback<List<Long>> {
    public final List<VoiceMessageBean> messages;

    public InsertVoiceMessagesCallback(List<VoiceMessageBean> messages) {
        this.messages = messages;
    }

    @Override
    public void onSuccess(List<Long> ids) {
        // Ids and messages are paired by position and the loop stops at the shorter list, so 3 ids
        // for 2 messages set only the first two and the third id is dropped.
        for (int i = 0; i < ids.size() && i < messages.size(); i++) {
            messages.get(i).setId(ids.get(i));
        }
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
    }
}

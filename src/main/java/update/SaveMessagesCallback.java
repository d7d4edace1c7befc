package update;

import app.dao.ResultCallback;

import com.melmeto.melmeto.bean.ChatMessageBean;

import java.util.List;

/**
 * Writes the row ids the insert generated back onto the saved chat messages, in order, so later
 * updates (matched by primary key) reach their rows. Failures leave the ids unset.
 */
public final class SaveMessagesCallback implements ResultCallback<List<Long>> {
    public final List<ChatMessageBean> messages;

    public SaveMessagesCallback(List<ChatMessageBean> messages) {
        this.messages = messages;
    }

    @Override
    public void onSuccess(List<Long> ids) {
        for (int i = 0; i < messages.size() && i < ids.size(); i++) {
            messages.get(i).setId(ids.get(i));
        }
    }

    @Override
    public void onError(Throwable error) {
    }
}

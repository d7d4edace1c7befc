package update;

import com.melmeto.melmeto.bean.ChatMessageBean;

import java.util.Comparator;

/** Chat messages newest first by creation time (the chat twin of app.assistant.MessageTimeComparator). */
public final class MessageTimeComparator implements Comparator<ChatMessageBean> {
    @Override
    public int compare(ChatMessageBean a, ChatMessageBean b) {
        return Long.compare(b.getCreateTime(), a.getCreateTime());
    }
}

package update;

import com.melmeto.melmeto.bean.ChatMessageBean;

import kotlin.jvm.functions.Function1;

/** Matches the chat message with the same uuid as the given one. */
public final class MessageMatcher implements Function1<ChatMessageBean, Boolean> {
    public final ChatMessageBean message;

    public MessageMatcher(ChatMessageBean message) {
        this.message = message;
    }

    @Override
    public Boolean invoke(ChatMessageBean other) {
        return java.util.Objects.equals(other.getUuid(), message.getUuid());
    }
}

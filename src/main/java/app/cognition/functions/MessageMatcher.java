package app.cognition.functions;

import com.melmeto.melmeto.bean.CognitionMessageBean;

import kotlin.jvm.functions.Function1;

/**
 * Matches the view model's message that an adapter row (a copy) shows: the same uuid.
 */
public final class MessageMatcher implements Function1<CognitionMessageBean, Boolean> {
    public final CognitionMessageBean message;

    public MessageMatcher(CognitionMessageBean message) {
        this.message = message;
    }

    @Override
    public Boolean invoke(CognitionMessageBean other) {
        return message.getUuid().equals(other.getUuid());
    }
}

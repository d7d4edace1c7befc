package listeners;

import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The photo question was refused for want of free uses: the upgrade prompt shows.
 */
public final class SendResultHandler implements Function1<Object, Unit> {
    public final CognitionMessageActivity activity;

    public SendResultHandler(CognitionMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        if (Boolean.TRUE.equals(value)) {
            activity.showUpgradeDialog();
        }
        return Unit.INSTANCE;
    }
}

/*
 * A value observer for the voice screen: each value is cast to a recording status, and
 * bean.amp2db() is handed to the wave view's setDB.
 */
package listeners;

import com.melmeto.melmeto.bean.RecordStatusBean;
import com.melmeto.melmeto.cognition.ui.VoiceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows each recording tick's loudness on the voice screen's wave view.
 */
public final class RecordStatusListener implements Function1<Object, Unit> {
    public final VoiceActivity activity;

    public RecordStatusListener(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        RecordStatusBean bean = (RecordStatusBean) value;
        // A null value leaves the wave view untouched and still returns Unit, as Function1
        // requires.
        if (bean != null) {
            activity.getBinding().recordWaveView.setDB(bean.amp2db());
        }
        return Unit.INSTANCE;
    }
}

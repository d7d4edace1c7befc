package c5;

import com.google.android.datatransport.runtime.EventInternal;

/** Transport-runtime's event as it is stored. */
public final class m_2 {
    public final EventInternal event;

    public m_2(EventInternal event) {
        this.event = event;
    }
}

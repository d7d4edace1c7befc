package c5;

import com.google.android.datatransport.runtime.TransportContext;

/** Transport-runtime's transport context an event is sent in. */
public final class q_2 {
    public final TransportContext context;

    public q_2(TransportContext context) {
        this.context = context;
    }

    /** The name of the backend the context sends to. */
    public String b() {
        return context.getBackendName();
    }
}

/*
 * Holds the store that loads the saved transport contexts and the scheduler that schedules each
 * one with an attempt number. Both are set once in the constructor and never replaced.
 */
package startup;

import com.google.android.datatransport.runtime.TransportContext;

/** Reschedules the stored transport contexts on start-up. */
public final class ContextScheduler {
    public final Store store;
    public final Scheduler scheduler;

    public ContextScheduler(Store store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    public interface Store {
        Iterable<TransportContext> loadContexts();
    }

    public interface Scheduler {
        void schedule(TransportContext context, int attempt);
    }
}

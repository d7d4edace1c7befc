/*
 * Bundles the four datatransport services an event scheduler needs: the event store, the work
 * scheduler, the backend registry and the synchronization guard. The constructor wraps each in a
 * small inner class that forwards one call, so callers persist an event through d, schedule its
 * upload through a, look up a backend through c and run store work inside a critical section
 * through e. The wrappers hold no state beyond the service they were given.
 */
package h5;

import c5.m_2;
import c5.q_2;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.logging.Logger;

/** Transport-runtime's default scheduler: it stores an event, then schedules its upload. */
public final class a_2 {
    public final Store d;
    public final Scheduler a;
    public final Backends c;
    public final Guard e;
    public static final Logger f = Logger.getLogger(TransportRuntime.class.getName());

    /**
     * Each service is wrapped once here and the fields are final, so the same wrapper instances
     * serve every later call.
     */
    public a_2(EventStore eventStore, WorkScheduler workScheduler, BackendRegistry backendRegistry,
            SynchronizationGuard guard) {
        this.d = new Store(eventStore);
        this.a = new Scheduler(workScheduler);
        this.c = new Backends(backendRegistry);
        this.e = new Guard(guard);
    }

    /** Hands on to {@link BackendRegistry#get}: null for a backend not registered. */
    public static final class Backends {
        private final BackendRegistry registry;

        Backends(BackendRegistry registry) {
            this.registry = registry;
        }

        public d5.k_2 get(String backendName) {
            TransportBackend backend = registry.get(backendName);
            // Only a found backend is wrapped, so a returned wrapper never holds null and callers
            // test the result itself.
            return backend == null ? null : new d5.k_2(backend);
        }
    }

    /** Hands on to {@link SynchronizationGuard#runCriticalSection}. */
    public static final class Guard {
        private final SynchronizationGuard guard;

        Guard(SynchronizationGuard guard) {
            this.guard = guard;
        }

        public Object a(k5.b_2.a_2 section) {
            // The section's execute method becomes the guard's critical-section callback, and
            // whatever the guard returns is handed back unchanged as an Object.
            return guard.runCriticalSection(section::execute);
        }
    }

    /** Hands on to {@link EventStore#persist}. */
    public static final class Store {
        private final EventStore eventStore;

        Store(EventStore eventStore) {
            this.eventStore = eventStore;
        }

        public void g(q_2 context, m_2 event) {
            // Unwraps the app's context and event types to the library values before persisting
            // them.
            eventStore.persist(context.context, event.event);
        }
    }

    /** Hands on to {@link WorkScheduler#schedule}. */
    public static final class Scheduler {
        private final WorkScheduler workScheduler;

        Scheduler(WorkScheduler workScheduler) {
            this.workScheduler = workScheduler;
        }

        public void a(q_2 context, int attemptNumber) {
            // The attempt number is passed through as given; this class does not count attempts
            // itself.
            workScheduler.schedule(context.context, attemptNumber);
        }
    }
}

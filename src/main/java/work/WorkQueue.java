/*
 * Declares Task, a unit of work whose execute call returns an Object result.
 */
package work;

/** Queued work. */
public final class WorkQueue {
    private WorkQueue() {
    }

    public interface Task {
        Object execute();
    }
}

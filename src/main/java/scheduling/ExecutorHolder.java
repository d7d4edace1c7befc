package scheduling;

/** Holds the worker thread that runs scheduled work. */
public final class ExecutorHolder {
    public final Thread executor;

    public ExecutorHolder(Thread executor) {
        this.executor = executor;
    }
}

package j4;

/** Holds the listener type the merged handlers implement. */
public final class WorkUnit {

    private WorkUnit() {
    }

    public interface Listener {
        void invoke(Object listener);
    }
}

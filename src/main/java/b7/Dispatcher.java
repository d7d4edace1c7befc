package b7;

/** Holds the listener type the merged handlers implement. */
public final class Dispatcher {

    private Dispatcher() {
    }

    public interface Listener {
        void invoke(Object listener);
    }
}

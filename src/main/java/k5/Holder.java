package k5;

/** Holds the listener type the merged handlers implement. */
public final class Holder {

    private Holder() {
    }

    public interface Listener {
        Object execute();
    }
}

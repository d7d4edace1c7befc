package player;

/** The player core. */
public final class PlayerCore {
    private PlayerCore() {
    }

    /** Called with each listener in turn. */
    public interface Callback {
        void invoke(Object listener);
    }
}

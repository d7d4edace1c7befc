package c4;

/** Holds the listener type the merged handlers implement. */
public final class Task {

    private Task() {
    }

    public interface Listener {
        void invoke(Object listener);
    }
}

package b7;

/** ExoPlayer's listener set: the event sent to each listener. */
public final class o_2 {

    private o_2() {
    }

    public interface a_2<T> {
        void invoke(T listener);
    }

    /** Sent after one round of events, with the flags of the events sent. */
    public interface b_2 {
        void e(Object listener, j_2 flags);
    }
}

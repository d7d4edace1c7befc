package n6;

/** A media source whose posted task the bridge task's default kind receives. */
public final class b_2 {

    private b_2() {
    }

    /** The listener entry that task carries. */
    public static final class a_2 {
    }
}

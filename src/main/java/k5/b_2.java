package k5;

/** Transport-runtime's synchronization guard: its critical section. */
public final class b_2 {

    private b_2() {
    }

    public interface a_2 {
        Object execute();
    }
}

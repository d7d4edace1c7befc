package l4;

/** Facebook's ExceptionAnalyzer state under its renamed name: a is set once it is enabled. */
public final class b_2 {
    public static volatile boolean a;

    private b_2() {
    }
}

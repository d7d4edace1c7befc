package a4;

/** The start-up task a Facebook feature callback hands to a background thread (the library's own; nothing runs here). */
public final class b_2 {
    public static final Runnable c = () -> { };

    private b_2() {
    }
}

package j4;

/**
 * The fetched app settings the start tasks read: {@code n} is the suggested-events setting, {@code l}
 * the SDK update message.
 */
public final class r_2 {
    public final String n;
    public final String l;

    public r_2(String n) {
        this(n, null);
    }

    public r_2(String n, String l) {
        this.n = n;
        this.l = l;
    }
}

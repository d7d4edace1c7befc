package j4;

/** The fetched app settings the start tasks read: {@code n} is the suggested-events setting. */
public final class r_2 {
    public final String n;

    public r_2(String n) {
        this.n = n;
    }
}

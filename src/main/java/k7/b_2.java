package k7;

/** firebase-encoders' EncodingException under its renamed name. */
public final class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}

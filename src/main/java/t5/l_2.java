package t5;

/** ExoPlayer's DefaultExtractorsFactory under its renamed name (only its flag constant a is read here). */
public final class l_2 {
    public static final int a = 0;

    private l_2() {
    }
}

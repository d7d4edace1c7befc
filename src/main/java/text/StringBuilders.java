package text;

// A StringBuilder started with the given text, as Kotlin string templates build it.
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}

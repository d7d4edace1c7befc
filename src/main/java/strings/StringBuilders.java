package strings;

// A StringBuilder started with the given text, as Kotlin string templates build it.
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}

package helper;

// Ends a StringBuilder chain as Kotlin string templates compile: two appends, then toString.
public final class StringHelper {

    private StringHelper() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}

package emoji.text;

/**
 * Which characters a selection must not end on: the first half of a surrogate pair (an emoji or
 * other character outside the basic plane), whose second half would be cut off.
 */
public final class EmojiCharFilter {
    public static final EmojiCharFilter classifier = new EmojiCharFilter();

    public boolean accepts(char c) {
        return Character.isHighSurrogate(c);
    }
}

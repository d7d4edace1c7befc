package tuples;

// kotlin.Pair under this name, with its parts as fields.
public final class ValuePair<A, B> {

    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}

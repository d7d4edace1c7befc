package functions;

// kotlin.jvm.functions.Function2 under this name (a fragment result listener's (requestKey, bundle) lambda).
public interface ResultHandler<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}

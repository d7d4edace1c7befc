package functions;

// kotlin.jvm.functions.Function0 under this name.
public interface Provider<R> extends kotlin.jvm.functions.Function0<R> {
}

package functions;

// kotlin.jvm.functions.Function0 under this name.
public interface NullaryFunction<R> extends kotlin.jvm.functions.Function0<R> {
}

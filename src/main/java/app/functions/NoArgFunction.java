package app.functions;

// kotlin.jvm.functions.Function0 under this name.
public interface NoArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}

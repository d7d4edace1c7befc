package app.functions;

// kotlin.jvm.functions.Function1 under this name.
public interface SingleArgFunction<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}

package gb;

// kotlin.jvm.functions.Function0 under this name.
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}

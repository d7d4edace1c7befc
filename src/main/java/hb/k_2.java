package hb;

// Base of the function classes: kotlin.jvm.internal.Lambda.
public abstract class k_2<R> extends kotlin.jvm.internal.Lambda<R> {

    public k_2(int arity) {
        super(arity);
    }
}

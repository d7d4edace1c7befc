package runtime;

// Base of the function classes: kotlin.jvm.internal.Lambda.
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {

    public LambdaBase(int arity) {
        super(arity);
    }
}

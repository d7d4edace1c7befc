package lambdas;

// Base of the function classes: kotlin.jvm.internal.Lambda.
public abstract class BaseLambda<R> extends kotlin.jvm.internal.Lambda<R> {

    public BaseLambda(int arity) {
        super(arity);
    }
}

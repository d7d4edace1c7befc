package runtime;

// Base of the function classes: kotlin.jvm.internal.Lambda.
public abstract class FunctionBase<R> extends kotlin.jvm.internal.Lambda<R> {

    public FunctionBase(int arity) {
        super(arity);
    }
}

package nc;

// kotlin.NoWhenBranchMatchedException under this name.
public final class b_2 extends kotlin.NoWhenBranchMatchedException {

    public b_2() {
        super();
    }
}

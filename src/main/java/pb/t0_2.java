package pb;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

// kotlinx.coroutines.GlobalScope under this name.
public final class t0_2 implements CoroutineScope {

    public static final t0_2 a = new t0_2();

    private t0_2() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return GlobalScope.INSTANCE.getCoroutineContext();
    }
}

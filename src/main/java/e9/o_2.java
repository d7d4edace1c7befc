package e9;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * PermissionX's step after a settings-screen result, under its renamed name. The library keeps that
 * step private (its own fragment runs it), so nothing is done here.
 */
public final class o_2 implements Function0<Unit> {
    public final InvisibleFragment a;

    public o_2(InvisibleFragment fragment) {
        this.a = fragment;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

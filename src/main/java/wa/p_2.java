package wa;

import java.util.List;
import kotlin.collections.CollectionsKt;

// kotlin.collections.EmptyList under this name, from CollectionsKt.emptyList.
public final class p_2 {

    private p_2() {
    }

    public static final List a = CollectionsKt.emptyList();
}

package collect;

import java.util.List;

import com.google.common.collect.ImmutableList;

// The empty com.google.common.collect.ImmutableList under this name.
public final class ListDeserializer {

    public static final List<Object> EMPTY = ImmutableList.of();

    private ListDeserializer() {
    }
}

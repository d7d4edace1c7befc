package markers;

// kotlin.jvm.internal.DefaultConstructorMarker under this name.
public final class ConstructorMarker {

    private ConstructorMarker() {
    }
}

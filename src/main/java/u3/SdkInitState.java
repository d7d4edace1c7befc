package u3;

/** Facebook's analytics user-id store: whether its start-up load ran. */
public final class SdkInitState {
    public static final SdkInitState INSTANCE = new SdkInitState();
    public static volatile boolean initialized;
}

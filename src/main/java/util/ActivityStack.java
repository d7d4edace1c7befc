package util;

/** The stack of live activities, kept by {@link ActivityTracker}. */
public final class ActivityStack {
    public static final ActivityStack INSTANCE = new ActivityStack();
}

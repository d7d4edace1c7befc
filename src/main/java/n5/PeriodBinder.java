package n5;

/** Binds a media period to its track-group info. */
public final class PeriodBinder {
    public final Object groupInfo;

    public PeriodBinder(Object groupInfo) {
        this.groupInfo = groupInfo;
    }
}

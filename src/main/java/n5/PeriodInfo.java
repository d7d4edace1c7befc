package n5;

/** Period info; its builder hears of a period's changed selection. */
public final class PeriodInfo {

    private PeriodInfo() {
    }

    public interface Builder {
        void onSelectionChanged(Object groupInfo, y6.Period period);
    }
}

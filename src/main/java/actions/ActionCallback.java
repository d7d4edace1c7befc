package actions;

import java.util.List;

/** The record-permission result as the dispatcher receives it: granted, then the granted and denied lists. */
public interface ActionCallback {
    void onRecordPermissionResult(boolean granted, List grantedList, List deniedList);
}

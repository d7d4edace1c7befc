/*
 * Collects permission names through chained calls, then hands them all to PermissionX in one
 * request and forwards the result to the given callback.
 */
package permissions;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** PermissionX's request builder under the name the code calls: asks for the permissions and reports to the callback. */
public final class PermissionRequest {
    private final FragmentActivity activity;
    /**
     * Names accumulate across calls with duplicates kept, and nothing clears the list after a
     * request, so a second request asks for the same names again.
     */
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public PermissionRequest permissions(List<String> names) {
        permissions.addAll(names);
        return this;
    }

    public void request(c9.a_2 callback) {
        PermissionX.init(activity).permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> callback.b(allGranted, grantedList, deniedList));
    }
}

package c9;

import java.util.List;

/** PermissionX's RequestCallback under the name the code implements: the result of a permission request. */
public interface a_2 {
    void b(boolean allGranted, List<String> grantedList, List<String> deniedList);
}

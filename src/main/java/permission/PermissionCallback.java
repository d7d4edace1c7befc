package permission;

import com.permissionx.guolindev.callback.RequestCallback;

/** PermissionX's request result callback under the name the code implements. */
public interface PermissionCallback extends RequestCallback {
}

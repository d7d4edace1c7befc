/*
 * A permission-result callback for DownloadFileHandler. When permission is granted, it downloads
 * the stored key with the stored callback. When denied, it shows the permission-denied toast and
 * leaves the callback uncalled.
 */
package app.bridge2;

import com.bianxie.bianxie.R;

import kotlin.jvm.functions.Function1;

import java.util.List;

import toast.ToastUtils;

public final class PermissionResultCallback implements c9.a_2 {
  public final DownloadFileHandler owner;
  public final String key;
  public final Function1 callback;

  @Override
  public final void b(boolean granted, List list, List list2) {
    DownloadFileHandler owner = this.owner;
    String key = this.key;
    Function1 callback = this.callback;
    if (granted) {
      owner.download(key, callback);
    } else {
      // The owner's context supplies the localized denial message.
      ToastUtils.showToast(owner.context.getString(R.string.permission_denied_tip));
    }
  }

  public PermissionResultCallback(DownloadFileHandler owner, String key, Function1 callback) {
    this.owner = owner;
    this.key = key;
    this.callback = callback;
  }
}

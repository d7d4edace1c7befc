/*
 * Receives a permission answer and either starts the owner's download of key, passing callback
 * along, or shows the permission-denied toast from the owner's context; the granted and denied
 * lists are ignored.
 */
package app.bridge2;

import com.bianxie.bianxie.R;

import kotlin.jvm.functions.Function1;

import java.util.List;

import toast.ToastUtils;

/** The storage-permission answer of a page's video download: granted downloads, denied tells the user. */
public final class DownloadVideoPermissionCallback implements c9.a_2 {
  public final DownloadVideoHandler owner;
  public final String key;
  public final Function1 callback;

  @Override
  public final void b(boolean granted, List list, List list2) {
    if (granted) {
      owner.download(key, callback);
    } else {
      // On denial, callback is never invoked.
      ToastUtils.showToast(owner.context.getString(R.string.permission_denied_tip));
    }
  }

  public DownloadVideoPermissionCallback(DownloadVideoHandler owner, String key, Function1 callback) {
    this.owner = owner;
    this.key = key;
    this.callback = callback;
  }
}

package app.bridge2;

import com.bianxie.bianxie.R;

import gb.l_2;

import java.util.List;

import app.ui.RoomTypeConverters;

public final class PermissionResultCallback implements c9.a_2 {
  public final DownloadFileHandler owner;
  public final String key;
  public final l_2 callback;

  @Override
  public final void b(boolean granted, List list, List list2) {
    DownloadFileHandler owner = this.owner;
    String key = this.key;
    l_2 callback = this.callback;
    if (granted) {
      owner.download(key, callback);
    } else {
      RoomTypeConverters.showToast(owner.context.getString(R.string.permission_denied_tip));
    }
  }

  public PermissionResultCallback(DownloadFileHandler owner, String key, l_2 callback) {
    this.owner = owner;
    this.key = key;
    this.callback = callback;
  }
}

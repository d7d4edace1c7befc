package app.bridge2;

import com.bianxie.bianxie.R;

import kotlin.jvm.functions.Function1;

import java.util.List;

import toast.ToastUtils;

public final class DeferredActionHandler implements c9.a_2 {
  public final int kind;
  public final Object owner;
  public final Object key;
  public final Object callback;

  @Override
  public final void b(boolean granted, List list, List list2) {
    DownloadImageHandler downloadImageHandler = (DownloadImageHandler) this.owner;
    String key = (String) this.key;
    Function1 callback = (Function1) this.callback;
    if (granted) {
      downloadImageHandler.download(key, callback);
    } else {
      ToastUtils.showToast(downloadImageHandler.context.getString(R.string.permission_denied_tip));
    }
  }

  public DeferredActionHandler(Object owner, Object key, Object callback, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.key = key;
    this.callback = callback;
  }
}

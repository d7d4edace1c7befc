/*
 * Bundles three unrelated callbacks in one class. owner, key and callback are stored as Object,
 * and each method casts them to the types it needs. An instance must therefore be built with the
 * objects that match the one callback it will serve, or the casts throw ClassCastException.
 */
package app.bridge2;

import b7.o_2;

import c5.m_2;
import c5.q_2;

import com.bianxie.bianxie.R;

import kotlin.jvm.functions.Function1;

import java.util.List;

import toast.ToastUtils;

public final class DeferredActionHandler implements c9.a_2, k5.b_2.a_2, o_2.a_2 {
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

  @Override
  public final Object execute() {
    h5.a_2 target = (h5.a_2) this.owner;
    q_2 item = (q_2) this.key;
    m_2 entry = (m_2) this.callback;
    target.d.g(item, entry);
    target.a.a(item, 1);
    // Always returns null.
    return null;
  }

  @Override
  public final void invoke(Object listener) {
    // kind selects which listener event is sent
    switch (kind) {
      // Kind 2 sends a single event; every other kind sends three events in a fixed order.
      case 2:
        ((o5.b_2) listener).F0();
        break;
      default:
        o5.b_2 eventListener = (o5.b_2) listener;
        eventListener.y();
        eventListener.j0();
        eventListener.T();
        break;
    }
  }

  public DeferredActionHandler(Object owner, Object key, Object callback, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.key = key;
    this.callback = callback;
  }
}

/*
 * Holds the item-comparison callback for list diffing, plus an optional main executor and a static
 * background executor and lock shared by every instance.
 */
package app.async;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DiffConfig<T> {
  public static ExecutorService ioExecutor = null;
  public static final Object lock = new Object();
  public final DiffUtil.ItemCallback<T> diffCallback;
  public Executor mainExecutor = null;
  public DiffConfig(DiffUtil.ItemCallback<T> diffCallback) {
    this.diffCallback = diffCallback;
  }
}

package app.file;

import java.io.File;
import java.util.Objects;

import l1.w_2;

/**
 * A wrapper class that converts a {@link File} to a {@link w_2}.
 */
public final class FileDataFetcher implements w_2 {
  public final Object file;

  public FileDataFetcher(File file) {
    // Rejects null here, so get() and c() never see a null file.
    this.file = Objects.requireNonNull(file, "Argument must not be null");
  }

  @Override
  public void recycle() {
    // Do nothing.
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class c() {
    // Reports the runtime class, which may be a File subclass.
    return file.getClass();
  }

  @Override
  public int b() {
    return 1;
  }

  @Override
  public Object get() {
    return file;
  }
}

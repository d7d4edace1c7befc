package app.file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/**
 * A wrapper class that converts a {@link File} to a {@link Resource}.
 */
public final class FileDataFetcher implements Resource {
  public final Object file;

  public FileDataFetcher(File file) {
    // Rejects null here, so get() and getResourceClass() never see a null file.
    this.file = Objects.requireNonNull(file, "Argument must not be null");
  }

  @Override
  public void recycle() {
    // Do nothing.
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class getResourceClass() {
    // Reports the runtime class, which may be a File subclass.
    return file.getClass();
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public Object get() {
    return file;
  }
}

/*
 * Glide decoder that wraps the model, cast to File, in a FileDataFetcher without reading any
 * bytes. Width, height and options are ignored, and non-File models throw ClassCastException.
 */
package app.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileModelLoader implements ResourceDecoder {

  @Override
  public Resource decode(@NonNull Object model, int width, int height, @NonNull Options options) {
    return new FileDataFetcher((File) model);
  }

  /**
   * Accepts any model, so a wrong type only surfaces at decode().
   */
  @Override
  public boolean handles(@NonNull Object model, @NonNull Options options) {
    return true;
  }
}

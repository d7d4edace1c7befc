package app.file;

import androidx.annotation.NonNull;

import j1.i_2;
import j1.k_2;

import java.io.File;

import l1.w_2;

/**
 * Wraps every model in a FileDataFetcher; a non-File model fails the cast.
 */
public final class FileModelLoader implements k_2 {

  @Override
  public w_2 a(@NonNull Object model, int width, int height, @NonNull i_2 options) {
    return new FileDataFetcher((File) model);
  }

  /**
   * Accepts any model, so a wrong type only surfaces at a().
   */
  @Override
  public boolean b(@NonNull Object model, @NonNull i_2 options) {
    return true;
  }
}

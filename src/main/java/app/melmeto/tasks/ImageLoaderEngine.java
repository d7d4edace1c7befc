/*
 * Loads images for the photo picker with Glide. The one shared instance is reached through
 * Holder.INSTANCE, because the constructor is private.
 */
package app.melmeto.tasks;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The photo picker's image loader: Glide. Grid cells and album covers are centre-cropped.
 */
public final class ImageLoaderEngine implements ImageEngine {
    private ImageLoaderEngine() {
    }

    /**
     * Holder is only initialised the first time INSTANCE is read, so the engine is created lazily
     * and exactly once.
     */
    public static final class Holder {
        public static final ImageLoaderEngine INSTANCE = new ImageLoaderEngine();

        private Holder() {
        }
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // Decodes to at most maxWidth by maxHeight instead of the target view's size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Album covers load as a Bitmap before the centre crop is applied.
        Glide.with(context).asBitmap().load(url).transform(new CenterCrop()).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CenterCrop()).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pauses requests in the context's Glide request manager until resumeRequests is called
        // with the same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}

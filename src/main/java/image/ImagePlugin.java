/*
 * Adapts Glide-based image loading to the app's markdown plugin interface: create ignores its
 * Context, while toMarkwon builds a new Glide plugin from the Context it is given on each call.
 */
package image;

import android.content.Context;

import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import markdown.MarkdownRenderer;

/** Images in markdown, loaded with Glide (Markwon's GlideImagesPlugin). */
public final class ImagePlugin implements MarkdownRenderer.Plugin {
    public static ImagePlugin create(Context context) {
        return new ImagePlugin();
    }

    @Override
    public MarkwonPlugin toMarkwon(Context context) {
        return GlideImagesPlugin.create(context);
    }
}

/*
 * Gives Markwon a plugin that colours links in rendered markdown with R.color.color_theme_font,
 * resolved from the context that is passed to toMarkwon.
 */
package color;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bianxie.bianxie.R;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.MarkwonTheme;
import markdown.MarkdownRenderer;

/** The app's colours in rendered markdown: links in the theme colour. */
public final class ColorPlugin implements MarkdownRenderer.Plugin {
    /**
     * The context given here is not kept; the colour is looked up later, in toMarkwon.
     */
    public static ColorPlugin create(Context context) {
        return new ColorPlugin();
    }

    @Override
    public MarkwonPlugin toMarkwon(Context context) {
        // Resolved once for each plugin built, against the theme of that context, and captured by
        // the returned plugin for use in configureTheme.
        final int linkColor = ContextCompat.getColor(context, R.color.color_theme_font);
        return new AbstractMarkwonPlugin() {
            @Override
            public void configureTheme(MarkwonTheme.Builder builder) {
                builder.linkColor(linkColor);
            }
        };
    }
}

/*
 * Plugs HTML tag rendering into the app's markdown renderer; the factory ignores its Context, and
 * each toMarkwon call creates a new Markwon plugin.
 */
package html;

import android.content.Context;

import io.noties.markwon.MarkwonPlugin;

import markdown.MarkdownRenderer;

/** Inline HTML in markdown (Markwon's HtmlPlugin). */
public final class HtmlPlugin implements MarkdownRenderer.Plugin {
    public static HtmlPlugin create(Context context) {
        return new HtmlPlugin();
    }

    @Override
    public MarkwonPlugin toMarkwon(Context context) {
        return io.noties.markwon.html.HtmlPlugin.create();
    }
}

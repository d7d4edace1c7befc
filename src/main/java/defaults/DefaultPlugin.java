package defaults;

import android.content.Context;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;

import markdown.MarkdownRenderer;

/** A Markwon plugin with the default configuration (AbstractMarkwonPlugin, nothing overridden). */
public final class DefaultPlugin implements MarkdownRenderer.Plugin {
    @Override
    public MarkwonPlugin toMarkwon(Context context) {
        return new AbstractMarkwonPlugin() {
        };
    }
}

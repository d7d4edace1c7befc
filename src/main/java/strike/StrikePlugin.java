package strike;

import android.content.Context;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import markdown.MarkdownRenderer;

/**
 * ~~Strikethrough~~ in markdown. It stands for Markwon's ext-strikethrough plugin, which is not on
 * the build's class path: until it is, the text shows without the strike.
 */
public final class StrikePlugin implements MarkdownRenderer.Plugin {
    @Override
    public MarkwonPlugin toMarkwon(Context context) {
        return new AbstractMarkwonPlugin() {
        };
    }
}

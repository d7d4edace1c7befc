package bold;

import android.content.Context;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import markdown.MarkdownRenderer;

/** Bold text: Markwon's core already renders strong emphasis, so nothing is added to it. */
public final class BoldPlugin implements MarkdownRenderer.Plugin {
    @Override
    public MarkwonPlugin toMarkwon(Context context) {
        return new AbstractMarkwonPlugin() {
        };
    }
}

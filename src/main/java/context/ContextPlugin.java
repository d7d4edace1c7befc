package context;

import android.content.Context;

import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.CorePlugin;

import markdown.MarkdownRenderer;

/** Markwon's core plugin (paragraphs, emphasis, code, lists, links) for the chat renderer. */
public final class ContextPlugin implements MarkdownRenderer.Plugin {
    public static ContextPlugin create(Context context) {
        return new ContextPlugin();
    }

    @Override
    public MarkwonPlugin toMarkwon(Context context) {
        return CorePlugin.create();
    }
}

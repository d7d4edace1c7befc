package table;

import android.content.Context;

import io.noties.markwon.MarkwonPlugin;

import markdown.MarkdownRenderer;

/** GitHub-style tables (Markwon's ext-tables TablePlugin). */
public final class TablePlugin implements MarkdownRenderer.Plugin {
    @Override
    public MarkwonPlugin toMarkwon(Context context) {
        return io.noties.markwon.ext.tables.TablePlugin.create(context);
    }
}

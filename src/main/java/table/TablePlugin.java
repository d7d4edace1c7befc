/*
 * Wraps Markwon's table plugin behind the app's MarkdownRenderer.Plugin interface.
 */
package table;

import android.content.Context;

import io.noties.markwon.MarkwonPlugin;

import markdown.MarkdownRenderer;

/** GitHub-style tables (Markwon's ext-tables TablePlugin). */
public final class TablePlugin implements MarkdownRenderer.Plugin {
    public static TablePlugin create() {
        return new TablePlugin();
    }

    @Override
    public MarkwonPlugin toMarkwon(Context context) {
        // Fully qualified because this class has the same simple name; each call builds a new
        // Markwon plugin.
        return io.noties.markwon.ext.tables.TablePlugin.create(context);
    }
}

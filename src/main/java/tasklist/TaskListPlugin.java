/*
 * Adapter exposing Markwon's task list plugin through MarkdownRenderer.Plugin.
 */
package tasklist;

import android.content.Context;

import io.noties.markwon.MarkwonPlugin;

import markdown.MarkdownRenderer;

/** "- [ ]" / "- [x]" task lists (Markwon's ext-tasklist TaskListPlugin). */
public final class TaskListPlugin implements MarkdownRenderer.Plugin {
    public static TaskListPlugin create() {
        return new TaskListPlugin();
    }

    @Override
    public MarkwonPlugin toMarkwon(Context context) {
        // Fully qualified to avoid clashing with this class; each call builds a new Markwon plugin
        // from the given context.
        return io.noties.markwon.ext.tasklist.TaskListPlugin.create(context);
    }
}

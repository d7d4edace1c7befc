package markdown;

import android.content.Context;
import android.widget.TextView;

import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's markdown renderer under the name its callers use: a builder of plugins handing on to
 * Markwon (io.noties.markwon), and render(textView, markdown) = Markwon.setMarkdown.
 */
public final class MarkdownRenderer {
    /** One of the app's plugin names: makes the Markwon plugin it stands for. */
    public interface Plugin {
        MarkwonPlugin toMarkwon(Context context);
    }

    public final Markwon markwon;

    private MarkdownRenderer(Markwon markwon) {
        this.markwon = markwon;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void render(TextView textView, String markdown) {
        markwon.setMarkdown(textView, markdown);
    }

    public static final class Builder {
        private final Context context;
        private final List<MarkwonPlugin> plugins = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder use(Plugin plugin) {
            plugins.add(plugin.toMarkwon(context));
            return this;
        }

        public MarkdownRenderer build() {
            return new MarkdownRenderer(Markwon.builder(context).usePlugins(plugins).build());
        }
    }
}

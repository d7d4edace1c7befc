package markup;

import android.content.Context;

import markdown.MarkdownRenderer;

/**
 * The voice history's markdown renderer builder: plugins added one by one, then build() gives the
 * renderer whose render(textView, markdown) is Markwon.setMarkdown (through MarkdownRenderer).
 */
public class RendererBuilder {
    private final MarkdownRenderer.Builder builder;

    RendererBuilder(Context context) {
        this.builder = MarkdownRenderer.builder(context);
    }

    public RendererBuilder addPlugin(MarkdownRenderer.Plugin plugin) {
        builder.use(plugin);
        return this;
    }

    public MarkdownRenderer build() {
        return builder.build();
    }
}

package textsize;

import android.content.Context;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.MarkwonTheme;

import markdown.MarkdownRenderer;

/** Code spans and code blocks drawn in the text size the row uses (pixels), not Markwon's smaller default. */
public final class TextSizePlugin implements MarkdownRenderer.Plugin {
    public final float textSize;

    private TextSizePlugin(float textSize) {
        this.textSize = textSize;
    }

    public static TextSizePlugin create(float textSize) {
        return new TextSizePlugin(textSize);
    }

    @Override
    public MarkwonPlugin toMarkwon(Context context) {
        return new AbstractMarkwonPlugin() {
            @Override
            public void configureTheme(MarkwonTheme.Builder builder) {
                builder.codeTextSize((int) textSize).codeBlockTextSize((int) textSize);
            }
        };
    }
}

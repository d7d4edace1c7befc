package textplugin;

import android.content.Context;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import markdown.MarkdownRenderer;

/**
 * LaTeX formulas in markdown (inline and block) at the row's text size. It stands for Markwon's
 * ext-latex JLatexMathPlugin, which is not on the build's class path: until it is, formulas show
 * as their source text.
 */
public final class TextPlugin implements MarkdownRenderer.Plugin {
    public final Options options;

    public TextPlugin(Options options) {
        this.options = options;
    }

    @Override
    public MarkwonPlugin toMarkwon(Context context) {
        return new AbstractMarkwonPlugin() {
        };
    }

    public static final class Builder {
        public final SizeSpan.Builder size;
        public boolean inlineEnabled;
        public boolean blockEnabled;

        public Builder(SizeSpan.Builder size) {
            this.size = size;
        }
    }

    public static final class Options {
        public final float textSize;
        public final boolean inlineEnabled;
        public final boolean blockEnabled;

        public Options(Builder builder) {
            this.textSize = builder.size.textSize;
            this.inlineEnabled = builder.inlineEnabled;
            this.blockEnabled = builder.blockEnabled;
        }
    }
}

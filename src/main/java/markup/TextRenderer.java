package markup;

import android.content.Context;

/** Entry point of the voice history's markdown renderer: newBuilder(context). */
public final class TextRenderer {
    private TextRenderer() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder extends RendererBuilder {
        Builder(Context context) {
            super(context);
        }
    }
}

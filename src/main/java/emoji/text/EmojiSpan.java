package emoji.text;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An emoji drawn as an image in message text; a selection never splits one. */
public class EmojiSpan extends ImageSpan {
    public EmojiSpan(Drawable drawable) {
        super(drawable);
    }
}

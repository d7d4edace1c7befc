/*
 * Builds an ExoPlayer Cue from separate fields through Cue.Builder and turns it into a Bundle
 * through the cue itself; keyForField gives the bundle key text for a field number.
 */
package caption;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.text.Cue;

/** ExoPlayer's Cue under the name the code uses: its bundle keys, and a cue built by the real {@link Cue.Builder}. */
public final class Caption implements Bundleable {
    public final Cue cue;

    /**
     * Writes the field number in base 36 (Character.MAX_RADIX), so field 10 becomes "a" and field
     * 35 becomes "z".
     */
    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public Caption(@Nullable CharSequence text, @Nullable Layout.Alignment textAlignment,
            @Nullable Layout.Alignment multiRowAlignment, @Nullable Bitmap bitmap, float line, int lineType,
            int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size,
            float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
        // Line and text size go in together with their type arguments, lineType and textSizeType,
        // which tell the builder how the float values are to be read.
        Cue.Builder builder = new Cue.Builder()
                .setText(text)
                .setTextAlignment(textAlignment)
                .setMultiRowAlignment(multiRowAlignment)
                .setBitmap(bitmap)
                .setLine(line, lineType)
                .setLineAnchor(lineAnchor)
                .setPosition(position)
                .setPositionAnchor(positionAnchor)
                .setTextSize(textSize, textSizeType)
                .setSize(size)
                .setBitmapHeight(bitmapHeight)
                .setVerticalType(verticalType)
                .setShearDegrees(shearDegrees);
        // The window colour is applied only when windowColorSet is true; otherwise windowColor is
        // ignored and the builder keeps its own default.
        if (windowColorSet) {
            builder.setWindowColor(windowColor);
        }
        cue = builder.build();
    }

    @Override
    public Bundle toBundle() {
        return cue.toBundle();
    }
}

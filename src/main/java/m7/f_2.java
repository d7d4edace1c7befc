package m7;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** firebase-encoders' JsonValueObjectEncoderContext under its renamed name: writes one value as JSON to b. */
public final class f_2 {
    public final Writer b;
    private final JsonWriter jsonWriter;

    public f_2(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.b = writer;
        this.jsonWriter = new JsonWriter(writer);
    }

    /** Writes the value; only strings, numbers, booleans and null are known here. */
    public f_2 e(Object value) throws IOException, k7.b_2 {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            jsonWriter.value(value.toString());
        } else {
            throw new k7.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return this;
    }

    public void g() throws IOException {
        jsonWriter.flush();
    }
}

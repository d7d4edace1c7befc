/*
 * Reads one JSON object from a reader and returns an h_2 holding its nextRequestWaitMillis value,
 * skipping every other field it meets before that one.
 */
package b5;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/** datatransport's LogResponse reader under its renamed name: reads nextRequestWaitMillis from the JSON body. */
public final class n_2 {

    private n_2() {
    }

    /**
     * Returns at the first nextRequestWaitMillis field, so {"x":1,"nextRequestWaitMillis":5000}
     * gives an h_2 whose a is 5000; an object without that field ends in an IOException, and the
     * finally block closes the JsonReader on every path.
     */
    public static Object a(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    return new h_2(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }
}

/*
 * Part of the stand-in for GsonFactory's lenient value adapters (com.hjq.gson.factory.data, served
 * only by JitPack): reads a JSON value of any kind as text, so a number sent as a string (or the
 * other way round) still parses; a value of the wrong kind reads as null and leaves the field as it is.
 */
package com.hjq.gson.factory.data;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;

final class LenientReader {
    private LenientReader() {
    }

    /** The value as text: strings and numbers as written, booleans as "true"/"false"; else null. */
    static String text(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case STRING:
            case NUMBER:
                return in.nextString();
            case BOOLEAN:
                return String.valueOf(in.nextBoolean());
            case NULL:
                in.nextNull();
                return null;
            default:
                in.skipValue();
                return null;
        }
    }

    /** The value as a number, or null when it is empty or not a number. */
    static BigDecimal number(JsonReader in) throws IOException {
        String s = text(in);
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        if ("true".equals(s) || "false".equals(s)) {
            return "true".equals(s) ? BigDecimal.ONE : BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

/*
 * Stands in for GsonFactory's lenient Long adapter (com.hjq.gson.factory.data, served only by
 * JitPack): see LenientReader for the reading rule.
 */
package com.hjq.gson.factory.data;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public final class LongTypeAdapter extends TypeAdapter<Long> {
    @Override
    public Long read(JsonReader in) throws IOException {
        BigDecimal n = LenientReader.number(in);
        return n == null ? null : n.longValue();
    }

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(value);
    }
}

/*
 * Stands in for GsonFactory's lenient Float adapter (com.hjq.gson.factory.data, served only by
 * JitPack): see LenientReader for the reading rule.
 */
package com.hjq.gson.factory.data;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public final class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public Float read(JsonReader in) throws IOException {
        BigDecimal n = LenientReader.number(in);
        return n == null ? null : n.floatValue();
    }

    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        out.value(value);
    }
}

/*
 * Stands in for GsonFactory's lenient Integer adapter (com.hjq.gson.factory.data, served only by
 * JitPack): see LenientReader for the reading rule.
 */
package com.hjq.gson.factory.data;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public final class IntegerTypeAdapter extends TypeAdapter<Integer> {
    @Override
    public Integer read(JsonReader in) throws IOException {
        BigDecimal n = LenientReader.number(in);
        return n == null ? null : n.intValue();
    }

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }
}

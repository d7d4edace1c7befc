/*
 * Stands in for GsonFactory's lenient BigDecimal adapter (com.hjq.gson.factory.data, served only by
 * JitPack): see LenientReader for the reading rule.
 */
package com.hjq.gson.factory.data;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public final class BigDecimalTypeAdapter extends TypeAdapter<BigDecimal> {
    @Override
    public BigDecimal read(JsonReader in) throws IOException {
        return LenientReader.number(in);
    }

    @Override
    public void write(JsonWriter out, BigDecimal value) throws IOException {
        out.value(value);
    }
}

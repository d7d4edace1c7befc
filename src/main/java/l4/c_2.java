package l4;

import com.facebook.internal.instrument.InstrumentData;

import java.io.File;

/** Facebook's InstrumentData under its renamed name: c() is isValid(); a_2.a(file) is Builder.load(file). */
public final class c_2 {
    final InstrumentData data;

    c_2(InstrumentData data) {
        this.data = data;
    }

    public boolean c() {
        return data.isValid();
    }

    @Override
    public String toString() {
        return data.toString();
    }

    public static final class a_2 {
        private a_2() {
        }

        public static c_2 a(File file) {
            return new c_2(InstrumentData.Builder.load(file));
        }
    }
}

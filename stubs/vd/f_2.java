// Stand-in for Firebase encoders' JsonValueObjectEncoderContext under its shrunk name vd.f_2 (not on the build):
// writes a value as JSON (maps, lists, strings, numbers, booleans) to the writer (b).
package vd;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public final class f_2 {
    public final JsonWriter b;

    public f_2(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
               Object fallbackEncoder, boolean ignoreNullValues) {
        // Encoder maps, fallback and the null flag are ignored, unlike
        // JsonValueObjectEncoderContext, which encodes through them.
        this.b = new JsonWriter(writer);
    }

    public f_2 a(Object value) throws IOException {
        if (value == null) {
            b.nullValue();
        } else if (value instanceof h9.g_2) {
            b.beginObject().name("logRequest");
            a(((h9.g_2) value).logRequests);
            b.endObject();
        } else if (value instanceof Map) {
            b.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                b.name(String.valueOf(entry.getKey()));
                a(entry.getValue());
            }
            b.endObject();
        } else if (value instanceof Collection) {
            b.beginArray();
            for (Object item : (Collection<?>) value) {
                a(item);
            }
            b.endArray();
        } else if (value instanceof Number) {
            b.value((Number) value);
        } else if (value instanceof Boolean) {
            b.value((Boolean) value);
        } else {
            // Any other type becomes its text, where the real context throws for a type without an
            // encoder.
            b.value(String.valueOf(value));
        }
        return this;
    }

    /** Ends the document; the writer is flushed by the caller. */
    public void c() throws IOException {
        b.flush();
    }
}

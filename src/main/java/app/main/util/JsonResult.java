/*
 * Walks Gson trees, carrying failures as values instead of throwing them. A JsonHolder wraps one
 * element and turns into an array or object result through asArray or asObject. A result's
 * toOutcome picks an index or key and gives the next holder. Once a step fails, JsonError and
 * ErrorResult pass the same exception through every later step, so a chain can run without checks
 * in between and be inspected at the end.
 */
package app.main.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public abstract class JsonResult<K, V> {
    public static final int ZERO_CODE = 0;

    static {
        new Gson();
    }

    public final V value;

    public JsonResult(JsonElement value) {
        // Unchecked cast: each subclass passes an element of its own type, and ErrorResult passes
        // null.
        this.value = (V) value;
    }

    public abstract JsonHolder toOutcome(K key);

    public static final class ArrayResult extends JsonResult<Integer, JsonArray> {

        public ArrayResult(JsonElement value) {
            super(value);
        }

        @Override
        public final JsonHolder toOutcome(Integer index) {
            try {
                // An out-of-range index, e.g. 3 on a two-element array, becomes a JsonError
                // instead of an exception.
                JsonElement element = value.get(index.intValue());
                return new JsonHolder(element);
            }
            catch (IndexOutOfBoundsException e) {
                return new JsonError(e);
            }
        }
    }

    public static final class ObjectResult extends JsonResult<String, JsonObject> {

        public ObjectResult(JsonElement value) {
            super(value);
        }

        @Override
        public final JsonHolder toOutcome(String key) {
            JsonElement element = value.get(key);
            // A missing key yields JsonNull, so the next asArray or asObject fails and turns into
            // an error.
            if (element == null) {
                element = JsonNull.INSTANCE;
            }
            return new JsonHolder(element);
        }
    }

    public static final class ErrorResult<K, V> extends JsonResult<K, V> {
        public final Exception failure;

        public ErrorResult(Exception failure) {
            super(null);
            this.failure = failure;
        }

        @Override
        public final JsonHolder toOutcome(K key) {
            return new JsonError(failure);
        }
    }

    public static class JsonHolder {
        public JsonElement element;

        public JsonHolder(JsonElement element) {
            this.element = element;
        }

        /**
         * Leaves element null; JsonError uses this and overrides both conversions.
         */
        public JsonHolder() {}

        public JsonResult<Integer, JsonArray> asArray() {
            try {
                return new JsonResult.ArrayResult(element.getAsJsonArray());
            }
            catch (RuntimeException e) {
                return new JsonResult.ErrorResult<>(e);
            }
        }

        public JsonResult<String, JsonObject> asObject() {
            try {
                return new JsonResult.ObjectResult(element.getAsJsonObject());
            }
            catch (RuntimeException e) {
                return new JsonResult.ErrorResult<>(e);
            }
        }
    }

    public static final class JsonError extends JsonHolder {
        public final Exception error;

        public JsonError(Exception error) {
            this.error = error;
        }

        @Override
        public final JsonResult<Integer, JsonArray> asArray() {
            return new JsonResult.ErrorResult<>(this.error);
        }

        @Override
        public final JsonResult<String, JsonObject> asObject() {
            return new JsonResult.ErrorResult<>(this.error);
        }
    }
}

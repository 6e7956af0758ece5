/*
 * Holds request parameters in a LinkedHashMap, so iteration follows insertion order and putting an
 * existing key again replaces its value in place.
 */
package app.network;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one request, in the order they were put.
 */
public class RequestParams {

    public final Map<String, String> params = new LinkedHashMap<>();

    public RequestParams() {
    }

    public RequestParams(Map<String, String> source) {
        // A null map gives empty params.
        if (source != null) {
            params.putAll(source);
        }
    }

    public void put(String key, String value) {
        // Null keys are dropped silently, while null values are kept.
        if (key != null) {
            params.put(key, value);
        }
    }
}

// Stand-in for Facebook's suggested-events prediction history under its shrunk name m7.f_2 (the Facebook SDK is not on
// the build): the predictions made for a queried event and button text are kept in memory.
package m7;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {

    public static final class a_2 {
        public static final Map<String, float[]> predictions = new HashMap<>();

        public static void c(String queriedEvent, String buttonText, float[] dense) {
            predictions.put(queriedEvent + "|" + buttonText, dense);
        }
    }
}

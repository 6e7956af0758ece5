// Stand-in for Firebase encoders' JSON encoder configuration under its shrunk name vd.e_2 (not on the build): the
// object, value and fallback encoders (a, b, c) and whether defaults are skipped (d).
package vd;

import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    public final Map<Class<?>, Object> a = new HashMap<>();
    public final Map<Class<?>, Object> b = new HashMap<>();
    /**
     * Fixed null here, where Firebase's default fallback encoder throws EncodingException.
     */
    public final Object c = null;
    public final boolean d = false;
}

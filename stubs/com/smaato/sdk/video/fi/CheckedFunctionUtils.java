// Stand-in for the Smaato SDK's com.smaato.sdk.video.fi.CheckedFunctionUtils (not served): the identity function.
package com.smaato.sdk.video.fi;

public final class CheckedFunctionUtils {

    public static Object c(Object obj) {
        return obj;
    }

    /** The two functions one after the other. */
    public static Object a(CheckedFunction first, CheckedFunction second, Object obj) {
        try {
            return second.apply(first.apply(obj));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The two functions one after the other. */
    public static Object b(CheckedFunction first, CheckedFunction second, Object obj) {
        return a(first, second, obj);
    }
}

// Stand-in for the Smaato SDK's com.smaato.sdk.video.fi.CheckedFunctionUtils (not served): the identity function.
package com.smaato.sdk.video.fi;

public final class CheckedFunctionUtils {

    public static Object c(Object obj) {
        return obj;
    }
}

// Stand-in for the Smaato SDK's com.smaato.sdk.video.fi.CheckedFunction (not served): a function that may throw.
package com.smaato.sdk.video.fi;

public interface CheckedFunction {
    Object apply(Object obj) throws Exception;
}

/* Stand-in for the Smaato SDK (com.smaato.sdk), which the Maven registry does not serve: only the members
 * that the program's files call. The app declares no Smaato components, so no class is found in its config. */
package com.smaato.sdk.core.appconfigcheck;

public final class AppConfigChecker {

    public static boolean b(AppConfigChecker checker, Class cls) {
        return false;
    }
}

// Stand-in for the Smaato SDK's com.smaato.sdk.core.appconfigcheck.AppConfigChecker (not served): checks the names that
// the app's manifest declares.
package com.smaato.sdk.core.appconfigcheck;

import java.util.Set;

public final class AppConfigChecker {
    public final Set<String> declaredNames;

    public AppConfigChecker(Set<String> declaredNames) {
        this.declaredNames = declaredNames;
    }

    /** Whether the manifest lacks the name. */
    public static boolean a(AppConfigChecker checker, String name) {
        return !checker.declaredNames.contains(name);
    }
}

/* Stand-in for the Smaato SDK (com.smaato.sdk), which the Maven registry does not serve: only the members
 * that the program's files and the SDK classes merged into them call. */
package com.smaato.sdk.core.util;

import androidx.annotation.Nullable;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }
}

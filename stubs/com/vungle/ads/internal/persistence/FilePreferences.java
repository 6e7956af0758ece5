// Stand-in for the Vungle SDK's com.vungle.ads.internal.persistence.FilePreferences (the SDK is not
// served): only the write-back hand-off that app.billing.TaskRunnable2 kind 9 calls. No ad SDK state is
// ever kept (no fill), so there is nothing to write.
package com.vungle.ads.internal.persistence;

import java.io.Serializable;

public final class FilePreferences {
    public static void a(FilePreferences preferences, Serializable values) {
    }
}

// Stands in for Facebook's Stetho (com.facebook.stetho, the Chrome DevTools debug bridge; not served
// by the Maven registry): there is no DevTools connection here, so initializing only logs.
package com.facebook.stetho;

import android.content.Context;
import android.util.Log;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
        Log.d("Stetho", "DevTools bridge not available; debug initialization skipped");
    }
}

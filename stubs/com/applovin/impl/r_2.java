// Stand-in for the AppLovin SDK's internal com.applovin.impl.r_2 (not served): the mediation debugger's list screen.
package com.applovin.impl;

import android.app.Activity;

public final class r_2 {

    /** Called with the debugger activity that was opened. */
    public interface b_2 {
        void a(Activity activity);
    }
}

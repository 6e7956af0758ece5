// Stand-in for AppLovin MAX's com.applovin.mediation.MaxDebuggerAdUnitDetailActivity (not served): the mediation debugger's
// ad-unit detail screen.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}

// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo (not served): no ad is ever loaded (no fill).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public final class AdInfo {
}

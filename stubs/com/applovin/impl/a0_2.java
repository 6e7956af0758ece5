// Stand-in for the AppLovin SDK's internal com.applovin.impl.a0_2 (not served): a mediation debugger ad-unit entry.
package com.applovin.impl;

public final class a0_2 {
}

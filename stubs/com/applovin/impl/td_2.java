// Stand-in for the AppLovin SDK's internal com.applovin.impl.td_2 (not served): an ad-load step's parameters.
package com.applovin.impl;

public final class td_2 {
}

// Stand-in for the AppLovin SDK's internal com.applovin.impl.cc_2 (not served): the result of an ad load.
package com.applovin.impl;

public final class cc_2 {
}

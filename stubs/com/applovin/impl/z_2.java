// Stand-in for the AppLovin SDK's internal com.applovin.impl.z_2 (not served): an ad request.
package com.applovin.impl;

public final class z_2 {
}

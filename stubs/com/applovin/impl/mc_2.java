// Stand-in for the AppLovin SDK's internal com.applovin.impl.mc_2 (not served): an ad-load task, never run here.
package com.applovin.impl;

public final class mc_2 {
}

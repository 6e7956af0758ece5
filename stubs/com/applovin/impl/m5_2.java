// Stand-in for the AppLovin SDK's com.applovin.impl.m5_2 (not served): no ad task ever runs.
package com.applovin.impl;

public final class m5_2 {
}

// Stand-in for the AppLovin SDK's internal com.applovin.impl.tl_2 (not served): a native ad's asset; the stand-in loads none.
package com.applovin.impl;

public final class tl_2 {
}

// Stand-in for the AppLovin SDK's internal com.applovin.impl.kb_2 (not served): a loaded ad; the stand-in loads none.
package com.applovin.impl;

public final class kb_2 {
}

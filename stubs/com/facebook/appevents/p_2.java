// Stand-in for the Facebook SDK's com.facebook.appevents.p_2 (not served): a batch of app events.
package com.facebook.appevents;

public final class p_2 {
}

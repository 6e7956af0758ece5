// Stand-in for the Facebook SDK's com.facebook.FacebookSdk (not in the build): the program's merged dispatchers only
// implement its callback type (a_2).
package com.facebook;

public final class FacebookSdk {

    public interface a_2 {
    }
}

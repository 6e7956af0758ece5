// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinPostbackListener (not served): postbacks are never sent, so none is answered.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}

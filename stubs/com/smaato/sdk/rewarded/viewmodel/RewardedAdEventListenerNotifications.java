// Stand-in for the Smaato SDK's com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications (not served): no rewarded ad is ever loaded (no fill).
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;

public final class RewardedAdEventListenerNotifications {

    public interface Listener {
    }

    public static void d(RewardedAdEventListenerNotifications notifications, Consumer<Listener> action) {
    }
}

/*
 * The contract for an analytics backend: initialize with an Application, force initialization,
 * track named events with optional parameters, set user properties as key-value pairs, and report
 * purchase revenue.
 */
package com.welvelix.common.track.handler;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface TrackHandler {

    void init(Application application);

    void initNow();

    void trackEvent(@NonNull String event, @Nullable Map<String, Object> parameters);

    void setUserProperties(List<Pair<String, String>> properties);

    void trackIapRevenue(IapRevenueData data);
}

// Stand-in for the InMobi SDK's internal com.inmobi.media.Y9 (not served): its purchase query; the purchases found
// are handed to its result handler.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class Y9 {

    public static void a(Y9 query, ResultHandler handler, BillingResult billingResult, List purchases) {
        handler.onResult(billingResult.getResponseCode(), purchases);
    }

    public interface ResultHandler {
        void onResult(int responseCode, List purchases);
    }
}

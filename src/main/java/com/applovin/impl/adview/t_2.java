/*
 * A posted task that, for kind 11, hands a loaded sku list (first) and its summary (second) to a
 * PurchaseView; other kinds throw.
 */
package com.applovin.impl.adview;

import com.welvelix.license.business.model.SkuListSummary;
import com.welvelix.license.business.model.ThinkSku;

import java.util.List;

import app.license2.PurchaseView;

/**
 * One of the program's posted tasks that the shrinker moved here; kind tells which caller made it.
 *
 * <p>Kind 11 (SkuPriceListener): the purchase screen shows the loaded sku list and its summary.
 */
public final class t_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object first;
    public final Object second;

    public t_2(Object target, int kind, Object first, Object second) {
        this.target = target;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 11:
                ((PurchaseView) target).showSkuList((List<ThinkSku>) first, (SkuListSummary) second);
                break;
            default:
                // An unknown kind throws instead of silently doing nothing.
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}

package billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

public final class PurchaseHelper {
    public static String getFirstSku(@NonNull Purchase purchase) {
        ArrayList arrayList;
        arrayList = purchase.getSkus();
        if (arrayList.size() > 0) {
            return (String) arrayList.get(0);
        }
        return null;
    }

    /**
     * The tracking id that the purchase flow set as the obfuscated profile id; null when Play
     * returned none.
     */
    public static String getPayload(@NonNull Purchase purchase) {
        com.android.billingclient.api.AccountIdentifiers ids = purchase.getAccountIdentifiers();
        return ids == null ? null : ids.getObfuscatedProfileId();
    }
}

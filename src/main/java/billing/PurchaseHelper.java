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
}

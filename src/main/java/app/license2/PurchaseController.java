/*
 * Contract for a purchase screen: it shows SKU lists, enables or disables purchasing, reports
 * purchase results and refreshes itself.
 */
package app.license2;

import androidx.annotation.NonNull;

import com.welvelix.license.business.model.ThinkSku;
import com.welvelix.license.ui.presenter.SkuListType;

import app.presenter2.ActivityPresenter;

public interface PurchaseController extends ActivityPresenter {

	void showSkuList(SkuListType skuListType, boolean isListSizeChanged);
	void setPurchaseEnabled(boolean enabled);
	void showPurchaseResult(ThinkSku sku, @NonNull String extraPurchaseInfo);

	void refreshView();
}

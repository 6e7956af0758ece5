/*
 * Inventory query callback for the developer screen. On success it takes the first purchase in the
 * result and, unless it is pending, passes it to the activity's IabController to be consumed.
 * Depending on the controller's setup state this happens at once, is deferred, or is dropped.
 * Errors are only logged.
 */
package app.developer;

import com.android.billingclient.api.Purchase;
import com.minebex.editor.main.developer.DeveloperActivity;
import com.welvelix.license.business.IabController;

import java.util.List;

import billing.InventoryResult;
import ads.max.UpdateCompleteFailureListener;

public final class PurchaseQueryListener implements IabController.ProductQueryCallback {
	public final DeveloperActivity activity;

	public PurchaseQueryListener(DeveloperActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(IabController.BillingError error) {
		DeveloperActivity.logger.error("onQueryError = " + error, null);
	}

	@Override
	public final void onSuccess(InventoryResult inventoryQueryResult) {
		DeveloperActivity.logger.info("onQueryInventoryFinished");
		List<Purchase> purchaseHistory;
		// Null results, null lists and empty lists end here silently; purchases after the first
		// are ignored.
		if (inventoryQueryResult != null && (purchaseHistory = inventoryQueryResult.purchases) != null && purchaseHistory.size() > 0) {
			Purchase purchase = purchaseHistory.get(0);
			int purchaseState = purchase.getPurchaseState();
			// Pending purchases are skipped; any other state goes on to consumption.
			if (purchaseState != Purchase.PurchaseState.PENDING) {
				IabController controller = activity.iabController;
				UpdateCompleteFailureListener consumeCallback = new UpdateCompleteFailureListener(12);
				IabController.SetupState localSetupState = controller.setupState;
				// A failed or disposed controller drops the purchase, logging result false.
				if (localSetupState == IabController.SetupState.SetupFailed || localSetupState == IabController.SetupState.Disposed) {
					IabController.logger.error("queryPrice failed, mIabClientState: " + controller.setupState, null);
					DeveloperActivity.logger.info("onConsumeFinished result = false");
					return;
				}

				if (localSetupState == IabController.SetupState.Inited
						|| localSetupState == IabController.SetupState.SettingUp) {//还未初始化完成时会先走到这里，待初始化成功后再执行这些。
					IabController.logger.debug("IabHelper is not setup, do query after setup complete");
					// Kept in the controller's pending fields; another purchase arriving before
					// setup completes replaces them.
					controller.pendingPurchase = purchase;
					controller.pendingConsumeCallback = consumeCallback;

				} else if (localSetupState == IabController.SetupState.SetupSucceeded) {
					// A completed setup consumes right away; a setup state outside the four tested
					// does nothing.
					controller.consumePurchase(purchase, consumeCallback);
				}
			}
		}
	}
}

/*
 * Declares the calls a presenter uses to drive the purchase screen, on top of BaseFileView; the
 * interface holds no logic, so each implementing view decides how every state looks.
 */
package app.license2;

import com.welvelix.license.business.model.SkuListSummary;
import com.welvelix.license.business.model.ThinkSku;

import java.util.List;

import app.view.BaseFileView;

/**
 * The purchase screen as LicenseUpgradePresenter and its callbacks drive it: progress, network and
 * sku-list states, and the already-pro and subscription-processing notices.
 */
public interface PurchaseView extends BaseFileView {

    void showLoadingSkuList();

    void showSkuList(List<ThinkSku> skuList, SkuListSummary summary);

    void showDiscountView();

    void showNoNetworkMessage();

    void showRestoringProgress();

    void showSubsPurchaseProcessing();

    void showAlreadyPro();

    void hideProgress();

    void showNoPurchaseFound();

    void refreshView();

    void hideLoading();

    void refreshLicenseStatus();

    void showAlreadyPurchased();

    /**
     * Besides the sku list, only the failure notice and the pause notice carry data: a message and
     * a purchase token.
     */
    void showPurchaseFailed(String message);

    void showSubscriptionPaused(String purchaseToken);

    void showSubscriptionInvalid();

    void dismissLoadingDialog();

    void showBillingUnavailable();

    void showQueryFailed();
}

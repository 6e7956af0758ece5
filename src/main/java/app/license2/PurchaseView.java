package app.license2;

import app.view.BaseFileView;

/**
 * The purchase screen as LicenseUpgradePresenter and its callbacks drive it: progress, network and
 * sku-list states, and the already-pro and subscription-processing notices.
 */
public interface PurchaseView extends BaseFileView {

    void showLoadingSkuList();

    void showDiscountView();

    void showNoNetworkMessage();

    void showRestoringProgress();

    void showSubsPurchaseProcessing();

    void showAlreadyPro();

    void hideProgress();

    void refreshView();
}

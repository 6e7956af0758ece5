/*
 * View contract for the filter panel, which shows and hides a loading indicator.
 */
package app.edit;

import app.presenter2.ActivityPresenter;

public interface FilterPanelView extends ActivityPresenter {
    void showLoading();

    void hideLoading();
}

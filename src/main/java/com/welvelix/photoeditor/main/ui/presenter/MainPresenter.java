/*
 * Connects the home screen's filter list to the BannerDataManager singleton. Attaching a view
 * makes this presenter the manager's listener, and detaching removes it again. As a BannerCallback
 * it gets onStart and onLoaded: the public loading flag is true between the two, and the loaded
 * items go to the attached view.
 */
package com.welvelix.photoeditor.main.ui.presenter;

import com.minebex.editor.main.ui.BannerDataManager;

import java.util.List;

import app.edit.FilterListView;
import app.edit.FilterPanelView;
import app.layout.task.BannerLoadTask;
import app.log2.Logger;
import app.presenter2.BasePresenter;
import banner.BannerItem;

/**
 * Presenter of the home screen: while the home screen is attached, the banners that
 * BannerDataManager loads are shown on it.
 */
public class MainPresenter extends BasePresenter<FilterListView> implements FilterPanelView, BannerLoadTask.BannerCallback {
    public static final Logger LOG = Logger.forClass(MainPresenter.class);

    public boolean loading;

    @Override
    public void onViewAttached(FilterListView view) {
        // The manager has a single listener field, so this overwrites any earlier presenter and
        // the last one attached wins.
        BannerDataManager.getInstance().listener = this;
    }

    @Override
    public void onViewDetached() {
        BannerDataManager manager = BannerDataManager.getInstance();
        // The field is cleared only while it still points here, so an old presenter detaching
        // after a newer one attached does not cut the newer one off.
        if (manager.listener == this) {
            manager.listener = null;
        }
    }

    @Override
    public final void onStart() {
        showLoading();
    }

    @Override
    public final void onLoaded(List<BannerItem> items) {
        hideLoading();
        // The inherited view is read once into a local, so the null check and the call below use
        // the same reference.
        FilterListView view = this.view;
        // A null list is logged as 0 and not passed on.
        LOG.debug("==> banners loaded: " + (items == null ? 0 : items.size()));
        if (view != null && items != null) {
            view.setFilterItems(items);
        }
    }

    @Override
    public final void showLoading() {
        loading = true;
    }

    @Override
    public final void hideLoading() {
        loading = false;
    }
}

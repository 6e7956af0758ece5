/*
 * Moves the change-background selector to a chosen online backdrop once its category is found. It
 * turns the category's place in the activity's list, and the item's place in that category, into
 * positions for the view model's ONLINE page.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;

import java.util.function.Consumer;

import app.backdrop.BackdropCategoriesData;
import app.backdrop.BackdropItem;

public final class ChangeBgPageConsumer implements Consumer {

    public final ChangeBackgroundActivity activity;
    public final BackdropItem bgItem;
    public final ChangeBgItemSelectorViewModel viewModel;

    public ChangeBgPageConsumer(ChangeBackgroundActivity changebgactivity, BackdropItem cateitemdata1, ChangeBgItemSelectorViewModel viewModel) {
        this.activity = changebgactivity;
        this.bgItem = cateitemdata1;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object object) {
        BackdropCategoriesData categorydata1 = (BackdropCategoriesData) object;
        // Both indexes are shifted up by one. For example, the first category gives 1 and its
        // third item gives 3. An item missing from the category gives indexOf -1, so 0 is passed.
        int index = this.activity.backdropCategories.indexOf(categorydata1) + 1;
        int indexOf = categorydata1.items.indexOf(this.bgItem) + 1;
        this.viewModel.select(ChangeBgItemSelectorViewModel.ChangeBgPageType.ONLINE, index, indexOf);
    }

}

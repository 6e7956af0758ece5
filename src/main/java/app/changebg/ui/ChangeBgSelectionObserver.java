/*
 * Applies each selection event from the shared view model to one ChangeBgColorFragment: it logs
 * the event, stores it as the fragment's selectedItem for onResume, and moves the highlights of
 * the solid and gradient lists. It is registered in onViewCreated, after onCreateView has created
 * both adapters it updates.
 */
package app.changebg.ui;

import androidx.lifecycle.Observer;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;

public final class ChangeBgSelectionObserver implements Observer {
    public final ChangeBgColorFragment fragment;

    public ChangeBgSelectionObserver(ChangeBgColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The LiveData must carry ChangeBgSelectionEvent values; the cast throws for any other
        // type.
        ChangeBgItemSelectorViewModel.ChangeBgSelectionEvent event = (ChangeBgItemSelectorViewModel.ChangeBgSelectionEvent) obj;
        ChangeBgColorFragment.LOG.debug(
                "ChangeBackgroundColorFragment selectorViewModel item changed: "
                        + event
                        + " selected fragment index = "
                        + this.fragment.pageIndex
        );
        this.fragment.selectedItem = event;
        // For example, an event with firstValue 1 and type GRADIENT highlights secondValue in the
        // gradient grid on page 1 and clears both lists on every other page. A SOLID event on its
        // own page leaves the gradient highlight as it was.
        if (this.fragment.pageIndex == event.firstValue) {
            if (event.pageType == ChangeBgItemSelectorViewModel.ChangeBgPageType.SOLID) {
                this.fragment.solidAdapter.setSelectedPosition(event.secondValue);
            } else if (event.pageType == ChangeBgItemSelectorViewModel.ChangeBgPageType.GRADIENT) {
                this.fragment.gradientAdapter.setSelectedPosition(event.secondValue);
            } else if (event.pageType == ChangeBgItemSelectorViewModel.ChangeBgPageType.COLOR_PICK_FINISH || event.pageType == ChangeBgItemSelectorViewModel.ChangeBgPageType.COLOR_PALETTE) {
                this.fragment.solidAdapter.setSelectedPosition(-1);
                this.fragment.gradientAdapter.setSelectedPosition(-1);
            } else {
                this.fragment.gradientAdapter.setSelectedPosition(-1);
            }
        } else {
            this.fragment.solidAdapter.setSelectedPosition(-1);
            this.fragment.gradientAdapter.setSelectedPosition(-1);
        }
    }
}

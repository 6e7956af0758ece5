/*
 * LiveData observer whose mode, fixed at construction, decides both how target is cast and what a
 * change does. Mode 0 rebuilds the custom sticker list behind a leading EMPTY item and submits a
 * copy to the adapter. Mode 1 syncs a sticker's opacity to the adjust seek bar, or clears the
 * adjust selection when there is no sticker. Any other mode replaces the gradient backgrounds and
 * restores the scroll position.
 */
package photo.saveresult;

import android.view.View;

import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackgroundAdapter;
import app.log2.Logger;
import app.photoeditor.sticker.StickerView;
import util.CollectionUtils2;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public final class CustomStickerObserver implements Observer {
    /**
     * Target must match this mode's owner type or the cast in onChanged throws; modes other than 0
     * and 1 take the background branch.
     */
    public final int mode;
    public final Object target;

    public CustomStickerObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                CustomStickerFragment custom = (CustomStickerFragment) this.target;
                List list = (List) obj;
                CustomStickerFragment.CustomStickerItem emptyItem = CustomStickerFragment.EMPTY;
                custom.getClass();
                // A null stickerIds value becomes an empty set, so every item is built unflagged.
                HashSet set = new HashSet((Collection) Optional.ofNullable(custom.viewModel.stickerIds.getValue()).orElse(Collections.emptyList()));
                custom.stickerItems.clear();
                ArrayList arrayList = custom.stickerItems;
                // EMPTY is re-added first on each change, so real stickers start at position 1.
                arrayList.add(CustomStickerFragment.EMPTY);
                arrayList.addAll((Collection) list.stream().map(new StickerWrapFunction(set)).collect(Collectors.toList()));
                // Emptiness comes from the incoming list because stickerItems always holds at
                // least EMPTY; the adapter gets a separate copy since stickerItems is cleared on
                // every change.
                custom.binding.setIsEmpty(CollectionUtils2.isEmpty(list));
                ((CustomStickerFragment.CustomStickerAdapter) custom.binding.rvCustomStickers.getAdapter()).submitList(new ArrayList(custom.stickerItems));
                break;
            case 1:
                AdjustToolBarView adjustToolBarView = (AdjustToolBarView) this.target;
                StickerView stickerView = (StickerView) obj;
                if (stickerView != null) {
                    // Opacity is multiplied by 100 and truncated, e.g. 0.456f gives 45.
                    adjustToolBarView.opacitySeekBar.setProgress((int) (stickerView.getStickerOpacity() * 100.0f));
                    break;
                } else {
                    // With no sticker the panel hides, the selected types are emptied and every
                    // adjust row is rebound so none stays drawn as selected.
                    adjustToolBarView.selectableContainer.setVisibility(View.GONE);
                    AdjustAdapter adjustAdapter = adjustToolBarView.adapter;
                    adjustAdapter.selectedTypes.clear();
                    adjustAdapter.notifyItemRangeChanged(0, adjustAdapter.getItemCount());
                    break;
                }
            default:
                BackgroundModelItem backgroundModelItem = (BackgroundModelItem) this.target;
                List list2 = (List) obj;
                Logger logger = BackgroundModelItem.logger;
                backgroundModelItem.getClass();
                BackgroundModelItem.logger.debug("=== initBackgroundViewModel, observer size: " + (list2 != null ? list2.size() : 0));
                // Only a list CollectionUtils2 reports as non-empty replaces the gradients, and
                // only once the adapter exists; otherwise the current list stays.
                if (CollectionUtils2.isNotEmpty(list2)) {
                    GradientBackgroundAdapter gradientAdapter = backgroundModelItem.gradientAdapter;
                    if (gradientAdapter != null) {
                        ArrayList items = gradientAdapter.backgrounds;
                        items.clear();
                        items.addAll(list2);
                        gradientAdapter.notifyDataSetChanged();
                        // The old selected index survives the replacement and is scrolled to only
                        // if it fits the new list, e.g. index 5 with 4 items is skipped.
                        int i = backgroundModelItem.gradientAdapter.selectedIndex;
                        if (i >= 0 && i < backgroundModelItem.gradientAdapter.backgrounds.size()) {
                            backgroundModelItem.gradientRecycler.scrollToPosition(i);
                        }
                    }
                }
                break;
        }
    }
}

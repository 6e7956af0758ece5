/*
 * LiveData observer whose mode selects both the target's type and the reaction. Mode 0 redraws
 * every custom sticker row; mode 1 shows the eraser undo button only while the observed list is
 * non-empty; mode 2 tracks the background resource type and clears the selection of the type being
 * left; any other mode writes a string into the upgrade dialog's time label.
 */
package photo.saveresult;

import android.widget.TextView;

import com.welvelix.photoeditor.main.model.data.BackgroundData;
import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import app.log2.Logger;
import app.ui.dialog.ProUpgradeDialog;

import androidx.lifecycle.Observer;

import java.util.List;

public final class MultiModeObserver implements Observer {
    public final int mode;
    public final Object target;

    public MultiModeObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                CustomStickerFragment customStickerFragment = (CustomStickerFragment) this.target;
                // The Boolean value is not read; any change triggers the redraw below.
                Boolean bool = (Boolean) obj;
                CustomStickerFragment.CustomStickerItem customStickerItem = CustomStickerFragment.EMPTY;
                customStickerFragment.binding.rvCustomStickers.getAdapter().notifyItemRangeChanged(0, customStickerFragment.stickerItems.size());
                return;
            case 1:
                AdjustToolBarView adjustToolBarView = (AdjustToolBarView) this.target;
                // 8 is View.GONE and 0 is View.VISIBLE, so an empty list hides the undo button.
                adjustToolBarView.eraserUndoView.setVisibility(((List) obj).isEmpty() ? 8 : 0);
                return;
            case 2:
                BackgroundModelItem backgroundModelItem = (BackgroundModelItem) this.target;
                BackgroundData backgroundData = (BackgroundData) obj;
                Logger logger = BackgroundModelItem.logger;
                backgroundModelItem.getClass();
                BackgroundData.ResourceType resourceType = backgroundData.resourceType;
                // An unchanged type does nothing, so posting the same type again keeps current
                // selections.
                if (resourceType != backgroundModelItem.resourceType) {
                    BackgroundData.ResourceType resourceType2 = BackgroundData.ResourceType.SOLID;
                    BackgroundData.ResourceType resourceType3 = backgroundModelItem.resourceType;
                    // Leaving a solid-like type for a non-solid one clears the solid selection
                    if ((resourceType3 == resourceType2 || resourceType3 == BackgroundData.ResourceType.COLOR_PICKER || resourceType3 == BackgroundData.ResourceType.PALETTE) && (resourceType != resourceType2 && resourceType != BackgroundData.ResourceType.COLOR_PICKER && resourceType != BackgroundData.ResourceType.PALETTE)) {
                        backgroundModelItem.solidAdapter.setSelectedPosition(-1);
                    } else if (resourceType3 == BackgroundData.ResourceType.GRADIENT) {
                        backgroundModelItem.gradientAdapter.setSelectedIndex(-1);
                    } else if (resourceType3 == BackgroundData.ResourceType.BLURRY) {
                        // Leaving the blurry type resets its selection, zeroes the blur slider and
                        // drops the cached bitmap.
                        backgroundModelItem.blurryAdapter.setSelectedIndex(-1);
                        backgroundModelItem.blurrySeekBar.setProgress(0.0f);
                        backgroundModelItem.cachedBitmap = null;
                    } else if (resourceType3 == BackgroundData.ResourceType.NORMAL) {
                        // Leaving the normal type forgets the last picked index as well as the
                        // adapter selection.
                        backgroundModelItem.lastSelectedIndex = -1;
                        backgroundModelItem.resourceAdapter.setSelectedIndex(-1);
                    }
                    // Stored only after cleanup, because the branches above read the previous
                    // type.
                    backgroundModelItem.resourceType = resourceType;
                    return;
                }
                return;
            default:
                ProUpgradeDialog proUpgradeDialog = (ProUpgradeDialog) this.target;
                String str = (String) obj;
                TextView textView = proUpgradeDialog.timeText;
                // With no label the string is dropped.
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
        }
    }
}

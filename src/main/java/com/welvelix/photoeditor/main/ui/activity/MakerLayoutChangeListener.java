/*
 * Applies a newly chosen layout to the layout editor. It stores the layout on the activity and
 * selects it on the activity held by the dispatch source. It shows or hides the border panel's
 * inner and round containers according to whether the layout is irregular, then reloads the photos
 * into it and tracks the choice. It then resets the border drawing, slider progress, margins,
 * padding, corner radian and item stats, and it marks LAYOUT as added or updated last.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.LayoutPreviewView;
import com.welvelix.photoeditor.layout.irregular.IrregularLayout;
import com.welvelix.photoeditor.main.model.MainItemType;

import app.global.AppInfo;
import ads.max.DispatchCallback;
import org.greenrobot.eventbus.EventBus;
import layouteditor.LayoutModelItem;
import app.log2.Logger;
import app.api.MaterialTracker;
import app.data.model.ItemStats;
import ui.border.LayerPanelController;
import floatimage.LayoutPathData;

public final class MakerLayoutChangeListener implements LayoutModelItem.LayoutModelListener {
    public final MakerLayoutActivity activity;
    public final DispatchCallback layoutSource;

    public MakerLayoutChangeListener(MakerLayoutActivity activity, DispatchCallback layoutSource) {
        this.activity = activity;
        this.layoutSource = layoutSource;
    }

    public final void onLayoutChanged(LayoutLayout layout, int position) {
        EditToolBarActivity activity = this.activity;
        activity.layoutData.layout = layout;
        // The locked-item path runs only when the free trial flag is on, and the layout is applied
        // either way.
        if (AppInfo.isResourceFreeTrialEnabled() && layout.isLocked()) {
            activity.onLockedItemSelected();
        }
        // The dispatch source is cast, so it must be a MakerLayoutActivity, while this.activity
        // handles the view resets below.
        MakerLayoutActivity layoutActivity = (MakerLayoutActivity) this.layoutSource.source;
        Logger logger = MakerLayoutActivity.LOG;
        layoutActivity.selectedLayout = layout;
        layoutActivity.layoutView.setLayoutLayout(layout);
        boolean isIrregularLayout = layout instanceof IrregularLayout;
        if (isIrregularLayout) {
            layoutActivity.borderController.setInnerContainerVisible(false);
            layoutActivity.borderController.setRoundContainerVisible(false);
        } else {
            layoutActivity.borderController.setInnerContainerVisible(true);
            layoutActivity.borderController.setRoundContainerVisible(true);
        }
        // A negative position leaves the list selection unchanged.
        if (position >= 0) {
            layoutActivity.layoutItem.setSelectedIndex(position);
        }

        String layoutId = "NA";
        MakerLayoutActivity.LOG.debug("==> start load photos from change layout listener");
        layoutActivity.loadPhotosIntoLayout();
        if (isIrregularLayout) {
            LayoutPathData layoutPathData = ((IrregularLayout) layout).getServerLayoutExtraData();
            // The id stays NA for regular layouts and for irregular ones that have no extra data.
            layoutId = layoutPathData != null ? layoutPathData.dataItem.getGuid() : "NA";
        }
        MaterialTracker tracker = MaterialTracker.getInstance();
        MainItemType type = MainItemType.LAYOUT;
        LayoutLayout.TrackInfo trackInfo = layout.getTrackInfo();
        // The label joins count and theme with an underscore; for example, 4 and grid give 4_grid.
        tracker.trackMaterial(type, "layout", layoutId, trackInfo.count + "_" + trackInfo.theme);

        androidx.appcompat.widget.v0_2.f(EventBus.getDefault());

        LayoutPreviewView layoutView = activity.layoutView;
        if (layoutView != null) {
            layoutView.setIsNeedDrawAllSelectedAreaBorder(false);
        }
        // The sliders go back first: the space slider's move redraws at 0.6 a step, and the
        // padding 8 drawn below replaces that.
        LayerPanelController layoutPanelController = activity.borderController;
        if (layoutPanelController != null) {
            layoutPanelController.resetProgress();
        }
        View view = activity.layoutView;
        if (view != null) {
            // The cast expects RelativeLayout params, and all four margins are set to 0.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            activity.layoutView.setLayoutParams(layoutParams);
            activity.layoutView.setPiecePadding(8.0f);
            activity.layoutView.setPieceRadian(16.0f);
            activity.layoutView.postInvalidate();
        }
        ItemStats itemStats = activity.itemStats;
        if (itemStats != null) {
            itemStats.frameCount = 0;
            itemStats.startIndex = 13;
            itemStats.endIndex = 16;
        }
        // This runs last, after every view reset above.
        activity.addOrUpdateItemType(type, true);
    }
}

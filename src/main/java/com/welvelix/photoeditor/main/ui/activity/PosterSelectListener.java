/*
 * Applies a poster picked in the poster toolbar to the poster editor. The choice is written to the
 * activity's poster data and to the shared SelectedPosterHolder. If a poster size is already
 * known, the layout is rebuilt with placeholder photos, the existing photo views are carried over
 * and the choice is tracked. The selector highlight then moves, the poster panel closes and an
 * event bus call is made.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.global.AppInfo;
import org.greenrobot.eventbus.EventBus;
import neon2.ItemPredicate;
import app.api.MaterialTracker;
import app.data.model.PosterData;
import app.effects.callbacks.ValueMapper;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import poster.PosterToolBarView;
import poster2.SelectedPosterHolder;

public final class PosterSelectListener implements PosterToolBarView.PosterItemListener {
    public final MakerPosterActivity activity;

    public final MakerPosterActivity.PosterPanelCallback callbackHolder;

    public PosterSelectListener(MakerPosterActivity activity, MakerPosterActivity.PosterPanelCallback callbackHolder) {
        this.activity = activity;
        this.callbackHolder = callbackHolder;
    }

    public final void onPosterSelected(int position, PosterItem posterItem) {
        MakerPosterActivity activity = this.activity;
        PosterData posterData = activity.posterData;
        // When poster data does not exist yet, only the holder records the choice.
        if (posterData != null) {
            posterData.poster = posterItem;
        }
        // The locked-item handler runs only when the resource free trial is enabled; the poster is
        // still applied below in either case.
        if (AppInfo.isResourceFreeTrialEnabled() && posterItem.isLocked) {
            activity.onLockedItemSelected();
        }
        MakerPosterActivity.PosterPanelCallback holder = this.callbackHolder;
        holder.getClass();
        // Store the selection in the shared holder first, because the loaded-poster branch reads
        // selectedPosterItem back from it.
        SelectedPosterHolder.getInstance().poster = posterItem;
        MakerPosterActivity owner = holder.owner;
        // Without a poster size the layout cannot be rebuilt, so only the highlight, panel and
        // event steps run.
        if (owner.posterSize != null) {
            owner.selectedPosterItem = SelectedPosterHolder.getInstance().poster;
            owner.updatePosterLayoutSize();
            // Capture the existing item views before showPoster replaces the layout, so
            // replaceBitmaps can carry them over.
            List itemViews = (List) owner.posterView.getPosterItemViewList().stream().filter(new PosterViewPredicate(0))
                    .filter(new PosterViewPredicate(1)).collect(Collectors.toList());
            // Fill every photo slot with a placeholder until real photos are bound
            ArrayList<Bitmap> placeholders = new ArrayList<>();
            // One placeholder per photo slot: a poster with photoCount 3 gets three decoded copies
            // of the same drawable, and photoCount 0 gives an empty list.
            for (int i = 0; i < owner.selectedPosterItem.dataItem.photoCount; i++) {
                placeholders.add(BitmapFactory.decodeResource(owner.getResources(), R.drawable.poster_placeholder));
            }
            owner.posterView.setBitmapList(placeholders);
            owner.posterView.showPoster(owner.posterSize.getMaxSide(), owner.selectedPosterItem);
            // The photo bitmaps come from bitmapStates, filtered by ItemPredicate and mapped by
            // ValueMapper, and replaceBitmaps pairs them with the views captured earlier.
            List photoItems = (List) owner.bitmapStates.stream().filter(new ItemPredicate(2)).map(new ValueMapper(3))
                    .collect(Collectors.toList());
            owner.posterView.replaceBitmaps(itemViews, photoItems);
            // The poster's photo count is recorded as a string.
            MaterialTracker.getInstance().trackMaterial(MainItemType.POSTER, "poster", posterItem.guid,
                    String.valueOf(owner.selectedPosterItem.dataItem.photoCount));
        }
        // A negative position leaves the selector highlight where it was.
        if (position >= 0) {
            owner.posterSelectorView.setSelectedIndex(position);
        }
        this.activity.closeEditPanel(MainItemType.POSTER, true);
        androidx.appcompat.widget.v0_2.f(EventBus.getDefault());
        if (posterItem != null) {
            String label = posterItem.nickname;
            if (label != null) {
                Map<String, Object> extras = new HashMap<String, Object>();
                extras.put("label", label);
            }
        }
    }
}

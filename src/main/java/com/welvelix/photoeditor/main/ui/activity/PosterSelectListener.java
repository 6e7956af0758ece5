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
import itemmap.ItemMapper;
import material.MaterialBaseInfo;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import posterdata.PosterEditData;
import posterpanel.PosterSelectCallback;
import poster.PosterToolBarView;
import posterstore.PosterHolder;
import recent.RecentUsageManager;
import viewfilter.ViewPredicate;

/**
 * Handles a poster pick: records it on the edit data and the shared PosterHolder, and rebuilds the
 * poster view only when a poster has already loaded.
 */
public final class PosterSelectListener implements PosterToolBarView.PosterItemListener {
    public final MakerPosterActivity activity;

    public final PosterSelectCallback callbackHolder;

    public PosterSelectListener(MakerPosterActivity activity, MakerPosterActivity.PosterPanelCallback callbackHolder) {
        this.activity = activity;
        this.callbackHolder = callbackHolder;
    }

    public final void onPosterSelected(int position, PosterItem posterItem) {
        MakerPosterActivity activity = this.activity;
        PosterEditData posterData = activity.posterEditData;
        // The edit data may not exist yet, so the selection is only stored when it does.
        if (posterData != null) {
            posterData.poster = posterItem;
        }
        // posterItem is dereferenced here before the null check further down, so a null item
        // throws here.
        if (AppInfo.isResourceFreeTrialEnabled() && posterItem.isPro) {
            activity.showProTip();
        }
        MakerPosterActivity.PosterPanelCallback holder = (MakerPosterActivity.PosterPanelCallback) this.callbackHolder;
        holder.getClass();
        // Store the selection in the shared holder first, because the loaded-poster branch reads
        // currentPoster back from it.
        PosterHolder.getInstance().selectedPoster = posterItem;
        MakerPosterActivity owner = holder.owner;
        // Before the first poster loads there is no view to rebuild, so only the selection index
        // and panel state are updated.
        if (owner.isPosterLoaded) {
            owner.currentPoster = PosterHolder.getInstance().selectedPoster;
            owner.preparePoster();
            // Capture the existing item views before applyPoster replaces the layout, so
            // restoreItems can carry them over.
            List itemViews = owner.posterView.getPosterItemViewList().stream().filter(new ViewPredicate(3))
                    .filter(new PosterViewFilter(0)).collect(Collectors.toList());
            // Fill every photo slot with a placeholder until real photos are bound
            ArrayList<Bitmap> placeholders = new ArrayList<>();
            // One placeholder per photo slot; a photoCount of 0 gives an empty list.
            for (int i = 0; i < owner.photoCount; i++) {
                placeholders.add(BitmapFactory.decodeResource(owner.getResources(), R.drawable.poster_placeholder));
            }
            owner.posterView.setPhotos(placeholders);
            owner.posterView.applyPoster(owner.posterConfig.getCanvasRatio(), owner.currentPoster);
            List photoItems = owner.photoItems.stream().filter(new ItemPredicate(2)).map(new ItemMapper(3))
                    .collect(Collectors.toList());
            owner.posterView.restoreItems(itemViews, photoItems);
            // The category id is recorded as a string.
            RecentUsageManager.getInstance().record(MainItemType.POSTER, "poster", posterItem.id,
                    String.valueOf(posterItem.baseInfo.categoryId));
        }
        // A negative position means no list index to highlight.
        if (position >= 0) {
            owner.posterSelector.setSelectedIndex(position);
        }
        this.activity.closeEditPanel(MainItemType.POSTER, true);
        androidx.appcompat.widget.v0_2.f(EventBus.getDefault());
        if (posterItem != null) {
            MaterialBaseInfo stickerMaterialExtraBasicInfo = posterItem.baseInfo;
            if (stickerMaterialExtraBasicInfo != null) {
                Map<String, Object> extras = new HashMap<String, Object>();
                extras.put("label", stickerMaterialExtraBasicInfo.label);
            }
        }
    }
}

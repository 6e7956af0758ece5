/*
 * Builds the long-picture screen, stacking the picked photos in a scrolling strip where all pieces
 * share one ratio. initSubViews creates the strip and the toolbar. initFilterViews later fills the
 * strip from the edited bitmaps. Tapping a piece makes it the current photo, and adjust results
 * replace only that piece. Saving captures the whole strip as one bitmap.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.tools.splicing.SplicingLayout;
import com.welvelix.photoeditor.tools.splicing.SplicingRatioType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.log2.Logger;
import app.splicing.RatioFrameLayout;
import tracking.EventTracker;

/**
 * The splicing screen (long picture): the picked photos ("keyOfPhotoFiles") one below the other
 * in a scrolling strip, each at the ratio picked before ("keyOfSplicingRatioType"), edited with
 * the editor's filter, adjust, text and sticker tools.
 */
public class MakerSplicingActivity extends EditToolBarActivity<Object> {
    public static final Logger LOG = Logger.create(MakerSplicingActivity.class);

    /**
     * Its pieces and bitmaps lists are kept the same length and order, so one index names both a
     * piece view and its photo.
     */
    public SplicingLayout splicingLayout;
    /** Where the last save went; saving is set while a save runs. */
    public String savedPath;
    public boolean saving;

    @Override
    public final MainItemType getMainItemType() {
        return MainItemType.SPLICING;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void initSubViews() {
        // The strip must exist here because initFilterViews and onAdjustBitmap read it without a
        // null check.
        splicingLayout = new SplicingLayout(this);
        String ratioName = getIntent().getStringExtra("keyOfSplicingRatioType");
        // The ratio extra is optional; without it the strip keeps its own ratio. A name that
        // matches no SplicingRatioType constant makes valueOf throw IllegalArgumentException.
        if (ratioName != null) {
            splicingLayout.setRatio(SplicingRatioType.valueOf(ratioName));
        }
        splicingLayout.setOnItemSelectedListener(new ItemSelectedListener(this));
        containerView.addView(splicingLayout);

        // The toolbar order is filter, adjust, text, sticker. The filter and text items are also
        // kept in fields so later code can reach them.
        selectedFilter = createFilterItem(null);
        selectedText = createTextItem(new TextToolCallback(this));
        ArrayList<EditToolBarItem<?>> toolBarItems = new ArrayList<>();
        toolBarItems.add(new EditToolBarItem<>(selectedFilter));
        toolBarItems.add(new EditToolBarItem<>(createAdjustView(AdjustAdapter.AdjustTheme.NORMAL_RESTORE, null)));
        toolBarItems.add(new EditToolBarItem<>(selectedText));
        toolBarItems.add(new EditToolBarItem<>(createStickerItem(new StickerToolBarListener(this))));
        updateToolBarItems(-1, toolBarItems);
    }

    /** The photos are loaded: each becomes a piece of the strip, in picking order. */
    @Override
    public void initFilterViews() {
        ArrayList<Bitmap> bitmaps = getEditedBitmaps();
        SplicingLayout layout = splicingLayout;
        // The container and both lists are cleared before rebuilding, so a second call replaces
        // the pieces instead of adding to them.
        layout.container.removeAllViews();
        layout.pieces.clear();
        layout.bitmaps.clear();
        for (Bitmap bitmap : bitmaps) {
            RatioFrameLayout piece = new RatioFrameLayout(this, null, 0);
            // Every piece gets the strip's single ratio; for example, with three photos all three
            // pieces have the same width-to-height.
            piece.setRatio(layout.ratio.getWidth(), layout.ratio.getHeight());
            piece.setBitmapSource(bitmap);
            layout.container.addView(piece, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.pieces.add(piece);
            layout.bitmaps.add(bitmap);
        }
        // With no photos the scroll view is never given a list. Otherwise it gets a new ArrayList,
        // so later clears of layout.pieces do not change the list handed over.
        if (!layout.pieces.isEmpty()) {
            List<RatioFrameLayout> pieces = new ArrayList<>(layout.pieces);
            layout.getScrollView().setSplicingList(pieces);
        }
    }

    /** A piece of the strip was tapped: its photo becomes the one the tools edit. */
    public final void onItemSelected(int index) {
        switchSelectedPhoto(false, false, index);
    }

    @Override
    public final void onAdjustBitmap(Bitmap bitmap, AdjustType adjustType) {
        // A null bitmap, or a currentIndex outside 0 to count minus 1 (for example -1 before any
        // piece is picked), is ignored.
        if (bitmap != null && currentIndex >= 0 && currentIndex < splicingLayout.bitmaps.size()) {
            splicingLayout.setPieceBitmap(currentIndex, bitmap);
        }
    }

    @Override
    public final void setToolBarEnabled(boolean enabled) {
        // Enabling or disabling the toolbar here only decides whether the strip may enter edit
        // mode.
        splicingLayout.setIfCanEnterEditMode(enabled);
    }

    @Override
    public final void prepareSave() {
        // The capture covers the whole container, so the saved image is all pieces stacked in
        // order.
        resultBitmap = photobitmap.BitmapCapture.captureViewBitmap(splicingLayout.container, 0, 0);
        HashMap<String, Object> params = new HashMap<>();
        // The count goes out as a string; for example, four spliced photos send "4".
        params.put("pics_count", String.valueOf(splicingLayout.bitmaps.size()));
        EventTracker.getInstance().trackEvent("tap_save_splicing", params);
    }

    /** Set on the strip: a tapped piece reaches the screen through it. */
    public static final class ItemSelectedListener implements SplicingLayout.OnItemSelectedListener {
        public final MakerSplicingActivity activity;

        public ItemSelectedListener(MakerSplicingActivity activity) {
            this.activity = activity;
        }
    }
}

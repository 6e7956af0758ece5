package com.welvelix.photoeditor.main.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.net.Uri;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.GraffitiResultCallback;
import com.google.android.gms.common.util.CollectionUtils;
import com.ironsource.fx_2;
import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.PhotoLayoutItemBase;
import com.welvelix.photoeditor.layout.LayoutPreviewView;
import com.welvelix.photoeditor.layout.StartLayoutArgs;
import com.welvelix.photoeditor.layout.irregular.IrregularLayout;
import com.welvelix.photoeditor.layout.straight.StraightLayoutLayout;
import com.welvelix.photoeditor.main.business.source.ResourceInfo;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.ui.presenter.MakerLayoutPresenter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layoutgroup.LayoutGroupAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layoutgroup.LayoutGroupView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layoutgroup.LayoutGroupType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import app.toolbar.add.AddEditToolBarItem;
import app.toolbar.add.AddPhotoToolBarItem;
import ui.border.BorderProgressCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.collection.ArrayMap;
import ads.CallbackWrapper;
import app.dialog3.ClickDispatcher2;
import clicks.ViewClickHandler;
import floatimage.LayoutFactory;
import floatimage.PhotoCanvasView;
import app.log2.AppContextHolder;
import app.log2.Logger;
import ads.max.CallbackAdapter;
import ads.max.DispatchCallback;
import ads.max.ValueConverter;
import com.blankj.utilcode.util.BarUtils;
import app.imagetask.EnhanceEditFragment;
import app.event.banner.BackgroundStateEvent;
import app.event.banner.LayoutDataChangeEvent;
import app.event.banner.DownloadProgressEvent;
import app.filter.FilterEditState;
import app.graffiti.GraffitiEditFragment;
import app.data.model.LayoutData;
import app.data.model.ItemStats;
import layouteditor.LayoutAdapter;
import layouteditor.LayoutBitmapPair;
import layouteditor.LayoutModelItem;
import layouteditor.LayoutLoadTask;
import app.task2.AsyncTaskRunner;
import app.mosaic.ui.MosaicFragment;
import app.presenter.PresenterBinding;
import inputmethod.OuterLayerCenterListener;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import photo.select.PhotoSelector;
import app.purchase.PhotoPickerLauncher;
import app.purchase.ProStatusChecker;
import app.ads.admob.AdDispatcher;
import app.ads.admob.CallbackDispatcher2;
import app.photo.PhotoSelection;
import app.ui.base.UiTaskRunnable;
import app.image.BitmapUtils2;
import app.assets.UriPathResolver;
import bitmapcache.BitmapCache;
import delayed.DelayedTask;
import tracking.EventTracker;
import permission.actions.DispatchRunnable;
import util.CollectionUtils2;

/**
 * The listener fields below are created with the activity, before onCreate runs, so the panels
 * built in onCreate can be handed them.
 */
@PresenterBinding(MakerLayoutPresenter.class)
public class MakerLayoutActivity extends EditToolBarActivity<Object> {

    public static final Logger LOG = Logger.createLogger(MakerLayoutActivity.class);
    /**
     * Read from the intent extra "start_layout_args" in onCreate. When it is null, the tool bar
     * gets index 0 and the first layout for the photo count is used. Otherwise the tool bar gets
     * index -1, and the layout type, theme and position come from these arguments.
     */
    public StartLayoutArgs startArgs;
    /**
     * The main tool bar entries in the order onCreate adds them: layout group at index 0, then
     * background, filter, sticker, text, frame, graffiti, add photo, adjust, sticker adjust and
     * float-photo adjust.
     */
    public ArrayList<EditToolBarItem<?>> toolBarItems;
    /**
     * The height left for the screen: the display height less the status bar and twice the
     * container padding. onToolBarItemShown works it out once; zero means it has not been worked
     * out yet.
     */
    public int rootViewHeight = 0;

    /**
     * Listener of the piece adjust panel. Reverting hides the tool bar container and applying
     * shows it again. Dismissing turns off the piece borders, and each preview bitmap at once
     * replaces the one at the given piece position.
     */
    public final AdjustCallback adjustListener = new AdjustCallback() {
        @Override
        public void onRevert() {
            MakerLayoutActivity.this.hideToolBarContainer();
        }

        @Override
        public void onApply() {
            MakerLayoutActivity.this.showToolBarContainer();
        }

        @Override
        public void onDismiss() {
            layoutView.setIsNeedDrawBorder(false);
            layoutView.setIsNeedDrawAllSelectedAreaBorder(false);
        }

        @Override
        public void onPreviewUpdated(final int piecePos, final Bitmap bitmap) {
            layoutView.replacePieceBitmap(piecePos, bitmap);
        }
    };

    public final CallbackWrapper backgroundListener =
            new CallbackWrapper(this, 19);

    /**
     * Listener of the border panel's three sliders, each mapped onto the layout view: outer
     * spacing becomes margins around the whole view, inner spacing becomes padding between pieces,
     * and rounding becomes the pieces' corner radius.
     */
    public final BorderProgressCallback pieceStyleListener = new BorderProgressCallback() {
        @Override
        public void onOuterProgressChanged(int progress, boolean fromUser) {
            // Only moves reported as coming from the user change the margins, and a null layout
            // view is skipped. The cast needs the layout view's parameters to be
            // RelativeLayout.LayoutParams.
            if(MakerLayoutActivity.this.layoutView != null && fromUser) {
                // Each step is worth 0.6 px, cut down to an int: progress 50 gives margins of 30
                // on all four sides, and progress 1 gives 0.
                int padding = (int)(0.6f * progress);
                // Use the progress as the outer margin of the layout view
                ViewGroup.MarginLayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) MakerLayoutActivity.this.layoutView.getLayoutParams();
                marginLayoutParams.setMargins(padding, padding, padding, padding);
                MakerLayoutActivity.this.layoutView.setLayoutParams(marginLayoutParams);
            }

        }

        @Override
        public void onInnerProgressChanged(int progress) {
            // Same 0.6 scale but kept as a float, so progress 20 gives a padding of 12.0. Unlike
            // the outer slider, this runs whether or not the user moved it, and it needs the
            // layout view to exist.
            MakerLayoutActivity.this.layoutView.setPiecePadding((float)progress * 0.6f);
        }

        @Override
        public void onRoundProgressChanged(int progress) {
            // The progress is the radius as it stands: progress 16 gives the default radius of 16.
            MakerLayoutActivity.this.layoutView.setPieceRadian((float)progress);
        }
    };

    public final OuterLayerCenterListener filterListener =
            new OuterLayerCenterListener(this, 23);

    public final DispatchCallback ratioListener =
            new DispatchCallback(this, 26);

    public final ValueConverter layoutGroupListener =
            new ValueConverter(21);

    public final StickerToolBarListener stickerListener =
            new StickerToolBarListener(this);

    public final CallbackDispatcher2 frameListener =
            new CallbackDispatcher2(17);

    /**
     * Keeps the adjust and border panels in step with the photos and the chosen layout. It runs
     * after each layout reload request and after a photo is removed.
     */
    public final void updateLayoutControls() {
        if (photos == null) {
            return;
        }

        // Exactly two photos add the swap and delete actions, and exactly one removes them. Any
        // other count leaves them as they were, and a null photo list changes nothing at all.
        if (photos.size() == 2) {
            if (adjustItem != null) {
                adjustItem.addSwapAndDelete();
            }
        } else if (photos.size() == 1) {
            if (adjustItem != null) {
                adjustItem.removeSwapAndDelete();
            }
        }
        // Irregular layouts get no inner spacing or rounding sliders; every other layout shows
        // both.
        if(selectedLayout instanceof IrregularLayout){
            borderController.setInnerContainerVisible(false);
            borderController.setRoundContainerVisible(false);
        } else {
            borderController.setInnerContainerVisible(true);
            borderController.setRoundContainerVisible(true);
        }

    }

    /**
     * Fills the layout view with the current bitmaps and applies the default padding 8 and radius
     * 16; the BORDER panel's sliders start at these same values (the space slider at 13.33, 0.6 a
     * step).
     */
    public final void loadPhotosIntoLayout() {
        ArrayList<Bitmap> bitmaps = getEditedBitmaps();
        for (Bitmap bitmap : bitmaps) {
            LOG.debug("==> item bitmap info:" + bitmap.toString());
        }
        layoutView.addPieces(bitmaps);
        layoutView.setPiecePadding(8.0F);
        layoutView.setPieceRadian(16.0F);
        layoutView.resetAreas();
    }

    /**
     * Hands updateToolBarItems the tool bar index that the store or picker request asks for and
     * selects the requested item. The request on the PhotoPickerLauncher singleton has a use type
     * and a label. Ordinal 4 takes the layout tool and selects the layout whose id is the label,
     * and 1 and 2 take background or sticker and select the label as a guid. Ordinals 3 and 0 take
     * index 0, or -1 with start arguments, and any other ordinal changes nothing. With the reward
     * tip shown, index 0 is always passed, and an empty or missing toolBarItems list does nothing.
     */
    public final void onEditModeEnter() {
        if (toolBarItems == null) {
            return;
        }

        if (!toolBarItems.isEmpty()) {
            if (!isRewardTipShown) {
                PhotoPickerLauncher startJoinParams = PhotoPickerLauncher.getInstance();
                // A missing request is replaced by one of type NONE with an empty label and stored
                // back on the launcher, so later calls see that same request.
                if (startJoinParams.request == null) {
                    startJoinParams.request = new PhotoPickerLauncher.StartRequest(StoreUseType.NONE, "", "", null, 0);
                }
                PhotoPickerLauncher.StartRequest request = startJoinParams.request;
                // A request whose use type is null is treated as NONE.
                StoreUseType useType = request.useType == null ? StoreUseType.NONE : request.useType;
                String groupKey;
                switch (useType.ordinal()) {
                    case 4: {
                        // The index is set first, then the label is selected as the layout id.
                        updateToolBarItems(this.toolBarItems.indexOf(new EditToolBarItem<>(layoutItem)), this.toolBarItems);
                        groupKey = request.label;
                        LOG.debug("layoutId id = " + groupKey);
                        layoutItem.setSelectedLayout(groupKey);
                        androidx.appcompat.widget.v0_2.f(EventBus.getDefault());
                        break;
                    }
                    case 1: {
                        int index = this.toolBarItems.indexOf(new EditToolBarItem<>(selectedBackground));
                        groupKey = request.label;
                        selectedBackground.setSelectedGuid(groupKey);
                        this.updateToolBarItems(index, this.toolBarItems);
                        break;
                    }
                    case 2: {
                        int index = this.toolBarItems.indexOf(new EditToolBarItem<>(selectedSticker));
                        groupKey = request.label;
                        selectedSticker.setSelectedGuid(groupKey);
                        this.updateToolBarItems(index, this.toolBarItems);
                        break;
                    }
                    // Without start arguments index 0, the layout group, is passed; with them -1
                    // is passed, the same choice onCreate makes.
                    case 3:
                    case 0: {
                        if(startArgs == null){
                            updateToolBarItems(0, this.toolBarItems);
                        } else {
                            updateToolBarItems(-1, this.toolBarItems);
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else {
                updateToolBarItems(0, this.toolBarItems);
            }
        }

    }

    @Override
    public final void onEditCancelled() {
        // Cancelling an edit reloads the layouts for the current photo count through the layout
        // item's own load callback, with auto-apply on.
        loadLayouts(layoutItem.loadCallback);
    }

    /**
     * Points the layout item at photoCount with auto-apply on and starts a LayoutLoadTask for that
     * count; the given callback receives the loaded layouts when the task finishes.
     */
    private void loadLayouts(LayoutLoadTask.LayoutLoadCallback callback) {
        layoutItem.layoutMode = photoCount;
        layoutItem.autoApply = true;
        LayoutLoadTask task = new LayoutLoadTask(layoutItem.layoutMode);
        task.callback = callback;
        // Layout loading runs off the main thread; the callback receives the result.
        AsyncTaskRunner.execute(task, new Void[0]);
        // This runs right after the task is queued, not after it ends. It therefore reflects the
        // photos and selectedLayout as they are now, not the layout the task will pick.
        updateLayoutControls();
    }

    /**
     * Removes a photo from the collage: it leaves both the activity's list and PhotoSelector's
     * selected set, is marked unselected, and the layouts for the smaller count load again. A null
     * photo or photo list does nothing; an empty list skips the removal but still refreshes the
     * controls.
     */
    public final void onPhotoSelected(Photo photo) {
        if(null != photo && null != photos){
            if (!photos.isEmpty()) {
                photos.remove(photo);
                photo.selected = false;
                PhotoSelector.selectedPhotos.remove(photo);
                // The count is capped at 16. With 18 photos, removing one leaves 17 in the list
                // but a photoCount of 16, so the layouts for 16 pieces load.
                photoCount = Math.min(photos != null ? photos.size() : 0, 16);
                layoutItem.layoutMode = photoCount;
                layoutItem.autoApply = true;
                LayoutLoadTask task = new LayoutLoadTask(layoutItem.layoutMode);
                task.callback = layoutItem.loadCallback;
                AsyncTaskRunner.execute(task, new Void[0]);
            }
            updateLayoutControls();
        }

    }

    @Override
    public final void onPreviewReady() {
        layoutView.resetAreas();
    }

    @Override
    public final void onPreviewRefresh() {
        // Runs only while the reward tip exists and is shown; the second task is posted one second
        // after the first and takes the tip away.
        if (isRewardTipShown && rewardVipTip != null) {
            onVipRefresh();

            new Handler().post(new fx_2(this, 28));
            new Handler().postDelayed(this::hideProResourceTip, 1000L);
        }

    }

    @Override
    public final void initFilterViews() {
        // Setting up the filter views runs the full data setup in onDataInitialized.
        onDataInitialized();
    }

    /**
     * Runs once the photo data is ready, in this order: the pieces get their bitmaps, the canvas
     * takes the 1:1 ratio, the layout data and stats are set, the background panel gets the same
     * bitmaps, and the container's screen position is read.
     */
    public final void onDataInitialized() {
        LOG.debug("==> start load photos from data init");

        loadPhotosIntoLayout();

        // Stops the container's parent from intercepting touch events, so drags and pinches on the
        // canvas are not taken over by the parent.
        containerView.getParent().requestDisallowInterceptTouchEvent(true);

        layoutCanvasForRatio(RatioType.RATIO_INS_1_1.getRatioInfo());

        if(this.layoutData != null){
            this.layoutData.layout = selectedLayout;
        }

        // The item stats start with no frames and the range 13 to 16.
        if(itemStats != null) {
            itemStats.frameCount = 0;
            itemStats.startIndex = 13;
            itemStats.endIndex = 16;
        }

        if (null != selectedBackground){
            selectedBackground.setBitmapListData(getEditedBitmaps());
        }

        // getLocationOnScreen fills x at index 0 and y at index 1. The y value, the container's
        // distance from the top of the screen, becomes statusBarOffset.
        int[] canvasContainerLocation = new int[2];
        containerView.getLocationOnScreen(canvasContainerLocation);
        statusBarOffset = canvasContainerLocation[1];

        // Here more than one photo adds the swap and delete actions, unlike updateLayoutControls,
        // which adds them only for exactly two.
        if(photos != null && photos.size() > 1){
            if (adjustItem != null) {
                adjustItem.addSwapAndDelete();
            }
        }

        // The ratio panel shows 1:1 as selected, matching the ratio the canvas was sized to above.
        if(ratioItem != null){
            ratioItem.setSelectRatio(RatioType.RATIO_INS_1_1);
        }

        // A reopened draft gets its stickers and texts back once, over the canvas sized above.
        if (isFromDraft && draftItem != null) {
            restoreStickersFromDraft();
            restoreTextsFromDraft();
            draftItem = null;
        }
    }

    /**
     * Puts the canvas back after an edit. The container is reset, and pieces can be selected
     * again, which the FILTER tool turns off in showToolBarItem; then the selected piece is let go
     * and the view redraws.
     */
    public final void resetLayoutAfterEdit() {
        containerView.reset();
        layoutView.setCanBeSelected(true);
        layoutView.clearHandling();
        layoutView.invalidate();
    }

    /**
     * Runs on each frame of a tool panel's show animation. For every tool but sticker, text and
     * float-photo adjust, the progress container is lifted by the progress value, the loading text
     * keeps no offset and its natural scale, and isAnimationEnabled is switched off. At progress
     * 120 the container sits 120 px higher.
     */
    public final void onAnimationProgress(float progress, EditToolBarItem<?> editToolBarItem) {
        EditToolBarType type = editToolBarItem.toolBarType;
        if(type != EditToolBarType.STICKER && type != EditToolBarType.TEXT && type != EditToolBarType.ADJUST_FLOAT_PHOTO) {
            // The tool's extra row (its reward / pro tip) shows with it.
            View extraView = editToolBarItem.view.getExtraLayoutView();
            if (extraView != null) {
                extraView.setVisibility(View.VISIBLE);
            }

            fullProgressContainer.setTranslationY(-progress);
            loadingTextView.setTranslationY(0);
            loadingTextView.setScaleX(1.0f);
            loadingTextView.setScaleY(1.0f);

            isAnimationEnabled = false;
        }
    }


    @Override
    public final MainItemType getMainItemType() {
        return MainItemType.LAYOUT;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void rotateLeft() {
        // Turns the selected piece 90 degrees one way. rotateRight uses +90, so a left turn
        // followed by a right turn ends where it started.
        layoutView.rotateHandlingPiece(-90f);
    }

    @Override
    public final void rotateRight() {
        layoutView.rotateHandlingPiece(90f);
    }

    @Override
    public final void saveDraft() {
        // Saves a draft only while a draft session exists. The thumbnail is kept first, and 300 ms
        // later a task tagged "draft_save_normal" is posted on the main thread.
        if(draftSession == null){
            return ;
        }
        keepDraftThumbnail();
        new Handler().postDelayed(new com.smaato.sdk.nativead.view.a_2(10, this, "draft_save_normal"), 300L);
    }

    @Override
    public final void prepareSave() {
        // Drops the piece selection and redraws before the capture, so the capture is taken with
        // no piece in hand.
        layoutView.clearHandling();
        layoutView.invalidate();
        // Deselects the stickers and texts, so their frames and handles are not saved; the float
        // photos' frames are not saved either.
        editRootView.refreshOriginalSize();
        if (floatImageContainer != null) {
            for (Object item : floatImageContainer.floatImageViews) {
                ((floatimage.FloatImageItemView) item).setUsing(false);
            }
        }
        // The container, with the grid and any float-photo layer added to it, becomes
        // resultBitmap, captured from offset 0,0.
        resultBitmap = photobitmap.BitmapCapture.captureViewBitmap(containerView, 0, 0);
        EventTracker tracker = EventTracker.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        // The save event carries the capped photo count as a string, for example "4" for four
        // photos.
        params.put("pics_count", String.valueOf(photoCount));
        tracker.trackEvent("tap_save_layout", params);
    }

    /** Ends swap mode: the swap note on the adjust panel goes away. */
    private void finishSwap() {
        // Reads the adjust panel from the top of the tool bar stack, so this must be called while
        // the adjust panel is on top. The swap flag goes off together with the note.
        AdjustToolBarView adjustView = (AdjustToolBarView) editToolBarStack.peek().view;
        adjustView.swapShowing = false;
        adjustView.exchangeNoteContainer.setVisibility(View.GONE);
    }

    /**
     * Swaps the drawables of the pieces at the two indexes.
     */
    @Override
    public final void swapPhotos(int index, int index2){
        // Both drawables are read before either replace, so each piece ends up with the other's
        // image: swapping 0 and 2 puts piece 2's drawable in piece 0 and piece 0's in piece 2.
        // Equal indexes do nothing, and both indexes must fall within layoutPieces.
        LayoutPreviewView previewView = this.layoutView;
        Log.d("LayoutView", "exchange: [" + index + "," + index2 + "]");
        if (index != index2) {
            ArrayList pieces = previewView.layoutPieces;
            Drawable first = ((PhotoLayoutItemBase) pieces.get(index)).drawable;
            Drawable second = ((PhotoLayoutItemBase) pieces.get(index2)).drawable;
            previewView.replacePiece(first, index2);
            previewView.replacePiece(second, index);
        }
    }

    @Override
    public final void flipHorizontal() {
        // Mirrors the selected piece left to right about the centre of its area. The centre point
        // is first moved there, then the matrix is scaled by -1 on x around it, so a point 10 px
        // right of the centre lands 10 px left of it. With no piece selected, nothing happens.
        PhotoLayoutItemBase piece = layoutView.handlingPiece;
        if(piece != null){
            PointF center = piece.centerPoint;
            center.x = piece.area.getCenter().x;
            center.y = piece.area.getCenter().y;
            float centerX = center.x;
            float centerY = center.y;
            piece.matrix.postScale(-1.0F, 1.0F, centerX, centerY);
            layoutView.invalidate();
        }
    }

    @Override
    public final void flipVertical() {
        // Works like flipHorizontal but on y: a point 10 px above the centre lands 10 px below it,
        // and x is kept.
        PhotoLayoutItemBase piece = layoutView.handlingPiece;
        if(piece != null){
            piece.centerPoint.x = piece.area.getCenter().x;
            piece.centerPoint.y = piece.area.getCenter().y;
            float centerX = piece.centerPoint.x;
            float centerY = piece.centerPoint.y;
            piece.matrix.postScale(1.0F, -1.0F, centerX, centerY);
            layoutView.invalidate();
        }
    }

    /**
     * Allows or blocks edit mode for the grid pieces and, once it exists, for the float photo
     * layer too.
     */
    public final void setCanEnterEditMode(boolean canEnter) {
        layoutView.setIfCanEnterEditMode(canEnter);
        if (floatImageContainer != null) {
            floatImageContainer.setIfCanEnterEditMode(canEnter);
        }
    }

    @Override
    public final void onAdjustBitmap(Bitmap bitmap, AdjustType type) {
        // Puts an adjusted bitmap on the selected piece and tells the layout list through
        // LayoutDataChangeEvent that the data changed. With no piece selected, only the step below
        // can run.
        LayoutPreviewView previewView = this.layoutView;
        BitmapDrawable drawable = new BitmapDrawable(previewView.getResources(), bitmap);
        PhotoLayoutItemBase selectedPiece = previewView.handlingPiece;
        if (selectedPiece != null) {
            selectedPiece.setDrawable(drawable);
            previewView.postInvalidate();
            EventBus.getDefault().post(new LayoutDataChangeEvent());
        }
        // A replaced, cropped or cut-out bitmap can differ in size from the old one, so the areas
        // are reset and the selected piece is fitted to the view again. Other adjust types keep
        // the piece's current fit.
        if (type == AdjustType.REPLACE || type == AdjustType.CROP || type == AdjustType.CUTOUT) {
            this.layoutView.resetAreas();
            LayoutPreviewView refreshedView = this.layoutView;
            PhotoLayoutItemBase piece = refreshedView.handlingPiece;
            if (piece != null) {
                piece.fitToView(refreshedView);
            }
            refreshedView.invalidate();
        }
    }

    @Override
    public final void onToolBarItemShown(EditToolBarItem<?> item) {
        // Shrinks the canvas when a tool panel opens so it fits above the panel; sticker, text and
        // float-photo adjust leave it as it is. The panel height depends on the tool: the filter
        // panel is the main bar plus two seek bar rows, the frame panel is the main bar alone, and
        // the others are the main bar plus twice the container padding. Without pro, half the main
        // tool bar height is added.
        EditToolBarType type = item.toolBarType;
        if(type != EditToolBarType.STICKER &&
                type != EditToolBarType.TEXT &&
                type != EditToolBarType.ADJUST_FLOAT_PHOTO)
        {
            int statusBarHeight = BarUtils.getStatusBarHeight();
            int extraPadding = (int) getResources().getDimension(R.dimen.container_padding) * 2;
            int toolBarMainHeight = (int) getResources().getDimension(R.dimen.tool_bar_main_height);
            int panelContainerHeight;
            switch (type) {
                case FILTER:
                    panelContainerHeight = mainToolBarView.getMeasuredHeight() + selectedFilter.getSeekBarContainerHeight() * 2;
                    break;
                case TEXT:
                    panelContainerHeight = textMenuHeight;
                    break;
                case FRAME:
                    panelContainerHeight = mainToolBarView.getMeasuredHeight();
                    break;
                default:
                    panelContainerHeight = mainToolBarView.getMeasuredHeight() + extraPadding;
            }

            if(rootViewHeight == 0){
                rootViewHeight = getResources().getDisplayMetrics().heightPixels - statusBarHeight - extraPadding;
            }
            if(!ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
                panelContainerHeight += toolBarMainHeight / 2;
            }
            // Worked through: root 2000, panel 400, status bar 80, padding 40 and main bar 160
            // give 2000 - 400 - 80 - 40 + 160 = 1640 px of room for the canvas.
            int maxSupportHeight = rootViewHeight - panelContainerHeight - statusBarHeight - extraPadding + toolBarMainHeight;
            int originalWidth = containerView.getWidth();
            int originalHeight = containerView.getHeight();

            String debugInfo = String.format(Locale.getDefault(), "==> scale canvas info,rootViewHeight:%d,panelContainerHeight:%d,maxSupportHeight:%d,originalHeight:%d", rootViewHeight, panelContainerHeight, maxSupportHeight, originalHeight);
            LOG.debug(debugInfo);

            // A canvas already shorter than the room left is not touched: with 1640 px of room, a
            // canvas 1500 px tall stays as it is.
            if(originalHeight < maxSupportHeight){
                return ;
            }

            // A canvas of 1080 by 1800 with 1640 px of room gives a scale of 1640 / 1800 ≈ 0.911
            // and a width of 984. scaleX is then 984 / 1080 ≈ 0.911, so the aspect ratio holds up
            // to the rounding of the width.
            float scale = 1.0f * maxSupportHeight / originalHeight;
            // Keep the aspect ratio when scaling
            int proportionalScaleWidth = (int) (scale * originalWidth);
            float scaleX = 1.0f * proportionalScaleWidth / originalWidth;
            float scaleY = scale;
            // A scale above 1 would enlarge the canvas, so the animation is skipped.
            if(scaleX > 1f || scaleY > 1f) {
                return ;
            }

            ValueAnimator animatorScaleX = ValueAnimator.ofInt(0, 1);
            animatorScaleX.addUpdateListener(new ScaleAnimationListener(this, scaleX, scaleY));

            // The top offset is half the height lost: (1800 - 1640) / 2 = 80 px.
            int targetTopPadding = (originalHeight - maxSupportHeight) / 2;
            ValueAnimator animatorY = ValueAnimator.ofInt(0, 1);
            animatorY.addUpdateListener(new TranslationAnimationListener(this, targetTopPadding));

            // Both animators play together for 300 ms on a decelerating curve. Their listeners
            // apply the target scales and the offset, and MakerLayoutAnimationListener is told
            // when the set starts and ends.
            AnimatorSet animatorSetAll = new AnimatorSet();
            animatorSetAll.setDuration(300L);
            animatorSetAll.setInterpolator(new DecelerateInterpolator());
            animatorSetAll.playTogether(animatorScaleX, animatorY);
            animatorSetAll.addListener(new MakerLayoutAnimationListener(this));
            animatorSetAll.start();
        }
    }

    @Override
    public final void showToolBarItem(EditToolBarItem<?> item) {
        // Prepares the canvas for the tool just chosen, then tracks the choice with its
        // lower-cased type, such as "border", and the activity "layout".
        switch (item.toolBarType) {
            case FRAME:
                // The frame view is made on first use.
                ensureFrameView();
                break;
            case FILTER:
                // Pieces cannot be selected while filtering; resetLayoutAfterEdit allows it again.
                layoutView.setCanBeSelected(false);
                break;
            case BORDER: {
                // Opening the border panel puts every border value back at its start, dropping
                // whatever was set before: no outer margin, padding 8 and radius 16 as in
                // loadPhotosIntoLayout, and the sliders reset.
                ViewGroup.MarginLayoutParams marginLayoutParams  = (RelativeLayout.LayoutParams)layoutView.getLayoutParams();
                marginLayoutParams.setMargins(0, 0, 0, 0);
                layoutView.setLayoutParams(marginLayoutParams);

                layoutView.setPiecePadding(8.0f);
                layoutView.setPieceRadian(16.0f);

                borderController.resetProgress();
                if(selectedLayout instanceof IrregularLayout){
                    borderController.setInnerContainerVisible(false);
                    borderController.setRoundContainerVisible(false);
                } else {
                    borderController.setInnerContainerVisible(true);
                    borderController.setRoundContainerVisible(true);
                }
                break;
            }
            default:
                break;
        }
        EventTracker tracker = EventTracker.getInstance();
        HashMap<String, Object> params = new HashMap<>();

        String type = item.toolBarType.name().toLowerCase();
        params.put("type", type);
        params.put("activity", "layout");
        tracker.trackEvent("select_tool_bar_type", params);
    }

    @Override
    public final void onToolBarRefresh() {
        // Opens the graffiti editor on a snapshot of the canvas taken at canvasWidth by
        // canvasHeight. The editor is also given the container's width and height, and the result
        // callback receives the snapshot and the fragment.
        EventTracker.getInstance().trackEvent("CLK_GraffitiBrush", null);
        Bitmap bitmap = toBitmap(containerView.getCanvasBitmap(canvasWidth, canvasHeight));
        Bundle bundle = new Bundle();
        GraffitiEditFragment fragment = new GraffitiEditFragment();
        fragment.setArguments(bundle);
        fragment.originalBitmap = bitmap;
        int width = containerView.getWidth();
        int height = containerView.getHeight();
        fragment.originalWidth = width;
        fragment.originalHeight = height;
        fragment.resultListener = new GraffitiResultCallback(this, 3, bitmap, fragment);
        fragment.showSafely(this, "EditGraffitiFragment");
    }

    @Override
    public final void onTextToolClick() {
        // Follows the same flow as onToolBarRefresh, but opens the mosaic editor, and the result
        // comes back through CallbackAdapter.
        EventTracker.getInstance().trackEvent("CLK_GraffitiMosaic", null);
        Bitmap bitmap = toBitmap(containerView.getCanvasBitmap(canvasWidth, canvasHeight));
        Bundle bundle = new Bundle();
        MosaicFragment fragment = new MosaicFragment();
        fragment.setArguments(bundle);
        fragment.originalBitmap = bitmap;
        int width = containerView.getWidth();
        int height = containerView.getHeight();
        fragment.originalViewWidth = width;
        fragment.originalViewHeight = height;
        fragment.bitmapCallback = new CallbackAdapter(this, bitmap, fragment);
        fragment.showSafely(this, "EditMosaicFragment");
    }

    public final void onBitmapChanged(Bitmap bitmap) {
        // The new bitmap becomes the edit background.
        setBackgroundBitmap(bitmap);
    }

    public final AddEditToolBarItem createAddPhotoToolBar() {
        // Builds the add-photo tool bar. Its layout is inflated into the tool bar itself, and its
        // cancel, add-photo and add-as-float-photo buttons get their click handlers; picked photos
        // come back through MakerLayoutAddPhotoCallback.
        AddPhotoToolBarItem addPhotoToolBar = new AddPhotoToolBarItem(this, null, 0);
        View view = LayoutInflater.from(addPhotoToolBar.getContext())
                .inflate(R.layout.view_tool_bar_add_photo, addPhotoToolBar, true);
        ((ImageView) view.findViewById(R.id.iv_add_cancel))
                .setOnClickListener(new ViewClickHandler(addPhotoToolBar, 5));
        ((TextView) view.findViewById(R.id.tv_add_photo))
                .setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(addPhotoToolBar, 27));
        ((TextView) view.findViewById(R.id.tv_add_photo_float))
                .setOnClickListener(new ClickDispatcher2(addPhotoToolBar, 4));
        addPhotoToolBar.setOnAddPhotoListener(new MakerLayoutAddPhotoCallback(this));
        return addPhotoToolBar;
    }

    @Override
    public final void addFloatPhoto(Photo photo) {
        // Adds a photo as a float image over the grid. The float layer is set up on first use, the
        // photo joins its list, and its bitmap loads on the shared executor; the success event is
        // tracked even when the layer could not be set up.
        if(!isFloatImageInit){
            MakerLayoutActivity.this.initFloatImageView();
        }
        PhotoCanvasView controller = floatImageContainer;
        if(controller != null) {
            controller.photos.add(photo);
            AsyncTaskRunner.EXECUTOR.execute(new androidx.room.q_2(21, controller, photo));
        }
        EventTracker.getInstance().trackEvent("ACT_SuccessAddPhoto", null);
    }

    /** The photo picked with Add joins the collage's pieces. */
    @Override
    public final void addSinglePhoto(Photo photo) {
        ArrayList<Photo> added = new ArrayList<>();
        added.add(photo);
        addGridPhotos(added);
    }

    /**
     * The picked photos join the collage: the bitmaps of all photos load again on the executor,
     * then the layouts for the new count load and the first one lays the photos out. The reload
     * and the new layout put in the first-open ratio, padding and radius; the ones that were set
     * go back once the new layout is in, and so do the border sliders' positions.
     */
    @Override
    public final void addGridPhotos(ArrayList photos) {
        // All photos are kept in the list, but photoCount stops at 16: 14 photos plus 4 added
        // leave 18 in the list and a count of 16.
        this.photos.addAll(photos);
        photoCount = Math.min(this.photos.size(), 16);
        // The ratio, padding, radius and both slider positions are read now, before the reload
        // puts the defaults back.
        RatioType ratio = ratioItem.selectedRatio;
        float padding = layoutView.piecePadding, radian = layoutView.pieceRadian;
        float inner = borderController.innerSeekBar.getProgressFloat(), round = borderController.roundSeekBar.getProgressFloat();
        // The bitmaps load again on the executor; only after that do the layouts for the new count
        // load, on the UI thread.
        executor.execute(() -> {
            new EditToolBarLoadRunnable(this, 0).run();
            runOnUiThread(() -> loadLayouts((bitmaps, layouts) -> {
                layoutItem.loadCallback.onLayoutsLoaded(bitmaps, layouts);
                // These run after the layout item's own callback has laid the photos into the new
                // layout, so the saved values go over its defaults.
                borderController.innerSeekBar.setProgress(inner);
                borderController.roundSeekBar.setProgress(round);
                layoutView.setPiecePadding(padding);
                layoutView.setPieceRadian(radian);
                ratioItem.onRatioSelected(ratio);
            }));
        });
        EventTracker.getInstance().trackEvent("ACT_SuccessAddPhoto", null);
    }

    @Override
    public final void collectExtraResources(ArrayList<ResourceInfo> resources, boolean trackEvents, EventTracker.ParamsBuilder builder) {
        // The pro filters of the layout's photos are collected first, then those of the float images.
        collectFilterResources(bitmapStates, resources, trackEvents, builder);
        if(floatImageContainer != null) {
            List<FilterEditState> currentList = floatImageContainer.getDataCurrentList();
            // The states are copied so that removals do not touch the container's list. A state
            // whose filter index no longer has an item view is dropped: indexes 0, 1 and 2 with
            // views only at 0 and 2 leave the states for 0 and 2.
            ArrayList<FilterEditState> remainingStates = new ArrayList<>(currentList);
            Iterator<FilterEditState> iterator = remainingStates.iterator();
            while (iterator.hasNext()) {
                FilterEditState item = iterator.next();
                PhotoCanvasView rlCanvas = floatImageContainer;
                int index = item.filterData.getIndex();
                if (!rlCanvas.itemViewMap.containsKey(index)) {
                    iterator.remove();
                }
            }
            collectFilterResources(remainingStates, resources, trackEvents, builder);
        }
    }

    /**
     * The float image being edited takes the photo (a cutout or a replacement): loaded off the main
     * thread at the size of the image it replaces (the photo's own size with none selected), then
     * put in place on the UI thread with the given adjust type. A photo that does not load changes
     * nothing.
     */
    public final void replaceFloatPhoto(Photo photo, AdjustType type) {
        PhotoCanvasView canvas = floatImageContainer;
        executor.execute(() -> {
            Bitmap selectedImage = canvas.getSelectedImage();
            int width = selectedImage != null ? selectedImage.getWidth() : photo.width;
            int height = selectedImage != null ? selectedImage.getHeight() : photo.height;
            Bitmap bitmap = BitmapUtils2.loadBitmapWithSize(width, height, photo.path, true);
            if (bitmap != null) {
                // The bitmap is put in place on the UI thread, as views change only there.
                runOnUiThread(() -> {
                    canvas.setFloatImageItemBitmap(bitmap);
                    canvas.applyAdjust(canvas.getSelectedIndex(), bitmap, type);
                });
            }
        });
    }

    /**
     * The photo picked from the gallery (request 21): decoded from the returned Uri when it names
     * a file, else the bitmap the picker left in BitmapCache (which may be null).
     */
    public final Bitmap loadPickedBitmap(Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            String path = UriPathResolver.getPath(this, uri);
            // A Uri other than Uri.EMPTY with a resolved path is decoded at a scaled size. An
            // empty path, or no intent at all, falls back to the cache.
            if (uri != Uri.EMPTY && !TextUtils.isEmpty(path)) {
                return BitmapUtils2.loadScaledBitmapFromPath(getApplication(), path);
            }
        }
        return BitmapCache.getInstance().getBitmap();
    }

    /** The layout panel's confirm: the chosen layout stays and the panel closes. */
    public final void swapToSourcesOrApplyLayout() {
        closeEditPanel(MainItemType.LAYOUT, true);
    }

    /** A locked layout was confirmed: the reward video that unlocks it starts. */
    public final void startLayoutRewardUnlock(String type, String guid) {
        showRewardVideoAd(type, guid);
    }

    /**
     * The float-image layer over the layout, found in the edit root view on first use; the first
     * float photo lays it over the layout (the edit root view under the layout is its backdrop).
     */
    public final void initFloatImageView() {
        showFloatImages();
        // The layer is made only when the edit root view has none, and it is added to the
        // container at full size. isFloatImageInit is true once a layer is held, so addFloatPhoto
        // does not set it up again.
        if (editRootView.floatImageContainer == null) {
            editRootView.floatImageContainer = new PhotoCanvasView(this);
            containerView.addView(editRootView.floatImageContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        floatImageContainer = editRootView.floatImageContainer;
        isFloatImageInit = floatImageContainer != null;
    }

    public final void onBackgroundState(BackgroundStateEvent event) {
        // Forwards a background download state to the background panel, if that panel exists.
        BackgroundModelItem item = selectedBackground;
        if (item != null) {
            item.onGroupDownloadUpdate(event);
        }
    }

    public final void onStickerEvent(DownloadProgressEvent event) {
        // Forwards a sticker download progress to the sticker panel, if that panel exists.
        StickerModelItem item = selectedSticker;
        if (item != null) {
            item.updateDownloadState(event);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are told apart by request code, and the guid extra "key_edit_result_guid" is
        // read once for all of them, staying null with no intent. Codes 1, 2, 3, 256, 21 and 4097
        // are handled only with RESULT_OK, while codes 18 and 512 are handled with any result.
        // Everything else, including a non-OK result for the first group, goes to the superclass.
        String editedBitmapId = null;
        if (data != null) {
            editedBitmapId = data.getStringExtra("key_edit_result_guid");
        }
        // Code 2 reloads the background groups, 1 the sticker groups and 3 the font, each
        // selecting the guid that came back.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            selectedBackground.loadGroups(editedBitmapId);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            selectedSticker.loadStickerGroups(editedBitmapId);
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            selectedText.loadFontByGuid(editedBitmapId);
        } else if (requestCode == 256 && resultCode == RESULT_OK) {
            if (data != null) {
                Photo photo = data.getParcelableExtra("cutout_add_photo");
                if(photo == null){
                    return ;
                }
                // A cutout goes to handleCutoutPhoto while a grid piece index is held. With no
                // piece index, it replaces the selected float image as a CROP adjust.
                if(currentIndex >= 0){
                    handleCutoutPhoto(photo);
                } else if(floatImageContainer != null) {
                    AdjustType type = AdjustType.CROP;
                    if (floatImageContainer != null) {
                        if(executor != null) {
                            replaceFloatPhoto(photo, type);
                        }
                    }
                }
            }
        } else if (requestCode == 21 && resultCode == RESULT_OK) {
            // The picked bitmap is decoded on the executor and handed to the UI thread; without an
            // executor the result is dropped.
            if(executor != null) {
                executor.execute(() -> runOnUiThread(new UiTaskRunnable(8, MakerLayoutActivity.this, loadPickedBitmap(data))));
            }
        } else if (requestCode == 4097 && resultCode == RESULT_OK) {
            // A result for the float layer needs the layer to exist, and the work runs on the
            // executor.
            if(floatImageContainer == null){
                return ;
            }
            if(executor != null) {
                executor.execute(new DispatchRunnable(12, this, data));
            }
        } else if(requestCode == 18) {

            // A custom sticker cutout may come as a list, whose first photo is used, or as a
            // single photo under the same key. It replaces the selected float image as a REPLACE
            // adjust and is handed to the layer.
            if(data != null) {
                Photo photo;
                List<Photo> photos = data.getParcelableArrayListExtra("customerStickerCutout");
                if(!CollectionUtils2.isEmpty(photos)){
                    photo = photos.get(0);
                } else {
                    photo = data.getParcelableExtra("customerStickerCutout");
                }

                if (photo != null) {
                    AdjustType type = AdjustType.REPLACE;
                    if (floatImageContainer != null) {
                        if(executor != null) {
                            replaceFloatPhoto(photo, type);
                        }
                    }
                    if(floatImageContainer != null) {
                        floatImageContainer.setPhotos(photo);
                    }
                }
            }

        } else if(requestCode == 512) {
            if(data != null && layoutItem != null) {
                // The chosen photo index, 0 when absent, becomes the layout item's selected index,
                // and the current layout is applied again; a follow-up task is then posted to the
                // main thread.
                int photoIndex = data.getIntExtra("select_photo_index", 0);
                layoutItem.setSelectedIndex(photoIndex);
                layoutItem.applyCurrentLayout();
                new Handler()
                        .post(new DispatchRunnable2(this, 5));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a PhotoSelection listener the screen closes at once, before any panel is built.
        if (PhotoSelection.listener == null) {
            finish();
            return;
        }

        Intent intent = getIntent();

        if (null != intent) {
            startArgs = (StartLayoutArgs) intent.getSerializableExtra("start_layout_args");
        }

        // The layout group panel is built by hand. Its view is inflated into it, the confirm icon
        // gets a click handler, and the group list is a grid with one column per LayoutGroupType
        // value.
        LayoutGroupView layoutGroupItem = new LayoutGroupView(this, null, 0);
        View groupView = LayoutInflater.from(layoutGroupItem.getContext())
                .inflate(R.layout.view_tool_bar_layout_group, layoutGroupItem, true);
        layoutGroupItem.extraLayoutView = groupView.findViewById(R.id.view_extra);
        ((ImageView) groupView.findViewById(R.id.iv_layout_group_confirm))
                .setOnClickListener(new ClickDispatcher2(layoutGroupItem, 9));
        RecyclerView groupRecyclerView = layoutGroupItem.recyclerView = (RecyclerView) groupView.findViewById(R.id.recycler_view_layout_group);
        groupRecyclerView.setLayoutManager(new GridLayoutManager(layoutGroupItem.getContext(), LayoutGroupType.values().length));
        LayoutGroupAdapter groupAdapter = new LayoutGroupAdapter();
        layoutGroupItem.adapter = groupAdapter;
        groupAdapter.callback = layoutGroupItem;
        layoutGroupItem.recyclerView.setAdapter(groupAdapter);
        layoutGroupItem.container = (FrameLayout) groupView.findViewById(R.id.view_container);
        layoutGroupItem.setOnLayoutModelItemListener(new CallbackWrapper(this, 17));

        layoutData = new LayoutData();
        itemStats = new ItemStats();
        // The layout item starts from photoCount as it stands now, and its listener also gets
        // ratioListener.
        LayoutModelItem modelItem = new LayoutModelItem(this, photoCount);
        modelItem.setOnLayoutModelItemListener(new MakerLayoutChangeListener(this, ratioListener));
        layoutItem = modelItem;
        ratioItem = createRatioItem(layoutGroupListener);
        // Inside the layout group, the ratio and border panels show without their own header,
        // confirm, cancel or footer, and the layout panel shows without its title and extra rows.
        if (ratioItem.headerView != null) {
            ratioItem.headerView.setVisibility(View.GONE);
        }
        borderController = createBorderView(pieceStyleListener);

        if (layoutItem.titleContainer != null) {
            layoutItem.titleContainer.setVisibility(View.GONE);
        }
        if (layoutItem.extraView != null) {
            layoutItem.extraView.setVisibility(View.GONE);
        }

        if (ratioItem.confirmView != null) {
            ratioItem.confirmView.setVisibility(View.GONE);
        }
        if (ratioItem.cancelView != null) {
            ratioItem.cancelView.setVisibility(View.GONE);
        }

        if (borderController.headerView != null) {
            borderController.headerView.setVisibility(View.GONE);
        }
        if (borderController.footerView != null) {
            borderController.footerView.setVisibility(View.GONE);
        }

        // The layout group's three tabs, in order: layout, ratio, border.
        ArrayList<EditToolBarItem<?>> groupItems = new ArrayList<>();
        groupItems.add(new EditToolBarItem(layoutItem));
        groupItems.add(new EditToolBarItem(ratioItem));
        groupItems.add(new EditToolBarItem(borderController));
        layoutGroupItem.setData(groupItems);

        selectedBackground = createBackgroundItem(new ToolBarCallback(this));
        selectedFilter = createFilterItem(this.filterListener);
        selectedSticker = createStickerItem(stickerListener);
        selectedText = createTextItem(new TextToolCallback(this));
        selectedFrame = createFrameItem();

        addPhotoItem = createAddPhotoToolBar();
        adjustItem = createAdjustView(AdjustAdapter.AdjustTheme.NORMAL_RESTORE, adjustListener);

        // The order here fixes the indexes that updateToolBarItems receives: 0 is the layout
        // group.
        toolBarItems = new ArrayList<>();
        toolBarItems.add(new EditToolBarItem(layoutGroupItem));
        toolBarItems.add(new EditToolBarItem(selectedBackground));
        toolBarItems.add(new EditToolBarItem(selectedFilter));
        toolBarItems.add(new EditToolBarItem(selectedSticker));
        toolBarItems.add(new EditToolBarItem(selectedText));
        toolBarItems.add(new EditToolBarItem(selectedFrame));

        toolBarItems.add(new EditToolBarItem(createGraffitiView()));

        toolBarItems.add(new EditToolBarItem(addPhotoItem));
        toolBarItems.add(new EditToolBarItem(adjustItem));

        // The sticker adjust entry comes ready-made from getOrCreateStickerAdjustItem.
        toolBarItems.add(getOrCreateStickerAdjustItem());

        MakerLayoutAdjustCallback floatPhotoCallback = new MakerLayoutAdjustCallback(this);
        AdjustAdapter.AdjustTheme theme = AdjustAdapter.AdjustTheme.CUSTOMER_FLOAT_IMAGE;
        // The float-photo adjust panel; its item listener gets both the panel and
        // MakerLayoutAdjustCallback, and its entry is also kept in funcExtraView.
        AdjustFloatPhotoProvider adjust = new AdjustFloatPhotoProvider(this, this, theme);
        adjust.setOnAdjustItemListener(new AdjustActionHandler(this, adjust, floatPhotoCallback));
        funcExtraView = new EditToolBarItem<>(adjust);
        toolBarItems.add(funcExtraView);

        if(startArgs == null) {
            updateToolBarItems(0, toolBarItems);
        } else {
            updateToolBarItems(-1, toolBarItems);
        }

        // Without start arguments, the first layout for the photo count picks the series
        // (irregular, straight, or slant for any other kind) together with its theme id. With no
        // layouts for that count, selectedLayout is left as it was. With start arguments, the
        // type, theme and position come from them.
        final List<LayoutLayout> layoutList = LayoutFactory.getLayoutsByPieceCount(photoCount);
        if(startArgs == null) {

            LayoutThemeType seriesType = LayoutThemeType.SLANT_LAYOUT;
            if (!layoutList.isEmpty()) {
                final LayoutLayout firstLayout = layoutList.get(0);
                if (firstLayout instanceof IrregularLayout) {
                    seriesType = LayoutThemeType.IRREGULAR_LAYOUT;
                } else if (firstLayout instanceof StraightLayoutLayout) {
                    seriesType = LayoutThemeType.STRAIGHT_LAYOUT;
                }
                int themeId = firstLayout.getLayoutInfo().theme;
                selectedLayout = LayoutFactory.createLayout(seriesType, photoCount, themeId);
                if (layoutItem != null) {
                    layoutItem.setSelectedIndex(0);
                }
            }
        } else {
            selectedLayout = LayoutFactory.createLayout(startArgs.getLayoutType(), photoCount, startArgs.getThemeId());
            if (layoutItem != null) {
                layoutItem.setSelectedIndex(startArgs.getPosition());
            }
        }

        // The chosen layout goes to the layout data and, if it already exists, to the layout view.
        if(selectedLayout != null){
            if(layoutData != null){
                layoutData.layout = selectedLayout;
            }
            if(layoutView != null){
                layoutView.setLayoutLayout(selectedLayout);
            }
            androidx.appcompat.widget.v0_2.f(EventBus.getDefault());
        }


        // Runs last, after updateToolBarItems above, and may pass it a different index taken from
        // the store request.
        onEditModeEnter();
    }

    @Override
    public final void initSubViews() {
        layoutView = new LayoutPreviewView(this, null);
        // The layout view has a transparent background, so what lies under it in the container
        // shows through.
        layoutView.setBackgroundColor(Color.TRANSPARENT);
        layoutView.setOnLayoutViewListener(new LayoutPreviewView.LayoutViewListener() {
            // Handles a tap on a piece. With no tool panel open, the tapped piece becomes the
            // selected photo, and a long press is passed on as it is.
            public final void onPieceSelected(int piecePos, boolean longPress) {
                androidx.compose.material.ripple.h_2.q("==> onPieceSelected: ", piecePos, MakerLayoutActivity.LOG);
                if (editToolBarStack.empty()) {

                    switchSelectedPhoto(false, longPress, piecePos);

                    // Selecting a grid piece leaves float image mode and clears the float layer's
                    // selection, so only one kind of item stays selected.
                    if(floatImageMode) {
                        floatImageMode = false;
                        pendingFloatIndex = -1;
                        if (floatImageContainer != null) {
                            floatImageContainer.currentItemView = null;
                            floatImageContainer.selectedIndex = -1;
                        }
                    }

                } else {
                    EditToolBarItem<?> top = editToolBarStack.peek();
                    // With the sticker adjust panel on top, taps on pieces are ignored and the
                    // piece selection is cleared.
                    if (top != null && top.toolBarType != EditToolBarType.ADJUST_STICKER) {
                        // In swap mode the second selected piece is swapped with the current one
                        if(editToolBarStack.peek().view instanceof AdjustToolBarView &&
                                ((AdjustToolBarView) editToolBarStack.peek().view).swapShowing) {

                            // In swap mode, a -1 on either side ends swap mode without swapping.
                            // Otherwise both the view's pieces and the superclass's data are
                            // swapped, the layout list is told, and no piece stays selected.
                            if(currentIndex == -1 || piecePos == -1){
                                finishSwap();
                                return ;
                            }
                            swapPhotos(currentIndex, piecePos);
                            MakerLayoutActivity.super.swapPhotos(currentIndex, piecePos);
                            EventBus.getDefault().post(new LayoutDataChangeEvent());
                            finishSwap();
                            layoutView.clearHandling();
                            currentIndex = -1;
                            return ;
                        }

                        switchSelectedPhoto(false, longPress, piecePos);

                        if(floatImageMode) {
                            floatImageMode = false;
                            pendingFloatIndex = -1;
                            if (floatImageContainer != null) {
                            floatImageContainer.currentItemView = null;
                            floatImageContainer.selectedIndex = -1;
                        }
                        }

                    } else {
                        layoutView.clearHandling();
                        return;
                    }
                }

            }
        });

        // Index 0 puts the layout view first among the container's children, so it is drawn under
        // everything added later, such as the float photo layer.
        containerView.addView(layoutView, 0);
        containerView.keepStickersInPlace(editRootView);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A DelayedTask is posted one second after each resume.
        new Handler().postDelayed(new DelayedTask(4), 1000L);

        // With pro active, the sticker and background panels hide their pro download rows and show
        // their progress buttons in the dark theme instead.
        if (ProStatusChecker.getInstance(this).isProActive()){
            if(selectedSticker != null){
                selectedSticker.vipDownloadLayout.setVisibility(View.GONE);
                selectedSticker.progressButton.setVisibility(View.VISIBLE);
                selectedSticker.progressButton.setDarkTheme(true);
                selectedSticker.progressButton.updateButtonType(false, false, false);
            }

            if(selectedBackground != null){
                selectedBackground.vipDownloadLayout.setVisibility(View.GONE);
                selectedBackground.downloadProgressButton.setVisibility(View.VISIBLE);
                selectedBackground.downloadProgressButton.setDarkTheme(true);
                selectedBackground.downloadProgressButton.updateButtonType(false, false, false);
            }
        }
    }

    /**
     * Runs on the main thread for each LayoutDataChangeEvent, such as after a piece's bitmap
     * changes or two pieces swap, so the layout list redraws its items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLayoutDataChangeEvent(LayoutDataChangeEvent event) {
        layoutItem.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        // Frees the layout item's caches before the superclass is destroyed. Each cached bitmap
        // not yet recycled is recycled, and null entries are skipped; then the cache is emptied
        // and dropped. The adapter's non-empty layout and bitmap lists are emptied and dropped
        // without recycling.
        if(layoutItem != null) {
            LayoutModelItem.LOG.debug("==> LayoutModelItem release cache layouts");

            ArrayMap<String, LayoutBitmapPair> cacheContainer = layoutItem.resultCache;
            if(cacheContainer != null) {
                for (LayoutBitmapPair item : cacheContainer.values()) {
                    if (item == null) {
                        continue;
                    }

                    List<Bitmap> bitmaps = item.bitmaps;
                    if (!CollectionUtils.isEmpty(bitmaps)) {
                        for (Bitmap bitmap : bitmaps) {
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        }
                    }
                }
                layoutItem.resultCache.clear();
                layoutItem.resultCache = null;
            }

            LayoutAdapter adapter = layoutItem.adapter;
            if(adapter != null){
                if (!CollectionUtils.isEmpty(adapter.layouts)) {
                    adapter.layouts.clear();
                    adapter.layouts = null;
                }
                if (!CollectionUtils.isEmpty(adapter.bitmaps)) {
                    adapter.bitmaps.clear();
                    adapter.bitmaps = null;
                }
            }
        }
        super.onDestroy();
    }

    /** The add-photo tool bar's listener: the layout maker that the picked photos join. */
    public static final class MakerLayoutAddPhotoCallback implements AddPhotoToolBarItem.OnAddPhotoListener {
        /**
         * The activity that the picked photos are sent to.
         */
        public final MakerLayoutActivity activity;

        public MakerLayoutAddPhotoCallback(MakerLayoutActivity activity) {
            this.activity = activity;
        }
    }
}

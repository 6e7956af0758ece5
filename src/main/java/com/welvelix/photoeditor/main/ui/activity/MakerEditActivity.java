/*
 * Runs the single-photo editor on top of the shared tool bar activity. initSubViews builds the
 * edit view and the tool bar items, then onContentReady shows the loaded photo and restores a
 * draft once. Every tool result funnels into applyEditedBitmap, which stores the bitmap at the
 * current index, records the item type and refits the photo. The photo's placement lives in
 * editItemView's source matrix: refreshLayout and moveStickers use it to keep stickers on the
 * photo, and prepareSave inverts it to draw stickers and the frame at the photo's pixel size.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvelix.photoeditor.components.effects.fragments.EditMirrorFragment;
import com.welvelix.photoeditor.components.effects.fragments.EditMotionFragment;
import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustFilterListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import ratio.RatioInfo;

import java.util.ArrayList;

import ads.CallbackWrapper;
import ads.max.CallbackAdapter;
import app.blur.BlurEditFragment;
import app.mosaic.ui.MosaicFragment;
import callbacks.GraffitiResultCallback;
import tracking.EventTracker;
import app.graffiti.GraffitiEditFragment;
import app.editor.feature.FeatureLauncher;
import app.editview.EditItemView;
import app.editview.EditView;
import app.photoeditor.sticker.StickerView;
import app.filter.CurvePointSet;
import app.filter.FilterEditState;
import app.toolbar.SubMenuToolBar;
import app.ui.effecttoolbar.EffectToolBarView;
import app.beautify.BeautifyToolBar;
import app.billing.TaskRunnable;
import bitmapcache.BitmapCache;
import app.listener2.ForwardingListener;
import crop.EffectMenuPresenter;
import editstate.BackgroundDrawableState;
import callback.ProgressCallback;
import editdata.FrameBorderData;
import editor.adapters.FilterAdapter;
import editor.text.panel.EditorPanel;
import editpanel.EditPanel;
import filterdata.FilterCallbackData;

/**
 * The single-photo editor: the photo in an edit item view under the editor's tool bar, with its
 * effects (light fx, double exposure, mirror, motion, neon, reshape), filters and text.
 */
public class MakerEditActivity extends EditToolBarActivity<Object> {

    /**
     * Filled in display order by initSubViews and handed whole to updateToolBarItems after the
     * last item is added.
     */
    public final ArrayList<EditToolBarItem<?>> toolBarItems = new ArrayList<>();
    /** Sub menu entry chosen; it opens once the sub menu has slid away (TaskRunnable 21). */
    public SubMenuEditToolBarType currentSubMenuType;
    public boolean animationFinished;
    public BackgroundDrawableState backgroundState;
    /** Last processed result; an edit that changes the photo drops it. */
    public Bitmap cachedResult;
    public CurvePointSet curvePoints;
    /**
     * Created by updateEditViews on the first non-null bitmap and null before that, which is why
     * most callers check it first.
     */
    public EditItemView editItemView;
    /**
     * Added at index 0 of frameContainer, so it lies beneath the container's other children.
     */
    public EditView imageEditView;
    public EditPanel editPanel;
    public FilterCallbackData filterCallbackData;
    public ArrayList filterList;
    public boolean fitMode;
    /**
     * The same panel object is also stored in selectedText, so both references point at one text
     * tool.
     */
    public EditorPanel fontPanel;
    public FrameBorderData frameBorderData;
    public RatioInfo ratioInfo;

    @Override
    public MainItemType getMainItemType() {
        return MainItemType.EDIT;
    }

    /**
     * The photo gets its edit view in the editor's frame container, and the tool bar its
     * tools: filter (with its own Adjust tab; the EDIT adjust view has no entries and no item), text
     * (the font panel), sticker, background, frame, graffiti, effects, crop, beautify and the AI tools.
     */
    @Override
    public void initSubViews() {
        imageEditView = new EditView(this);
        frameContainer.addView(imageEditView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The background tool's backdrop lies under the photo, not over it with the stickers.
        editRootView.removeView(editRootView.backgroundImageView);
        // Index 0 again pushes the edit view, added just before, to index 1, which puts the
        // backdrop under the photo.
        frameContainer.addView(editRootView.backgroundImageView, 0);
        fontPanel = selectedText = createTextItem(new TextToolCallback(this));
        // The adjust view gets no tool bar item of its own; it only reaches the bar through the
        // filter item's listener.
        AdjustToolBarView adjust = createAdjustView(AdjustAdapter.AdjustTheme.EDIT, new AdjustListener(this));
        toolBarItems.add(new EditToolBarItem<>(createFilterItem(new AdjustFilterListener(adjust, this))));
        toolBarItems.add(new EditToolBarItem<>(fontPanel));
        toolBarItems.add(new EditToolBarItem<>(createStickerItem(new StickerToolBarListener(this))));
        toolBarItems.add(new EditToolBarItem<>(createBackgroundItem(new ToolBarCallback(this))));
        toolBarItems.add(new EditToolBarItem<>(createFrameItem()));
        toolBarItems.add(new EditToolBarItem<>(createGraffitiView()));
        EffectToolBarView effects = new EffectToolBarView(this);
        // The effect and beautify bars each get their own MakerEditListener instance.
        effects.setOnEffectClickListener(new MakerEditListener(this));
        toolBarItems.add(new EditToolBarItem<>(effects));
        // Crop, correction, rotate and flips (ReturnPageListener's sub menu click reads the editor from the listener).
        EffectMenuPresenter crop = new EffectMenuPresenter(this, null, 0);
        crop.setOnAdjustCropListener(new ForwardingListener(this, 30));
        toolBarItems.add(new EditToolBarItem<>(crop));
        BeautifyToolBar beautify = new BeautifyToolBar(this);
        beautify.setOnItemClickListener(new MakerEditListener(this));
        toolBarItems.add(new EditToolBarItem<>(beautify));
        SubMenuToolBar aiTools = new SubMenuToolBar(this);
        aiTools.setOnItemClickListener(new MakerEditItemClickListener(this));
        toolBarItems.add(new EditToolBarItem<>(aiTools));
        // Called only once every item exists, so the bar is built from the complete list.
        updateToolBarItems(-1, toolBarItems);
    }

    /**
     * The saved picture is the edited photo over its backdrop, with the text and bitmap stickers
     * that the edit root view shows over it, and the frame, drawn at the photo's own size.
     */
    @Override
    public void prepareSave() {
        // resultBitmap is first set to the plain photo, so every early return below saves the
        // photo alone.
        Bitmap photo = getCurrentBitmap();
        resultBitmap = photo;
        Matrix toPhoto = new Matrix();
        // A frame counts only when its view exists and holds at least one picture.
        boolean framed = frameView != null && !frameView.pictures.isEmpty();
        // Merging is skipped when there is no photo or item view, when there is nothing to draw
        // over or under the photo, or when the source matrix is singular, because view points then
        // have no photo position.
        if (photo == null || editItemView == null || !(editRootView.hasStickers() || framed
                || editRootView.backgroundImageDrawable != null) || !editItemView.getSrcMatrix().invert(toPhoto)) {
            return;
        }
        // Deselects the stickers, so their frames and handles are not saved.
        editRootView.refreshOriginalSize();
        // The merged picture takes the photo's pixel size, not the view's, so the saved file keeps
        // the photo's full resolution.
        Bitmap merged = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        // The backdrop, as its view shows it, spans the picture under the photo.
        View backdrop = editRootView.backgroundImageView;
        canvas.save();
        // Stretches the backdrop view over the whole picture. For example, a 1080x1440 view drawn
        // onto a 3000x4000 photo is scaled by about 2.78 on both axes.
        canvas.scale(merged.getWidth() / (float) backdrop.getWidth(), merged.getHeight() / (float) backdrop.getHeight());
        backdrop.draw(canvas);
        // Restoring drops the backdrop's scale, so the photo is drawn 1:1 at the origin.
        canvas.restore();
        canvas.drawBitmap(photo, 0, 0, null);
        // From here, canvas units are item view pixels, and toPhoto carries them onto photo
        // pixels.
        canvas.concat(toPhoto);
        int[] rootAt = new int[2];
        int[] photoAt = new int[2];
        editRootView.getLocationInWindow(rootAt);
        editItemView.getLocationInWindow(photoAt);
        // Moves the origin from the item view to the root view, where the stickers are laid out.
        // For example, the root at (0,200) and the photo at (40,260) give a shift of (-40,-60).
        canvas.translate(rootAt[0] - photoAt[0], rootAt[1] - photoAt[1]);
        // Draws the root view's content in the item view's space, so stickers land over the same
        // photo pixels they covered on screen.
        editRootView.draw(canvas);
        if (framed) {
            // The frame lies over the photo's container, as shown.
            int[] frameAt = new int[2];
            frameView.getLocationInWindow(frameAt);
            // Translations add up on the canvas, which already sits at the root view's origin, so
            // only the frame's offset from the root is added.
            canvas.translate(frameAt[0] - rootAt[0], frameAt[1] - rootAt[1]);
            frameView.draw(canvas);
        }
        // The merged picture replaces the plain photo only when every drawing step ran.
        resultBitmap = merged;
    }

    /** Called once the photos are loaded (EditToolBarFilterRunnable). */
    @Override
    public void initFilterViews() {
        onContentReady();
    }

    /** The photos are loaded: the current one shows and the tool bar follows its state. */
    public void onContentReady() {
        // With no photo chosen yet, the first one is picked; an empty list leaves the index at -1.
        if (currentIndex == -1 && !bitmapStates.isEmpty()) {
            currentIndex = 0;
        }
        updateEditViews();
        if (reloadView != null) {
            reloadView.setVisibility(View.GONE);
        }
        // A reopened draft gets its stickers, texts and filters back once, over its photo.
        if (isFromDraft && draftItem != null) {
            restoreStickersFromDraft();
            restoreTextsFromDraft();
            restoreFiltersFromDraft();
            // Clearing draftItem makes any later call skip the restore, so stickers, texts and
            // filters are not added twice.
            draftItem = null;
        }
        refreshToolBar();
    }

    /** Shows the current photo's edited bitmap. */
    public void updateEditViews() {
        Bitmap bitmap = getCurrentBitmap();
        // A null bitmap changes nothing in either branch.
        if (bitmap != null && editItemView == null) {
            // The edit view builds the photo's item view, fitted to the screen, on the first load.
            imageEditView.bitmaps.add(bitmap);
            imageEditView.initEditView();
            // Once this is set, later calls take the setImage branch instead of rebuilding the
            // view.
            editItemView = imageEditView.currentEditItemView;
            imageEditView.setNeedDraw(true);
            // refreshLayout does nothing until the container has a width, so the first fit can
            // also come from a later layout pass.
            refreshLayout();
        } else if (bitmap != null) {
            // Later loads swap the image in the existing item view, keeping its placement.
            editItemView.setImage(bitmap, AdjustType.REPLACE);
        }
    }

    @Override
    public void refreshEditView() {
        updateEditViews();
    }

    /** Fits the photo into the container again after its size changed, above the tool bar's panel. */
    public void refreshLayout() {
        // A width of 0 means the container has not been laid out, and fitting to it would shrink
        // the photo to nothing.
        if (editItemView != null && frameContainer != null && frameContainer.getWidth() > 0) {
            // Taken before the refit, this maps old screen positions back to photo pixels.
            Matrix moved = canvasToPicture();
            // The photo fits the full width but only the height that the tool bar panel leaves
            // uncovered.
            editItemView.fitToSize(new int[]{frameContainer.getWidth(), photoRoomHeight()});
            editItemView.invalidate();
            // moved now maps old screen positions to photo pixels and then to new screen
            // positions. For example, with zero offsets, a photo refitted from scale 1 to 0.5
            // moves a sticker at (200,300) to (100,150).
            moved.postConcat(editItemView.getSrcMatrix());
            moveStickers(moved);
            // The frame view follows the photo on the next layout pass (EditToolBarLayoutListener).
            frameContainer.requestLayout();
        }
    }

    /** The stickers and texts on the photo follow it, on screen and in the saved picture: moved maps where it was shown to where it is. */
    public void moveStickers(Matrix moved) {
        // Only StickerView children move; the root view's other children keep their place.
        for (int i = 0; i < editRootView.getChildCount(); i++) {
            View child = editRootView.getChildAt(i);
            if (child instanceof StickerView) {
                ((StickerView) child).transform.postConcat(moved);
                ((StickerView) child).applyMatrix();
            }
        }
    }

    /** The stickers lie on the photo: a draft keeps them on it, whatever size the photo is fitted at when reopened. */
    @Override
    public Matrix canvasToPicture() {
        Matrix toPhoto = new Matrix();
        // The boolean result is ignored; a singular matrix leaves toPhoto as the identity, so
        // stickers are mapped unchanged.
        editItemView.getSrcMatrix().invert(toPhoto);
        return toPhoto;
    }

    /** The container's height that the tool bar's panel, slid in over its bottom, leaves in view. */
    public int photoRoomHeight() {
        int[] at = new int[2];
        int[] panelAt = new int[2];
        frameContainer.getLocationInWindow(at);
        toolBarContainer.getLocationInWindow(panelAt);
        // The panel's top minus the container's top is the uncovered height, and min caps it at
        // the container's own height. For example, a container top of 200, a height of 1400 and a
        // panel top of 1300 give 1100.
        return Math.min(frameContainer.getHeight(), panelAt[1] - at[1]);
    }

    /**
     * Once a panel has slid in, a photo whose bottom it covers is fitted again above it, as the
     * layout maker shrinks its canvas (the sticker and text tools place on the photo as it stands).
     */
    @Override
    public void onToolBarItemShown(EditToolBarItem<?> item) {
        if (item.toolBarType != EditToolBarType.STICKER && item.toolBarType != EditToolBarType.TEXT) {
            // Waiting for the show animation to end means the panel's final position is what
            // photoRoomHeight reads.
            showAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The refit runs only when dstPoints[5] exceeds the uncovered height, so a
                    // photo already clear of the panel keeps its placement.
                    if (editItemView != null && editItemView.dstPoints[5] > photoRoomHeight()) {
                        refreshLayout();
                    }
                }
            });
        }
    }

    /** The last panel has closed: the photo fits the whole container again, as before it opened. */
    @Override
    public void onToolBarReset() {
        // Posted to the container's queue rather than run inside the reset call, so the fit
        // happens on a later turn of the main thread.
        frameContainer.post(this::refreshLayout);
    }

    /** The bitmap shows in the edit view after an adjust of the given kind. */
    public void refreshBitmap(Bitmap bitmap, AdjustType adjustType) {
        // Before the first load there is no item view, and nothing is shown.
        if (editItemView != null) {
            editItemView.setImage(bitmap, adjustType);
        }
    }

    /**
     * An edit produced bitmap for the current photo: it becomes the edited state, the item type is
     * recorded and the view shows it.
     */
    public void applyEditedBitmap(Bitmap bitmap, MainItemType type) {
        if (bitmap == null) {
            return;
        }
        // With no photo chosen yet, the edit goes to the first photo.
        int index = currentIndex == -1 ? 0 : currentIndex;
        // An index past the list's end stores nothing, yet the type is still recorded and the
        // bitmap still shows.
        if (index < bitmapStates.size()) {
            FilterEditState state = bitmapStates.get(index);
            state.bitmap = bitmap;
        }
        cachedResult = null;
        addItemType(type);
        hasEdited(this);
        refreshBitmap(bitmap, AdjustType.REPLACE);
        // The photo, whatever its new shape, is fitted and centred in the room above the open bar at once.
        refreshLayout();
        // Runs last, after the photo has been stored, shown and refitted.
        refreshEditState();
    }

    /**
     * An adjust tool's result for the current photo (crop, cut-out, enhance, remove, filter or
     * adjust values) becomes its edit, recorded under the matching item type.
     */
    @Override
    public void onAdjustBitmap(Bitmap bitmap, AdjustType adjustType) {
        MainItemType type;
        // Any AdjustType not listed falls through to FILTER_ADJUST, so a new enum value is
        // recorded as a filter adjust unless it gets its own case.
        switch (adjustType) {
            case CROP:
                type = MainItemType.CROP;
                break;
            case CUTOUT:
                type = MainItemType.CUT_OUT;
                break;
            case ENHANCE:
                type = MainItemType.ENHANCE;
                break;
            case REMOVE:
                type = MainItemType.REMOVE;
                break;
            default:
                type = MainItemType.FILTER_ADJUST;
                break;
        }
        applyEditedBitmap(bitmap, type);
    }

    /** Processing of an edit ended: the busy view goes and the tool bar follows the new state. */
    public void finishProcessing() {
        if (reloadView != null) {
            reloadView.setVisibility(View.GONE);
        }
        refreshToolBar();
    }

    /**
     * Unlike applyEditedBitmap, this marks the editor as edited without storing a bitmap or
     * refitting the photo.
     */
    public void onEditApplied() {
        hasEdited(this);
        refreshToolBar();
    }

    /** A float photo's adjust was kept. */
    public void onAdjustApplied() {
        hasEdited(this);
        refreshEditState();
    }

    /** A float photo's adjust was undone: the edited photo shows again. */
    public void onAdjustReverted() {
        // The stored edited bitmap is loaded back into the view, replacing the adjusted preview.
        updateEditViews();
        refreshEditState();
    }

    @Override
    public void flipHorizontal() {
        // Negating x mirrors left to right.
        flip(-1.0f, 1.0f);
    }

    @Override
    public void flipVertical() {
        // Negating y mirrors top to bottom.
        flip(1.0f, -1.0f);
    }

    /** Mirrors the current photo; the flip counts as a rotate edit. */
    public final void flip(float scaleX, float scaleY) {
        Bitmap bitmap = getCurrentBitmap();
        // A recycled bitmap has no readable pixels, so the flip is skipped.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Matrix matrix = new Matrix();
        // Scaling about the centre keeps the copy in place. For example, for a 400-pixel-wide
        // photo, x = 400 - x, so 0 maps to 400 and 400 to 0.
        matrix.postScale(scaleX, scaleY, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        // The mirrored copy has the source's size and goes through the same path as every other
        // edit.
        applyEditedBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), MainItemType.ROTATE);
    }

    /**
     * The graffiti tool's brushes draw over the canvas; the drawing becomes a graffiti sticker
     * where it was drawn (GraffitiResultCallback, as in the other makers).
     */
    @Override
    public void onToolBarRefresh() {
        EventTracker.getInstance().trackEvent("CLK_GraffitiBrush", null);
        // The snapshot is taken at canvas size, which can differ from the container's view size
        // passed below.
        Bitmap bitmap = toBitmap(containerView.getCanvasBitmap(canvasWidth, canvasHeight));
        GraffitiEditFragment fragment = new GraffitiEditFragment();
        fragment.setArguments(new Bundle());
        fragment.originalBitmap = bitmap;
        // The view size goes along with the snapshot, so the fragment holds both the canvas scale
        // and the on-screen scale.
        fragment.originalWidth = containerView.getWidth();
        fragment.originalHeight = containerView.getHeight();
        fragment.resultListener = new GraffitiResultCallback(this, 3, bitmap, fragment);
        // showSafely receives the activity and a tag, not a fragment manager as the effect tools
        // use.
        fragment.showSafely(this, "EditGraffitiFragment");
    }

    /** The graffiti tool's mosaic: the same flow with the mosaic editor and its result adapter. */
    @Override
    public void onTextToolClick() {
        EventTracker.getInstance().trackEvent("CLK_GraffitiMosaic", null);
        Bitmap bitmap = toBitmap(containerView.getCanvasBitmap(canvasWidth, canvasHeight));
        MosaicFragment fragment = new MosaicFragment();
        fragment.setArguments(new Bundle());
        fragment.originalBitmap = bitmap;
        fragment.originalViewWidth = containerView.getWidth();
        fragment.originalViewHeight = containerView.getHeight();
        // CallbackAdapter receives the same snapshot and fragment that GraffitiResultCallback does
        // in the brush flow.
        fragment.bitmapCallback = new CallbackAdapter(this, bitmap, fragment);
        fragment.showSafely(this, "EditMosaicFragment");
    }

    /**
     * The crop screen that the crop tool bar opens (request 20) leaves its cropped picture in
     * BitmapCache; it becomes the photo's crop edit (TaskRunnable kind 9).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 20 is always handled here and never reaches the base class; a cancelled crop
        // changes nothing.
        if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                // The runnable runs at once on the calling thread and receives the cached bitmap.
                new TaskRunnable(9, this, BitmapCache.getInstance().getBitmap()).run();
            }
            return;
        }
        // Every other request is left to the base activity.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Opens the reshape, heighten or AI tool of the given type on bitmap (FeatureLauncher); its
     * result comes back as a type edit.
     */
    public void startReshape(Bitmap bitmap, MainItemType type) {
        // No tool opens without a source bitmap.
        if (bitmap == null) {
            return;
        }
        // All three callbacks pass the result to applyEditedBitmap under the same type, so it does
        // not matter how an editor confirms; a null result is dropped there.
        FeatureLauncher.openFeature(this, type, bitmap, new ProgressCallback() {
            @Override
            public void onConfirm(Bitmap result) {
                applyEditedBitmap(result, type);
            }

            // The AI editors report apply (hair, age, lipstick) or save (sky, eyes).
            @Override
            public void onApply(Bitmap result, boolean isVip) {
                applyEditedBitmap(result, type);
            }

            @Override
            public void onSave(Bitmap result) {
                applyEditedBitmap(result, type);
            }
        }, false);
    }

    public void showLightFxFragment() {
        LightFxFragment fragment = new LightFxFragment();
        // The fragment gets the current bitmap as it is when the tool opens.
        fragment.srcBitmap = getCurrentBitmap();
        fragment.listener = new LightFxEffectListener(this);
        fragment.show(getSupportFragmentManager(), "EditFenroVelFragment");
    }

    public void showDoubleExposeFragment() {
        DoubleExposeFragment fragment = new DoubleExposeFragment();
        fragment.firstBitmap = getCurrentBitmap();
        // Like the other effects, the result returns through a listener bound to this activity.
        fragment.callback = new MakerEditDoubleExposeListener(this);
        fragment.show(getSupportFragmentManager(), "EditMelsaLioFragment");
    }

    /** Opens the mirror tool on bitmap, or on the current photo when bitmap is null. */
    public void showMirrorFragment(Bitmap bitmap) {
        EditMirrorFragment fragment = new EditMirrorFragment();
        fragment.srcBitmap = bitmap != null ? bitmap : getCurrentBitmap();
        fragment.listener = new MirrorEffectListener(this);
        fragment.show(getSupportFragmentManager(), "EditMirrorFragment");
    }

    public void showMotionFragment() {
        EditMotionFragment fragment = new EditMotionFragment();
        fragment.resultBitmap = getCurrentBitmap();
        // The motion callback also receives the fragment itself.
        fragment.editMotionCallback = new MotionEffectCallback(this, fragment);
        fragment.show(getSupportFragmentManager(), "EditMotionFragment");
    }

    public void showNeonFragment() {
        NeonEditFragment fragment = new NeonEditFragment();
        fragment.originalBitmap = getCurrentBitmap();
        fragment.resultListener = new MakerNeonEditCallback(this);
        fragment.show(getSupportFragmentManager(), "EditNeonFragment");
    }

    public void showBlurFragment() {
        BlurEditFragment fragment = new BlurEditFragment();
        fragment.srcBitmap = getCurrentBitmap();
        fragment.listener = new MakerEditBlurListener(this);
        fragment.show(getSupportFragmentManager(), "EditBlurFragment");
    }

    public void showMagicBgFragment() {
        EditMagicBgFragment fragment = new EditMagicBgFragment();
        fragment.originalBitmap = getCurrentBitmap();
        // Unlike the other effects, the result listener here is a CallbackWrapper.
        fragment.resultListener = new CallbackWrapper(this, 0);
        fragment.show(getSupportFragmentManager(), "EditTalsaRiaFragment");
    }

    /** Keeps the favourite filters as one comma-separated list of filter ids. */
    public static void updateFavoriteFilters(MakerEditActivity activity, ArrayList favorites) {
        // For example, favourites with ids 12, 7 and 30 are stored as "12,7,30", and an empty list
        // stores an empty string.
        StringBuilder ids = new StringBuilder();
        for (Object favorite : favorites) {
            // The comma goes before every id except the first, so the list has no trailing
            // separator.
            if (ids.length() > 0) {
                ids.append(',');
            }
            // Every element must be a FilterAdapter.CurvesResult; any other type throws
            // ClassCastException.
            ids.append(((FilterAdapter.CurvesResult) favorite).info.getId());
        }
        // The private "favorites" file holds the list under the key "filter", and each call
        // replaces the whole previous value.
        SharedPreferences preferences = activity.getSharedPreferences("favorites", Context.MODE_PRIVATE);
        if (preferences != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            preferences.edit().putString("filter", ids.toString()).apply();
        }
    }
}

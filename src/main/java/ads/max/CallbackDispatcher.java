/*
 * Routes callbacks from many unrelated interfaces to screen objects and data. Each instance is
 * built with a target and a kind number, and each callback casts target to the type it needs: a
 * fragment, an activity, a map, an AtomicBoolean and others. onResult(boolean), invoke and
 * onNativeAdLoaded choose their cast by kind, and their default branch takes every kind not
 * listed. A target of the wrong type for the method or kind fails with ClassCastException when the
 * callback runs, not at construction.
 */
package ads.max;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Predicate;
import com.welvelix.common.permissionguide.activity.OnePlusAntiKilledGuideDialogActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter;
import com.welvelix.photoeditor.components.adjust.view.SeekBarView;
import com.welvelix.photoeditor.components.effects.fragments.EditMirrorFragment;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.components.effects.mirror.view.MirrorView;
import com.welvelix.photoeditor.components.effects.mirror.view.TouchMirrorView;
import com.welvelix.photoeditor.effect.beauty.view.SmallFaceView;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.CorrectionActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterInterstitialAdListener;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.activity.ShowMoreLayoutsActivity;
import com.welvelix.photoeditor.main.ui.activity.ShowMoreLayoutsInterstitialAdListener;
import com.welvelix.photoeditor.main.ui.activity.StartEditActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.CurvesColorType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.view.CurvesAdjustView;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.poster.TextPosterItem;
import app.global.AppComponents;
import editor.adapters.ColorAdapter;
import app.editdialog.PermissionFragment;
import app.progress.AiModelDownloadingDialog;
import app.filter.listener.FilterAdjustFragment;
import encoding.Encoding;
import app.permission.IdProvider;
import ads.ilrd.ILRDInfo;
import app.log2.Logger;
import app.data2.AdConfigManager;
import app.picture.PictureParseResult;
import parser.ResultParser;
import persistence.EventStore;
import photoload.PhotoLoadTask;
import ads.helper.AdManager;
import app.reshape.ReshapeFragment;
import app.imagetask.EnhanceEditFragment;
import com.welvelix.photoeditor.ai.enhance.view.ImageComparedView;
import model.FaceEnhanceItem;
import app.ui.adapter.FaceAdapter;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.ListenerSet;
import app.remove.RemoveFragment;
import app.countdown.CountdownController;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * One adapter for many callback interfaces; the meaning of target depends on which method runs,
 * and for methods that switch on kind, also on kind.
 */
public final class CallbackDispatcher implements ListenerRegistry.ListenerAction, OnUserEarnedRewardListener, EventStore.CursorFunction, ListenerSet.Event, CountdownController.Callback,
        PhotoLoadTask.PhotoLoadCallback, AdManager.AdCloseCallback, FaceAdapter.FaceListener, poster.PosterAdapter.AdapterListener, NullableSupplier, Predicate, ThinkDialogFragment.Builder.TitleCallback, PermissionFragment.CancelListener,
        AdsManager.NativeAdLoadListener, ColorAdapter.ColorSelectListener, SeekBarView.OnSeekBarProgressListener, EditMagicBgFragment.OnMagicResultListener, TouchMirrorView.TransformListener, SmallFaceView.OnStepChangeListener,
        NestedScrollView.OnScrollChangeListener, ResultParser.Listener {
    /**
     * Chooses the branch in the methods that switch on it; the other methods ignore it.
     */
    public final int kind;
    /**
     * Untyped, and cast anew in each callback.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel() {
        // Kind-independent: target is the remove fragment, whose running work is cancelled and
        // then closed through onRemoveFinished.
        RemoveFragment context = (RemoveFragment)this.target;
        // The presenter may not exist yet if cancel comes first; the flag and the finish step
        // still run.
        if (context.editImagePresenter != null) {
            EditImagePresenter presenter = context.editImagePresenter;
            presenter.cancel();
        }
        // The flag is set before onRemoveFinished runs.
        context.isCancelled = true;
        context.onRemoveFinished();
    }

    /**
     * Groups cursor rows by the long in column 0; each id maps to a set of key/value pairs from
     * columns 1 and 2, so duplicate pairs collapse.
     */
    @Override
    public Object apply(Object object) {
        // target is the caller's map from id to a set of KeyValue. Rows are added to it in place,
        // so entries already in it are kept.
        Map map = (Map)this.target;
        Cursor cursor = (Cursor)object;
        Encoding defaultFormat = EventStore.DEFAULT_ENCODING;
        // The cursor is read from its current position to its end and is not closed here. For
        // example, rows (7,a,x), (7,b,y) and (8,a,x) give 7 → {(a,x),(b,y)} and 8 → {(a,x)}.
        while (cursor.moveToNext()) {
            // The id is boxed to a Long map key, so callers must look it up with a long; an
            // Integer key of the same value does not match.
            long id = cursor.getLong(0);
            Set entries = (Set)map.get(id);
            // A set is made the first time an id is seen and reused for later rows with the same
            // id.
            if (entries == null) {
                entries = new HashSet();
                map.put(id, entries);
            }
            entries.add(new EventStore.KeyValue(cursor.getString(1), cursor.getString(2)));
        }
        // The result is in the map passed as target; the return value is always null.
        return null;
    }

    @Override
    public void onResult(Bitmap bitmap, boolean b) {
        // The magic-background result bitmap is applied to the maker editor under the MAGIC_BG
        // type.
        MakerEditActivity context = (MakerEditActivity)this.target;
        Logger log = MakerEditActivity.LOG;
        context.applyEditedBitmap(bitmap, MainItemType.MAGIC_BG);
    }

    @Override
    public void onColorSelected(int position) {
        // The adapter's highlight moves first and the type is chosen next, so the list and the
        // fragment's type agree even when no curves view exists.
        FilterAdjustFragment fragment = (FilterAdjustFragment)this.target;
        fragment.curvesColorAdapter.selectColor(position);
        // Positions map 1 red, 2 green, 3 blue; any other position, 0 included, means RGB.
        if (position != 1) {
            if (position == 2) {
                fragment.curvesColorType = CurvesColorType.GREEN;
            } else if(position == 3) {
                fragment.curvesColorType = CurvesColorType.BLUE;
            } else {
                fragment.curvesColorType = CurvesColorType.RGB;
            }
        }
        else {
            fragment.curvesColorType = CurvesColorType.RED;
        }
        CurvesAdjustView curvesView = fragment.curvesAdjustView;
        // The curves view may not exist yet; the chosen type is still saved on the fragment for
        // later use.
        if (curvesView != null) {
            fragment.curvesAdjustView.setCurvesColorType(fragment.curvesColorType);
        }
    }

    @Override
    public void accept(AdsManager.AdEventListener listener) {
        // target is the impression-level revenue info; every listener the registry passes in gets
        // the same ILRDInfo object as its paid event.
        ILRDInfo ilrdInfo = (ILRDInfo)this.target;
        listener.onPaidEvent(ilrdInfo);
    }

    @Override
    public void onResult(boolean canScroll) {
        Object object = this.target;
        // Kind 15 closes the mirror fragment, 18 ends processing on the correction screen, 21
        // marks the search screen entered; any other kind treats target as StartEditActivity.
        switch (this.kind) {
            case 15: {
                // The mirror listener is told of the cancel first; the fragment is then dismissed
                // with state loss allowed, so this also works after the host has saved its state.
                EditMirrorFragment fragment = (EditMirrorFragment)object;
                EditMirrorFragment.OnMirrorEditListener callback = fragment.listener;
                if (callback != null) {
                    callback.onCancel();
                }
                fragment.dismissAllowingStateLoss();
                return;
            }
            // Only the loading overlay is hidden; the boolean does not change what happens for
            // this kind.
            case 18:{
                Logger log = CorrectionActivity.logger;
                ((CorrectionActivity)object).loadingContainer.setVisibility(View.GONE);
                return;
            }
            // The flag is set whatever the boolean is.
            case 21:{
                ((ResourceSearchActivity)object).hasEntered = true;
                return;
            }
            default: {
                StartEditActivity activity = (StartEditActivity)object;
                // Only a true flag changes state; false leaves confirmed as it was.
                if (canScroll) {
                    activity.confirmed = true;
                } else {
                    int value = StartEditActivity.INIT_MARKER;
                }
                return;
            }
        }
    }

    @Override
    public void onProgressChanged(int value, boolean fromUser) {
        // This also runs for changes not made by the user; fromUser does not change the result.
        LightFxFragment lightFxFragment = (LightFxFragment)this.target;
        // Progress is read as a percentage: 50 gives opacity 0.5, 100 gives 1.0.
        lightFxFragment.imageContainer.setFloatImageItemOpacity(((float)value) * 0.01f);
    }

    @Override
    public void onPhotoLoaded(int position, Photo photo) {
        PhotosSelectorActivity context = (PhotosSelectorActivity)this.target;
        // A null photo is ignored and the current selection stays.
        if (photo == null) {
            Logger log = PhotosSelectorActivity.LOG;
        } else {
            // Selection is single: the list is cleared before the chosen photo is added.
            context.selectedPhotos.clear();
            // The photo is added to the selection before resizePhotoIfEmpty runs and before the UI
            // update is scheduled.
            context.selectedPhotos.add(photo);
            context.resizePhotoIfEmpty(photo);
            // runOnUiThread runs the update at once on the main thread and posts it from any other
            // thread.
            context.runOnUiThread(new androidx.room.q_2(26, context, photo));
        }
    }

    @Override
    public Object get() {
        com.smaato.sdk.core.datacollector.f_2 collector = (com.smaato.sdk.core.datacollector.f_2)this.target;
        // A WebView is created only to read the default user agent string, so this must run on a
        // thread allowed to create views.
        return new WebView(collector.a).getSettings().getUserAgentString();
    }

    @Override
    public void onParsed(PictureParseResult result) {
        TextPosterItem textPosterItem = (TextPosterItem)this.target;
        int defaultIndex = TextPosterItem.DEFAULT_INDEX2;
        // The parsed picture is built into the watermark background.
        textPosterItem.textWatermarkBg = result.build();
        // The watermark background and color background exclude each other; setting one clears the
        // other, then bounds are marked dirty before redraw.
        textPosterItem.textColorBg = null;
        textPosterItem.boundsDirty = true;
        textPosterItem.invalidate();
    }

    @Override
    public void invoke(Object object) {
        Object target = this.target;
        // Kind 3 passes the format's field to the listener; any other kind passes target as a
        // SortOption.
        switch (this.kind) {
            // object is each Player.Listener the set notifies; the cast fails for any other type.
            case 3:{
                v0_2 format = (v0_2)target;
                int index = com.google.android.exoplayer2.b0_2.m0;
                ((Player.Listener)object).onPlayerErrorChanged(format.f);
                return;
            }
            // The default branch casts target to MediaMetadata and reports it through
            // onMediaMetadataChanged.
            default: {
                int index = com.google.android.exoplayer2.b0_2.m0;
                ((Player.Listener)object).onMediaMetadataChanged(((MediaMetadata)target));
                return;
            }
        }
    }

    @Override
    public void onTransform(PointF pointF) {
        // The point from the touch view is passed unchanged to verticalNum2View2.applyTranslate.
        MirrorView context = (MirrorView)this.target;
        context.verticalNum2View2.applyTranslate(pointF);
    }

    @Override
    public void onTitleViewAdded(View view) {
        // target must be an IdProvider that is also an AppComponents.AppConfig, or the casts below
        // fail. The title view's panel is tinted with the app's background color and given the app
        // icon.
        IdProvider provider = (IdProvider)this.target;
        ((ImageView)view.findViewById(R.id.iv_background_panel)).setColorFilter(((AppComponents.AppConfig)provider).getBackgroundColor());
        ((ImageView)view.findViewById(R.id.iv_app)).setImageDrawable(((AppComponents.AppConfig)provider).getIconDrawable());
    }

    @Override
    public void onNativeAdLoaded() {
        Object target = this.target;
        // Kind 12 shows the download-screen ad, 20 the poster center bottom ad, any other kind the
        // more-layouts bottom ad.
        switch (this.kind) {
            case 12:{
                AiModelDownloadingDialog resourceLoader = (AiModelDownloadingDialog)target;
                // A detached loader has no screen to show the ad on, so the loaded ad is not
                // shown.
                if (!resourceLoader.isDetached()) {
                    // The container is shown and cleared before show, so the ad replaces any
                    // earlier content.
                    resourceLoader.adContainer.setVisibility(View.VISIBLE);
                    resourceLoader.adContainer.removeAllViews();
                    // The AdShowListener overrides nothing, so show events get no reaction here.
                    resourceLoader.adRequest.show(resourceLoader.adContainer, AdConfigManager.createNativeAdLayout3().buildViewBinder(), "N_AiModelDownloading", new AdsManager.AdShowListener() {
                    });
                }
                return;
            }
            case 20:{
                PosterCenterActivity posterCenterActivity = (PosterCenterActivity)target;
                // The ad is shown only while the presenter is ready and the activity is not
                // finishing.
                if (posterCenterActivity.bottomNativeAd != null && posterCenterActivity.bottomNativeAd.isReady() && !posterCenterActivity.isFinishing()) {
                    posterCenterActivity.bottomCardContainer.setVisibility(View.VISIBLE);
                    posterCenterActivity.bottomNativeAd.show(posterCenterActivity.adsBottomCardContainer, AdConfigManager.createNativeAdLayout6().buildViewBinder(), "N_PosterCenterBottom", new PosterCenterInterstitialAdListener(posterCenterActivity));
                }
                return;
            }
            default: {
                ShowMoreLayoutsActivity showMoreLayoutsActivity = (ShowMoreLayoutsActivity)target;
                // These are the same checks as kind 20: a presenter exists, is ready, and the
                // activity is not finishing.
                if (showMoreLayoutsActivity.nativeAdPresenter != null && showMoreLayoutsActivity.nativeAdPresenter.isReady() && !showMoreLayoutsActivity.isFinishing()) {
                    // Both the outer card and the inner container are made visible, whereas kind
                    // 20 only shows its outer card.
                    showMoreLayoutsActivity.adCard.setVisibility(View.VISIBLE);
                    showMoreLayoutsActivity.adContainer.setVisibility(View.VISIBLE);
                    showMoreLayoutsActivity.nativeAdPresenter.show(showMoreLayoutsActivity.adContainer, AdConfigManager.createNativeAdLayout6().buildViewBinder(), "N_MoreLayoutsPreviewBottom", new ShowMoreLayoutsInterstitialAdListener(showMoreLayoutsActivity));
                }
                return;
            }
        }
    }

    /** Kind 17: the reshape view's undo/redo availability shows on the screen's two buttons. */
    @Override
    public void updateUndoRedoState(boolean undoDisabled, boolean redoDisabled) {
        ReshapeFragment fragment = (ReshapeFragment)this.target;
        // The flags are kept on the fragment; the buttons' enabled states are their inverse.
        fragment.undoDisabled = undoDisabled;
        fragment.redoDisabled = redoDisabled;
        fragment.undoButton.setEnabled(!undoDisabled);
        fragment.redoButton.setEnabled(!redoDisabled);
    }

    /**
     * Kind 24: the rate dialog's scroll position changed. What the dialog did with it is not in
     * the tree.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

    /**
     * Kind 11: a face row of the enhance screen. The compare view shows that face, the photo's part
     * before and the result's after; the first row (the whole picture) shows them whole again.
     */
    @Override
    public void onFaceSelected(FaceEnhanceItem item) {
        EnhanceEditFragment fragment = (EnhanceEditFragment) this.target;
        fragment.selectedFace = item;
        ImageComparedView compared = fragment.comparedView;
        Bitmap original = fragment.originalBitmap;
        Bitmap result = fragment.resultBitmap;
        // The whole-picture row restores the full bitmaps, so returning from a face crop needs no
        // saved state.
        if (item.isOriginal) {
            compared.setBeforeBitmap(original);
            compared.setAfterBitmap(result);
            return;
        }
        // The row holds the face's box in the compare view, where the result is drawn centred at
        // rect.width() / image.getWidth(); the box is taken back to the photo's pixels.
        float zoom = item.rect.width() / item.image.getWidth();
        // ratio converts result pixels to original pixels; a 2000-wide original with a 1000-wide
        // result gives 2.
        float ratio = original.getWidth() / (float) result.getWidth();
        // Example: effect view 1000 wide, result 1000 wide, and a face image 200 wide in a rect
        // 400 wide give zoom 2. The drawn result spans 2000, so the offset is (1000-2000)/2 =
        // -500. A rect.left of 300 gives (300+500)/2 = 400 result pixels, times ratio 2 = 800 in
        // the original, and negative values are clamped to 0.
        int left = Math.max(0, Math.round((item.rect.left - (compared.effectView.getWidth() - result.getWidth() * zoom) / 2) / zoom * ratio));
        int top = Math.max(0, Math.round((item.rect.top - (compared.effectView.getHeight() - result.getHeight() * zoom) / 2) / zoom * ratio));
        // The width is the face image's width in original pixels, at least 1, and cut so the crop
        // stays inside the right edge; for example, 200 at ratio 2 gives 400, or less near the
        // edge.
        int width = Math.min(original.getWidth() - left, Math.max(1, Math.round(item.image.getWidth() * ratio)));
        int height = Math.min(original.getHeight() - top, Math.max(1, Math.round(item.image.getHeight() * ratio)));
        compared.setBeforeBitmap(Bitmap.createBitmap(original, left, top, width, height));
        compared.setAfterBitmap(item.image);
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        // The flag lets the caller check after the ad closes whether the reward was earned.
        AtomicBoolean earned = (AtomicBoolean)this.target;
        RewardedInterstitialProvider.LOG.debug("The user earned the reward.");
        earned.set(true);
    }

    @Override
    public boolean test(Object object) {
        // The target string and the object, cast to a Map, are passed to
        // VersionBasedDnsResourceCache.a, and its answer is returned unchanged.
        return VersionBasedDnsResourceCache.a(((String)this.target), ((Map)object));
    }
}

/*
 * Routes many unrelated callbacks (ad reloads, consent completion, filter curves, background
 * panels, reward flags, analysis results and others) through one adapter class that holds a target
 * object and an int kind. Each callback method casts target to the type that callback needs and
 * forwards to it or edits its fields. Only onRetry reads kind. Every other method assumes target
 * already has the matching type. Both fields are final and set once in the constructor, so an
 * instance is tied to one target for its whole life and is valid only for the callbacks that fit
 * that target.
 */
package app.ads.admob;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ad.debug.AdsDebugActivity;
import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.S0;
import com.ironsource.e9_2;
import com.ironsource.qe_2;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.ub.UbId;
import com.smaato.sdk.core.util.fi.Predicate;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.ads.RewardedResourceType;
import com.welvelix.photoeditor.ai.request.RequestStatus;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;
import com.welvelix.photoeditor.components.effects.mirror.view.MirrorView;
import com.welvelix.photoeditor.components.effects.mirror.view.TouchMirrorView;
import com.welvelix.photoeditor.effect.beauty.view.SmallFaceView;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.developer.DeveloperAdsTestActivity;
import com.welvelix.photoeditor.main.ui.activity.developer.DeveloperMainMenuActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundSolidAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BlurryBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.view.CurvesAdjustView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType;
import com.warkiz.tickseekbar.TickSeekBar;

import app.adapter.SearchKeywordAdapter;
import app.adapter.StartEditPosterAdapter;
import app.ai.parse.ParseAnalyzeTask;
import analyze.AnalyzeResult;
import app.api.BackgroundDownloadListener;
import app.api.BackgroundUnzipListener;
import app.api.MaterialDownloader;
import app.assets.DensityUtils;
import app.assets.DownloadObserver;
import app.assets.ViewAnimUtils;
import app.background.BackgroundColorController;
import app.background.BackgroundPickerCallback;
import app.background.BannerClickListener;
import app.background.DownloadCallback;
import app.background.EditCanvasFragment;
import app.background.GradientRatioCallback;
import app.background.SeekBarChangeListener;
import app.background.ToggleClickListener;
import com.welvelix.photoeditor.main.model.data.BackgroundItem;
import editstate.BackgroundSelection;
import editstate.BackgroundDrawableState;
import editstate.BackgroundResourceItem;
import app.blur.DeveloperDoorLongClickListener;
import app.editdialog.PermissionFragment;
import app.dialog3.UnlockFilterVipDialog;
import app.filter.listener.FilterAdjustFragment;
import app.listener.ClickDispatcher;
import app.permission.IdProvider;
import app.purchase.SpacingItemDecoration;
import app.task2.AsyncTaskRunner;
import app.ui.adapter2.BottomFeatureAdapter;
import app.ui.adapter2.RatioAdapter;
import ads.AdRetryHelper;
import tracking.EventTracker;
import consent.UmpCallback;
import graffiti.GraffitiToolBarView;
import com.google.android.exoplayer2.util.ListenerSet;
import ads.max.AppOpenLoadListener;
import ads.max.RewardedInterstitialLoadHandler;
import com.minebex.editor.main.ui.LandingActivity;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;
import app.reshape.ReshapeFragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import ui.base.ThinkActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Pairing is by construction only: calling a callback whose cast does not match the runtime type
 * of target throws ClassCastException at the first cast, before any work is done.
 */
public final class CallbackAdapter implements AdRetryHelper.RetryCallback, OnUserEarnedRewardListener,
        UmpCallback,
        ae.a_2.a_3,
        OnSuccessListener,
        e9_2.d_2,
        Predicate,
        androidx.activity.result.ActivityResultCallback,
        ThinkDialogFragment.Builder.TitleCallback,
        ListenerSet.Event,
        ParseAnalyzeTask.AnalyzeCallback,
        TouchMirrorView.TransformListener,
        SubMenuEditToolBarAdapter.OnSubMenuItemClickListener,
        SmallFaceView.OnActionEventListener,
        RatioAdapter.OnRatioClickListener,
        UnlockFilterVipDialog.ActionListener,
        SearchKeywordAdapter.KeywordListener,
        DownloadObserver,
        StartEditPosterAdapter.PosterListener,
        CurvesAdjustView.OnCurveChangeListener,
        BottomFeatureAdapter.OnResourceClickListener,
        PermissionFragment.CancelListener,
        editor.text.panel.WatermarkAdapter2.WatermarkTypeListener {

    // Selects which owner onRetry() reloads.
    public final int kind;
    /**
     * The single object every callback acts on; callers must pass a target whose runtime type fits
     * the callback that will be invoked on this adapter.
     */
    public final Object target;

    /**
     * Neither argument is checked here; onRequestResult is the only method that tests its cast
     * target for null before using it.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reloads the ad through the owner of the listener held in target. Kinds 0, 1 and 4 map to
     * specific listener types, and every other kind is treated as a RewardedInterstitialLoadHandler, so an
     * unexpected kind with a different target fails with a cast error.
     */
    @Override public final void onRetry() {
        switch (kind) {
            // Each case returns right after its reload, so exactly one doLoadAd runs per retry and
            // control never falls into the default cast.
            case 0:
                ((InterstitialLoadListener) target).owner.doLoadAd();
                return;
            case 1:
                ((NativeAdListener) target).owner.doLoadAd();
                return;
            case 4:
                ((AppOpenLoadListener) target).manager.doLoadAd();
                return;
            default:
                ((RewardedInterstitialLoadHandler) target).provider.doLoadAd();
        }
    }

    /**
     * Called when the launcher's consent flow finishes. The pending flag is cleared first; the
     * launcher moves on here only when its readiness check already ran and no countdown will.
     */
    @Override public final void onComplete() {
        final LandingActivity controller = (LandingActivity) target;
        LandingActivity.LOG.debug("Handle UMP complete");
        controller.isHandlingUmp = false;
        // Both conditions must hold: if the readiness check has not run yet or countDownTimer is
        // non-null, this call only clears the flag and leaves the activity open.
        if (controller.hasCheckedReady && controller.countDownTimer == null) {
            controller.startNextActivityAndFinish();
        }
    }

    /**
     * Logs under the Crashlytics tag only when that tag is loggable at DEBUG, then casts the
     * object provider.get() returns and passes it to set on the target's field.
     */
    @Override public final void c(ae.b_2 provider) {
        final ed.c_2 proxy = (ed.c_2) target;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        final ed.a_2 nativeComponent = (ed.a_2) provider.get();
        proxy.b.set(nativeComponent);
    }

    @Override public final void onConfirm() {
        final EditToolBarActivity activity = (EditToolBarActivity) target;
        // The reward type is stored on the activity before the ad is requested; pendingFilterItem
        // must be non-null here, or getId throws before any ad is shown.
        activity.rewardedResourceType = RewardedResourceType.FILTER_SINGLE_REWARD_VIDEO;
        activity.showRewardVideoAd("unlock_tool_filter", activity.pendingFilterItem.getId());
    }

    @Override public final void onCurveChanged(float x, float y) {
        final FilterAdjustFragment fragment = (FilterAdjustFragment) target;
        // The middle control point of the curve of the current channel follows the touch.
        switch (fragment.curvesColorType) {
            case RED:
                fragment.curvesRedPoints[1] = new PointF(x, y);
                break;
            case GREEN:
                fragment.curvesGreenPoints[1] = new PointF(x, y);
                break;
            case BLUE:
                fragment.curvesBluePoints[1] = new PointF(x, y);
                break;
            // Any channel value other than RED, GREEN or BLUE edits the combined curvesRgbPoints
            // array.
            default:
                fragment.curvesRgbPoints[1] = new PointF(x, y);
                break;
        }
        // applyCurves runs only after the point is replaced, so it sees the new value; the reset
        // icon and label are then set to their active drawable and selected color on every move,
        // even when the point did not change.
        fragment.applyCurves();
        fragment.curvesResetIcon.setImageResource(R.drawable.ic_ad_reset);
        fragment.curvesResetText.setTextColor(fragment.getResources().getColor(R.color.text_selected_color, null));
    }

    @Override public final void onSuccess(Object params) {
        S0.a((uw.l_2) target, params);
    }

    @Override public final void invoke(Object listener) {
        final v0_2 state = (v0_2) target;
        ((Player.Listener) listener).onPlayerError(state.f);
    }

    @Override public final boolean test(Object obj) {
        return UbCache.b((UbId) target, (AdMarkup) obj);
    }

    @Override public final void a(qe_2 event) {
        com.ironsource.sdk.controller.v_2.b((com.ironsource.sdk.controller.v_2) target, event);
    }

    /**
     * set is atomic, so a reader on another thread sees the flag; this adapter only ever sets it
     * to true and never clears it, so repeated rewards leave it true.
     */
    @Override public final void onUserEarnedReward(RewardItem rewardItem) {
        AdmobRewardedInterstitialProvider.logger.debug("The user earned the reward.");
        ((AtomicBoolean) target).set(true);
    }

    @Override public final void onActivityResult(Object flag) {
        final ThinkActivity thinkActivity = (ThinkActivity) target;
        // The raw result is cast to Boolean, so a launcher that returns anything else throws here;
        // a null result is passed on as null.
        final Boolean granted = (Boolean) flag;
        final Consumer<Boolean> resultCallback = thinkActivity.resultCallback;
        // The result is delivered once, then the callback is cleared.
        if (resultCallback != null)
        {
            // Because the field is cleared only after accept returns, a callback that stores a new
            // resultCallback on the activity from inside accept has it overwritten with null.
            resultCallback.accept(granted);
            thinkActivity.resultCallback = null;
        }
    }

    @Override public final void onCancel() {
        final NeonEditFragment fragment = (NeonEditFragment) target;
        NeonEditFragment.LOG.debug("onCancel");
        // dismissAllowingStateLoss lets the dismissal go through even after the fragment's state
        // has been saved, where plain dismiss would throw.
        fragment.dismissAllowingStateLoss();
    }

    @Override public final void onItemClick(SubMenuEditToolBarType subMenuEditToolBarType) {
        final GraffitiToolBarView subMenu = (GraffitiToolBarView) target;
        // The click event is tracked on every tap, before and regardless of whether a listener is
        // attached.
        EventTracker.getInstance().trackEvent("CLK_Effects", null);
        final GraffitiToolBarView.OnGraffitiClickListener listener = subMenu.listener;
        if (listener != null) {
            listener.onSubMenuSelected(subMenuEditToolBarType);
        }
    }

    public final void onDeveloperItemClick(int actionResId, int resId) {
        // Only resId 31 (ads test screen) and 32 (ads debug screen) start an activity; actionResId
        // is not read and any other resId does nothing.
        switch (resId) {
            case 31:
                ((DeveloperMainMenuActivity) target).startActivity(new Intent((DeveloperMainMenuActivity) target, (Class<?>) DeveloperAdsTestActivity.class));
                return;

            case 32:
                ((DeveloperMainMenuActivity) target).startActivity(new Intent((DeveloperMainMenuActivity) target, (Class<?>) AdsDebugActivity.class));
                return;
        }
    }

    /**
     * view must be the inflated title layout that contains all three image views, otherwise
     * findViewById returns null and the calls fail. The provider must also be a
     * AppComponents.AppConfig.
     */
    @Override public final void onTitleViewAdded(final View view) {
        final IdProvider provider = (IdProvider) target;
        final ImageView backgroundPanel = (ImageView) view.findViewById(R.id.iv_background_panel);
        final app.global.AppComponents.AppConfig appInfo = (app.global.AppComponents.AppConfig) provider;
        backgroundPanel.setColorFilter(appInfo.getBackgroundColor());
        ((ImageView) view.findViewById(R.id.iv_app)).setImageDrawable(appInfo.getIconDrawable());
        ((ImageView) view.findViewById(com.ironsource.sdk.mediation.R.id.iv_app_icon))
                .setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appInfo.appContext, R.drawable.ic_launcher_big));
    }

    /**
     * Only verticalNum2View1 receives the translation, and the point is passed through without
     * scaling.
     */
    @Override public final void onTransform(PointF point) {
        ((MirrorView) target).verticalNum2View1.applyTranslate(point);
    }

    /**
     * Kind 19: the reshape screen's magnifier shows the picture under the finger while it warps
     * the face, and hides once the finger lifts.
     */
    @Override public final void onActionDown(MotionEvent event, boolean editing) {
        final ReshapeFragment fragment = (ReshapeFragment) target;
        final int action = event.getActionMasked();
        // ACTION_CANCEL is treated like a lift, so an interrupted gesture also hides the
        // magnifier; INVISIBLE keeps its layout size, which the width check below relies on.
        if (!editing || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            fragment.faceView.setVisibility(View.INVISIBLE);
            return;
        }
        final View source = fragment.smallFaceView;
        final int size = fragment.faceView.getWidth();
        // Before layout both widths are 0, and Bitmap.createBitmap throws IllegalArgumentException
        // for a zero size, so the event is skipped instead.
        if (size <= 0 || source.getWidth() <= 0) {
            return;
        }
        // A new square bitmap is allocated on every handled move event, using the magnifier's
        // width for both sides.
        final Bitmap snapshot = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(snapshot);
        // Shifts the canvas so the touch point lands at the bitmap centre: with size 200 and a
        // touch at (300, 150) the translation is (-200, -50), so source point (300, 150) is drawn
        // at (100, 100).
        canvas.translate(size / 2f - event.getX(), size / 2f - event.getY());
        // The whole source view is drawn, but only the part inside the snapshot bounds after the
        // shift is kept.
        source.draw(canvas);
        fragment.faceView.setImageBitmap(snapshot);
        fragment.faceView.setVisibility(View.VISIBLE);
    }

    /** Kind 20: a ratio tapped on the change-background screen lays the picture out to it. */
    @Override public final void onDispatchRatioClick(RatioType ratio) {
        final ChangeBackgroundActivity activity = (ChangeBackgroundActivity) target;
        // The tapped ratio is kept on the activity before applyRatio runs, so later reads of
        // currentRatioInfo return the last tapped ratio.
        activity.currentRatioInfo = ratio.getRatioInfo();
        activity.applyRatio(activity.currentRatioInfo, true);
    }

    /**
     * A null item is ignored. RESOURCE items download their group first or select it, STORE opens
     * the store screen, and BLUR, COLOR and every other type build their bottom panel once, cache
     * it in viewCache and show it.
     */
    public final void onResourceClick(BackgroundResourceItem item, int position) {
        final EditCanvasFragment fragment = (EditCanvasFragment) target;
        if (item != null) {
            BackgroundResourceType type = BackgroundResourceType.RESOURCE;
            // Panels are cached by the keys Expand_Resource, Expand_Blur, Expand_Color and
            // Expand_Gradient; this method fills only the last three, so the resource view from
            // createResourceView is not stored here.
            ArrayMap map = fragment.viewCache;
            BackgroundResourceType itemType = item.resourceType;
            if (itemType == type) {
                BackgroundItemGroup group = item.itemGroup;
                if (group != null) {
                    DownloadState downloadState = group.getDownloadState();
                    DownloadState state = DownloadState.DOWNLOADING;
                    // A group that is still downloading ignores the click.
                    if (downloadState != state) {
                        // resourceType changes only after the downloading check, so a tap on a
                        // group that is still downloading keeps the previous type.
                        fragment.resourceType = type;
                        View view = (View) map.get("Expand_Resource");
                        if (view == null) {
                            view = fragment.createResourceView(group);
                        }
                        // DOWNLOADING was excluded above, so any other state that is not
                        // UN_DOWNLOAD selects the item at once.
                        if (group.getDownloadState() == DownloadState.UN_DOWNLOAD) {
                            DownloadCallback callback = new DownloadCallback(fragment, group, position, view);
                            MaterialDownloader.getInstance();
                            Context context = fragment.getContext();
                            // The group is marked DOWNLOADING before the start callback and the
                            // download begin, so a second tap during the download hits the check
                            // above and is ignored.
                            group.setDownloadState(state);
                            callback.onDownloadStart(group.getGuid());
                            MaterialDownloader.downloadBackground(group, position, new BackgroundDownloadListener(callback, group, context), new BackgroundUnzipListener(group, callback));
                        } else {
                            fragment.onResourceSelected(item, group, view);
                        }
                    }
                }
            } else {
                BackgroundResourceType type1 = BackgroundResourceType.STORE;
                // Stays null when getSharedPreferences returns null, in which case the click time
                // is simply not saved.
                SharedPreferences.Editor editor = null;
                if (itemType == type1) {
                    fragment.resourceType = type1;
                    Context appContext = fragment.context;
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        // The click time is saved in milliseconds since the epoch; apply writes
                        // asynchronously, so the store screen opens without waiting for the disk.
                        editor.putLong("last_click_background_store_time", currentTimeMillis);
                        editor.apply();
                    }
                    // STORE opens another screen and shows no bottom panel here.
                    StoreCenterActivity.startForResult(fragment.getActivity(), StoreCenterType.BACKGROUND, 2);
                } else {
                    View view;
                    // Any type other than RESOURCE, STORE, BLUR and COLOR reaches default and
                    // builds the gradient panel.
                    switch (itemType) {
                        case BLUR:
                            {
                                fragment.resourceType = BackgroundResourceType.BLUR;
                                view = (View) map.get("Expand_Blur");
                                if (view == null) {
                                    view = LayoutInflater.from(fragment.context).inflate(R.layout.view_canvas_expand_blur, null);
                                    (fragment.seekBar = (TickSeekBar) view.findViewById(R.id.seek_blurry))
                                            .setOnSeekChangeListener(new SeekBarChangeListener(fragment));
                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_blurry);
                                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false
                                    // keeps the items in normal order.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 0, false));
                                    // The 18 dp gap is converted to pixels for the current
                                    // density.
                                    recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(18.0F)));
                                    ViewAnimUtils.disableItemAnimations(recyclerView);
                                    BlurryBackgroundAdapter adapter = new BlurryBackgroundAdapter();
                                    fragment.imageAdapter = adapter;
                                    adapter.listener = new BackgroundPickerCallback(fragment);
                                    recyclerView.setAdapter(adapter);
                                    BlurryBackgroundAdapter blurAdapter = fragment.imageAdapter;
                                    // The blur list holds exactly one entry, the fragment's source
                                    // picture, so maxCount becomes 1.
                                    List list = Collections.singletonList(fragment.sourceBitmap);
                                    ArrayList items = blurAdapter.bitmaps;
                                    // Clearing before addAll replaces the adapter's contents
                                    // instead of appending to them.
                                    items.clear();
                                    items.addAll(list);
                                    blurAdapter.maxCount = list.size();
                                    blurAdapter.notifyDataSetChanged();
                                    view.findViewById(R.id.iv_bottom_cancel).setOnClickListener(new ToggleClickListener(fragment, 1));
                                    view.findViewById(R.id.iv_bottom_apply).setOnClickListener(new ClickDispatcher(fragment, 20));
                                    map.put("Expand_Blur", view);
                                }
                                // Unlike the color and gradient panels, the blur panel is reset on
                                // every open, even from cache: loading with 40, the bar set to 40
                                // and selection index 2.
                                fragment.loadBackgroundBitmap(40);
                                TickSeekBar bar = fragment.seekBar;
                                if (bar != null) {
                                    bar.setProgress(40.0F);
                                }
                                BlurryBackgroundAdapter blurAdapter = fragment.imageAdapter;
                                if (blurAdapter != null) {
                                    blurAdapter.setSelectedIndex(2);
                                }
                                break;
                            }
                        case COLOR:
                            {
                                // The chained assignment sets the fragment's type and keeps the
                                // same value in type2 for the selection comparison below.
                                BackgroundResourceType type2 = fragment.resourceType = BackgroundResourceType.COLOR;
                                view = (View) map.get("Expand_Color");
                                if (view == null) {
                                    view = LayoutInflater.from(fragment.context).inflate(R.layout.view_canvas_expand_color, null);
                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(com.ironsource.sdk.mediation.R.id.recycler_view);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 0, false));
                                    fragment.colorAdapter = new BackgroundSolidAdapter();
                                    recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(10.0F)));
                                    ViewAnimUtils.disableItemAnimations(recyclerView);
                                    recyclerView.setAdapter(fragment.colorAdapter);
                                    fragment.colorAdapter.listener = new BackgroundColorController(fragment);
                                    view.findViewById(R.id.iv_bottom_cancel).setOnClickListener(new ActionClickListener(fragment, 16));
                                    view.findViewById(R.id.iv_bottom_apply).setOnClickListener(new app.dialog3.ClickDispatcher(fragment, 8));
                                    // The earlier selection is restored only when the panel is
                                    // first built. selectedResource takes the selection whatever
                                    // its type, but the index is applied only when that type is
                                    // COLOR and the index is not negative. For example, a saved
                                    // GRADIENT selection at index 3 leaves the color list
                                    // unselected.
                                    BackgroundDrawableState config = fragment.initialState;
                                    if (config != null) {
                                        BackgroundSelection selection = config.selection;
                                        fragment.selectedResource = selection;
                                        if (selection != null && selection.resourceType == type2) {
                                            int index = selection.index;
                                            if (index >= 0) {
                                                fragment.colorAdapter.setSelectedPosition(index);
                                            }
                                        }
                                    }
                                    map.put("Expand_Color", view);
                                }
                                break;
                            }
                        default:
                            {
                                BackgroundResourceType type2 = fragment.resourceType = BackgroundResourceType.GRADIENT;
                                view = (View) map.get("Expand_Gradient");
                                if (view == null) {
                                    view = LayoutInflater.from(fragment.context)
                                            .inflate(R.layout.view_canvas_expand_gradient, null);
                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(com.ironsource.sdk.mediation.R.id.recycler_view);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 0, false));
                                    fragment.gradientAdapter = new GradientBackgroundAdapter();
                                    recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(10.0F)));
                                    recyclerView.setAdapter(fragment.gradientAdapter);
                                    fragment.gradientAdapter.listener = new GradientRatioCallback(fragment);
                                    // Building the gradient panel also submits a task to the
                                    // shared AsyncTaskRunner executor; it runs off the calling
                                    // thread, after this method may have returned.
                                    AsyncTaskRunner.EXECUTOR.execute(new dispatch.DelayedAction(fragment, 16));
                                    view.findViewById(R.id.iv_bottom_cancel).setOnClickListener(new BannerClickListener(fragment, 1));
                                    view.findViewById(R.id.iv_bottom_apply).setOnClickListener(new DeveloperDoorLongClickListener(fragment, 4));
                                    BackgroundDrawableState config = fragment.initialState;
                                    if (config != null) {
                                        BackgroundSelection selection = config.selection;
                                        fragment.selectedResource = selection;
                                        // As in the color branch, the saved index is applied only
                                        // for a GRADIENT selection whose index is 0 or more.
                                        if (selection != null && selection.resourceType == type2) {
                                            int index = selection.index;
                                            if (index >= 0) {
                                                fragment.gradientAdapter.setSelectedIndex(index);
                                            }
                                        }
                                    }
                                    map.put("Expand_Gradient", view);
                                }
                                break;
                            }
                    }
                    // Reached only by the BLUR, COLOR and gradient branches, each of which leaves
                    // view non-null.
                    fragment.showExpandView(view);
                }
            }
        }
    }

    @Override public final void onRequestResult(AnalyzeResult result) {
        final android.support.v4.media.AnalyzeRequestCallback callback = (android.support.v4.media.AnalyzeRequestCallback) target;
        // A FAILED status becomes an OkHttpException built from the result's code and message and
        // goes to p; every other status passes the result itself to q. A null result throws here.
        if (result.requestStatus == RequestStatus.FAILED) {
            if (callback != null) {
                callback.p(new OkHttpException(result.code, result.message));
            }
        } else if (callback != null) {
            callback.q(result);
        }
    }
}

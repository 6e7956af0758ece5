/*
 * Runs one deferred action chosen by an integer code, with run() switching over twenty-six
 * branches that each cast the stored payload and extra objects to the types that branch expects.
 * Callers pick the code when they build the runnable and must pass objects of the matching types,
 * because a wrong type makes a cast throw ClassCastException. Several branches load, decode or
 * compress bitmaps and then pass the result to the main thread through a Handler, runOnUiThread or
 * ThreadUtils. Others update activity or fragment state, start settings or guide screens, record
 * analytics events or forward results to callbacks. The only state is the three final fields, set
 * once by a constructor and only read by run().
 */
package app.task;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.h1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0_2;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.license.business.DeviceIdFetcher;
import com.welvelix.license.business.IabController;
import com.welvelix.photoeditor.components.cutout.data.CutoutModelType;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.activity.ToolBarAnimatorListener;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarLoadRunnable;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerPosterActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;
import com.welvelix.photoeditor.main.ui.activity.ToolBarAnimationUpdater;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditMode;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;
import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ads.helper.AdManager;

import app.aidialog.AiFunctionBaseDialogFragment;
import app.aitools.AIEyesFragment;
import app.aitools.FaceDetectCallback;

import app.imagesave.EditAiFilterFragment;

import com.welvelix.photoeditor.ai.aifilter.AiFilterStyleAdapter;

import app.background.EditCanvasFragment;

import app.log2.AppContextHolder;
import app.log2.Logger;

import bitmapcache.BitmapCache;

import util.CollectionUtils2;

import app.ads.admob.CallbackDispatcher;

import app.filter.FilterEditState;

import org.greenrobot.eventbus.EventBus;

import app.event.banner.FilterGroupState;

import floatimage.PhotoCanvasView;

import app.image.BitmapUtils2;

import app.assets.BitmapCompressor;
import app.assets.UriPathResolver;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;
import net.pubnative.lite.sdk.utils.PNBitmapDownloader;

import permission.actions.DispatchRunnable;
import permission.actions.ExtraPermissionUtil;
import permission.actions.HuaweiPermissionHelper;
import permission.actions.MiuiPermissionUtil;
import permission.actions.OppoPermissionUtil;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.promotion.CountDownTickListener;

import app.purchase.PurchaseLicenseController;

import runner.IndexedRunnable;

import save.SaveCallback;

import app.global.TimeFormatHelper;

import tracking.EventTracker;

/**
 * Runs one of several deferred tasks, chosen by {@code taskType}, on its {@code payload} and {@code extra} arguments.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(); 0 to 24 have their own cases and any other value, negatives
     * included, falls to the default branch.
     */
    public final int taskType;
    /**
     * First argument of the chosen action, cast in run() to whatever that branch needs (a helper,
     * callback, activity, fragment, bitmap or String).
     */
    public final Object payload;
    /**
     * Second argument of the chosen action, usually the activity, callback, list, bitmap or Intent
     * that the payload acts on or reports to.
     */
    public final Object extra;

    /**
     * Stores the arguments in the order given: the second parameter becomes payload and the third
     * becomes extra.
     */
    public TaskRunnable(int taskType, Object payload, Object extra) {
        this.taskType = taskType;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Takes the arguments in the opposite order, so extra comes second and the String payload
     * third. Java picks this overload only when the third argument's static type is String, as for
     * the branches that read payload as a String (5, 13 and 23); a Bitmap third argument, as in
     * branch 18, picks the first constructor instead.
     */
    public TaskRunnable(int taskType, Object extra, String payload) {
        this.taskType = taskType;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case ends in return, so exactly one branch runs per call.
        switch (this.taskType) {
            case 0: {
                String path = (String) payload;
                BitmapCallback callback = (BitmapCallback) extra;
                // decodeFile returns null when the file is missing or cannot be decoded, which
                // picks the second post below.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    // Both outcomes are posted to the main looper's queue, so neither reaches the
                    // callback on this thread.
                    new Handler(Looper.getMainLooper()).post(new d0_2(28, callback, bitmap));
                } else {
                    new Handler(Looper.getMainLooper()).post(new h1_2(callback, 19));
                }
                return;
            }
            case 1: {
                HuaweiPermissionHelper huaweiPermissionHelper = (HuaweiPermissionHelper) payload;
                Activity activity = (Activity) extra;
                Logger logger = HuaweiPermissionHelper.LOG;
                // The helper's protected-apps screen is opened first, then the guide of type 21 is
                // shown for the same activity.
                huaweiPermissionHelper.openProtectedApps(activity);
                CommonGuideDialogActivity.showGuideByType(21, activity);
                return;
            }
            case 2: {
                MiuiPermissionUtil miuiPermissionUtil = (MiuiPermissionUtil) payload;
                Activity activity = (Activity) extra;
                Logger logger = MiuiPermissionUtil.LOG;
                // Calling getClass() on the cast payload throws NullPointerException when it is
                // null, so a missing helper fails here before any screen opens; the same call does
                // this in the other branches that use it.
                miuiPermissionUtil.getClass();
                MiuiPermissionUtil.openPermissionEditor(activity, 33);
                return;
            }
            case 3: {
                OppoPermissionUtil oppoPermissionUtil = (OppoPermissionUtil) payload;
                Activity activity = (Activity) extra;
                Logger logger = OppoPermissionUtil.LOG;
                oppoPermissionUtil.getClass();
                // The overlay-permission settings screen is started first and the guide activity
                // second.
                activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
                Intent activity2 = new Intent();
                // The guide activity is addressed by an explicit component in this app's own
                // package, and the SayWhat extra of 3 tells it which guide to show.
                activity2.setComponent(new ComponentName(activity.getPackageName(), "com.welvelix.common.permissionguide.activity.BlackBackgroundCommonGuideDialogActivity"));
                activity2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity2.putExtra("SayWhat", 3);
                activity.startActivity(activity2);
                return;
            }
            case 4: {
                ExtraPermissionUtil extraPermissionUtil = (ExtraPermissionUtil) payload;
                Activity activity = (Activity) extra;
                Logger logger = ExtraPermissionUtil.LOG;
                extraPermissionUtil.getClass();
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher entry; in that case nothing is started and no guide is
                    // shown.
                    Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
                    if (launchIntentForPackage != null) {
                        activity.startActivity(launchIntentForPackage);
                        CommonGuideDialogActivity.showGuideByType(65, activity);
                    }
                } catch (Exception e) {
                    // Any failure, such as the start call throwing, is only logged with a null
                    // message, so the caller sees no error.
                    ExtraPermissionUtil.LOG.error(null, e);
                }
                return;
            }
            case 5: {
                DeviceIdFetcher.IdFetchCallback idFetchCallback = (DeviceIdFetcher.IdFetchCallback) extra;
                String str = (String) payload;
                Logger logger = DeviceIdFetcher.logger;
                // Forwards the String payload to the failure callback unchanged.
                idFetchCallback.onFetchFailure(str);
                return;
            }
            case 6: {
                IabController.ProductQueryCallback productQueryCallback = (IabController.ProductQueryCallback) payload;
                // Hands the billing error carried in extra to the product query callback.
                productQueryCallback.onError((IabController.BillingError) extra);
                return;
            }
            case 7: {
                EditAiFilterFragment editAiFilterFragment = (EditAiFilterFragment) payload;
                List list = (List) extra;
                // Nothing is touched if the adapter is not created yet or no list arrived, so the
                // fragment keeps its previous list.
                if (editAiFilterFragment.styleAdapter != null && list != null) {
                    editAiFilterFragment.styleList = list;
                    String str = "finish restore style model list mStyleModelList = " + editAiFilterFragment.styleList.size();
                    EditAiFilterFragment.LOG.debug(str);
                    AiFilterStyleAdapter styleAdapter = editAiFilterFragment.styleAdapter;
                    List list2 = editAiFilterFragment.styleList;
                    ArrayList arrayList = styleAdapter.styles;
                    // The adapter's own list is cleared and refilled rather than replaced, so it
                    // holds the same entries as the fragment's new list.
                    arrayList.clear();
                    arrayList.addAll(list2);
                    styleAdapter.notifyDataSetChanged();
                    // Selection is applied after notifyDataSetChanged, so the stored index refers
                    // to the refreshed list.
                    editAiFilterFragment.styleAdapter.setSelectedIndex(editAiFilterFragment.currentSelectedIndex);
                }
                return;
            }
            case 8: {
                AiFunctionBaseDialogFragment toolBarController = (AiFunctionBaseDialogFragment) payload;
                View view = (LinearLayout) extra;
                int i = AiFunctionBaseDialogFragment.DEFAULT_MODE;
                toolBarController.getClass();
                // The layout is hidden before onExtraAction runs, so that action starts with the
                // view already gone.
                view.setVisibility(View.GONE);
                toolBarController.onExtraAction();
                return;
            }
            case 9: {
                FaceDetectCallback faceDetectCallback = (FaceDetectCallback) payload;
                List list3 = (List) extra;
                AIEyesFragment aIEyesFragment = faceDetectCallback.owner;
                // Both the cover and the scanning animation are hidden before the detected face
                // rectangles from extra are handed to the face view.
                aIEyesFragment.coverLayout.setVisibility(View.GONE);
                aIEyesFragment.scanAnimation.setVisibility(View.GONE);
                aIEyesFragment.faceView.setRectList(list3);
                return;
            }
            case 10: {
                PurchaseLicenseController.PurchaseCallback purchaseCallback = (PurchaseLicenseController.PurchaseCallback) payload;
                IabController.BillingError billingError = (IabController.BillingError) extra;
                // A null callback makes the branch do nothing. Otherwise onRestoreComplete is
                // always called first, then onPurchaseFailed for ServiceUnavailable, and
                // onRestoreStart for any other error or a null one.
                if (purchaseCallback != null) {
                    purchaseCallback.onRestoreComplete();
                    if (billingError == IabController.BillingError.ServiceUnavailable) {
                        purchaseCallback.onPurchaseFailed();
                    } else {
                        purchaseCallback.onRestoreStart();
                    }
                }
                return;
            }
            case 11: {
                Object successHandler = payload;
                Pair pair = (Pair) extra;
                CutoutActivity cutoutActivity = (CutoutActivity) successHandler;
                // When the flag is already set, the result is only logged and the flag reset to
                // false; no event is sent and no bitmap is stored.
                if (cutoutActivity.isProgressFinished) {
                    CutoutActivity.LOG.debug("onSuccess but maxWaitTimeReached");
                    cutoutActivity.isProgressFinished = false;
                } else {
                    EventTracker eventTracker = EventTracker.getInstance();
                    HashMap hashMap = new HashMap();
                    SharedPreferences sharedPreferences = cutoutActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    hashMap.put("function", sharedPreferences != null ? sharedPreferences.getString("net_start_function", "") : "");
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPreferences2 = cutoutActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    // Elapsed time is whole seconds since the stored start time, truncated by
                    // integer division: a start at 10000 ms and now at 25500 ms gives 15500 / 1000
                    // = 15. A missing start time reads as 0, so the time since the epoch is
                    // reported.
                    hashMap.put("use_time", TimeFormatHelper.formatDuration((currentTimeMillis - (sharedPreferences2 != null ? sharedPreferences2.getLong("net_start_time", 0L) : 0L)) / 1000L));
                    eventTracker.trackEvent("NET_ProcessSuccess", hashMap);
                    // Marked finished before the model type is checked, so a type that matches
                    // neither branch still ends finished, with the timer cancelled and no bitmap
                    // stored.
                    cutoutActivity.isCutoutFinished = true;
                    // The progress text is forced to 100 through DecimalFormat("0"), which prints
                    // the long value without decimals.
                    cutoutActivity.binding.tvCutoutProgress.setText(cutoutActivity.getString(R.string.tv_auto_cutout_tip_progress, new DecimalFormat("0").format(100L)));
                    cutoutActivity.waitingTimer.cancel();
                    CutoutModelType cutoutModelType = cutoutActivity.modelType;
                    if (cutoutModelType == CutoutModelType.QUICK) {
                        // The result pair holds the mask bitmap first and a nested pair second,
                        // whose first element is the int array of location and size and whose
                        // second is the cutout bitmap.
                        Bitmap bitmap2 = (Bitmap) pair.first;
                        cutoutActivity.mQuickMaskBitmap = bitmap2;
                        Pair pair2 = (Pair) pair.second;
                        Bitmap bitmap3 = (Bitmap) pair2.second;
                        cutoutActivity.mQuickCutoutBitmap = bitmap3;
                        int[] iArr = (int[]) pair2.first;
                        cutoutActivity.mQuickLocationSize = iArr;
                        cutoutActivity.setForegroundBitmap(bitmap2, bitmap3, iArr);
                        cutoutActivity.finishCutout(cutoutActivity.mQuickCutoutBitmap, cutoutActivity.mQuickLocationSize);
                        return;
                    } else if (cutoutModelType == CutoutModelType.PRECISE_V1 || cutoutModelType == CutoutModelType.PRECISE_V2) {
                        // Both precise model types store the same layout into the precise fields,
                        // so quick and precise results are kept apart on the activity.
                        Bitmap bitmap4 = (Bitmap) pair.first;
                        cutoutActivity.mPreciseMaskBitmap = bitmap4;
                        Pair pair3 = (Pair) pair.second;
                        Bitmap bitmap5 = (Bitmap) pair3.second;
                        cutoutActivity.mPreciseCutoutBitmap = bitmap5;
                        int[] iArr2 = (int[]) pair3.first;
                        cutoutActivity.mPreciseLocationSize = iArr2;
                        cutoutActivity.setForegroundBitmap(bitmap4, bitmap5, iArr2);
                        cutoutActivity.finishCutout(cutoutActivity.mPreciseCutoutBitmap, cutoutActivity.mPreciseLocationSize);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            case 12: {
                EditToolBarActivity editToolBarActivity = (EditToolBarActivity) payload;
                EditToolBarItem editToolBarItem = (EditToolBarItem) extra;
                Logger logger = EditToolBarActivity.LOG;
                editToolBarActivity.getClass();
                EditToolBarItem.EditToolBarView editToolBarView = editToolBarItem.view;
                if (editToolBarView instanceof FilterModelItem) {
                    FilterModelItem filterModelItem = (FilterModelItem) editToolBarView;
                    // The filter list opens on index 1 for the ADJUST_FILTER tool and on index 0
                    // for every other tool.
                    filterModelItem.setSelectedIndex(editToolBarItem.toolBarType == EditToolBarType.ADJUST_FILTER ? 1 : 0);
                }
                EditToolBarType editToolBarType = editToolBarItem.toolBarType;
                EditToolBarType editToolBarType2 = EditToolBarType.TEXT;
                // The container's start offset is the text menu height for the TEXT tool and the
                // container's measured height otherwise; it slides from that offset up to 0.
                float translationY = editToolBarType == editToolBarType2 ? editToolBarActivity.textMenuHeight : editToolBarActivity.adjustContainer.getMeasuredHeight();
                EditToolBarActivity.LOG.debug(" =====> showAdjustContainerAnimation");
                // Without an adapter the branch returns here, after the filter index above is set
                // and before any visibility or animation change.
                if (editToolBarActivity.toolBarAdapter == null) {
                    return;
                }
                editToolBarActivity.isSubMenuMode = false;
                if (editToolBarItem.toolBarType == editToolBarType2) {
                    editToolBarActivity.textContainer.setVisibility(View.INVISIBLE);
                }
                // Tools that support a sub-menu get the container placed at offset 0 and shown at
                // once, with no animation and no onToolBarItemShown call.
                if (Objects.equals(editToolBarItem.toolBarType.getEditMode(), EditMode.SUPPORT_SUB_MENU)) {
                    editToolBarActivity.isSubMenuMode = true;
                    editToolBarActivity.adjustContainer.setTranslationY(0.0f);
                    editToolBarActivity.adjustContainer.setVisibility(View.VISIBLE);
                } else {
                    // Unless the activity asks to keep it, a running hide animation is cancelled
                    // so it cannot fight the show animation over the same views.
                    if (!editToolBarActivity.keepHideAnimator) {
                        AnimatorSet animatorSet = editToolBarActivity.hideAnimatorSet;
                        if (animatorSet != null) {
                            animatorSet.cancel();
                        }
                    }
                    boolean isNeedHideTop = editToolBarItem.toolBarType.isNeedHideTop();
                    EditToolBarActivity.LOG.debug(" needHideTop: " + isNeedHideTop);
                    int measuredHeight = editToolBarActivity.topBar.getMeasuredHeight();
                    List items = editToolBarActivity.toolBarAdapter.items;
                    // The top bar moves three times as far when the backdrop tool is present
                    if (!CollectionUtils2.isEmpty(items)) {
                        Iterator it = items.iterator();
                        while (it.hasNext()) {
                            if (((EditToolBarItem) it.next()).toolBarType == EditToolBarType.BACKDROP) {
                                // With a 48 px top bar and a BACKDROP item in the list, the top
                                // bar slides 144 px; the loop stops at the first match, so the
                                // height is multiplied only once.
                                measuredHeight *= 3;
                                break;
                            }
                        }
                    }
                    editToolBarActivity.adjustContainer.setTranslationY(translationY);
                    editToolBarActivity.adjustContainer.setVisibility(View.VISIBLE);
                    if (isNeedHideTop) {
                        // The top bar is reset to 0 before it is animated to minus its height, so
                        // the slide always starts from its resting place.
                        editToolBarActivity.topBar.setTranslationY(0.0f);
                    }
                    ValueAnimator animationBottom = ObjectAnimator.ofFloat(editToolBarActivity.adjustContainer, View.TRANSLATION_Y, translationY, 0.0f);
                    // When the top does not hide, an animator from 0 to 0 still fills the second
                    // slot, so the set always plays two animators together.
                    ObjectAnimator animationTop2 = isNeedHideTop ? ObjectAnimator.ofFloat(editToolBarActivity.topBar, View.TRANSLATION_Y, 0.0f, -measuredHeight) : ObjectAnimator.ofFloat(editToolBarActivity.topBar, View.TRANSLATION_Y, 0.0f, 0.0f);
                    if (isNeedHideTop) {
                        animationBottom.addUpdateListener(new ToolBarAnimationUpdater(editToolBarActivity, translationY, measuredHeight));
                    } else {
                        // Without top hiding, the preview container is animated back to offset 0
                        // over the same 300 ms as the set.
                        editToolBarActivity.previewContainer.animate().translationY(0.0f).setDuration(300L);
                    }
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.playTogether(animationBottom, animationTop2);
                    AnimatorSet animatorSet3 = new AnimatorSet();
                    // The new set is stored on the activity before it starts, so later code
                    // holding that field can reach or cancel this animation.
                    editToolBarActivity.showAnimatorSet = animatorSet3;
                    animatorSet3.setDuration(300L);
                    editToolBarActivity.showAnimatorSet.setInterpolator(new DecelerateInterpolator());
                    editToolBarActivity.showAnimatorSet.play(animatorSet2);
                    editToolBarActivity.showAnimatorSet.addListener(new ToolBarAnimatorListener(editToolBarActivity, editToolBarItem));
                    editToolBarActivity.showAnimatorSet.start();
                    // Called right after start(), so it runs before the animation ends; the
                    // listener added above gets the end events.
                    editToolBarActivity.onToolBarItemShown(editToolBarItem);
                }
                EditToolBarItem.EditToolBarView editToolBarView2 = editToolBarItem.view;
                if (editToolBarView2 instanceof AdjustToolBarView) {
                    AdjustToolBarView adjustToolBarView = (AdjustToolBarView) editToolBarView2;
                    adjustToolBarView.selectableContainer.setVisibility(View.GONE);
                    AdjustAdapter adjustAdapter = adjustToolBarView.adapter;
                    RecyclerView recyclerView = (RecyclerView) adjustToolBarView.findViewById(R.id.recyclerview_adjust);
                    AdjustToolBarView.EndSlideTransition endSlideTransition = new AdjustToolBarView.EndSlideTransition();
                    adjustAdapter.getClass();
                    // The adjust types are copied before the list is cleared, so the adapter first
                    // shows an empty list and the copy is handed to the delayed runnable.
                    ArrayList arrayList2 = new ArrayList(adjustAdapter.adjustTypes);
                    adjustAdapter.adjustTypes.clear();
                    adjustAdapter.selectedTypes.clear();
                    adjustAdapter.notifyDataSetChanged();
                    // The 20 ms delay lets the emptied list be applied before the runnable
                    // receives the saved types, the recycler view and the transition.
                    recyclerView.postDelayed(new IndexedRunnable(adjustAdapter, recyclerView, endSlideTransition, arrayList2, 1), 20L);
                    return;
                }
                return;
            }
            case 13: {
                EditToolBarActivity editToolBarActivity2 = (EditToolBarActivity) extra;
                String unitId = (String) payload;
                // The exit button gets its new click listener before either path below runs.
                editToolBarActivity2.exitButton.setOnClickListener(new com.facebook.login.ClickDispatcher(editToolBarActivity2, 21));
                // When an interstitial may be shown, the refresh runnable goes both into the
                // callback given to the ad call and onto the handler with a 300 ms delay;
                // otherwise the edit view refreshes at once.
                if (AdManager.canShowInterstitial(editToolBarActivity2, unitId)) {
                    Handler handler = new Handler();
                    EditToolBarLoadRunnable toolBarLoadRunnable = new EditToolBarLoadRunnable(editToolBarActivity2, 1);
                    AdManager.showWithLoading(editToolBarActivity2, null, new CallbackDispatcher(editToolBarActivity2, 4, handler, toolBarLoadRunnable), unitId);
                    handler.postDelayed(toolBarLoadRunnable, 300L);
                    return;
                }
                editToolBarActivity2.refreshEditView();
                return;
            }
            case 14: {
                Activity activity2 = (EditToolBarActivity) payload;
                Intent intent = (Intent) extra;
                Logger logger2 = EditToolBarActivity.LOG;
                activity2.getClass();
                // Reads the output Uri stored under this key by the crop screen; with no Uri the
                // branch ends without touching the activity.
                Uri uri = (Uri) intent.getParcelableExtra("com.welvelix.ucrop.OutputUri");
                if (uri != null) {
                    Bitmap loadBitmapFromUri = BitmapUtils2.loadBitmapForScreen(AppContextHolder.appContext, uri);
                    // runOnUiThread runs the runnable at once when already on the UI thread and
                    // posts it otherwise, so the activity and loaded bitmap are handled there
                    // either way.
                    activity2.runOnUiThread(new com.smaato.sdk.nativead.view.a_2(7, activity2, loadBitmapFromUri));
                    return;
                }
                return;
            }
            case 15: {
                EditToolBarActivity adHostActivity = (EditToolBarActivity) payload;
                Bitmap bitmap = (Bitmap) extra;
                Logger logger2 = EditToolBarActivity.LOG;
                adHostActivity.getClass();
                EditToolBarActivity.LOG.debug("===> replacePhoto");
                // The new bitmap is applied as a REPLACE adjustment before the toolbar is exited.
                adHostActivity.onAdjustBitmap(bitmap, AdjustType.REPLACE);
                adHostActivity.exitEditToolBar();
                // The -1 check keeps get() from being called with an invalid index, and the
                // isEmpty check covers a list with no states.
                if (!adHostActivity.bitmapStates.isEmpty() && adHostActivity.currentIndex != -1) {
                    FilterItemInfo defaultFilterItemInfo = ((FilterEditState) adHostActivity.bitmapStates.get(adHostActivity.currentIndex)).filterData.getDefaultFilterItemInfo();
                    // The default filter of the current state is broadcast through EventBus's
                    // default instance with false as the first value.
                    EventBus.getDefault().post(new FilterGroupState(false, defaultFilterItemInfo));
                    return;
                }
                return;
            }
            case 16: {
                MakerEditActivity makerEditActivity = (MakerEditActivity) payload;
                Bitmap bitmap2 = (Bitmap) extra;
                Logger logger3 = MakerEditActivity.LOG;
                PhotoCanvasView photoCanvasView = makerEditActivity.floatImageContainer;
                // With no canvas view, the branch ends without using the bitmap.
                if (photoCanvasView != null) {
                    photoCanvasView.setFloatImageItemBitmap(bitmap2);
                    makerEditActivity.refreshBitmap(bitmap2, AdjustType.REPLACE);
                    PhotoCanvasView photoCanvasView2 = makerEditActivity.floatImageContainer;
                    // Every state's adjustment data is cleared, so earlier adjustments are not
                    // carried over to the replaced image.
                    for (int i = 0; i < photoCanvasView2.dataList.size(); i++) {
                        ((FilterEditState) photoCanvasView2.dataList.get(i)).adjustData.clearAdjustData();
                    }
                    List originalList = makerEditActivity.floatImageContainer.getDataOriginalList();
                    // The default filter comes from the first original entry; an empty list leaves
                    // the current filter in place.
                    if (!originalList.isEmpty()) {
                        FilterEditState filterEditState = (FilterEditState) originalList.get(0);
                        FilterItemInfo defaultFilterItemInfo2 = filterEditState.filterData.getDefaultFilterItemInfo();
                        makerEditActivity.floatImageContainer.applyFilter(defaultFilterItemInfo2);
                    }
                    makerEditActivity.refreshEditState();
                    makerEditActivity.updateToolBarState();
                    return;
                }
                return;
            }
            case 17: {
                Activity activity3 = (MakerPosterActivity) payload;
                Intent intent2 = (Intent) extra;
                Logger logger4 = MakerPosterActivity.LOG;
                activity3.getClass();
                Bitmap bitmap;
                if (intent2 != null) {
                    Uri data = intent2.getData();
                    // The path is resolved before the Uri.EMPTY check, so it is computed even for
                    // an empty Uri. A null data Uri passes the EMPTY check and then depends on the
                    // resolved path being non-empty.
                    String path = UriPathResolver.getPath(activity3, data);
                    // The cached bitmap is used whenever the Uri is empty or resolves to no path,
                    // as well as when no Intent arrived.
                    bitmap = data != Uri.EMPTY && !TextUtils.isEmpty(path) ? BitmapUtils2.loadBitmapForScreen(AppContextHolder.appContext, data) : BitmapCache.getInstance().getBitmap();
                } else {
                    bitmap = BitmapCache.getInstance().getBitmap();
                }
                activity3.runOnUiThread(new com.smaato.sdk.nativead.view.a_2(11, activity3, bitmap));
                return;
            }
            case 18: {
                Activity activity5 = (MakerScrapbookActivity) payload;
                Intent intent3 = (Intent) extra;
                int i = MakerScrapbookActivity.DEFAULT_INDEX;
                activity5.getClass();
                Bitmap bitmap;
                if (intent3 != null) {
                    Uri data = intent3.getData();
                    // Picks the bitmap by the same rules as the branch above: load from the
                    // Intent's Uri when it resolves to a non-empty path, else the cached bitmap.
                    String path = UriPathResolver.getPath(activity5, data);
                    bitmap = data != Uri.EMPTY && !TextUtils.isEmpty(path) ? BitmapUtils2.loadBitmapForScreen(AppContextHolder.appContext, data) : BitmapCache.getInstance().getBitmap();
                } else {
                    bitmap = BitmapCache.getInstance().getBitmap();
                }
                // Runs branch 15 of this class on the UI thread, with the activity as payload and
                // the chosen bitmap as extra.
                activity5.runOnUiThread(new TaskRunnable(15, activity5, bitmap));
                return;
            }
            case 19: {
                EditCanvasFragment editCanvasFragment = (EditCanvasFragment) payload;
                Bitmap bitmap3 = (Bitmap) extra;
                Logger logger5 = EditCanvasFragment.LOG;
                editCanvasFragment.getClass();
                // The bitmap is wrapped in a BitmapDrawable and posted as a RESOURCE background
                // change.
                editCanvasFragment.postBackgroundChange(new BitmapDrawable(bitmap3), BackgroundResourceType.RESOURCE);
                return;
            }
            case 20: {
                Bitmap bitmap4 = (Bitmap) payload;
                SaveCallback saveExtra = (SaveCallback) extra;
                BitmapCompressor.CompressResult compressToFile = BitmapCompressor.compressToFile(bitmap4, 90);
                // The compression result and the save callback are passed to
                // ThreadUtils.runOnUiThread, so they reach the main thread rather than the thread
                // that compressed.
                ThreadUtils.runOnUiThread(new DispatchRunnable(16, saveExtra, compressToFile));
                return;
            }
            case 21: {
                com.welvelix.photoeditor.photopicker.ui.PhotosSelectorDataListener onPhotoDataLoadCallback = (com.welvelix.photoeditor.photopicker.ui.PhotosSelectorDataListener) payload;
                List list4 = (List) extra;
                onPhotoDataLoadCallback.getClass();
                Logger logger6 = PhotosSelectorActivity.LOG;
                PhotosSelectorActivity photosSelectorActivity = onPhotoDataLoadCallback.activity;
                photosSelectorActivity.getClass();
                ArrayList arrayList3 = photosSelectorActivity.albumPhotos;
                arrayList3.clear();
                // The activity's album list is cleared and refilled, so an empty load also empties
                // it.
                arrayList3.addAll(list4);
                // Only a non-empty list reaches the adapter and hides the empty-state view; an
                // empty load leaves both as they were.
                if (!arrayList3.isEmpty()) {
                    photosSelectorActivity.photoAdapter.setPhotos(0, arrayList3, false);
                    View view3 = photosSelectorActivity.findViewById(R.id.iv_photo_selector_empty);
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            }
            case 22: {
                PhotosSingleSelectorActivity photosSingleSelectorActivity = (PhotosSingleSelectorActivity) payload;
                Photo photo = (Photo) extra;
                Logger logger7 = PhotosSingleSelectorActivity.LOG;
                photosSingleSelectorActivity.getClass();
                int cloud = photo.isCloudPhoto ? 1 : 0;
                EventTracker eventTracker2 = EventTracker.getInstance();
                HashMap hashMap2 = new HashMap();
                // local is cloud XOR 1, so exactly one of local and cloud is 1: a cloud photo
                // gives local 0 and cloud 1. The number field is always 1.
                hashMap2.put("number", 1); hashMap2.put("local", cloud ^ 1);
                hashMap2.put("cloud", cloud);
                eventTracker2.trackEvent("SelectedGooglephotos_info", hashMap2);
                photosSingleSelectorActivity.finishWithSelectedPhotos();
                return;
            }
            case 23: {
                CountDownTickListener countDownTickListener = (CountDownTickListener) extra;
                String str2 = (String) payload;
                countDownTickListener.getClass();
                // The countdown text is expected as hours:minutes:seconds, for example "02:15:09"
                // splits into "02", "15" and "09"; a text with fewer parts is not shown. Each part
                // is shown only if its text view exists.
                String[] split = str2.split(":");
                // Parts after the third are ignored, so "1:02:03:04" shows 1, 02 and 03.
                if (split.length > 2) {
                    ProPromotionActivity proPromotionActivity = countDownTickListener.activity;
                    TextView textView = proPromotionActivity.tvHours;
                    if (textView != null) {
                        textView.setText(String.valueOf(split[0]));
                    }
                    TextView textView2 = proPromotionActivity.tvMinutes;
                    if (textView2 != null) {
                        textView2.setText(split[1]);
                    }
                    TextView textView3 = proPromotionActivity.tvSeconds;
                    if (textView3 != null) {
                        textView3.setText(split[2]);
                        return;
                    }
                    return;
                }
                return;
            }
            case 24: {
                // Passes the controller and tracker straight to ReportingController's static
                // method.
                ReportingController.a((ReportingController) payload, (ReportingTracker) extra);
                return;
            }
            default: {
                // Reached for every code outside 0 to 24, passing the downloader and bitmap to its
                // static method.
                PNBitmapDownloader.a((PNBitmapDownloader) payload, (Bitmap) extra);
                return;
            }
        }
    }
}

/*
 * Runs one deferred action chosen by an integer kind, casting target and value to whatever types
 * that kind expects; a wrong combination fails with ClassCastException at the cast, not at
 * construction. Several kinds chain into other runnables: kind 12 loads a bitmap and re-posts
 * itself as kind 13 on the UI thread, kind 8 builds border presets and then posts a
 * PermissionActionRunnable, and kind 10 loads bitmaps and posts an ActionRunnable. Kind 3 starts
 * an image analysis on a lazily created shared executor, with a delayed fallback. Kind 14 gathers
 * scrapbook state into the draft and queues a save task. Any kind outside 0 to 18 runs the default
 * branch.
 */
package permission.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.applovin.impl.mediation.PhotoAnalyzeTask;
import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.common.permissionguide.activity.OppoAntiKilledGuideDialogActivity;
import com.welvelix.license.business.IabController;
import com.welvelix.photoeditor.ai.AIFeatureActivity;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.draft.bean.draft.DraftFrameBorderInfo;
import com.welvelix.photoeditor.draft.bean.draft.DraftItemBean;
import com.welvelix.photoeditor.draft.bean.draft.DraftPhoto;
import com.welvelix.photoeditor.draft.bean.draft.DraftScrapbookLayoutInfo;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.AnalyzeBaseActivity;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarHelper;
import com.welvelix.photoeditor.main.ui.activity.FunctionCutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.GlobalLayoutListener;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;
import com.welvelix.photoeditor.main.ui.activity.StartEditActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.data.ChangeBgBorderType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.vungle.ads.BannerAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;

import ads.helper.AdManager;

import app.aitools.BaseAiFragment;

import app.aifeature.AiFinishListener;
import app.aifeature.AiImageListener;
import app.aifeature.AiMultiListener;
import app.aifeature.AnalyzeProgressDialog;

import analyze.executor.AnalyzeExecutor;

import app.assets.AppUtils;
import app.assets.BitmapCompressor;
import app.assets.UriPathResolver;

import border.BgBorderStyle;
import border.BorderItem;
import border.LineBorderStyle;

import bitmapcache.BitmapCache;

import app.log2.AppContextHolder;

import cutout2.CutoutLayout;

import app.tasks.ActionRunnable;

import draft.storage.DraftExecutor;

import app.draft2.DraftSaveTask;

import app.bitmap.BitmapAnalyzer;
import app.bitmap.OutlineTracer;

import app.imagetask.EnhanceEditFragment;

import app.image.BitmapUtils2;

import app.editor.feature.FeatureLauncher;

import photobitmap.PhotoBitmapLoader;

import app.purchase.ProStatusChecker;

import app.remove.FragmentRefCallback;
import app.remove.RemoveFragment;

import save.SaveCallback;

import app.scrapbook.ScrapbookItemView;

import app.scrapbook.style.ScrapbookStyleToolBar;

import tracking.EventTracker;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on {@code target} with {@code value}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(): 0 to 18 have their own cases, and every other value, negatives
     * included, goes to the default case.
     */
    public final int kind;
    /**
     * The object acted on (activity, fragment, callback or ad). Its type depends on kind and is
     * cast without a check; kinds 0 and 1 ignore it.
     */
    public final Object target;
    /**
     * Payload for the action (bitmap, intent, path, list, map or error). For kinds 0 and 1 the
     * Activity itself travels here instead of in target.
     */
    public final Object value;

    /**
     * Only stores the three fields; nothing is validated, so a bad kind/target/value pairing shows
     * up only when run() executes.
     */
    public DispatchRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Each call performs exactly one branch; the instance keeps no state between calls, so running
     * it twice repeats the action.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Activity activity = (Activity) value;
                // Hands the activity to MiuiPermissionUtil.openPermissionEditor with the fixed
                // argument 34 and does nothing else.
                MiuiPermissionUtil.openPermissionEditor(activity, 34);
                break;
            case 1:
                Activity activity2 = (Activity) value;
                // The activity is used as the Intent's context, so the guide dialog activity
                // starts in the caller's task without extra flags.
                activity2.startActivity(new Intent(activity2, OppoAntiKilledGuideDialogActivity.class));
                break;
            case 2:
                IabController iabController = (IabController) target;
                ((IabController.MultiProductQueryCallback) value).onSuccess(iabController.productMap);
                break;
            case 3:
                AIFeatureActivity aiFeatureActivity = (AIFeatureActivity) target;
                Bitmap inputBitmap = (Bitmap) value;
                // Both checks stop the dialog, fragment and analysis work below from being
                // attached to an activity that is going away.
                if (aiFeatureActivity.isFinishing()) {
                    break;
                }
                if (aiFeatureActivity.isDestroyed()) {
                    break;
                }
                // AI_FILTERS takes the analysis path with a progress dialog; every other item type
                // opens a feature screen or only logs, then dismisses the loading view.
                if (aiFeatureActivity.itemType == MainItemType.AI_FILTERS) {
                    Bundle args = new Bundle();
                    AnalyzeProgressDialog progressDialog = new AnalyzeProgressDialog();
                    progressDialog.setArguments(args);
                    progressDialog.previewBitmap = inputBitmap;
                    // The dialog keeps the input bitmap as its preview and is shown under a fixed
                    // tag.
                    progressDialog.showSafely(aiFeatureActivity, "AnalyzeImageProgressFragment");
                    MainItemType mainItemType = aiFeatureActivity.itemType;
                    // This single callback object is passed both to the analysis task and to the
                    // delayed post below, so the normal path and the timeout path end in the same
                    // object.
                    androidx.privacysandbox.ads.adservices.java.internal.a_2 analyzeCallback =
                            new androidx.privacysandbox.ads.adservices.java.internal.a_2(14, aiFeatureActivity,
                                    inputBitmap);
                    AnalyzeBaseActivity.logger.debug("==> start analyze image");
                    // Lazily creates the shared analyze executor
                    if (AnalyzeExecutor.instance == null) {
                        synchronized (AnalyzeExecutor.class) {
                            // Second check inside the lock: two threads that both saw null at the
                            // outer check still create only one AnalyzeExecutor.
                            if (AnalyzeExecutor.instance == null) {
                                AnalyzeExecutor.instance = new AnalyzeExecutor();
                            }
                        }
                    }
                    AnalyzeExecutor generateAnalyze = AnalyzeExecutor.instance;
                    PhotoAnalyzeTask analyzeTask = new PhotoAnalyzeTask(aiFeatureActivity, inputBitmap, mainItemType, analyzeCallback, 5);
                    // When the executor is null the task is never submitted, and only the 5000 ms
                    // delayed call below reaches the callback.
                    if (generateAnalyze.executor != null) {
                        generateAnalyze.executor.execute(analyzeTask);
                    }
                    // The filters open 5000 ms after the analysis is started, on the activity's
                    // handler, if the analysis has not finished by then.
                    aiFeatureActivity.handler.postDelayed(analyzeCallback::b, 5000L);
                } else {
                    switch (aiFeatureActivity.itemType) {
                        case REMOVE:
                            // The tag lookup prevents a second RemoveFragment when one is already
                            // showing; the click event below is still logged on every run.
                            if (aiFeatureActivity.getSupportFragmentManager().findFragmentByTag("EditRemoveFragment") ==
                                    null) {
                                // The new fragment is kept in the activity's resultFragment field
                                // and receives the bitmap plus an AiImageListener before it is
                                // shown.
                                aiFeatureActivity.resultFragment = RemoveFragment.newInstance(true);
                                aiFeatureActivity.resultFragment.setSourceBitmap(inputBitmap);
                                aiFeatureActivity.resultFragment.applyCallback = new AiImageListener(aiFeatureActivity);
                                AppUtils.showDialogFragment(aiFeatureActivity, R.id.fcv_ai_feature_container,
                                        aiFeatureActivity.resultFragment, "EditRemoveFragment");
                            }
                            androidx.compose.material.ripple.h_2.r("function", "remove", EventTracker.getInstance(),
                                    "CLK_MainPageFunction");
                            break;
                        case ENHANCE:
                            // Source, original and result all start as the same bitmap, so the
                            // before and after views are identical until the enhancement result
                            // arrives.
                            EnhanceEditFragment enhanceEditFragment = EnhanceEditFragment.newInstance(true);
                            enhanceEditFragment.sourceBitmap = inputBitmap;
                            enhanceEditFragment.originalBitmap = inputBitmap;
                            enhanceEditFragment.resultBitmap = inputBitmap;
                            enhanceEditFragment.resultListener = new AiFinishListener(aiFeatureActivity);
                            enhanceEditFragment.featureType = MainItemType.ENHANCE;
                            AppUtils.showDialogFragment(aiFeatureActivity, R.id.fcv_ai_feature_container, enhanceEditFragment,
                                    "EditEnhanceFragment");
                            androidx.compose.material.ripple.h_2.r("function", "enhance", EventTracker.getInstance(),
                                    "CLK_MainPageFunction");
                            break;
                        // The light FX, double exposure and mirror types only record the click
                        // event here; no screen is opened in this branch.
                        case EFFECT_LIGHT_FX:
                            androidx.compose.material.ripple.h_2.r("function", "light_fx", EventTracker.getInstance(),
                                    "CLK_MainPageFunction");
                            break;
                        case EFFECT_DOUBLE_EXPOSE:
                            androidx.compose.material.ripple.h_2.r("function", "double_expose", EventTracker.getInstance(),
                                    "CLK_MainPageFunction");
                            break;
                        case EFFECT_MIRROR:
                            androidx.compose.material.ripple.h_2.r("function", "mirror", EventTracker.getInstance(),
                                    "CLK_MainPageFunction");
                            break;
                        default:
                            MainItemType itemType = aiFeatureActivity.itemType;
                            // The feature opens only once the app config has its featureConfig;
                            // while it is null nothing opens, but the loading view is still
                            // dismissed below.
                            if (ApplicationDelegateManager.instance.appConfig.featureConfig != null) {
                                FeatureLauncher.openFeature(aiFeatureActivity, itemType, inputBitmap, new AiMultiListener(aiFeatureActivity), true);
                            }
                            break;
                    }
                    // Runs for every non-filter type, including those that only log, so the
                    // loading indicator never stays up on this path.
                    aiFeatureActivity.dismissLoadingDelayed();
                }
                break;
            case 4:
                EnhanceEditFragment enhanceFragment = (EnhanceEditFragment) target;
                Bitmap enhancedBitmap = (Bitmap) value;
                // Kind 4 hands the finished enhanced bitmap to the enhance fragment to display.
                enhanceFragment.showEnhancedResult(enhancedBitmap);
                break;
            case 5:
                FragmentRefCallback fragmentCallback = (FragmentRefCallback) target;
                Bitmap inputBitmap3 = (Bitmap) value;
                // Kind 5 forwards the bitmap to the fragment held by the callback, which starts
                // the remove request.
                fragmentCallback.fragment.requestRemove(inputBitmap3);
                break;
            case 6:
                CutoutLayout cutoutLayout = (CutoutLayout) target;
                Bitmap maskBitmap = (Bitmap) value;
                // While the layout has no cutout view yet, the mask bitmap is dropped rather than
                // stored.
                if (cutoutLayout.cutoutView != null) {
                    cutoutLayout.cutoutView.setBitmap(maskBitmap);
                }
                break;
            case 7:
                BaseAiFragment.ResultCallback callback = (BaseAiFragment.ResultCallback) target;
                ResultInfo resultInfo = (ResultInfo) value;
                BaseAiFragment baseAiFragment = callback.fragment;
                // The result, its extra info and bitmap are stored before the ad decision, so the
                // fragment state is set whether or not an interstitial is shown.
                baseAiFragment.resultInfo = resultInfo;
                baseAiFragment.extraInfo = resultInfo.extraInfo;
                baseAiFragment.resultBitmap = resultInfo.resultBitmap;
                // The cache is keyed by the selected index, so a new result for the same index
                // replaces the earlier one.
                baseAiFragment.bitmapCache.put(baseAiFragment.selectedIndex, baseAiFragment.resultBitmap);
                ProStatusChecker proStatusManager = ProStatusChecker.getInstance(baseAiFragment.context);
                // Only non-pro users with the app in the foreground can get the interstitial; in
                // that ad branch onResultReady is not called here but an object built from
                // callback and resultInfo is handed to AdManager. Every other case delivers the
                // result directly.
                if (!proStatusManager.isProActive() && app.util.AppUtils.isInForeground(false)) {
                    if (AdManager.canShowInterstitial(baseAiFragment.context, "I_AIFunctionFinish")) {
                        AdManager.showWithLoading(baseAiFragment.getActivity(), null,
                                new androidx.privacysandbox.ads.adservices.java.internal.a_2(17, callback, resultInfo),
                                "I_AIFunctionFinish");
                    } else {
                        baseAiFragment.onResultReady(resultInfo);
                    }
                } else {
                    baseAiFragment.onResultReady(resultInfo);
                }
                // Runs right away, even when the result waits behind an interstitial; only screens
                // opened over a host (the editor) have one.
                if (baseAiFragment.hostListener != null) {
                    baseAiFragment.hostListener.onLoadingChanged(true);
                }
                break;
            case 8:
                ChangeBackgroundActivity changeBackgroundActivity = (ChangeBackgroundActivity) target;
                String maskedImagePath = (String) value;
                // The masked subject comes from the given file path and the original from the
                // first entry of originalPhotos, so an empty list throws here.
                changeBackgroundActivity.processedBitmap = BitmapUtils2.loadBitmapFromPath(changeBackgroundActivity, maskedImagePath);
                changeBackgroundActivity.originalBitmap = PhotoBitmapLoader.getInstance().loadPhotoBitmap(changeBackgroundActivity.originalPhotos.get(0));
                // If either bitmap fails to load the activity finishes and no presets are built.
                if (changeBackgroundActivity.processedBitmap != null && changeBackgroundActivity.originalBitmap != null) {
                    // Both bitmaps go through the same scaling so their sizes stay aligned for the
                    // outline and the editor.
                    changeBackgroundActivity.originalBitmap = changeBackgroundActivity.scaleBitmapToFit(changeBackgroundActivity.originalBitmap);
                    changeBackgroundActivity.processedBitmap = changeBackgroundActivity.scaleBitmapToFit(changeBackgroundActivity.processedBitmap);
                    Pair colorsAndDilation = BitmapAnalyzer.computeColorsAndDilation(changeBackgroundActivity.processedBitmap);
                    // The colors go into a static field on BitmapAnalyzer, shared by every user of
                    // that class; the dilated edge bitmap from the pair's second element is kept
                    // only in a local.
                    BitmapAnalyzer.colors = (int[]) colorsAndDilation.first;
                    Bitmap dilationEdgeBitmap = (Bitmap) colorsAndDilation.second;
                    // A single outline path of the subject is shared by every border preset below,
                    // so they all trace the same shape.
                    Path borderPath = OutlineTracer.traceOutline(changeBackgroundActivity.processedBitmap);
                    List<BorderItem> itemList = new ArrayList<>();
                    int borderColor = Color.parseColor("#AECAE4");
                    LineBorderStyle dottedLineStyle = new LineBorderStyle();
                    dottedLineStyle.glow = false;
                    dottedLineStyle.path = borderPath;
                    // -1 is the ARGB int 0xFFFFFFFF, opaque white; with width 15 and dashed set,
                    // this gives a white dotted outline with no glow.
                    dottedLineStyle.color = -1;
                    dottedLineStyle.width = 15;
                    dottedLineStyle.dashed = true;
                    itemList.add(new BorderItem("dotted_line", R.drawable.img_border_item_2,
                            dottedLineStyle));
                    int solidLineColor = Color.parseColor("#C2AEE4");
                    int bgColor = Color.parseColor("#8327DE");
                    LineBorderStyle purpleLineStyle = new LineBorderStyle(bgColor, 15, borderPath);
                    itemList.add(new BorderItem("line_purple", R.drawable.img_border_item_3
                            , purpleLineStyle));
                    int defaultBgColor = Color.parseColor("#848484");
                    int neonColor = Color.parseColor("#FFB0F7");
                    int lineColor = Color.parseColor("#EE88D3");
                    LineBorderStyle neonLineStyle = new LineBorderStyle();
                    neonLineStyle.path = borderPath;
                    neonLineStyle.color = neonColor;
                    // The neon preset is the only line style with glow enabled; it is solid, not
                    // dashed.
                    neonLineStyle.glow = true;
                    neonLineStyle.width = 15;
                    neonLineStyle.dashed = false;
                    itemList.add(new BorderItem("line_neon", R.drawable.img_border_item_4
                            , neonLineStyle));
                    int lineColorPrev = Color.parseColor("#E4AEE2");
                    int pinkLineColor = Color.parseColor("#FF07E6");
                    LineBorderStyle pinkLineStyle = new LineBorderStyle(pinkLineColor, 8,
                            borderPath);
                    int bgColor2 = Color.parseColor("#9278EF");
                    BgBorderStyle purpleBgStyle = new BgBorderStyle(bgColor2, 35, borderPath);
                    // line_bg is the only preset carrying both a line style (pink, width 8) and a
                    // background style (width 35), and it sets its type to ChangeBgBorderType.ALL.
                    BorderItem borderItem = new BorderItem();
                    borderItem.name = "line_bg";
                    borderItem.iconResId = R.drawable.img_border_item_5;
                    borderItem.lineStyle = pinkLineStyle;
                    borderItem.bgStyle = purpleBgStyle;
                    borderItem.type = ChangeBgBorderType.ALL;
                    itemList.add(borderItem);
                    int lineColor2 = Color.parseColor("#9AF1F1");
                    // White background fill 35 wide; the last preset below uses the same white
                    // fill at width 50.
                    BgBorderStyle whiteBgStyle = new BgBorderStyle(-1, 35, borderPath);
                    itemList.add(new BorderItem("bg_white_1", R.drawable.img_border_item_1,
                            whiteBgStyle));
                    int lineColorPrev1 = Color.parseColor("#FE9431");
                    int yellowColor = Color.parseColor("#FFEA2E");
                    BgBorderStyle yellowBgStyle = new BgBorderStyle();
                    yellowBgStyle.path = borderPath;
                    yellowBgStyle.color = yellowColor;
                    // The yellow fill is the only style here given an explicit alpha.
                    yellowBgStyle.alpha = 70;
                    yellowBgStyle.width = 35;
                    itemList.add(new BorderItem("bg_yellow", R.drawable.img_border_item_6
                            , yellowBgStyle));
                    int lineColorPrev2 = Color.parseColor("#FFD7B2");
                    BgBorderStyle wideWhiteBgStyle = new BgBorderStyle(-1, 50, borderPath);
                    // This preset's name is a single space.
                    itemList.add(new BorderItem(" ", R.drawable.img_border_item_7,
                            wideWhiteBgStyle));
                    // Seven presets in a fixed order; the list order is the order they are stored
                    // in photoList.
                    changeBackgroundActivity.photoList = itemList;
                    // Hands the subject, trimmed to its bounds (which the edit view's sticker is placed
                    // by), back through a PermissionActionRunnable once the preset list is set, so that
                    // code can read photoList.
                    ThreadUtils.runOnUiThread(new PermissionActionRunnable(5, changeBackgroundActivity,
                            BitmapAnalyzer.trimTransparent(changeBackgroundActivity.processedBitmap).second));
                } else {
                    changeBackgroundActivity.finish();
                }
                break;
            case 9:
                EditToolBarHelper toolBarHelper = (EditToolBarHelper) target;
                EditToolBarItem toolBarItem = (EditToolBarItem) value;
                // Only sticker tool items can show the sticker store guide; other items leave this
                // kind as a no-op.
                if (toolBarItem.view instanceof StickerModelItem) {
                    StickerModelItem stickerModelItem = (StickerModelItem) toolBarItem.view;
                    Context toolBarContext = toolBarHelper.context;
                    SharedPreferences guidePreferences = toolBarContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                    // The guide is scheduled when the preference file is missing or the flag is
                    // unset; this branch never writes the flag, so repeated runs schedule it again
                    // until something else sets it.
                    if (guidePreferences == null
                            || !guidePreferences.getBoolean("is_shown_sticker_store_guide", false)) {
                        View contentView = stickerModelItem.contentView;
                        // Posting to the content view runs the guide task later on the view's
                        // queue instead of inline.
                        contentView.post(new com.applovin.impl.mediation.StickerStoreGuideTask(stickerModelItem, 17, contentView, toolBarContext));
                    }
                }
                break;
            case 10:
                EditToolBarActivity adHostActivity = (EditToolBarActivity) target;
                List<Photo> photoList = (List) value;
                List<Bitmap> list = new ArrayList<>();
                // Loads one screen-sized bitmap per photo through the application context, keeping
                // the list in the same order as photoList.
                for (Photo photo : photoList) {
                    list.add(BitmapUtils2.loadBitmapForScreen(AppContextHolder.context, photo.uri));
                }
                // The whole list is handed over in a single ActionRunnable of kind 5 on the UI
                // thread.
                adHostActivity.runOnUiThread(new ActionRunnable(5, adHostActivity, list));
                break;
            case 11:
                FunctionCutoutActivity functionCutoutActivity = (FunctionCutoutActivity) target;
                Bitmap maskBitmap3 = (Bitmap) value;
                if (functionCutoutActivity.isFinishing()) {
                    break;
                }
                if (functionCutoutActivity.isDestroyed()) {
                    break;
                }
                // The mask is set before the original bitmap, and the preview image and the first
                // cutout type are set only after both.
                functionCutoutActivity.drawView.setSrcMaskBitmap(maskBitmap3);
                functionCutoutActivity.drawView.setSrcOriginalBitmap(functionCutoutActivity.bitmap);
                functionCutoutActivity.positionImage.setImageBitmap(functionCutoutActivity.bitmap);
                functionCutoutActivity.cutoutTypeAdapter.setSelectedIndex(0);
                functionCutoutActivity.showGuideIfFirstEdit();
                // Work that needs measured sizes is left to the global layout listener, which runs
                // after the next layout pass.
                functionCutoutActivity.contentContainer.getViewTreeObserver().addOnGlobalLayoutListener
                        (new GlobalLayoutListener(functionCutoutActivity));
                break;
            case 12:
                MakerLayoutActivity makerLayoutActivity = (MakerLayoutActivity) target;
                Intent data = (Intent) value;
                Bitmap photoBitmap = null;
                // Falls back to the cached bitmap when there is no intent, the URI is Uri.EMPTY
                // (compared by reference), or its path cannot be resolved.
                if (data != null) {
                    Uri uri = data.getData();
                    String realPath = UriPathResolver.getPath(makerLayoutActivity, uri);
                    if (uri == Uri.EMPTY || TextUtils.isEmpty(realPath)) {
                        photoBitmap = BitmapCache.getInstance().getBitmap();
                    } else {
                        photoBitmap = BitmapUtils2.loadScaledBitmapFromPath
                                (AppContextHolder.application, realPath);
                    }
                } else {
                    photoBitmap = BitmapCache.getInstance().getBitmap();
                }
                // Loading happens in this branch; applying the bitmap to views is re-posted as
                // kind 13 on the UI thread.
                makerLayoutActivity.runOnUiThread(new DispatchRunnable(13, makerLayoutActivity, photoBitmap));
                break;
            case 13:
                MakerLayoutActivity makerLayoutActivity1 = (MakerLayoutActivity) target;
                Bitmap photoBitmap1 = (Bitmap) value;
                // A null bitmap or a missing float container makes kind 13 a no-op, so the crop
                // adjustment below also runs only with both present.
                if (makerLayoutActivity1.floatImageContainer != null && photoBitmap1 != null) {
                    makerLayoutActivity1.floatImageContainer.setFloatImageItemBitmap(photoBitmap1);
                    makerLayoutActivity1.onAdjustBitmap(photoBitmap1, AdjustType.CROP);
                }
                break;
            case 14:
                MakerScrapbookActivity scrapbookActivity = (MakerScrapbookActivity) target;
                String saveType = (String) value;
                // Photo entries are saved only with a draft session and a scrapbook layout; the
                // other draft parts below are saved either way.
                if (scrapbookActivity.draftSession != null && scrapbookActivity.scrapbookLayout != null) {
                    ArrayList<DraftPhoto> draftPhotoList = new ArrayList<>();
                    // Loops only over indices valid in all three lists: for 4 photos, 4 filter
                    // states and 3 bitmap states, size is 3.
                    int size = Math.min(scrapbookActivity.photos.size(), Math.min(scrapbookActivity.filterStates.size(),
                            scrapbookActivity.bitmapStates.size()));
                    for (int i = 0; i < size; i++) {
                        // Missing photos, items without a view index, and photos without a uri are skipped,
                        // so draftPhotoList can be shorter than size.
                        if (scrapbookActivity.isPhotoMissing(i)) {
                            continue;
                        }
                        if (!scrapbookActivity.scrapbookLayout.itemsById.containsKey(i)) {
                            continue;
                        }
                        Photo photo = scrapbookActivity.photos.get(i);
                        if (photo.uri == null) {
                            continue;
                        }
                        Bitmap originalBitmap = scrapbookActivity.filterStates.get(i).bitmap;
                        Bitmap bitmap = scrapbookActivity.bitmapStates.get(i).bitmap;
                        String key = photo.uri.toString();
                        // The draft index is one-based (i + 1) and the photo's URI string serves
                        // as its key.
                        DraftPhoto draftPhoto = new DraftPhoto(i + 1, photo, key, originalBitmap,
                                bitmap);
                        draftPhoto.setOriginalFilterData(scrapbookActivity.filterStates.get(i).filterData);
                        draftPhoto.setOriginalAdjustData(scrapbookActivity.filterStates.get(i).adjustData);
                        draftPhoto.setResultFilterData(scrapbookActivity.bitmapStates.get(i).filterData);
                        draftPhoto.setResultAdjustData(scrapbookActivity.bitmapStates.get(i).adjustData);
                        draftPhotoList.add(draftPhoto);
                    }
                    List<ScrapbookItemView> itemViewList = scrapbookActivity.scrapbookLayout.getScrapbookItemViewList();
                    // Matrices are matched by list position: the i-th saved draft photo takes the
                    // i-th item view, and draft photos past the end of the view list keep no
                    // matrix values.
                    for (int i = 0; i < draftPhotoList.size(); i++) {
                        if (i < itemViewList.size()) {
                            DraftPhoto draftPhoto = draftPhotoList.get(i);
                            if (draftPhoto != null) {
                                ScrapbookItemView itemView = itemViewList.get(i);
                                Matrix imageMatrix = itemView.getSrcMatrix();
                                // Matrix.getValues fills a 3x3 matrix as nine floats, so each
                                // array must hold exactly 9 entries.
                                float[] values = new float[9];
                                imageMatrix.getValues(values);
                                draftPhoto.setImageMatrixValues(values);
                                Matrix borderMatrix = itemView.getBorderMatrix();
                                float[] borderValues = new float[9];
                                borderMatrix.getValues(borderValues);
                                draftPhoto.setBorderMatrixValues(borderValues);
                            }
                        }
                    }
                    if (scrapbookActivity.materialData != null) {
                        // The canvas ratio is taken from the selected material only when material
                        // data exists.
                        scrapbookActivity.draftSession.setRatioInfo(scrapbookActivity.materialData.material);
                    }
                    scrapbookActivity.saveDraftPhotos(draftPhotoList);
                }
                // Sticker, text, graffiti, filter and background drafts are saved even when no
                // draft session or layout exists.
                scrapbookActivity.saveStickerDraft();
                scrapbookActivity.saveTextDraft();
                scrapbookActivity.saveGraffitiDraft();
                scrapbookActivity.saveFilterDraft();
                scrapbookActivity.saveBackgroundDraft();
                if (scrapbookActivity.draftSession != null) {
                    DraftItemBean draftItem =
                            scrapbookActivity.draftSession.draftItem;
                    DraftFrameBorderInfo draftFrameBorderInfo = draftItem.getDraftFrameBorderInfo();
                    // The frame border info is created and attached on first save, so later saves
                    // update the same object.
                    if (draftFrameBorderInfo == null) {
                        draftFrameBorderInfo = new DraftFrameBorderInfo();
                        draftItem.setDraftFrameBorderInfo(draftFrameBorderInfo);
                    }
                    if (scrapbookActivity.borderData != null) {
                        // The border and shadow totalCount values are stored as the draft's
                        // progress values, each only when its data exists.
                        draftFrameBorderInfo.setProgress(scrapbookActivity.borderData.totalCount);
                    }
                    if (scrapbookActivity.shadowData != null) {
                        draftFrameBorderInfo.setShadowProgress(scrapbookActivity.shadowData.totalCount);
                    }
                }
                // Needs both the style toolbar and a draft session; the layout info is created on
                // first save like the border info above.
                if (scrapbookActivity.styleToolBar != null) {
                    if (scrapbookActivity.draftSession != null) {
                        DraftItemBean draftItem =
                                scrapbookActivity.draftSession.draftItem;
                        DraftScrapbookLayoutInfo layoutInfo = draftItem.getScrapbookLayoutInfo();
                        if (layoutInfo == null) {
                            layoutInfo = new DraftScrapbookLayoutInfo();
                            draftItem.setScrapbookLayoutInfo(layoutInfo);
                        }
                        ScrapbookStyleToolBar scrapbookMaterialToolBar =
                                scrapbookActivity.styleToolBar;
                        if (scrapbookMaterialToolBar != null) {
                            // Stores the toolbar's current style index, or -1 when no style item
                            // is selected.
                            if (scrapbookActivity.scrapbookStyleItem != null) {
                                layoutInfo.setSelectedIndex(scrapbookMaterialToolBar.getCurrentStyleIndex());
                            } else {
                                layoutInfo.setSelectedIndex(-1);
                            }
                        }
                    }
                }
                DraftExecutor draftExecutor = DraftExecutor.getInstance();
                // The save task is queued only after every draft field above is set; with no
                // executor nothing is queued.
                DraftSaveTask saveTask = new DraftSaveTask();
                if (draftExecutor.executor != null) {
                    draftExecutor.executor.execute(saveTask);
                }
                SharedPreferences mainPreferences =
                        scrapbookActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mainPreferences == null ? null : mainPreferences.edit();
                if (editor != null) {
                    // apply() commits the save type asynchronously, so this call returns before
                    // the value reaches disk.
                    editor.putString("draft_save_type", saveType);
                    editor.apply();
                }
                long currentTime = System.currentTimeMillis();
                SharedPreferences sharedPreferences =
                        scrapbookActivity.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor1 != null) {
                    // Records when the draft last changed and, just below, resets the reminder
                    // show count to 0, so a later reminder counts from this save.
                    editor1.putLong("last_draft_update_time", currentTime);
                    editor1.apply();
                }
                SharedPreferences pref =
                        scrapbookActivity.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = pref == null ? null : pref.edit();
                if (editor2 != null) {
                    editor2.putInt("draft_update_show_count", 0);
                    editor2.apply();
                }
                break;
            case 15:
                StartEditActivity startEditActivity = (StartEditActivity) target;
                Map postersByGroup = (Map) value;
                // Replaces the adapter's map and builds the group names from its keys in the map's
                // iteration order, then redraws every row.
                startEditActivity.posterAdapter.postersByGroup = postersByGroup;
                startEditActivity.posterAdapter.groupNames = new ArrayList<>(postersByGroup.keySet());
                startEditActivity.posterAdapter.notifyDataSetChanged();
                break;
            case 16:
                SaveCallback saveCallback = (SaveCallback) target;
                BitmapCompressor.CompressResult compressResult = (BitmapCompressor.CompressResult) value;
                // A null callback skips delivery; the compress result itself is read without a
                // null check.
                if (saveCallback != null) {
                    saveCallback.onSaveResult(compressResult.bitmap, compressResult.path);
                }
                break;
            case 17:
                // Kinds 17 and 18 and every unlisted kind pass the ad object and its VungleError
                // to static methods of the ad SDK's classes.
                BannerAd.c((BannerAd) target, (VungleError) value);
                break;
            case 18:
                NativeAd$adPlayCallback$1.b((NativeAd) target, (VungleError) value);
                break;
            default:
                BannerAdImpl$adPlayCallback$1.e((BannerAdImpl) target, (VungleError) value);
                break;
        }
    }
}

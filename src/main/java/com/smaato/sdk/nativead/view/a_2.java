/*
 * Packs a numeric selector with two untyped objects so that one Runnable class can carry many
 * unrelated deferred actions, for example posted to a UI thread or run on a worker. run() switches
 * on the selector, casts receiver and argument to the types that branch expects, and acts on them.
 * The branches open system settings screens and guide dialogs, apply an AI filter result and may
 * show an interstitial ad, resize a draft preview, and load and set bitmaps. Others save a full
 * editing draft and record save metadata in shared preferences, or refresh a filter list. Some
 * branches pass their result on by posting another runnable to the UI thread, so one action can
 * span a background step and a UI step.
 */
package com.smaato.sdk.nativead.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.draft.bean.draft.DraftBorderInfo;
import com.welvelix.photoeditor.draft.bean.draft.DraftFitInfo;
import com.welvelix.photoeditor.draft.bean.draft.DraftFrameBorderInfo;
import com.welvelix.photoeditor.draft.bean.draft.DraftItemBean;
import com.welvelix.photoeditor.draft.bean.draft.DraftLayoutInfo;
import com.welvelix.photoeditor.draft.bean.draft.DraftLine;
import com.welvelix.photoeditor.draft.bean.draft.DraftPhoto;
import com.welvelix.photoeditor.draft.bean.draft.DraftPoint;
import com.welvelix.photoeditor.draft.ui.EditDraftActivity;
import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.Line;
import com.welvelix.photoeditor.layout.PhotoLayoutItemBase;
import com.welvelix.photoeditor.layout.slant.SlantPhotoLayoutItem;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.data.BackgroundData;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerPosterActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterRequestCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import editor.adapters.FilterAdapter;

import ads.helper.AdManager;

import app.imagesave.EditAiFilterFragment;

import app.util.AppUtils;

import app.purchase.ProStatusChecker;

import bitmapcache.BitmapCache;

import app.ads.admob.CallbackBridge;

import app.log2.AppContextHolder;
import app.log2.Logger;

import util.CollectionUtils2;

import draft.storage.DraftExecutor;
import draft.storage.DraftProject;

import app.draft2.DraftSaveTask;

import ui.border.LayerPanelController;
import editdata.FrameBorderData;
import app.data.model.LayoutData;
import app.data.model.MaterialData;

import app.editview.EditItemView;

import app.event.banner.FilterGroupState;

import app.assets.UriPathResolver;

import filter.FilterCategory;

import floatimage.PhotoLayoutItem;

import app.image.BitmapUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;

import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;

import app.task.TaskRunnable2;

import permission.actions.HuaweiPermissionHelper;
import permission.actions.OppoPermissionUtil;
import permission.actions.PermissionActionRunnable;
import permission.actions.MiuiPermissionUtil;

/**
 * Runnable that performs one of several tasks, selected by {@code type}, on the given receiver and argument.
 */
public final class a_2 implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 13 have their own cases, and any other value falls
     * into the default branch.
     */
    public final int type;
    /**
     * Object the chosen branch acts on. Its runtime type must match the cast in that branch, or
     * run() throws ClassCastException.
     */
    public final Object receiver;
    /**
     * Second input of the chosen branch. Only types 8 and 11 test it for null. Type 5 reads it
     * right away, and type 4 reads it after storing it.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so a mismatched selector and object pair only
     * fails when run() executes.
     */
    public a_2(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Each branch ends with its own return, so no case falls through into the next one.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Forwards the receiver as a View and the argument as a rich-media content view to
                // a static helper. This branch does no other work.
                RendererHelper.a((View) this.receiver, (RichMediaAdContentView) this.argument);
                return;
            case 1: {
                HuaweiPermissionHelper notificationSettingsAction = (HuaweiPermissionHelper) this.receiver;
                Activity activity = (Activity) this.argument;
                Logger logger = HuaweiPermissionHelper.LOG;
                // Builds an intent for the system's per-app notification settings screen and names
                // this app's package through the standard extra, so the screen opens on this app.
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                // startActivity is not wrapped in a try here. If no activity handles the intent,
                // ActivityNotFoundException leaves run() and the guide dialog below is never
                // shown.
                activity.startActivity(intent);
                CommonGuideDialogActivity.showGuideByType(36, activity);
                return;
            }
            case 2: {
                MiuiPermissionUtil settingsGuideAction = (MiuiPermissionUtil) this.receiver;
                Activity activity = (Activity) this.argument;
                Logger logger = MiuiPermissionUtil.LOG;
                // Delegates to the receiver class's static permission-editor opener with the fixed
                // code 35. Any fallback behaviour lives inside that method.
                MiuiPermissionUtil.openPermissionEditor(activity, 35);
                return;
            }
            case 3: {
                OppoPermissionUtil oppoPermissionUtil = (OppoPermissionUtil) this.receiver;
                Activity activity = (Activity) this.argument;
                Logger logger = OppoPermissionUtil.LOG;
                try {
                    // Below API 26 the branch launches a safety-center activity in another package
                    // by explicit class name. From API 26 on, it looks up a launcher intent for a
                    // phone-manager package instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        Intent intent = new Intent();
                        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.FakeActivity");
                        activity.startActivity(intent);
                    } else {
                        Logger appLogger = AppUtils.LOG;
                        try {
                            Intent launchIntentForPackage = activity.getPackageManager()
                                    .getLaunchIntentForPackage("com.colors.phonemanager");
                            // getLaunchIntentForPackage returns null when that package is missing
                            // or has no launcher entry. In that case nothing starts, but the guide
                            // dialog below is still shown.
                            if (launchIntentForPackage != null) {
                                launchIntentForPackage.setPackage("com.colors.phonemanager");
                                // setFlags replaces every flag already on the returned launch
                                // intent, leaving only FLAG_ACTIVITY_NEW_TASK.
                                launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(launchIntentForPackage);
                            }
                        } catch (ActivityNotFoundException e) {
                            // Catching ActivityNotFoundException here, inside the outer try, lets
                            // the flow continue to the guide dialog when the phone-manager screen
                            // cannot be opened.
                            AppUtils.LOG.error(null, e);
                        }
                    }
                } catch (Exception e) {
                    // Any other failure while opening the first screen is logged and returns
                    // early, so the guide dialog is skipped. This includes a missing activity on
                    // the pre-API-26 path, which has no inner catch.
                    OppoPermissionUtil.LOG.error("OppoPermissionUtil open safe center failed", e);
                    return;
                }
                // Opens the black-background guide dialog by explicit component in this app's own
                // package, with the fixed value 50 under the SayWhat extra. addFlags keeps the
                // intent's existing flags and adds NEW_TASK.
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(activity.getPackageName(),
                        "com.welvelix.common.permissionguide.activity.BlackBackgroundCommonGuideDialogActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SayWhat", 50);
                try {
                    // A failure to start the guide dialog is only logged, so run() still returns
                    // normally.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    OppoPermissionUtil.LOG.error("OppoPermissionUtil perform CallItem failed", e);
                }
                return;
            }
            case 4: {
                EditAiFilterFragment.ResultCallback resultCallback = (EditAiFilterFragment.ResultCallback) this.receiver;
                ResultInfo resultInfo = (ResultInfo) this.argument;
                EditAiFilterFragment editAiFilterFragment = resultCallback.fragment;
                // Copies the AI filter result onto the owning fragment: the whole result object,
                // its bitmap and its extra info.
                editAiFilterFragment.resultInfo = resultInfo;
                editAiFilterFragment.resultBitmap = resultInfo.resultBitmap;
                editAiFilterFragment.extraInfo = resultInfo.extraInfo;
                // The chained assignment sets selectedStyleId to the current style model's id and
                // reuses that same id as the key for caching the result bitmap in
                // processedBitmaps.
                String styleId = editAiFilterFragment.selectedStyleId = editAiFilterFragment.currentStyleModel.getId();
                editAiFilterFragment.processedBitmaps.put(styleId, editAiFilterFragment.resultBitmap);
                // An interstitial is considered only for users without an active pro status while
                // the app is in the foreground. In every other case onFilterApplied runs directly.
                if (!ProStatusChecker.getInstance(editAiFilterFragment.appContext).isProActive() && AppUtils.isInForeground(false)) {
                    // When the I_ApplyFilter placement cannot show an interstitial now, the filter
                    // is applied immediately instead of waiting for an ad.
                    if (AdManager.canShowInterstitial(editAiFilterFragment.appContext, "I_ApplyFilter")) {
                        // On the ad path onFilterApplied is not called here. Instead, the result
                        // callback is wrapped in a CallbackBridge with code 10 and handed to the
                        // ad manager together with the placement name.
                        AdManager.showWithLoading(editAiFilterFragment.getActivity(), null, new CallbackBridge(resultCallback, 10), "I_ApplyFilter");
                    } else {
                        EditAiFilterFragment.onFilterApplied(editAiFilterFragment);
                    }
                } else {
                    EditAiFilterFragment.onFilterApplied(editAiFilterFragment);
                }
                // The progress listener is told the work finished successfully on all three paths
                // above, whether or not an ad was requested.
                editAiFilterFragment.progressListener.onFinished(true);
                return;
            }
            case 5: {
                EditDraftActivity editDraftActivity = (EditDraftActivity) this.receiver;
                EditDraftActivity.DraftPreview snapshotInfo = (EditDraftActivity.DraftPreview) this.argument;
                int noOpFlag = EditDraftActivity.NO_OP_FLAG;
                Bitmap bitmap = snapshotInfo.bitmap;
                // A null preview bitmap leaves the current image in place, but the size below is
                // still applied.
                if (bitmap != null) {
                    editDraftActivity.imageView.setImageBitmap(bitmap);
                }
                // The cast assumes the image view's parent is a LinearLayout. The params are null
                // before the view has been given any, and then the resize is skipped.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editDraftActivity.imageView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = snapshotInfo.width;
                    layoutParams.height = snapshotInfo.height;
                    // Setting the params again after changing width and height makes the view
                    // request a new layout, so the preview takes the snapshot's size.
                    editDraftActivity.imageView.setLayoutParams(layoutParams);
                }
                return;
            }
            case 6: {
                EditToolBarActivity adHostActivity = (EditToolBarActivity) this.receiver;
                Photo photo = (Photo) this.argument;
                Logger logger = EditToolBarActivity.LOG;
                // Decodes the photo's URI at a size fitted to the screen. This is I/O, and the
                // view update is moved to the UI thread afterwards.
                Bitmap loadBitmapForScreen = BitmapUtils2.loadBitmapForScreen(adHostActivity.getContext(), photo.uri);
                // A failed decode returns null and nothing else happens. Otherwise a task-8
                // runnable carrying the decoded bitmap is posted with runOnUiThread.
                if (loadBitmapForScreen != null) {
                    adHostActivity.runOnUiThread(new PermissionActionRunnable(8, adHostActivity, loadBitmapForScreen));
                }
                return;
            }
            case 7: {
                EditToolBarActivity adHostActivity = (EditToolBarActivity) this.receiver;
                Bitmap bitmap = (Bitmap) this.argument;
                Logger logger = EditToolBarActivity.LOG;
                // Applies the bitmap as the background, then clears the gradient background so the
                // stored state no longer points at one.
                adHostActivity.setBackgroundBitmap(bitmap);
                adHostActivity.gradientBackground = null;
                // Rewrites the stored background selection: no group, palette index -1, resource
                // type BLURRY and item index 40.
                BackgroundData backgroundData = adHostActivity.backgroundData;
                backgroundData.backgroundGroup = null;
                backgroundData.paletteIndex = -1;
                backgroundData.resourceType = BackgroundData.ResourceType.BLURRY;
                backgroundData.itemIndex = 40;
                return;
            }
            case 8: {
                MakerEditActivity makerEditActivity = (MakerEditActivity) this.receiver;
                Intent intent = (Intent) this.argument;
                Logger logger = MakerEditActivity.LOG;
                Bitmap bitmap;
                // Chooses the source bitmap. A file path resolved from the intent's data URI is
                // used when there is one; otherwise the bitmap held by the shared BitmapCache is
                // used.
                if (intent != null) {
                    Uri data = intent.getData();
                    String path = UriPathResolver.getPath(makerEditActivity, data);
                    // Example: a content URI that resolves to a path is decoded from that path,
                    // while Uri.EMPTY or an empty resolved path falls back to the cache. The !=
                    // test compares references, so only the shared EMPTY instance is excluded.
                    bitmap = data != Uri.EMPTY && !TextUtils.isEmpty(path)
                            ? BitmapUtils2.loadBitmapFromPath(AppContextHolder.context, path)
                            : BitmapCache.getInstance().getBitmap();
                } else {
                    bitmap = BitmapCache.getInstance().getBitmap();
                }
                // The chosen bitmap, which can be null when the decode or the cache yields
                // nothing, is posted to the UI thread in a task-13 runnable.
                makerEditActivity.runOnUiThread(new TaskRunnable2(13, makerEditActivity, bitmap));
                return;
            }
            case 9: {
                MakerEditActivity makerEditActivity = (MakerEditActivity) this.receiver;
                String str = (String) this.argument;
                Logger logger = MakerEditActivity.LOG;
                // Per-photo draft entries are built only when a draft session exists. The other
                // draft parts below are saved either way.
                if (makerEditActivity.draftSession != null) {
                    ArrayList arrayList = new ArrayList<>();
                    // Looping only to the shortest of photos, filterStates and bitmapStates keeps
                    // index i valid in all three. For example, sizes 3, 3 and 2 save slots 0 and 1
                    // only.
                    int min = Math.min(makerEditActivity.photos.size(), Math.min(makerEditActivity.filterStates.size(), makerEditActivity.bitmapStates.size()));
                    for (int i = 0; i < min; i++) {
                        // Missing photos are skipped, but the kept photos still take their ids
                        // from their slot index, so the ids can have gaps.
                        if (!makerEditActivity.isPhotoMissing(i)) {
                            Photo photo = makerEditActivity.photos.get(i);
                            Bitmap originalBitmap = makerEditActivity.filterStates.get(i).bitmap;
                            Bitmap resultBitmap = makerEditActivity.bitmapStates.get(i).bitmap;
                            // Draft photo ids are 1-based slot numbers (i + 1). The original
                            // bitmap and its filter and adjust data come from filterStates, and
                            // the result bitmap and its data come from bitmapStates.
                            DraftPhoto draftPhoto = new DraftPhoto(i + 1, photo, photo.uri.toString(), originalBitmap, resultBitmap);
                            draftPhoto.setOriginalFilterData(makerEditActivity.filterStates.get(i).filterData);
                            draftPhoto.setOriginalAdjustData(makerEditActivity.filterStates.get(i).adjustData);
                            draftPhoto.setResultFilterData(makerEditActivity.bitmapStates.get(i).filterData);
                            draftPhoto.setResultAdjustData(makerEditActivity.bitmapStates.get(i).adjustData);
                            EditItemView editItemView = makerEditActivity.editItemView;
                            // Every saved photo gets the same edit view's source matrix, flattened
                            // into the nine floats of Matrix.getValues. If the view is null, no
                            // matrix values are stored.
                            if (editItemView != null) {
                                Matrix srcMatrix = editItemView.getSrcMatrix();
                                float[] values = new float[9];
                                srcMatrix.getValues(values);
                                draftPhoto.setValues(values);
                            }
                            arrayList.add(draftPhoto);
                        }
                    }
                    MaterialData materialData = makerEditActivity.materialData;
                    // The ratio info is copied from the material only when material data is set.
                    if (materialData != null) {
                        makerEditActivity.draftSession.setRatioInfo(materialData.material);
                    }
                    makerEditActivity.saveDraftPhotos(arrayList);
                }
                // A new DraftFitInfo holding the current fit mode replaces whatever fit info the
                // draft item had.
                if (makerEditActivity.draftSession != null) {
                    DraftFitInfo draftFitInfo = new DraftFitInfo();
                    draftFitInfo.setOriginalMode(makerEditActivity.fitMode);
                    makerEditActivity.draftSession.draftItem.setFitInfo(draftFitInfo);
                }
                // These section savers run whether or not a draft session exists, and always in
                // this fixed order.
                makerEditActivity.saveBackgroundDraft();
                makerEditActivity.saveFilterDraft();
                makerEditActivity.saveGraffitiDraft();
                makerEditActivity.saveWatermarkDraft();
                makerEditActivity.saveTextDraft();
                makerEditActivity.saveStickerDraft();
                DraftProject draftSession = makerEditActivity.draftSession;
                if (draftSession != null) {
                    DraftItemBean draftItemBean = draftSession.draftItem;
                    DraftFrameBorderInfo frameBorderInfo = draftItemBean.getDraftFrameBorderInfo();
                    // The first save creates the frame-border info and attaches it to the item.
                    // Later saves write into that same object.
                    if (frameBorderInfo == null) {
                        frameBorderInfo = new DraftFrameBorderInfo();
                        draftItemBean.setDraftFrameBorderInfo(frameBorderInfo);
                    }
                    FrameBorderData frameBorderData = makerEditActivity.frameBorderData;
                    // The border progress is written only when frame-border data exists. Otherwise
                    // the attached info keeps its previous or default values.
                    if (frameBorderData != null) {
                        frameBorderInfo.setProgress(frameBorderData.progress);
                    }
                }
                // The actual persistence runs as a DraftSaveTask on the draft executor's pool. If
                // the pool is null, the task never runs, yet the preferences below are still
                // updated.
                DraftExecutor draftExecutor = DraftExecutor.getInstance();
                DraftSaveTask draftSaveTask = new DraftSaveTask();
                ThreadPoolExecutor executor = draftExecutor.executor;
                if (executor != null) {
                    executor.execute(draftSaveTask);
                }
                // Records the save-type string in the main preferences. The null check on the
                // editor only guards the chain, and apply() writes to disk in the background.
                SharedPreferences sharedPreferences = makerEditActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                if (sharedPreferences == null) {
                    editor = null;
                } else {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putString("draft_save_type", str);
                    editor.apply();
                }
                // Stamps the time of this draft update in the reminder preferences.
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences reminderPreferences = makerEditActivity.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                SharedPreferences.Editor reminderEditor;
                if (reminderPreferences == null) {
                    reminderEditor = null;
                } else {
                    reminderEditor = reminderPreferences.edit();
                }
                if (reminderEditor != null) {
                    reminderEditor.putLong("last_draft_update_time", currentTimeMillis);
                    reminderEditor.apply();
                }
                // Resets the reminder show counter to 0 in the same reminder file, using a second
                // editor. Each apply() commits its own single change.
                SharedPreferences countPreferences = makerEditActivity.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                SharedPreferences.Editor countEditor;
                if (countPreferences == null) {
                    countEditor = null;
                } else {
                    countEditor = countPreferences.edit();
                }
                if (countEditor != null) {
                    countEditor.putInt("draft_update_show_count", 0);
                    countEditor.apply();
                }
                return;
            }
            case 10: {
                MakerLayoutActivity makerLayoutActivity = (MakerLayoutActivity) this.receiver;
                String str = (String) this.argument;
                Logger logger = MakerLayoutActivity.LOG;
                // Per-photo entries need both a draft session and a layout view, because each
                // photo's matrix comes from its matching layout piece.
                if (makerLayoutActivity.draftSession != null && makerLayoutActivity.layoutView != null) {
                    ArrayList arrayList = new ArrayList<>();
                    List<PhotoLayoutItemBase> layoutPieces = makerLayoutActivity.layoutView.getLayoutPieces();
                    LayoutData layoutData = makerLayoutActivity.layoutData;
                    LayoutLayout layout;
                    // Corner points are only stored for slant and straight layouts
                    boolean hasLineLayout = true;
                    // hasLineLayout becomes false when the layout data or its layout is null, or
                    // when the theme type is neither SLANT_LAYOUT nor STRAIGHT_LAYOUT. Because &&
                    // binds tighter than ||, the two theme checks are combined before the null
                    // checks are or-ed in.
                    if (layoutData == null || (layout = layoutData.layout) == null || layout.getLayoutInfo().themeType
                            != LayoutThemeType.SLANT_LAYOUT
                            && makerLayoutActivity.layoutData.layout.getLayoutInfo().themeType != LayoutThemeType.STRAIGHT_LAYOUT) {
                        hasLineLayout = false;
                    }
                    // Same shortest-list bound as in the maker-edit branch, so index i is valid in
                    // photos, filterStates and bitmapStates.
                    int min = Math.min(makerLayoutActivity.photos.size(), Math.min(makerLayoutActivity.filterStates.size(), makerLayoutActivity.bitmapStates.size()));
                    for (int i = 0; i < min; i++) {
                        // A photo also needs a layout piece at the same index. Photos beyond the
                        // piece count are left out of the draft.
                        if (!makerLayoutActivity.isPhotoMissing(i) && i < layoutPieces.size()) {
                            Photo photo = makerLayoutActivity.photos.get(i);
                            Bitmap originalBitmap = makerLayoutActivity.filterStates.get(i).bitmap;
                            Bitmap resultBitmap = makerLayoutActivity.bitmapStates.get(i).bitmap;
                            DraftPhoto draftPhoto = new DraftPhoto(i + 1, photo, photo.uri.toString(), originalBitmap, resultBitmap);
                            draftPhoto.setOriginalFilterData(makerLayoutActivity.filterStates.get(i).filterData);
                            draftPhoto.setOriginalAdjustData(makerLayoutActivity.filterStates.get(i).adjustData);
                            draftPhoto.setResultFilterData(makerLayoutActivity.bitmapStates.get(i).filterData);
                            draftPhoto.setResultAdjustData(makerLayoutActivity.bitmapStates.get(i).adjustData);
                            PhotoLayoutItemBase photoLayoutItemBase = layoutPieces.get(i);
                            // Unlike the maker-edit branch, each photo stores its own piece's
                            // matrix, flattened into nine values.
                            Matrix matrix = photoLayoutItemBase.matrix;
                            float[] values = new float[9];
                            matrix.getValues(values);
                            draftPhoto.setValues(values);
                            if (hasLineLayout) {
                                PhotoLayoutItem photoLayoutItem = photoLayoutItemBase.area;
                                // Within a qualifying layout, corner points are written only for
                                // areas that are SlantPhotoLayoutItem instances. Any other area
                                // type stores none.
                                if (photoLayoutItem instanceof SlantPhotoLayoutItem) {
                                    SlantPhotoLayoutItem slantPhotoLayoutItem = (SlantPhotoLayoutItem) photoLayoutItem;
                                    draftPhoto.setLeftTop(new DraftPoint(slantPhotoLayoutItem.leftTop.x, slantPhotoLayoutItem.leftTop.y));
                                    draftPhoto.setLeftBottom(new DraftPoint(slantPhotoLayoutItem.leftBottom.x, slantPhotoLayoutItem.leftBottom.y));
                                    draftPhoto.setRightTop(new DraftPoint(slantPhotoLayoutItem.rightTop.x, slantPhotoLayoutItem.rightTop.y));
                                    draftPhoto.setRightBottom(new DraftPoint(slantPhotoLayoutItem.rightBottom.x, slantPhotoLayoutItem.rightBottom.y));
                                }
                            }
                            arrayList.add(draftPhoto);
                        }
                    }
                    makerLayoutActivity.saveDraftPhotos(arrayList);
                }
                if (makerLayoutActivity.draftSession != null) {
                    LayoutData layoutData = makerLayoutActivity.layoutData;
                    if (layoutData != null) {
                        LayoutLayout layoutLayout = layoutData.layout;
                        if (layoutLayout != null) {
                            LayoutLayout.LayoutInfo layoutInfo = layoutLayout.getLayoutInfo();
                            if (layoutInfo != null) {
                                // Layout info is copied only when the layout data, its layout and
                                // the layout info are all non-null. It records id, count, theme,
                                // theme type and lock state.
                                DraftLayoutInfo draftLayoutInfo = new DraftLayoutInfo(layoutLayout.getId(), layoutInfo.count,
                                        layoutInfo.theme, layoutInfo.themeType, layoutLayout.isLocked());
                                List<Line> lines = makerLayoutActivity.layoutData.layout.getLines();
                                // Each dividing line is stored as its start point, end point and
                                // direction. With no lines, the draft layout info keeps its line
                                // list as created.
                                if (!lines.isEmpty()) {
                                    List<DraftLine> draftLines = draftLayoutInfo.getLines();
                                    for (int i = 0; i < lines.size(); i++) {
                                        Line line = lines.get(i);
                                        draftLines.add(new DraftLine(new DraftPoint(line.getStartPoint().x, line.getStartPoint().y),
                                                new DraftPoint(line.getEndPoint().x, line.getEndPoint().y), line.getDirection()));
                                    }
                                }
                                // The new layout info replaces any layout info already on the
                                // draft item.
                                makerLayoutActivity.draftSession.draftItem.setLayoutInfo(draftLayoutInfo);
                            }
                        }
                    }
                    MaterialData materialData = makerLayoutActivity.materialData;
                    if (materialData != null) {
                        makerLayoutActivity.draftSession.setRatioInfo(materialData.material);
                    }
                    // The border values are read directly from the progress of the inner, outer
                    // and round seek bars, so they are slider positions as shown.
                    LayerPanelController borderData = makerLayoutActivity.borderController;
                    if (borderData != null) {
                        DraftProject draftProject = makerLayoutActivity.draftSession;
                        DraftBorderInfo draftBorderInfo = new DraftBorderInfo();
                        draftBorderInfo.setInnerData(borderData.innerSeekBar.getProgress());
                        draftBorderInfo.setOuterValue(borderData.outerSeekBar.getProgress());
                        draftBorderInfo.setRoundData(borderData.roundSeekBar.getProgress());
                        draftProject.draftItem.setBorderData(draftBorderInfo);
                    }
                }
                // The section savers run in the same order as in the maker-edit branch, even
                // without a draft session.
                makerLayoutActivity.saveBackgroundDraft();
                makerLayoutActivity.saveFilterDraft();
                makerLayoutActivity.saveGraffitiDraft();
                makerLayoutActivity.saveWatermarkDraft();
                makerLayoutActivity.saveTextDraft();
                makerLayoutActivity.saveStickerDraft();
                // Queues a DraftSaveTask on the draft pool. As before, a null pool means the task
                // is never run.
                DraftExecutor draftExecutor = DraftExecutor.getInstance();
                DraftSaveTask draftSaveTask = new DraftSaveTask();
                ThreadPoolExecutor executor = draftExecutor.executor;
                if (executor != null) {
                    executor.execute(draftSaveTask);
                }
                // Records the save type in the main preferences, only when an editor can be
                // obtained.
                SharedPreferences sharedPreferences = makerLayoutActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                if (sharedPreferences == null) {
                    editor = null;
                } else {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putString("draft_save_type", str);
                    editor.apply();
                }
                // Stamps the update time and then resets the show counter to 0 in the reminder
                // preferences, with one editor per value.
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences reminderPreferences = makerLayoutActivity.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                SharedPreferences.Editor reminderEditor;
                if (reminderPreferences == null) {
                    reminderEditor = null;
                } else {
                    reminderEditor = reminderPreferences.edit();
                }
                if (reminderEditor != null) {
                    reminderEditor.putLong("last_draft_update_time", currentTimeMillis);
                    reminderEditor.apply();
                }
                SharedPreferences countPreferences = makerLayoutActivity.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                SharedPreferences.Editor countEditor;
                if (countPreferences == null) {
                    countEditor = null;
                } else {
                    countEditor = countPreferences.edit();
                }
                if (countEditor != null) {
                    countEditor.putInt("draft_update_show_count", 0);
                    countEditor.apply();
                }
                return;
            }
            case 11: {
                MakerPosterActivity makerPosterActivity = (MakerPosterActivity) this.receiver;
                Bitmap bitmap = (Bitmap) this.argument;
                Logger logger = MakerPosterActivity.LOG;
                // A null bitmap is ignored, and the current state is left unchanged.
                if (bitmap != null) {
                    int min = Math.min(makerPosterActivity.bitmapStates.size(), makerPosterActivity.filterStates.size());
                    // Needs a selected index below the size of the shorter state list. The value
                    // -1 is rejected explicitly.
                    if (makerPosterActivity.currentIndex != -1 && makerPosterActivity.currentIndex < min) {
                        // The same bitmap becomes both the result and the original bitmap at that
                        // index, and onAdjustBitmap then runs with AdjustType.CROP.
                        makerPosterActivity.bitmapStates.get(makerPosterActivity.currentIndex).bitmap = bitmap;
                        makerPosterActivity.filterStates.get(makerPosterActivity.currentIndex).bitmap = bitmap;
                        makerPosterActivity.onAdjustBitmap(bitmap, AdjustType.CROP);
                        if (!makerPosterActivity.filterStates.isEmpty() && makerPosterActivity.currentIndex >= 0) {
                            // Re-applies the result state's filter data. It then posts a
                            // FilterGroupState on the default EventBus carrying false and the
                            // original state's default filter item.
                            makerPosterActivity.applyFilterData(makerPosterActivity.bitmapStates.get(makerPosterActivity.currentIndex).filterData);
                            FilterItemInfo defaultFilterItemInfo = makerPosterActivity.filterStates.get(makerPosterActivity.currentIndex).filterData.getDefaultFilterItemInfo();
                            EventBus.getDefault().post(new FilterGroupState(false, defaultFilterItemInfo));
                        }
                    }
                }
                return;
            }
            case 12: {
                FilterRequestCallback filterRequestCallback = (FilterRequestCallback) this.receiver;
                FilterCategory filterCategory = (FilterCategory) this.argument;
                FilterModelItem modelItem = filterRequestCallback.modelItem;
                // Nothing happens without an adapter. Items are built for the category and swapped
                // in only when the list is non-empty, so an empty result keeps the old list.
                if (modelItem.filterAdapter != null) {
                    ArrayList filterItems = modelItem.buildFilterItems(filterCategory);
                    if (!CollectionUtils2.isEmpty(filterItems)) {
                        FilterAdapter filterAdapter = modelItem.filterAdapter;
                        // Selection resets to the first item and previousPosition to -1, and
                        // notifyDataSetChanged then redraws the whole list.
                        filterAdapter.selectedPosition = 0;
                        filterAdapter.previousPosition = -1;
                        filterAdapter.items = filterItems;
                        filterAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 13:
                // Forwards the receiver and the argument, as a String, to a static helper on the
                // receiver's class.
                UnclosedAdDetector.b((UnclosedAdDetector) this.receiver, (String) this.argument);
                return;
            default:
                // Every type outside 0 to 13 lands here, so for those types the receiver must be
                // an MRAIDNativeFeatureProvider and the argument a String.
                MRAIDNativeFeatureProvider.a((MRAIDNativeFeatureProvider) this.receiver, (String) this.argument);
                return;
        }
    }
}

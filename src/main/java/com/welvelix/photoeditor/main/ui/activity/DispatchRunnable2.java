/*
 * Runs one of many small deferred actions, chosen by the type code given with the target object,
 * so a single Runnable class can be posted for many screens and SDK objects. run casts target to
 * the class that code expects and acts on it; a target of the wrong class fails with
 * ClassCastException. Codes 0 to 13 act on app screens and helpers, such as hiding progress views,
 * refreshing edit views, preparing the cutout mask, loading lists or starting the toolbar service.
 * Codes 14 to 20, and any other value, hand the target to ad or location SDK objects.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.blur.BitmapCallback;
import app.blur.BlurEditFragment;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.components.cutout.view.CutoutDrawView;
import com.welvelix.photoeditor.main.ui.activity.developer.MiscInfoDebugActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;
import com.welvelix.photoeditor.toolbar.service.ToolbarService;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.util.ActivityManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.pubnative.lite.sdk.location.HyBidLocationManager;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.views.HyBidAdView;

import app.log2.AppContextHolder;
import app.label.RecommendLabelsLoader;
import app.label.SearchViewModel;
import app.dialog3.CutoutErrorDialog;
import ads.CallbackWrapper;
import app.util.ForegroundServiceStarter;
import photo.saveresult.PhotoSaveResultFragment;
import ui.subscribe.dialog.ContinueRetrieveDialog;
import ui.subscribe.dialog.PurchaseDialog;
import ads.helper.HexColorParser;
import app.toolbar3.ToolbarConfig;
import app.toolbar3.ToolbarManager;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the case in run; values above 20 and negative values fall to the default case.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case returns after its action, so exactly one action runs per call.
        switch (type) {
            case 0: {
                ChangeBackgroundActivity dispatch = (ChangeBackgroundActivity)target;
                ChangeBackgroundActivity activity = dispatch;
                activity.binding.viewProgressContainer.setVisibility(View.GONE);
                return;
            }
            case 1: {
                CutoutActivity cutoutActivity = (CutoutActivity)target;
                // The feedback bar is hidden before the upload check, so it goes away even when no
                // result info is present.
                cutoutActivity.binding.viewFeedbackContainer.llFeedBackContainer.setVisibility(View.GONE);
                ResultInfo info = cutoutActivity.resultInfo;
                if (info != null) {
                    // Only the stored result's URL and task id are sent.
                    cutoutActivity.uploadCutoutRecord(info.resultUrl, info.taskId);
                }
                return;
            }
            case 2: {
                EditToolBarActivity.EditToolBarCallback dispatch = (EditToolBarActivity.EditToolBarCallback)target;
                dispatch.activity.refreshEditView();
                return;
            }
            case 3: {
                AdjustActionHandler dispatch = (AdjustActionHandler)target;
                dispatch.activity.refreshEditView();
                return;
            }
            case 4: {
                FunctionCutoutActivity cutoutCopy = (FunctionCutoutActivity)target;
                // The activity may have closed before this ran; in that case nothing is done, so
                // views of a finished screen are not touched.
                if ((!(cutoutCopy.isFinishing())) && (!(cutoutCopy.isDestroyed()))) {
                    CutoutDrawView drawView = cutoutCopy.drawView;
                    if ((drawView.getWidth() > 0) && (drawView.getHeight() > 0)) {
                        // The mask starts as an empty ARGB_4444 bitmap the size of the view and is
                        // then scaled to that size.
                        drawView.srcMaskBitmap = Bitmap.createBitmap(drawView.getWidth(), drawView.getHeight(), Bitmap.Config.ARGB_4444);
                        drawView.scaleMaskBitmap(drawView.getWidth(), drawView.getHeight());
                        // The offsets center the mask in the view and are computed from the mask
                        // bitmap after scaleMaskBitmap: a 1080 wide view with an 800 wide mask
                        // gives an x offset of 140.
                        float width = (((float)(drawView.getWidth())) - (drawView.srcMaskBitmap.getWidth())) / 2.0F;
                        drawView.srcMaskOffset[0] = width;
                        float height = (((float)(drawView.getHeight())) - (drawView.srcMaskBitmap.getHeight())) / 2.0F;
                        drawView.srcMaskOffset[1] = height;
                    } else {
                        // A view not yet laid out has zero size, so the mask setup is skipped, but
                        // the bitmap and guide steps below still run.
                        CutoutDrawView.LOG.debug("setSrcMaskBitmap: Invalid size");
                    }
                    cutoutCopy.drawView.setSrcOriginalBitmap(cutoutCopy.bitmap);
                    cutoutCopy.positionImage.setImageBitmap(cutoutCopy.bitmap);
                    // Index 1 of the cutout type list is preselected.
                    cutoutCopy.cutoutTypeAdapter.setSelectedIndex(1);
                    cutoutCopy.showGuideIfFirstEdit();
                    // The listener is built with the activity and is registered for global layout
                    // passes of the content container.
                    cutoutCopy.contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new CutoutLayoutListener(cutoutCopy));
                }
                return;
            }
            case 5: {
                MakerLayoutActivity dispatch = (MakerLayoutActivity)target;
                dispatch.borderController.resetProgress();
                return;
            }
            case 6: {
                SplicingCallback cutoutSave = (SplicingCallback)target;
                PhotoSaveResultFragment fragment = cutoutSave.activity.saveResultFragment;
                if (fragment != null) {
                    // The save result page is told the file is saved only when that fragment
                    // exists.
                    fragment.onFileSaved();
                }
                return;
            }
            case 7: {
                PosterCenterActivity dispatch = (PosterCenterActivity)target;
                // A destroyed activity skips the reload.
                if (!(dispatch.isDestroyed())) {
                    dispatch.loadPosterGroups();
                }
                return;
            }
            case 8: {
                MiscInfoDebugActivity callback = (MiscInfoDebugActivity)target;
                // getAdvertisingIdInfo blocks and may not be called on the main thread, so the id
                // is handed back through runOnUiThread. If Play services is missing or needs
                // repair, or an I/O error occurs, the exception is dropped, advertisingId keeps
                // its old value and nothing is posted.
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(callback);
                    callback.advertisingId = info.getId();
                    callback.runOnUiThread(new com.smaato.sdk.richmedia.widget.j_2(callback, 20));
                } catch (IOException|GooglePlayServicesNotAvailableException|GooglePlayServicesRepairableException ex) {
                }
                return;
            }
            case 9: {
                BitmapCallback callback1 = (BitmapCallback)target;
                BlurEditFragment.LOG.debug("==> cutout error");
                // A new error dialog is shown on the fragment's activity, with a listener built
                // from the callback and the dialog itself.
                CutoutErrorDialog cutOutErrorDialog = new CutoutErrorDialog();
                cutOutErrorDialog.listener = new BitmapCallback.DialogCallback(callback1, cutOutErrorDialog);
                cutOutErrorDialog.showSafely(callback1.fragment.getActivity(), CutoutErrorDialog.class.getSimpleName());
                return;
            }
            case 10: {
                SearchViewModel viewModel = (SearchViewModel)target;
                RecommendLabelsLoader loader = new RecommendLabelsLoader(viewModel);
                // History is stored per search type under the key history_ plus the type, as one
                // comma-separated string.
                String[] dataArray = viewModel.searchCache.getString(AppContextHolder.application, "history_" + viewModel.type, "").split(",");
                
                // Empty pieces, such as those from a doubled comma, are dropped before the two
                // mapping steps, and the resulting list goes to the recommend labels loader.
                List datas = (List) Arrays.stream(dataArray).filter(s -> !s.isEmpty()).map(new HexColorParser(9)).map(new HexColorParser(7)).collect(Collectors.toList());
                loader.accept(datas);
                return;
            }
            case 11: {
                PhotosSingleSelectorActivity activity = (PhotosSingleSelectorActivity)target;
                activity.refreshAlbums();
                return;
            }
            case 12: {
                // The retrieve dialog's callback holds the purchase dialog as its target; when
                // there is no callback, nothing is dismissed.
                CallbackWrapper dialogReference = ((ContinueRetrieveDialog)target).callback;
                if (dialogReference != null) {
                    ((PurchaseDialog) dialogReference.target).dismissAllowingStateLoss();
                }
                return;
            }
            case 13: {
                Context context = ((ToolbarManager)target).appContext;
                // The service starts only when the notification toolbar is turned on, and the
                // start result is ignored.
                if (ToolbarConfig.isNotificationToolbarEnabled(context)) {
                    Intent intent = new Intent(context, ToolbarService.class);
                    ForegroundServiceStarter foregroundServiceStarter = ForegroundServiceStarter.getInstance(context);
                    foregroundServiceStarter.startService(intent, false, success -> { });
                }
                return;
            }
            case 14: {
                // Codes 14 to 18, 20 and the default each pass the cast target to a static method
                // of an SDK class and do nothing else here.
                BannerAd$adPlayCallback$1.a(((BannerAd)target));
                return;
            }
            case 15: {
                BaseFullscreenAd$play$2.d(((BaseFullscreenAd)target));
                return;
            }
            case 16: {
                NativeAd$adPlayCallback$1.f(((NativeAd)target));
                return;
            }
            case 17: {
                MRAIDPresenter.f(((MRAIDPresenter)target));
                return;
            }
            case 18: {
                ActivityManager.b(((ActivityManager)target));
                return;
            }
            // Code 19 stops location updates on the HyBid location manager.
            case 19: {
                ((HyBidLocationManager)target).stopLocationUpdates();
                return;
            }
            case 20: {
                MRAIDView.a(((MRAIDView)target));
                return;
            }
            default: {
                // Any code not listed above ends here, so target must then be a HyBidAdView.
                HyBidAdView.b(((HyBidAdView)target));
                return;
            }
        }
    }
}

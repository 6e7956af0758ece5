/*
 * Bundles many short deferred tasks into one Runnable: the kind fixed at construction selects the
 * branch, and target is cast to whatever type that branch needs, so a mismatched pair throws
 * ClassCastException only when run. Branches cover the landing start-up check, first-open
 * tracking, billing and ad SDK calls, hiding or resetting views, fitting the face mesh, placing
 * the watermark and routing the editor to the tool picked in a sub-menu. Kind 29 and every
 * unlisted value share the final branch. Many branches read or write fields of the target
 * directly, so those fields must be set up before the task runs.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ironsource.sdk.mediation.R;
import com.ironsource.xl_2;
import com.minebex.editor.main.ui.LandingActivity;
import com.minebex.editor.main.ui.LandingActivity.LoadingCountDownTimer;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import com.welvelix.license.business.IabController;
import com.welvelix.photoeditor.ai.AIFeatureActivity;
import com.welvelix.photoeditor.ai.enhance.view.ImageComparedView;
import com.welvelix.photoeditor.common.apptype.AppType;
import com.welvelix.photoeditor.components.effects.fragments.FragmentProcessResultCallback;
import com.welvelix.photoeditor.components.effects.fragments.FragmentProcessResultCallback.FragmentDialogCallback;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.effect.beauty.view.SmallFaceView;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.AdjustCallbackImpl;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.CutoutRequestListener;
import com.welvelix.photoeditor.main.ui.activity.ImageLayoutListener;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterPreviewActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;

import java.util.Locale;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

import app.assets.AssetsCopier;
import app.cutout.guide.CutoutGuideFragment;
import app.dialog3.CutoutErrorDialog;
import app.aitools.BaseAiFragment;
import app.imagetask.EnhanceEditFragment;
import org.greenrobot.eventbus.EventBus;
import app.crop.anim.ImageSize;
import app.aitools.EditHairStyleFragment;
import listeners.IndexedListener;
import app.event.banner.ShowDetailEvent;
import app.purchase.ProStatusChecker;
import app.purchase.PurchaseLicenseController;
import app.config2.RemoteConfigManager2;
import app.remove.RemoveFragment;
import reshape.HeightenFragment;
import tracking.EventTracker;
import app.ui.support.WatermarkView;

public final class TaskRunnable implements Runnable
{
    /**
     * The object the task acts on; its required type depends on kind, and kind 24 never reads it.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void run()
    {
        final int i = kind;
        switch (i)
        {
            case 0:
            {
                LandingActivity landingActivity = (LandingActivity) target;
                String configVersion = RemoteConfigManager2.getInstance().getVersionId();
                // The version string must parse as an int: a non-numeric value throws
                // NumberFormatException, while null or a value of 0 or less counts as not ready
                // and falls through to the countdown.
                boolean isRemoteReady = configVersion != null && Integer.parseInt(configVersion) > 0;
                if (isRemoteReady && landingActivity.adsHasReadyOrIsPro())
                {
                    LandingActivity.LOG.debug("==> start call isFirebaseRemoteRefreshed and adsHasReadyOrIsPro method");
                    // While the consent flow is being handled, this branch does nothing at all,
                    // not even starting the countdown.
                    if (!landingActivity.isHandlingUmp)
                    {
                        LandingActivity.LOG.debug("==> isHandingUMP is false, start do startNextActivityAndFinish");
                        landingActivity.startNextActivityAndFinish();
                    }
                }
                else
                {
                    LandingActivity.LOG.debug("==> remote or firebase is not ready,start loop");
                    // Otherwise the wait length comes from remote config key
                    // app_LandingWaitMaxTime, with 5000 as the fallback value, and the new timer
                    // is stored in the activity's countDownTimer field before it starts.
                    long waitMaxTime = RemoteConfigManager2.getInstance().getLongFallback(5000L, "app_LandingWaitMaxTime");
                    (landingActivity.countDownTimer = new LoadingCountDownTimer(landingActivity, waitMaxTime, waitMaxTime)).start();
                }
                break;
            }

            // Kinds 1 and 2 only forward to the target: fetching the advertising id and tracking
            // flag, or loading an interstitial ad.
            case 1:
            {
                GoogleAdvertisingClientInfo googleAdvertisingClientInfo = (GoogleAdvertisingClientInfo) target;
                googleAdvertisingClientInfo.fetchGAIDandTrackingEnabled();
                break;
            }

            case 2:
            {
                InterstitialCsmAdLoader interstitialCsmAdLoader = (InterstitialCsmAdLoader) target;
                interstitialCsmAdLoader.loadAd();
                break;
            }

            case 3:
            {
                // The app name is inserted into the find-and-enable message and also passed as a
                // separate string to the guide dialog.
                Context context = (Activity) target;
                String appName = context.getString(R.string.app_name);
                CommonAnimGuideEnableDialogActivity.start(context, false,
                        context.getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.dialog_msg_find_and_enable,
                                appName), context.getString(R.string.app_name));
                break;
            }

            case 4:
            {
                EventTracker eventTracker = (EventTracker) target;
                // First-open tracking happens once while the flag in the th_easytracker
                // preferences survives: the flag is set only after the event is sent, and apply
                // writes it asynchronously.
                if (!eventTracker.application.getSharedPreferences("th_easytracker", Context.MODE_PRIVATE)
                        .getBoolean("has_send_first_open_event", false))
                {
                    eventTracker.trackEvent("th_first_open", null);
                    SharedPreferences.Editor editor = eventTracker.application.getSharedPreferences("th_easytracker", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("has_send_first_open_event", true);
                    editor.apply();
                }
                break;
            }

            case 5:
            {
                IabController.MultiProductQueryCallback multiProductQueryCallback = (IabController.MultiProductQueryCallback) target;
                // Reports the generic Misc billing error to the multi-product query callback.
                multiProductQueryCallback.onError(IabController.BillingError.Misc);
                break;
            }

            case 6:
            {
                AIFeatureActivity aIFeatureActivity = (AIFeatureActivity) target;
                aIFeatureActivity.progressView.setVisibility(View.GONE);
                break;
            }

            case 7:
            {
                EnhanceEditFragment enhanceEditFragment = (EnhanceEditFragment) target;
                // Moves the compare divider back to the fragment's stored centerX.
                enhanceEditFragment.comparedView.setCenterLinePosition(enhanceEditFragment.centerX);
                break;
            }

            case 8:
            {
                ImageComparedView imageComparedView = (ImageComparedView) target;
                imageComparedView.outerLayer.setIsNeedShowTip(false);
                break;
            }

            case 9:
            {
                RemoveFragment removeFragment = (RemoveFragment) target;
                removeFragment.postDelayedInit();
                break;
            }

            case 10:
            {
                CutoutGuideFragment cutoutGuideFragment = (CutoutGuideFragment) target;
                // The eraser preview is hidden only if still visible, so running this again
                // changes nothing.
                if (cutoutGuideFragment.binding.ivEraserPreview.getVisibility() == View.VISIBLE)
                {
                    cutoutGuideFragment.binding.ivEraserPreview.setVisibility(View.GONE);
                }
                break;
            }

            case 11:
            {
                FragmentProcessResultCallback fragmentProcessResultCallback = (FragmentProcessResultCallback) target;
                NeonEditFragment.LOG.debug("==> cutout error");
                // Each run builds a fresh error dialog whose listener ties back to the callback,
                // then shows it over the callback's fragment's activity, tagged with the dialog's
                // class name.
                CutoutErrorDialog errorDialogFragment = new CutoutErrorDialog();
                errorDialogFragment.listener = new FragmentDialogCallback(fragmentProcessResultCallback, errorDialogFragment);
                errorDialogFragment.showSafely(fragmentProcessResultCallback.fragment.getActivity(),
                        CutoutErrorDialog.class.getSimpleName());
                break;
            }

            case 12:
            {
                DraftListActivity draftListActivity = (DraftListActivity) target;
                // Edit mode is cleared before the drafts are reloaded.
                draftListActivity.editMode = false;
                draftListActivity.loadDrafts();
                break;
            }

            case 13:
            {
                HeightenFragment reshapeHolder = (HeightenFragment) target;
                // Limits the line view to the reshape view's current vertical translation.
                reshapeHolder.lineLimitView.setLineLimit(reshapeHolder.reshapeView.getTranslateY());
                break;
            }

            case 14:
            {
                SmallFaceView smallFaceView = (SmallFaceView) target;
                Bitmap bitmap = smallFaceView.bitmap;
                int width = smallFaceView.getWidth();
                int height = smallFaceView.getHeight();
                if (bitmap != null)
                {
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    float scale;
                    // The checks below run in order and later ones overwrite earlier ones. When
                    // one side is larger and the other smaller, the larger side is shrunk to fit;
                    // when both are larger or both smaller, the smaller ratio is used so the whole
                    // bitmap fits; a bitmap of equal width but greater height fits to height.
                    // Every other combination, including an exact match and most cases with one
                    // side equal, keeps 1.0.
                    if (bitmapWidth > width && bitmapHeight < height)
                    {
                        scale = width * 1.0F / bitmapWidth;
                    }
                    else
                    {
                        scale = 1.0F;
                    }
                    if (bitmapHeight > height && bitmapWidth < width)
                    {
                        scale = height * 1.0F / bitmapHeight;
                    }
                    if (bitmapWidth > width && bitmapHeight > height)
                    {
                        scale = Math.min(width * 1.0F / bitmapWidth, height * 1.0F / bitmapHeight);
                    }
                    if (bitmapWidth < width && bitmapHeight < height)
                    {
                        scale = Math.min(width * 1.0F / bitmapWidth, height * 1.0F / bitmapHeight);
                    }
                    if (bitmapWidth == width && bitmapHeight > height)
                    {
                        scale = height * 1.0F / bitmapHeight;
                    }
                    // The +0.5F rounds the scaled size to a whole pixel before halving, to centre
                    // it. Example: a 1000 x 800 view with a 2000 x 1000 bitmap takes the
                    // both-larger branch, scale = min(0.5, 0.8) = 0.5, giving 1000 x 500, so
                    // offsetX = 500 - 500 = 0 and offsetY = 400 - 250 = 150.
                    smallFaceView.offsetX = width / 2 - (int) (bitmapWidth * scale + 0.5F) / 2;
                    smallFaceView.offsetY = height / 2 - (int) (bitmapHeight * scale + 0.5F) / 2;
                    smallFaceView.scale = scale;
                    // For a bitmap with a side of 2048 or more, minZoom and deformStrength become
                    // the larger integer quotient of bitmap over view size, times the current
                    // minZoom, times 2, and maxZoom twice that. Example: 4000 x 3000 in 1000 x 800
                    // gives quotients 4 and 3, so with minZoom 1.0 the new minZoom is 8 and
                    // maxZoom 16.
                    if (bitmapWidth >= 2048 || bitmapHeight >= 2048)
                    {
                        String message = String.format(Locale.getDefault(), "==> (dw:%d , dh:%d) > (width:%d, height:%d)",
                                Integer.valueOf(bitmapWidth), Integer.valueOf(bitmapHeight), Integer.valueOf(width),
                                Integer.valueOf(height));
                        SmallFaceView.logger.debug(message);
                        float modeValue = Math.max(bitmapWidth / width, bitmapHeight / height) * smallFaceView.minZoom * 2.0F;
                        smallFaceView.minZoom = modeValue;
                        smallFaceView.deformStrength = modeValue;
                        smallFaceView.maxZoom = modeValue * 2.0F;
                        SmallFaceView.logger.debug("==> light mode value: " + smallFaceView.minZoom + ", heavy mode value: " + smallFaceView.maxZoom);
                    }
                    // Lay a 129 x 129 mesh grid evenly over the bitmap
                    float meshWidth = smallFaceView.bitmap.getWidth();
                    float meshHeight = smallFaceView.bitmap.getHeight();
                    int index = 0;
                    for (int row = 0; row < 129; row++)
                    {
                        // Dividing by 128 places row and column 128 exactly on the bitmap's bottom
                        // and right edges; each array needs at least 129 * 129 * 2 = 33282 floats,
                        // with x at even and y at odd indices.
                        float y = row * meshHeight / 128.0F;
                        for (int column = 0; column < 129; column++)
                        {
                            float x = column * meshWidth / 128.0F;
                            float[] verts = smallFaceView.meshPoints;
                            int offset = index * 2;
                            verts[offset] = x;
                            // Both meshes get the same point, so the original grid starts
                            // identical to the working grid.
                            float[] originalVerts = smallFaceView.originalMesh;
                            originalVerts[offset] = x;
                            int nextOffset = offset + 1;
                            verts[nextOffset] = y;
                            originalVerts[nextOffset] = y;
                            index++;
                        }
                    }
                }
                // A redraw is requested even when no bitmap is set; postInvalidate may be called
                // from any thread.
                smallFaceView.postInvalidate();
                break;
            }

            case 15:
            {
                BaseAiFragment editFragment = (EditHairStyleFragment) target;
                editFragment.applyResult(false);
                break;
            }

            case 16:
            {
                PurchaseLicenseController.PurchaseCallback purchaseCallback = (PurchaseLicenseController.PurchaseCallback) target;
                // A null callback is skipped.
                if (purchaseCallback != null)
                {
                    purchaseCallback.onPurchaseComplete();
                    purchaseCallback.onPurchaseCanceled();
                }
                break;
            }

            case 17:
            {
                ChangeBackgroundActivity changeBackgroundActivity = (ChangeBackgroundActivity) target;
                changeBackgroundActivity.startParsePhotoData();
                break;
            }

            case 18:
            {
                CutoutRequestListener cutoutRequestListener = (CutoutRequestListener) target;
                View contentLayout = cutoutRequestListener.activity.cutoutView;
                ViewTreeObserver viewTreeObserver = contentLayout.getViewTreeObserver();
                // Registers a global layout listener on the cutout view so that listener's work
                // runs when the view lays out; each run adds another listener.
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ImageLayoutListener(cutoutRequestListener);
                viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
                break;
            }

            case 19:
            {
                EditToolBarActivity editToolBarActivity = (EditToolBarActivity) target;
                MainItemType mainItemType = editToolBarActivity.getMainItemType();
                MainItemType editType = MainItemType.EDIT;
                // Outside EDIT mode, the container's current size becomes both the container and
                // the original size and is recorded as an ImageSize, so the container must already
                // be laid out or zeros are stored.
                if (mainItemType != editType)
                {
                    editToolBarActivity.originalWidth = editToolBarActivity.containerWidth = editToolBarActivity.mainContainer.getWidth();
                    int height = editToolBarActivity.mainContainer.getHeight();
                    editToolBarActivity.containerHeight = height;
                    editToolBarActivity.originalHeight = height;
                    editToolBarActivity.containerSize = new ImageSize(editToolBarActivity.originalWidth, height);
                }
                // A watermark is added only for the CollagePro app type, when pro is not active,
                // watermarking is enabled and the mode is not splicing.
                if (editToolBarActivity.appType == AppType.CollagePro
                        && !ProStatusChecker.getInstance(editToolBarActivity.getContext()).isProActive()
                        && editToolBarActivity.isWatermarkEnabled
                        && editToolBarActivity.getMainItemType() != MainItemType.SPLICING)
                {
                    if (editToolBarActivity.getMainItemType() != editType)
                    {
                        // Reuse a watermark view that is already attached
                        for (int childIndex = 0; childIndex < editToolBarActivity.mainContainer.getChildCount(); childIndex++)
                        {
                            View childAt = editToolBarActivity.mainContainer.getChildAt(childIndex);
                            if (childAt instanceof WatermarkView)
                            {
                                editToolBarActivity.watermarkView = (WatermarkView) childAt;
                                // Returning here keeps a second watermark from being created in
                                // the main container.
                                return;
                            }
                        }
                        (editToolBarActivity.watermarkView = new WatermarkView(editToolBarActivity.getContext()))
                                .setListener(new IndexedListener(editToolBarActivity, 29));
                        // A new watermark in the main container is pinned to its bottom-right
                        // corner, with listener index 29.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        editToolBarActivity.mainContainer.addView(editToolBarActivity.watermarkView, params);
                        return;
                    }
                    (editToolBarActivity.watermarkView = new WatermarkView(editToolBarActivity.getContext()))
                            .setListener(new IndexedListener(editToolBarActivity, 24));
                    // In EDIT mode the watermark goes into the frame container at end-bottom
                    // instead, with listener index 24, and no existing watermark is looked for
                    // first.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.END | Gravity.BOTTOM;
                    editToolBarActivity.frameContainer.addView(editToolBarActivity.watermarkView, params);
                }
                break;
            }

            case 20:
            {
                AdjustCallbackImpl adjustCallbackImpl = (AdjustCallbackImpl) target;
                // Refreshes the edit view of the activity behind the adjust callback.
                adjustCallbackImpl.getActivity().refreshEditView();
                break;
            }

            case 21:
            {
                MakerEditActivity makerEditActivity = (MakerEditActivity) target;
                // Routes to the tool matching the sub-menu type picked earlier: effect types open
                // their fragments, reshape and AI types start the reshape flow on the current
                // bitmap with the matching MainItemType, filters and text open their toolbar
                // items, and an unlisted or null type does nothing.
                SubMenuEditToolBarType subMenuType = makerEditActivity.currentSubMenuType;
                if (subMenuType == SubMenuEditToolBarType.LIGHT_FX)
                {
                    makerEditActivity.showLightFxFragment();
                }
                else if (subMenuType == SubMenuEditToolBarType.DOUBLE_EXPOSE)
                {
                    makerEditActivity.showDoubleExposeFragment();
                }
                else if (subMenuType == SubMenuEditToolBarType.MIRROR)
                {
                    makerEditActivity.showMirrorFragment(null);
                }
                else if (subMenuType == SubMenuEditToolBarType.MOTION)
                {
                    makerEditActivity.showMotionFragment();
                }
                else if (subMenuType == SubMenuEditToolBarType.RESHAPE)
                {
                    MainItemType reshapeType = MainItemType.RESHAPE;
                    makerEditActivity.startReshape(makerEditActivity.getCurrentBitmap(), reshapeType);
                }
                else if (subMenuType == SubMenuEditToolBarType.HEIGHTEN)
                {
                    makerEditActivity.startReshape(makerEditActivity.getCurrentBitmap(), MainItemType.HEIGHTEN);
                }
                else if (subMenuType == SubMenuEditToolBarType.HAIRSTYLE)
                {
                    makerEditActivity.startReshape(makerEditActivity.getCurrentBitmap(), MainItemType.HAIR_STYLE);
                }
                else if (subMenuType == SubMenuEditToolBarType.HAIR_DYEING)
                {
                    makerEditActivity.startReshape(makerEditActivity.getCurrentBitmap(), MainItemType.HAIR_COLOR);
                }
                else if (subMenuType == SubMenuEditToolBarType.MAKE_UP)
                {
                    makerEditActivity.startReshape(makerEditActivity.getCurrentBitmap(), MainItemType.LIPSTICK);
                }
                else if (subMenuType == SubMenuEditToolBarType.AI_SKY)
                {
                    makerEditActivity.startReshape(makerEditActivity.getCurrentBitmap(), MainItemType.AI_SKY);
                }
                else if (subMenuType == SubMenuEditToolBarType.AI_EYES)
                {
                    makerEditActivity.startReshape(makerEditActivity.getCurrentBitmap(), MainItemType.AI_EYES);
                }
                else if (subMenuType == SubMenuEditToolBarType.AGING)
                {
                    makerEditActivity.startReshape(makerEditActivity.getCurrentBitmap(), MainItemType.AI_AGE);
                }
                else if (subMenuType == SubMenuEditToolBarType.AI_ENHANCE)
                {
                    // Enhance opens a panel whose applied bitmap goes back into the activity as an
                    // ENHANCE adjustment; closing the panel changes nothing.
                    makerEditActivity.showEnhancePanel(makerEditActivity.getCurrentBitmap(), new EnhanceEditFragment.EditResultListener()
                    {
                        @Override
                        public void onEditApplied(Bitmap bitmap)
                        {
                            makerEditActivity.onAdjustBitmap(bitmap, AdjustType.ENHANCE);
                        }

                        @Override
                        public void onEditClosed(Bitmap bitmap)
                        {
                        }
                    });
                }
                else if (subMenuType == SubMenuEditToolBarType.FILTERS)
                {
                    makerEditActivity.openToolBarItem(makerEditActivity.findToolBarItem(EditToolBarType.FILTER));
                }
                else if (subMenuType == SubMenuEditToolBarType.TEXT)
                {
                    makerEditActivity.openToolBarItem(makerEditActivity.findToolBarItem(EditToolBarType.TEXT));
                }
                else if (subMenuType == SubMenuEditToolBarType.NEON)
                {
                    makerEditActivity.showNeonFragment();
                }
                else if (subMenuType == SubMenuEditToolBarType.MAGIC_BG)
                {
                    makerEditActivity.showMagicBgFragment();
                }
                else if (subMenuType == SubMenuEditToolBarType.BLUR)
                {
                    makerEditActivity.showBlurFragment();
                }
                break;
            }

            case 22:
            {
                StoreCenterActivity storeCenterActivity = (StoreCenterActivity) target;
                // A plain, non-sticky post, so only subscribers already registered receive the
                // selected type and resource id.
                EventBus.getDefault().post(new ShowDetailEvent(storeCenterActivity.selectType, storeCenterActivity.resourceId));
                break;
            }

            case 23:
            {
                StoreCenterPreviewActivity storeCenterPreviewActivity = (StoreCenterPreviewActivity) target;
                // The lock view is not updated once the activity is destroyed, guarding a task
                // that runs after teardown.
                if (!storeCenterPreviewActivity.isDestroyed())
                {
                    storeCenterPreviewActivity.updateLockView(false, false);
                }
                break;
            }

            case 24:
            {
                // Copies the neon asset directory; the target is never read in this branch.
                AssetsCopier.copyAssets(AssetsDirDataType.NEON.getName());
                break;
            }

            case 25:
            {
                ScanElviFenActivity scanBigFilesActivity = (ScanElviFenActivity) target;
                scanBigFilesActivity.setScanState(3);
                break;
            }

            // Kinds 26 to 28 hand the target to static helpers, each cast to the type that helper
            // takes.
            case 26:
            {
                RewardedAdLoader.b((xl_2) target);
                break;
            }

            case 27:
            {
                BannerAdImpl$adPlayCallback$1.c((BannerAdImpl) target);
                break;
            }

            case 28:
            {
                VideoAd.m((VideoAd) target);
                break;
            }

            // Kind 29 and every unlisted kind, negatives included, land here, so a wrong kind
            // fails only at this cast.
            case 29:
            default:
            {
                FileLoader.a((FileLoader) target);
                break;
            }
        }
    }

    /**
     * Arguments come as target then kind, and nothing is checked until run.
     */
    public TaskRunnable(Object object, int i)
    {
        kind = i;
        target = object;
    }
}

/*
 * Runs one of fourteen deferred actions, chosen by the kind code, on the object held in target,
 * which is cast to the type that kind needs. The UI cases leave the edit toolbar, refresh a
 * poster's download state and shrink a reward tip. They also hide a favourites tip, blur a
 * background, load labels and refresh albums. Others clear a scrapbook selection or show a result
 * view. Cases 9 to 12 and the default act on ad classes. A mismatched kind and target throws
 * ClassCastException in run.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.RewardVipTip;
import com.welvelix.photoeditor.main.utils.EasyBlur;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.util.Collection;

import net.pubnative.lite.sdk.location.HyBidLocationManager;
import net.pubnative.lite.sdk.mraid.MRAIDView;

import photo.saveresult.CallbackHost;
import app.background.BackgroundPickerCallback;
import app.background.EditCanvasFragment;
import util.CollectionUtils2;
import app.filter.listener.FilterAdjustFragment;
import app.log2.Logger;
import app.adapter.ItemMatcher;
import app.adapter.PosterDetailDialog;
import app.ui.support.RewardVipTipShowListener;
import rewardtip.TipScaleListener;
import app.scrapbook.ScrapbookLayout;
import tracking.EventTracker;
import app.assets.SortedSetPrefs;
import app.label.SearchViewModel;

public final class ViewActionRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public ViewActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                EditToolBarActivity edittoolbarhost1 = (EditToolBarActivity) this.target;
                edittoolbarhost1.exitEditToolBar();
                break;
            }
            case 1: {
                PosterDetailDialog posterdetaildialog = (PosterDetailDialog) this.target;
                int integer = PosterDetailDialog.NO_POSITION;

                posterdetaildialog.getClass();
                // The poster counts as downloaded only if the stored "posters" set is not empty
                // and ItemMatcher accepts one of its entries for this dialog; otherwise it stays
                // UN_DOWNLOAD.
                Collection<String> download = SortedSetPrefs.readSet("posters");
                DownloadState downloadstate1 = DownloadState.UN_DOWNLOAD;
                if (!CollectionUtils2.isEmpty(download) && download.stream().filter(new ItemMatcher(posterdetaildialog, 0)).findAny().isPresent())
                    downloadstate1 = DownloadState.DOWNLOADED;
                posterdetaildialog.posterItem.downloadState = downloadstate1;
                // The download state is stored first, so the work posted with runOnUiThread sees
                // the new value.
                com.blankj.utilcode.util.ThreadUtils.runOnUiThread(new com.smaato.sdk.richmedia.widget.j_2(posterdetaildialog, 21));

                break;
            }
            case 2: {
                RewardVipTip tipView = ((RewardVipTipShowListener) this.target).tip;
                // Both axes shrink together from full size to zero over 500 ms and speed up as
                // they go; TipScaleListener gets the tip view for the animation's events.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(tipView, "scaleX", new float[]{1.0F, 0.0F});
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(tipView, "scaleY", new float[]{1.0F, 0.0F});
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(500L);
                animatorSet.setInterpolator(new AccelerateInterpolator());
                animatorSet.playTogether(scaleX, scaleY);
                animatorSet.addListener(new TipScaleListener(tipView));
                animatorSet.start();
                break;
            }
            case 3: {
                FilterAdjustFragment filteradjustfragment = (FilterAdjustFragment) this.target;
                Logger logger = FilterAdjustFragment.logger;
                filteradjustfragment.hideFavoritesTip();
                break;
            }
            case 4: {
                BackgroundPickerCallback backgroundpickercallback = (BackgroundPickerCallback) this.target;
                Bitmap bitmap = null;

                EditCanvasFragment editfregment = backgroundpickercallback.fragment;
                // With no cached bitmap no blur is made and the background stays unchanged.
                if (editfregment.cachedBitmap != null) {
                    EasyBlur easyblur1 = EasyBlur.with(editfregment.getContext());
                    easyblur1.bitmap = editfregment.cachedBitmap;
                    // The blur works on the cached bitmap with radius 10. prepare runs before the
                    // RS_BLUR policy is set, and blur is called last.
                    int i2 = 0x0A;
                    easyblur1.radius = i2;
                    easyblur1.prepare();
                    easyblur1.policy = EasyBlur.BlurPolicy.RS_BLUR;
                    bitmap = easyblur1.blur();
                }
                if (bitmap != null) {
                    // A null blur result is skipped; otherwise the blurred bitmap is wrapped with
                    // the fragment's resources and posted as a BLUR background.
                    editfregment.postBackgroundChange(new android.graphics.drawable.BitmapDrawable(editfregment.getResources(), bitmap), com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType.BLUR);
                }
                break;
            }
            case 5: {
                SearchViewModel searchviewmodel = (SearchViewModel) this.target;
                SearchViewModel.loadLabels(searchviewmodel);
                break;
            }
            case 6: {
                PhotosSingleSelectorActivity lolactivety2 = (PhotosSingleSelectorActivity) this.target;
                Logger logger = PhotosSingleSelectorActivity.LOG;
                lolactivety2.refreshAlbums();

                break;
            }
            case 7: {
                // The layout's selected listener must be a ScrapbookSelectionImpl; its activity is
                // asked to select index -1, then the click is tracked.
                ScrapbookLayout.AnonymousItemClickListener cb1 = (ScrapbookLayout.AnonymousItemClickListener) this.target;
                ((MakerScrapbookActivity.ScrapbookSelectionImpl) cb1.scrapbookLayout.selectedListener).activity.selectScrapbookItem(-1);
                EventTracker.getInstance().trackEvent("click_photo_scrapbook", null);
                break;
            }
            case 8: {
                CallbackHost aifragment1 = (CallbackHost) this.target;
                int index = CallbackHost.DEFAULT_STATE;
                aifragment1.getClass();
                // The fragment may be detached by the time this runs. The result view is shown
                // only for a live activity, and any IllegalStateException raised inside is printed
                // and ignored.
                try {
                    Activity activity = aifragment1.getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        View view = aifragment1.resultView;
                        if (view != null)
                            view.setVisibility(View.VISIBLE);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

                break;
            }
            case 9: {
                // Cases 9 to 12 only hand the target to a static method of its own class.
                BaseFullscreenAd basefullscreenad = (BaseFullscreenAd) this.target;
                BaseFullscreenAd$play$2.g(basefullscreenad);
                break;
            }
            case 10: {
                MRAIDPresenter mraidpresenter = (MRAIDPresenter) this.target;
                MRAIDPresenter.d(mraidpresenter);
                break;
            }
            case 11: {
                UnclosedAdDetector unclosedaddetector = (UnclosedAdDetector) this.target;
                UnclosedAdDetector.a(unclosedaddetector);
                break;
            }
            case 12: {
                HyBidLocationManager hybidlocationmanager = (HyBidLocationManager) this.target;
                HyBidLocationManager.a(hybidlocationmanager);
                break;
            }
            default: {
                MRAIDView mraidview = (MRAIDView) this.target;
                // Any kind outside 0 to 12 lands here and closes the target as an MRAIDView.
                mraidview.close();
                break;
            }
        }
    }
}

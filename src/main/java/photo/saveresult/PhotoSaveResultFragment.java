/*
 * Shows the page that follows a photo save: a progress view while the file is written, then a
 * result view with the preview, share, follow-up tools and ad slots. A repeating timer task runs
 * during progress, onFileSaved marks the file as written, and maybeShowResult posts the switch to
 * the result page once the file is saved, progress has reached 100 and the page is not paused.
 * updateResult and the pro-status event move straight to RESULT instead. switchSaveState animates
 * between three constraint layouts, and on RESULT it also chooses between a bottom banner, a rate
 * dialog and a rewarded gift ad, using save counters kept in preferences. Page fields survive
 * recreation through the saved-instance bundle.
 */
package photo.saveresult;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Xml;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Priority;
import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.photoeditor.ads.RewardedResourceType;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.model.PhotoSelectStartSource;
import com.welvelix.photoeditor.main.model.ResultRecommendFeatureTypes;
import com.welvelix.photoeditor.main.model.SaveResultMoreFunType;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MultiCallbackListener;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;
import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;
import com.welvelix.photoeditor.main.ui.widget.ControllableNestedScrollView;
import com.welvelix.photoeditor.main.ui.widget.ProgressFrameLayout;
import com.welvelix.photoeditor.photopicker.StartType;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParserException;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.adapter.ClickDispatcher;
import app.adapter.RecommendFunctionAdapter;
import app.adapter.SaveMoreFunAdapter;
import adloader.BottomBannerAdLoader;
import adloader.SaveProgressAdLoader;
import tracking.EventTracker;
import app.aidialog.BaseDialogFragment;
import app.log2.AppContextHolder;
import app.log2.Logger;
import common.PreferenceStore;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.event.banner.ContinueEditEvent;
import app.event.banner.SourceEvent;
import app.dialog3.ClickAction;
import app.dialog3.ShowMoreLayoutsClickListener;
import app.dialog3.ClickDispatcher2;
import fragment.ResultHelper;
import app.purchase.PhotoPickerLauncher;
import app.purchase.ProStatusChecker;
import app.purchase.SpacingItemDecoration;
import app.glide.GlideApp;
import app.photo.GlideImageLoader;
import poster2.PosterLauncher;
import poster2.SelectedPosterHolder;
import app.main.util.AppRateHelper;
import app.config2.RemoteConfigManager2;
import app.global.BackgroundPrefs;
import app.global.TimeFormatHelper;
import app.billing.TaskRunnable;
import androidx.transition.Transition;
import transition.TransitionLoader;
import androidx.transition.TransitionManager;
import app.assets.DensityUtils;

/**
 * Hosted as a dialog fragment that onViewCreated makes non-cancelable, so the default cancel path
 * does not dismiss it; onResume installs its own back-key listener on the root view instead.
 */
public class PhotoSaveResultFragment extends BaseDialogFragment<FragmentActivity> {

    public static final Logger logger =
        Logger.create(PhotoSaveResultFragment.class);
    @NonNull
    public final SaveProgressAdLoader progressHelper =
        new SaveProgressAdLoader(this);
    /**
     * Stays LAYOUT until updateResult or a restored bundle supplies the source type;
     * onSaveInstanceState writes it under from_type.
     */
    public MainItemType fromType = MainItemType.LAYOUT;
    /**
     * Read from the application config in onViewCreated; CollagePro changes which edit rows show,
     * suppresses the saved toast and changes how onResume treats pro users.
     */
    public AppType appType;
    /**
     * Supplied by updateResult; removeFragment calls onClose on it when it is set.
     */
    public ResultActionListener resultListener;
    @Nullable
    public Timer updateTimer = null;
    /**
     * Save progress on a 0 to 100 scale; maybeShowResult treats anything below 100.0 as still
     * saving.
     */
    public float progress = 0.0f;
    /**
     * Set by onFileSaved; the result switch needs both this flag and full progress, so whichever
     * arrives later triggers it.
     */
    public boolean fileSaved = false;
    @NonNull
    public final MainHandler uiHandler =
        new MainHandler(Looper.getMainLooper());
    @NonNull
    public SaveState saveState = SaveState.PROGRESS_NORMAL;
    @Nullable
    public ResultCallback callback = null;
    /**
     * Run once and cleared at the start of onResume.
     */
    public @Nullable
    Runnable pendingRunnable;
    /**
     * Set in onPause and cleared in onResume, which then retries maybeShowResult, so a result that
     * became ready while paused is shown on return.
     */
    public boolean paused = false;
    /**
     * Keeps the rewarded gift ad from being armed more than once per fragment instance, whichever
     * RESULT branch arms it.
     */
    public boolean resultAdShown;
    public String filePath;
    public boolean hasWatermark;
    public String posterGuid;
    public ResultHelper resultHelper;
    /**
     * State of this fragment
     */
    public enum SaveState {
        PROGRESS_NORMAL, PROGRESS_PRO, RESULT
    }

    public interface ResultActionListener {
        void onResultShown();
        void onMoreFunSelected(SaveResultMoreFunType funType);
        void onClose();
        void onDoneExit();
    }

    /** The save-progress ad card's outcome: the ads badge shows only next to an ad. */
    public final class ProgressAdListener implements SaveProgressAdLoader.Listener {
        /**
         * adsIcon stays null until onViewCreated looks it up, hence the check here and in
         * onAdFailed.
         */
        @Override
        public void onAdShowed() {
            if (adsIcon != null) {
                adsIcon.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAdFailed() {
            if (adsIcon != null) {
                adsIcon.setVisibility(View.GONE);
            }
        }
    }

    /** The result page's bottom banner outcome: with no banner its card is removed. */
    public final class BottomBannerAdListener implements com.velvotra.core.AdsManager.BannerAdListener {
        @Override
        public void onAdFailedToShow() {
            if (bottomCardContainer != null) {
                bottomCardContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A plain Handler subclass whose only role is tying posted work to the looper passed in, here
     * the main looper.
     */
    public static final class MainHandler extends Handler {

        public MainHandler(Looper mainLooper) {
            super(mainLooper);
        }
    }

    /**
     * Posts the switch to the result page once the file is saved and the progress is complete.
     */
    public final boolean maybeShowResult(@Nullable FragmentActivity activity) {
        // Each guard means wait: a paused page retries in onResume, an unsaved file retries from
        // onFileSaved, and resultPosted turns every later call into false. Example: onFileSaved at
        // progress 60 returns false and posts nothing; a later call with progress at 100.0 and no
        // pause posts the switch.
        if (paused
            || !fileSaved
            || progress < 100.0f
            || (resultPosted) // avoid showing multiple times
            || activity == null) {
            return false;
        }
        // Stop progress timer and show results
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
        uiHandler.post(new TaskRunnable(11, this, activity));
        // Set after posting so every later call stops at the resultPosted guard.
        resultPosted = true;
        return true;
    }

    /**
     * Posts a ContinueEditEvent even when the activity is gone, then reopens the picker flow that
     * matches the launcher's start type and, for most types, finishes the current activity.
     */
    public final void continueEditing() {
        FragmentActivity activity = getActivity();

        EventBus
            .getDefault()
            .post(new ContinueEditEvent());

        if (activity != null) {
            EventTracker
                .getInstance()
                .trackEvent("click_edit_more", null);

            // Read from the shared picker launcher; CUT and STICKER_CUT both open the cut flow,
            // and unmatched types do nothing beyond the event.
            StartType startType = PhotoPickerLauncher
                .getInstance()
                .startType;
            switch (startType) {
                case SCRAPBOOK:
                    PhotoPickerLauncher
                        .getInstance()
                        .launchScrapbook(
                            activity, PhotoSelectStartSource.NORMAL);
                    finishActivity();
                    break;
                case LAYOUT:
                    PhotoPickerLauncher
                        .getInstance()
                        .launchLayout(
                            activity,
                            StoreUseType.NONE,
                            null,
                            PhotoSelectStartSource.NORMAL);
                    finishActivity();
                    break;
                case SPLICING:
                    PhotoPickerLauncher
                        .getInstance()
                        .launchSplicing(activity);
                    finishActivity();
                    break;
                case EDIT:
                    PhotoPickerLauncher
                        .getInstance()
                        .launchEdit(
                            activity, StoreUseType.NONE,
                            PhotoSelectStartSource.NORMAL);
                    finishActivity();
                    break;
                case CUT:
                case STICKER_CUT:
                    PhotoPickerLauncher
                        .getInstance()
                        .launchCut(activity);
                    finishActivity();
                    break;
                case REMOVE:
                    PhotoPickerLauncher
                        .getInstance()
                        .launchRemove(activity);
                    finishActivity();
                    break;
                case ENHANCE:
                    PhotoPickerLauncher
                        .getInstance()
                        .launchEnhance(activity);
                    finishActivity();
                    break;
                case POSTER_TEMPLATE_NORMAL:
                    // The state-loss variant of dismiss avoids an exception when the host has
                    // already saved its state.
                    dismissAllowingStateLoss();
                    finishActivity();
                    PosterCenterActivity.startPosterCenterFromJump(false, getActivity());
                    break;
                case POSTER_TEMPLATE_BANNER:
                case POSTER_COUNT:
                    // Unlike the other cases the host activity is not finished; the poster flow is
                    // reopened with the poster currently held by SelectedPosterHolder.
                    dismissAllowingStateLoss();
                    PosterItem selectPoster = SelectedPosterHolder.getInstance()
                        .poster;
                    PosterLauncher.launchPoster(
                        getActivity(), selectPoster, false,
                        GlideImageLoader.getInstance());
                    break;
                default:
                    break;
            }
        }
    }

    public final void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * Prefers previewBitmap, which onResume sets to resultBitmap for CollagePro pro users; when
     * previewBitmap is null the result bitmap is returned, which may itself be null.
     */
    public final Bitmap getDisplayBitmap() {
        return previewBitmap != null ?
            previewBitmap : resultBitmap;
    }

    /**
     * Clears the bottom banner views first so the ad card is gone before the fragment is removed
     * through the parent manager, then reports onClose.
     */
    public final void removeFragment() {
        if (bottomCardContainer != null) {
            bottomCardContainer.removeAllViews();
            bottomCardContainer.setVisibility(View.GONE);
        }
        FragmentManager supportFragmentManager =
            getParentFragmentManager();
        FragmentTransaction fragmentTransaction =
            supportFragmentManager.beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
        if (resultListener != null) {
            resultListener.onClose();
        }
        l1_2.j();
    }

    /**
     * Marks the file as written and tries the result switch at once; with progress under 100 or
     * the page paused, the switch waits for a later call.
     */
    public final void onFileSaved() {
        logger.debug("setFileSaveState true");
        fileSaved = true;
        maybeShowResult(getActivity());
    }

    /**
     * photoSavedToastShown limits the toast to one per fragment instance; the toast is built from
     * the application context.
     */
    public final void showSavedToast() {
        if (!photoSavedToastShown) {
            photoSavedToastShown = true;
            Context context = getActivity();
            if (context != null) {
                Toast
                    .makeText(
                        context.getApplicationContext(),
                        context.getString(R.string.photo_saved),
                        Toast.LENGTH_SHORT)
                    .show();
            }
        }
    }

    /**
     * Stores the new state before any view checks, so a call made before the view exists still
     * records the target for onViewCreated to apply.
     */
    public final void switchSaveState(@NonNull SaveState targetState) {
        String message =
            "switchSaveStateUI current state: " + this.saveState + " -> " +
                targetState.name();
        logger.debug(message);
        // Same-state calls are no-ops; a caller that must re-apply a layout resets saveState
        // first, as onViewCreated does.
        if (saveState == targetState) {
            return;
        }
        this.saveState = targetState;

        Context context = getContext();
        if (context == null) {
            return;
        }
        View saveContainer = this.saveContainer;
        if (saveContainer == null) {
            return;
        }
        // cv_image must exist in the container; its corner radius and elevation differ per state.
        CardView imageCardView = saveContainer.findViewById(
            R.id.cv_image);
        // Animate the layout change between the progress and result states
        ConstraintLayout saveLayout = this.saveContainer;
        // The transition is inflated from XML on every call and the parser is closed in finally;
        // parse and I/O errors become InflateException, with the parser position added for I/O
        // failures.
        TransitionLoader transitionLoader = new TransitionLoader(context);
        XmlResourceParser xml = context.getResources()
            .getXml(R.transition.shared_save_photo_result);
        Transition progressToResultTransition;
        try {
            progressToResultTransition =
                transitionLoader.inflate(xml, Xml.asAttributeSet(xml), null);
        } catch (XmlPullParserException exception) {
            throw new InflateException(exception.getMessage(), exception);
        } catch (IOException exception) {
            throw new InflateException(
                xml.getPositionDescription() + ": " + exception.getMessage(), exception);
        } finally {
            xml.close();
        }
        // Must run before the constraint sets are applied so the layout changes below animate
        // instead of jumping.
        TransitionManager.beginDelayedTransition(saveLayout, progressToResultTransition);
        // Prepare constraint sets for switching
        ConstraintSet progressNormalConstraintSet =
            new ConstraintSet();
        ConstraintSet progressProConstraintSet =
            new ConstraintSet();
        ConstraintSet resultConstraintSet =
            new ConstraintSet();
        // All three sets are cloned from their layouts on every call, though only the set for the
        // new state is applied.
        progressNormalConstraintSet.clone(
            context,
            R.layout.layout_photo_save_progress_normal);
        progressProConstraintSet.clone(
            context, R.layout.layout_photo_save_progress_pro);
        resultConstraintSet.clone(
            context, R.layout.layout_photo_save_result);
        switch (saveState) {
            case PROGRESS_NORMAL:
                // Set scrollable state of the scrollview
                if (scrollView != null) {
                    // Both progress states lock scrolling; RESULT unlocks it.
                    scrollView.setCanScroll(false);
                }
                // Round corner
                imageCardView.setRadius(DensityUtils.dpToPx(0.0F));
                imageCardView.setCardElevation(DensityUtils.dpToPx(0.0F));
                if (previewImage != null) {
                    int padding = DensityUtils.dpToPx(4.0F);
                    previewImage.setPadding(padding, padding, padding, padding);
                }
                // Switch view constraint
                progressNormalConstraintSet.applyTo(
                    this.saveContainer);
                break;
            case PROGRESS_PRO:
                // Set scrollable state of the scrollview
                if (scrollView != null) {
                    scrollView.setCanScroll(false);
                }
                // Release the progress ad
                progressHelper.release();
                // Use the whole screen to show progress
                ViewGroup.LayoutParams params = this.saveContainer.getLayoutParams();
                // Height becomes the display height in pixels; RESULT later replaces the params
                // with MATCH_PARENT in both directions.
                params.height = getResources().getDisplayMetrics().heightPixels;
                this.saveContainer.setLayoutParams(params);
                // Round corner
                imageCardView.setRadius(DensityUtils.dpToPx(0.0F));
                imageCardView.setCardElevation(DensityUtils.dpToPx(0.0F));
                if (previewImage != null) {
                    int padding = DensityUtils.dpToPx(4.0F);
                    previewImage.setPadding(padding, padding, padding, padding);
                }
                // Switch view constraint
                progressProConstraintSet.applyTo(this.saveContainer);
                break;
            case RESULT:
                // Set scrollable state of the scrollview
                if (scrollView != null) {
                    scrollView.setCanScroll(true);
                }
                // Release the progress ad
                progressHelper.release();
                this.saveContainer.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Switch view constraint
                resultConstraintSet.applyTo(this.saveContainer);

                // Show toast only when it's not CollagePro.
                if (appType != AppType.CollagePro) {
                    showSavedToast();
                }

                l1_2.j();
                // Round corner
                imageCardView.setRadius(DensityUtils.dpToPx(8.0F));
                imageCardView.setCardElevation(DensityUtils.dpToPx(5.0F));
                if (previewImage != null) {
                    previewImage.setPadding(0, 0, 0, 0);
                }

                // Show bottom banner ad after switching to Result
                FragmentActivity hostActivity = getActivity();
                // Loaded at most once per fragment, since bottomBannerAd is non-null after the
                // first load; the activity must still be alive and both containers found.
                if (hostActivity != null && !hostActivity.isFinishing()
                    && !hostActivity.isDestroyed()
                    && bottomAdContainer != null && bottomCardContainer != null
                    && bottomBannerAd == null) {
                    LifecycleOwner viewLifecycleOwner =
                        getViewLifecycleOwner();
                    bottomBannerAd =
                        new BottomBannerAdLoader(
                            viewLifecycleOwner);
                    // Example: with app_PhotoSaveResultBottomBannerAdCollapsible true the
                    // placement is B_PhotoSaveResultPageBottomCollapsible; with it false or absent
                    // it is B_PhotoSaveResultPageBottom. The same flag value is passed on to load.
                    String placementId =
                        RemoteConfigManager2
                            .getInstance()
                            .getBoolean(
                                "app_PhotoSaveResultBottomBannerAdCollapsible",
                                false) ?
                            "B_PhotoSaveResultPageBottomCollapsible"
                            : "B_PhotoSaveResultPageBottom";
                    bottomBannerAd.load(
                        hostActivity, placementId, bottomAdContainer,
                        bottomCardContainer,
                        RemoteConfigManager2
                            .getInstance()
                            .getBoolean(
                                "app_PhotoSaveResultBottomBannerAdCollapsible",
                                false),
                        new BottomBannerAdListener());
                }

                FragmentActivity activity = getActivity();
                // The rate and gift-ad logic sets rewardedResourceType on EditToolBarActivity, so
                // any other host stops here.
                if (!(activity instanceof EditToolBarActivity)) {
                    break;
                }
                EditToolBarActivity editToolBarActivity =
                    (EditToolBarActivity) activity;
                PreferenceStore prefsStore = BackgroundPrefs.prefsHelper;
                // The rate path is taken only when photo_save_success_count is 1, or when it is 5
                // and rate_show_count is 2; every other count takes the gift-ad branch. Example:
                // onCreate raised the count from 0 to 1 on the first save, so that save reaches
                // the rate check, while a count of 3 goes to the gift branch.
                if (prefsStore
                    .getInt(activity, 0, "photo_save_success_count") != 1 && (
                    prefsStore
                        .getInt(activity, 0, "photo_save_success_count")
                        != 5
                        || prefsStore
                        .getInt(activity, 0, "rate_show_count")
                        != 2)) {
                    // Gift ads
                    if (RemoteConfigManager2
                        .getInstance()
                        .getBoolean(
                            "app_ShouldShowResultPageAd",
                            true)
                        && !resultAdShown
                        && TimeFormatHelper.canShowResultRewardedAd(
                        activity)
                        && !ProStatusChecker
                        .getInstance(
                            activity)
                        .isProActive()) {
                        // The gift ad is armed only if remote config allows it (default true), it
                        // is not yet armed on this page, canShowResultRewardedAd agrees and the
                        // user is not pro; the show time is stamped before the flag is set.
                        prefsStore.putLong(
                            activity,
                            "result_page_rewarded_ad_show_time",
                            System.currentTimeMillis());
                        resultAdShown = true;
                        EventTracker.getInstance()
                            .trackEvent(
                                "show_gift_normal_save", null);
                        editToolBarActivity
                            .rewardedResourceType =
                            RewardedResourceType.REWARDED_RESULT_PAGE;
                    }
                    // Reset the rate counters once two days have passed
                    if (System.currentTimeMillis()
                        - prefsStore.getLong(activity, "rate_show_time", 0L)
                        >= 172800000L
                        && prefsStore.getBoolean(activity, "photo_save_success", false)) {
                        // 172800000 ms is 2 × 24 × 3600 × 1000. After that gap, and only if a save
                        // was recorded, both counters return to 0, so the next onCreate makes the
                        // count 1 and the rate check is reached again.
                        prefsStore.putLong(activity, "rate_show_time", System.currentTimeMillis());
                        prefsStore.putInt(activity, 0, "photo_save_success_count");
                        prefsStore.putInt(activity, 0, "rate_show_count");
                        prefsStore.putBoolean(activity, "photo_save_success", false);
                    }
                } else if (TimeFormatHelper.shouldShowRateDialog(
                    activity)) {
                    // Shown only when shouldShowRateDialog agrees; otherwise the gift ad below is
                    // tried under the same conditions as in the first branch.
                    AppRateHelper.showAppRateDialog(
                        getActivity(),
                        AppRateDialogFragment.SourceType.SetRate);
                } else if (RemoteConfigManager2
                    .getInstance()
                    .getBoolean(
                        "app_ShouldShowResultPageAd",
                        true)
                    && !resultAdShown
                    && TimeFormatHelper.canShowResultRewardedAd(activity)
                    && !ProStatusChecker
                    .getInstance(activity)
                    .isProActive()) {
                    // Gift ads
                    long currentTime =
                        System.currentTimeMillis();
                    // This branch stamps the show time straight into the main SharedPreferences
                    // file rather than through PreferenceStore; the null checks only skip the
                    // write.
                    SharedPreferences prefs =
                        activity.getSharedPreferences(
                            "main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor =
                        prefs == null ?
                            null : prefs.edit();
                    if (editor != null) {
                        editor.putLong(
                            "result_page_rewarded_ad_show_time",
                            currentTime);
                        editor.apply();
                    }
                    resultAdShown = true;
                    EventTracker.getInstance()
                        .trackEvent("show_gift_normal_save", null);
                    editToolBarActivity
                        .rewardedResourceType = RewardedResourceType.REWARDED_RESULT_PAGE;
                }

                break;
        }
    }

    /**
     * Guards maybeShowResult; once true it stays true for this instance.
     */
    public boolean resultPosted = false;

    /**
     * Ad containers shown while saving
     */
    @Nullable
    public ViewGroup progressAdContainer;
    @Nullable
    public ViewGroup adContainer;

    @Nullable
    public ConstraintLayout saveContainer;
    @Nullable
    public ProgressFrameLayout progressLayout;
    @Nullable
    public AppCompatTextView progressText;
    @Nullable
    public AppCompatImageView previewImage;
    public AppCompatImageView videoIcon;
    public AppCompatTextView videoName;
    public AppCompatImageView adsIcon;
    /**
     * Hidden by updateProStatus.
     */
    public FrameLayout adsBottomCardContainer;

    // Bottom banner ad containers
    @Nullable
    public ViewGroup bottomAdContainer;
    @Nullable
    public ViewGroup bottomCardContainer;
    @Nullable
    public ControllableNestedScrollView scrollView;
    public Bitmap resultBitmap;
    public Bitmap previewBitmap;
    /**
     * Hidden for CollagePro pages without a watermark, for SPLICING results and for CollagePro pro
     * users on resume.
     */
    public View removeWatermarkContainer;
    public boolean photoSavedToastShown;
    /** The saving dialog that SaveCallback shows while the file is written. */
    public ThinkDialogFragment savingDialog;
    @Nullable
    public BottomBannerAdLoader bottomBannerAd =
        null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (!BackgroundPrefs.prefsHelper
            .getBoolean(
                activity,
                "photo_save_success",
                false)) {
            BackgroundPrefs.prefsHelper
                .putBoolean(
                    getActivity(),
                    "photo_save_success",
                    true);
        }
        // Mark that user has saved one picture
        BackgroundPrefs.prefsHelper
            .putBoolean(
                getActivity(),
                "photo_save_success_last",
                true);
        // Accumulate the number of saves.
        BackgroundPrefs.prefsHelper
            .putInt(
                getActivity(),
                BackgroundPrefs.prefsHelper
                    .getInt(
                        getActivity(), 0,
                        "photo_save_success_count")
                    + 1,
                "photo_save_success_count");
    }

    @Nullable
    @Override
    public final View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroyView, so updateProStatus receives events
        // only while the view exists.
        EventBus
            .getDefault()
            .register(this);
        View view = View.inflate(
            getContext(), R.layout.fragment_photo_save_result,
            null);

        // Restores the fields written by onSaveInstanceState under the same keys; a missing
        // page_state falls back to PROGRESS_NORMAL.
        if (savedInstanceState != null) {
            String savedStateName =
                savedInstanceState.getString(
                    "page_state",
                    SaveState.PROGRESS_NORMAL.name());
            filePath =
                savedInstanceState.getString("file_path");
            fromType =
                (MainItemType)
                    savedInstanceState.getSerializable(
                        "from_type");
            hasWatermark =
                savedInstanceState.getBoolean(
                    "has_watermark");
            posterGuid =
                savedInstanceState.getString("poster_guid");
            if (savedStateName != null && !savedStateName.isEmpty()) {
                this.saveState =
                    SaveState.valueOf(savedStateName);
                switchSaveState(this.saveState);
            }
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        logger.debug("==> onDestroyView");

        EventBus
            .getDefault()
            .unregister(this);
        // The timer and queued handler work both reference this fragment, so both stop here;
        // removeCallbacksAndMessages(null) drops everything queued, including a posted result
        // switch.
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }

        uiHandler
            .removeCallbacksAndMessages(
                null);

        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        l1_2.j();
        super.onDetach();
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs before the view and pro checks, and is cleared so it runs only once.
        if (pendingRunnable != null) {
            pendingRunnable.run();
            pendingRunnable = null;
        }

        View view = getView();
        if (view != null) {
            // The root view takes focus so the back-key listener receives key events while the
            // page is shown.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new BackKeyListener(this));
        }

        // For pro users, other app types relabel the video entry and show the ads icon, while
        // CollagePro shows the result bitmap as the preview and hides the remove-watermark entry;
        // the bottom ad area is hidden in either case.
        if (ProStatusChecker
            .getInstance(getActivity())
            .isProActive()) {
            if (appType !=
                AppType.CollagePro) {
                videoIcon.setImageResource(
                    R.drawable.ic_vector_video);
                videoName.setText(
                    getString(R.string.create_video));
                adsIcon.setVisibility(View.VISIBLE);
            } else {
                previewBitmap = resultBitmap;
                Bitmap displayBitmap = getDisplayBitmap();
                if (displayBitmap != null
                    && !displayBitmap.isRecycled()
                    && previewImage != null) {
                    previewImage.setImageBitmap(displayBitmap);
                }
                if (removeWatermarkContainer != null) {
                    removeWatermarkContainer.setVisibility(View.GONE);
                }
            }
            if (bottomAdContainer != null) {
                bottomAdContainer.setVisibility(View.GONE);
            }
        }

        // Retries the result switch that may have been blocked while paused.
        if (paused) {
            paused = false;
            maybeShowResult(getActivity());
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Keys match the restore in onCreateView; bitmaps and listeners are not saved, so after
        // recreation the preview is loaded from filePath through Glide.
        super.onSaveInstanceState(outState);
        outState.putString("page_state", this.saveState.name());
        outState.putString("file_path", filePath);
        outState.putSerializable("from_type", fromType);
        outState.putBoolean("has_watermark", hasWatermark);
        outState.putString("poster_guid", posterGuid);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Activity context = getActivity();
        // With no live activity the method logs and returns before the trailing call.
        if (context == null || context.isFinishing()
            || context.isDestroyed()) {
            logger.error(
                "activity == null || activity.isFinishing() ||" +
                    " activity.isDestroyed()",
                null);
            return;
        }

        l1_2.j();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);

        appType = ApplicationDelegateManager.instance
            .appConfig
            .appTypeInfo.appType;
        scrollView = view.findViewById(
            R.id.nsv_photo_save_result);

        // The lookups that follow use saveContainer without a null check, so the layout must
        // contain cl_photo_save_container.
        saveContainer = view.findViewById(
            R.id.cl_photo_save_container);
        progressAdContainer = saveContainer.findViewById(
            R.id.fl_save_photo_progress_ad_container);
        adContainer = saveContainer.findViewById(R.id.ll_ad_container);
        progressLayout = saveContainer.findViewById(
            R.id.pfl_save_photo_progress);
        progressText = saveContainer.findViewById(
            R.id.tv_save_photo_progress);
        previewImage = saveContainer.findViewById(R.id.iv_preview);
        adsBottomCardContainer = view.findViewById(R.id.ads_bottom_card_container);
        bottomAdContainer =
            view.findViewById(R.id.view_ad_bottom_container);
        bottomCardContainer =
            view.findViewById(
                R.id.ads_photo_save_result_bottom_card_container);

        if (this.saveContainer != null) {
            View back =
                saveContainer.findViewById(R.id.iv_save_pic_back);
            View home =
                saveContainer.findViewById(R.id.iv_photo_save_result_home);
            // Each listener receives this fragment and a number, and one class is reused for
            // different views with different numbers: SaveResultClickListener takes 0 for back and
            // 1 for the gallery entry.
            back.setOnClickListener(
                new SaveResultClickListener(this, 0));
            home.setOnClickListener(new ViewClickHandler(this, 11));
            AppCompatImageView share =
                saveContainer.findViewById(R.id.iv_photo_save_result_share);
            share.setOnClickListener(
                new app.dialog3.ViewClickHandler(this, 3));
            if (previewImage != null) {
                // Prefers the in-memory bitmap; after recreation resultBitmap is null, so the
                // saved filePath is loaded through Glide at high priority with the application
                // context. With neither, the image keeps what the layout sets.
                if (resultBitmap != null
                    && !resultBitmap.isRecycled()) {
                    previewImage.setImageBitmap(resultBitmap);
                } else if (!TextUtils.isEmpty(filePath)) {
                    GlideApp.with(AppContextHolder.appContext)
                        .load(filePath)
                        .priority(Priority.HIGH)
                        .into(previewImage);
                }
                previewImage.setOnClickListener(
                    new ShowMoreLayoutsClickListener(this, 4));
            }

            View proContainer =
                view.findViewById(
                    R.id.view_pro_container);
            // The pro entry starts hidden, and updateProStatus hides it again.
            proContainer.setVisibility(View.GONE);
            proContainer.setOnClickListener(
                new ProClickListener(this, 0));

            LottieAnimationView lottieResultFeedback =
                view.findViewById(
                    R.id.lottie_result_save_feedback);
            lottieResultFeedback.setAnimation(
                R.raw.lottie_feedback);
            lottieResultFeedback.setOnClickListener(
                new com.google.android.material.datepicker.ClickDispatcher(this, 26));

            videoIcon =
                (AppCompatImageView) saveContainer.findViewById(
                    R.id.iv_photo_save_result_video_icon);
            videoName =
                (AppCompatTextView) saveContainer.findViewById(
                    R.id.tv_photo_save_result_video_name);
            adsIcon =
                (AppCompatImageView) saveContainer.findViewById(
                    R.id.iv_ads_icon);

            if (this.saveContainer != null) {
                RelativeLayout tl_photo_save_result_new_container =
                    (RelativeLayout) saveContainer.findViewById(
                        R.id.tl_photo_save_result_new_container);
                RelativeLayout rl_photo_edit_container =
                    (RelativeLayout) saveContainer.findViewById(
                        R.id.rl_photo_edit_container);
                View cl_photo_save_result_video_container =
                    saveContainer.findViewById(
                        R.id.cl_photo_save_result_video_container);
                tl_photo_save_result_new_container.setVisibility(View.VISIBLE);
                rl_photo_edit_container.setVisibility(View.VISIBLE);
                cl_photo_save_result_video_container
                    .setVisibility(View.GONE);
                tl_photo_save_result_new_container.setOnClickListener(
                    new ClickDispatcher(this, 9));
                rl_photo_edit_container.setOnClickListener(
                    new ClickAction(this, 4));
                cl_photo_save_result_video_container.setOnClickListener(
                    new ProClickListener(this, 1));
                ViewGroup ll_normal_edit_container =
                    (ViewGroup) saveContainer.findViewById(
                        R.id.ll_normal_edit_container);
                ViewGroup ll_watermark_edit_container =
                    (ViewGroup) saveContainer.findViewById(
                        R.id.ll_watermark_edit_container);
                removeWatermarkContainer =
                    saveContainer.findViewById(
                        R.id.tl_photo_remove_watermark_container);
                View photoSaveGalleryContainer =
                    saveContainer.findViewById(
                        R.id.rl_photo_save_gallery_container);
                View mTvAdsIcon =
                    saveContainer.findViewById(
                        R.id.tv_ads_icon);
                // The ads badge next to remove watermark follows
                // app_RemoveWatermarkSupportRewardAds, which defaults to false.
                if (mTvAdsIcon != null) {
                    if (RemoteConfigManager2
                        .getInstance()
                        .getBoolean(
                            "app_RemoveWatermarkSupportRewardAds",
                            false)) {
                        mTvAdsIcon.setVisibility(View.VISIBLE);
                    } else {
                        mTvAdsIcon.setVisibility(View.GONE);
                    }
                }
                // CollagePro swaps the normal edit row for the watermark row, and remove watermark
                // stays visible only when hasWatermark is true at this point.
                if (appType ==
                    AppType.CollagePro) {
                    ll_normal_edit_container.setVisibility(View.GONE);
                    ll_watermark_edit_container.setVisibility(View.VISIBLE);
                    // hide removeWatermarkContainer only if the input bitmap has no watermark
                    if (!hasWatermark) {
                        removeWatermarkContainer.setVisibility(View.GONE);
                    }
                } else {
                    ll_normal_edit_container.setVisibility(View.VISIBLE);
                    ll_watermark_edit_container.setVisibility(View.GONE);
                }

                removeWatermarkContainer.setOnClickListener(
                    new ActionClickListener(this, 10));
                photoSaveGalleryContainer.setOnClickListener(
                    new SaveResultClickListener(this, 1));
            }

            if (this.saveContainer != null) {
                RecyclerView recyclerView =
                    saveContainer.findViewById(
                        R.id.recycler_view_more_fun_type);
                recyclerView.setLayoutManager(
                    new LinearLayoutManager(
                        getActivity(),
                        RecyclerView.HORIZONTAL, false));
                recyclerView.addItemDecoration(
                    new SpacingItemDecoration(DensityUtils.dpToPx(4.0F)));
                // The more-fun row lists every SaveResultMoreFunType in declaration order with a
                // 4dp item decoration; the adapter receives 12dp converted to pixels.
                SaveMoreFunAdapter saveMoreFunAdapter =
                    new SaveMoreFunAdapter(
                        DensityUtils.dpToPx(12.0F));
                saveMoreFunAdapter.funTypes =
                    new ArrayList<>(Arrays.asList(SaveResultMoreFunType.values()));
                saveMoreFunAdapter.listener =
                    new MultiCallbackListener(this, 3);

                recyclerView.setAdapter(saveMoreFunAdapter);
            }

            RecyclerView recyclerView =
                view.findViewById(R.id.rv_recommend_fun);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(
                new LinearLayoutManager(
                    getContext(), RecyclerView.VERTICAL, false));
            RecommendFunctionAdapter recommendResultFeatureAdapter =
                new RecommendFunctionAdapter();
            // The recommend list holds these six entries in this fixed order.
            ArrayList<ResultRecommendFeatureTypes> recommendList =
                new ArrayList<>();
            recommendList
                .add(
                    ResultRecommendFeatureTypes.ONLINE_EDITOR);
            recommendList
                .add(
                    ResultRecommendFeatureTypes.ENHANCER);
            recommendList
                .add(
                    ResultRecommendFeatureTypes.CUTOUT);
            recommendList
                .add(
                    ResultRecommendFeatureTypes.REMOVE);
            recommendList
                .add(
                    ResultRecommendFeatureTypes.COLLAGE);
            recommendList
                .add(
                    ResultRecommendFeatureTypes.TEMPLATE);
            recommendResultFeatureAdapter.items = recommendList;
            recommendResultFeatureAdapter.listener =
                new ActivityCallbackHub(this);
            recyclerView.setAdapter(recommendResultFeatureAdapter);

            ViewGroup llSavePhotoProgressPro =
                this.saveContainer.findViewById(R.id.ll_save_photo_progress_pro);
            llSavePhotoProgressPro.setOnClickListener(
                new ClickDispatcher2(this, 2));

            Context context = getContext();
            if (context != null && saveState == SaveState.RESULT) {
                // The result state was reached before this view existed, so its layout is applied
                // now.
                saveState = SaveState.PROGRESS_NORMAL;
                switchSaveState(SaveState.RESULT);
            } else if (context != null) {
                // Otherwise the start state depends on pro status: pro users get PROGRESS_PRO,
                // everyone else PROGRESS_NORMAL.
                switchSaveState(ProStatusChecker
                    .getInstance(context)
                    .isProActive() ?
                    SaveState.PROGRESS_PRO : SaveState.PROGRESS_NORMAL);
            }
        }

        // Initialize save progress
        if (SaveState.RESULT !=
            saveState) {
            // Progress setup runs only before RESULT, and the progress ad loads only in
            // PROGRESS_NORMAL, so pro users get no progress card.
            if (SaveState.PROGRESS_NORMAL ==
                saveState) {
                FragmentActivity activity = getActivity();
                if (activity != null && !activity.isFinishing()
                    && !activity.isDestroyed()
                    && progressAdContainer != null && adContainer != null) {
                    progressHelper
                        .load(
                            progressAdContainer,
                            adContainer, activity, new ProgressAdListener(),
                            "N_SaveProcessDialogCard");
                }
            }

            if (updateTimer == null) {
                updateTimer = new Timer();
                // The task starts at once and repeats every 8 ms on the timer's own thread until
                // maybeShowResult or onDestroyView cancels it.
                updateTimer.schedule(new ProgressHolder(this), 0L, 8L);
            }
        }

        // On install day 2 the KeySaveResourceNextDay flag in the main preferences is written
        // once; later calls find it true and skip the write.
        if (getActivity() != null && TimeFormatHelper.getInstallDays(
            getActivity()) == 2L) {
            SharedPreferences prefs =
                getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
            if (prefs == null || !prefs.getBoolean("KeySaveResourceNextDay", false)) {
                SharedPreferences prefsForEdit =
                    getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor =
                    prefsForEdit == null ? null : prefsForEdit.edit();
                if (editor != null) {
                    editor.putBoolean("KeySaveResourceNextDay", true);
                    editor.apply();
                }
            }
        }
    }

    /**
     * Delivers the finished save: stores the path, source type, watermark flag, poster guid,
     * listener and bitmap, refreshes the preview and goes straight to RESULT without waiting for
     * the progress gate.
     */
    public final void updateResult(String mPath, MainItemType mMainItemType, ResultActionListener mListener,
                             boolean mHasWatermark, int posterUniqueId, String mPosterGuid, @Nullable Bitmap bitmap) {
        String msg = "updateResultResource: filePath=" + mPath +
            ", mainItemType=" + mMainItemType +
            ", hasWatermark=" + mHasWatermark +
            ", posterCount=" + posterUniqueId +
            ", posterGuid=" + mPosterGuid +
            ", resultBitmap=" + (bitmap != null);
        logger.debug(msg);

        // store data
        this.filePath = mPath;
        this.fromType = mMainItemType;
        this.hasWatermark = mHasWatermark;
        this.posterGuid = mPosterGuid;
        this.resultListener = mListener;
        this.resultBitmap = bitmap;

        // update UI
        Bitmap displayBitmap = getDisplayBitmap();
        if (displayBitmap != null
            && !displayBitmap.isRecycled()
            && previewImage != null) {
            previewImage.setImageBitmap(displayBitmap);
        }
        // If the view does not exist yet, switchSaveState only records RESULT and onViewCreated
        // applies it later.
        switchSaveState(SaveState.RESULT);
        if (mMainItemType == MainItemType.SPLICING) {
            // SPLICING results hide the remove-watermark entry; removeWatermarkContainer is set in
            // onViewCreated, so this line relies on the view already existing.
            removeWatermarkContainer.setVisibility(View.GONE);
        }

        // Dismiss the loading dialog if it is still shown
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Closes the loading dialog found under the LoadingAdsProgressDialogFragment tag, if
            // the host still shows one.
            Fragment fragment =
                activity.getSupportFragmentManager()
                    .findFragmentByTag("LoadingAdsProgressDialogFragment");
            if (fragment instanceof ProgressDialogFragment) {
                ((ProgressDialogFragment) fragment).dismissSafely(activity);
            }
        }
    }

    /**
     * Runs on the main thread for each SourceEvent while registered; it hides the pro entry and
     * the ads bottom card, then forces RESULT.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProStatus(SourceEvent eventData) {
        View view = getView();
        if (view != null) {
            View proContainer =
                view.findViewById(
                    R.id.view_pro_container);
            proContainer.setVisibility(View.GONE);
            proContainer.setOnClickListener(
                new ProClickListener(this, 0));
        }
        if (adsBottomCardContainer != null) {
            adsBottomCardContainer.setVisibility(View.GONE);
        }
        switchSaveState(SaveState.RESULT);
    }

    public interface ResultCallback {}

}

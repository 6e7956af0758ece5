/*
 * Runs the motion effect editor, a dialog fragment that cuts the subject out of a photo, shows it
 * in the motion view over the photo, and lets two seek bars set how many motion copies are drawn
 * and how opaque they are. onCreateView wires the controls and sends the photo to processOnServer,
 * downloading the blur-background model first when it is missing or fails its checks. The cutout
 * comes back through ProcessResultCallback into showResultBitmap, which either reports an empty
 * result or places the subject, then applies any explore-flow presets from the arguments and
 * advances ExploreFunctionManager. Slider values, flags and bitmaps live in fields that
 * onSaveInstanceState writes and onViewStateRestored reads back.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.h1_2;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ThreadUtils;
import com.ironsource.fx_2;
import com.welmero.photoeditor.databinding.FragmentEditMotionBinding;
import com.welvelix.photoeditor.components.effects.motion.view.MotionBitmapTask;
import com.welvelix.photoeditor.components.effects.motion.view.MotionView;
import com.welvelix.photoeditor.explore.ExploreActionInfo;
import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import tracking.EventTracker;
import db.CodedClickListener;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import explore.ExploreFunctionManager;
import app.assets.AppUtils;
import app.assets.PathHelper;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.purchase.ProStatusChecker;
import app.ads.admob.TaggedDispatcher;
import app.cutout.ImageMasker;
import photo.saveresult.CallbackHost;
import app.api.ApiClient;
import app.editdialog.PermissionFragment;
import app.progress.AiModelDownloadingDialog;
import app.effects.callbacks.ProBannerClickListener;
import app.effects.callbacks.ValueMapper;
import app.effects.callbacks.ExploreOrderExtractor;
import app.net.DownloadCallback;
import com.welvelix.lib_network.okhttp.exception.OkHttpException;

import app.assets.UiUtils;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Motion fragment for picture
 */
public class EditMotionFragment extends BaseEditFragment {

    /**
     * Public because ProcessResultCallback logs through it as well.
     */
    public static final Logger logger = Logger.create(EditMotionFragment.class);
    /**
     * Null until onCreateView; the global layout listener checks for null before touching it.
     */
    public FragmentEditMotionBinding binding;
    /**
     * The photo being edited: onCreateView starts the cutout only when it is non-null, and the
     * layout listener makes it the motion view's background.
     */
    public Bitmap resultBitmap;
    /**
     * Created in processOnServer and closed through dismissProgressDialog; null before the first
     * cutout starts.
     */
    public PermissionFragment progressFragment;
    /**
     * May be null; showResultBitmap calls onEmpty on it only when it is set.
     */
    public EditMotionCallback editMotionCallback;
    /**
     * Created only for users without pro status, and resumed in onResume.
     */
    public com.velvotra.core.AdsManager.BannerAdPresenter bannerAdPresenter;
    /**
     * Created in showResultBitmap when a subject is found; hideMotionTip cancels it.
     */
    public TranslateAnimation translateAnimation;
    /**
     * Written out to a cache file on save; when it and finishResultRect both come back on restore,
     * they are replayed through showResultBitmap.
     */
    public Bitmap finishResultBitmap;
    /**
     * Saved as four floats in the order left, top, right, bottom.
     */
    public RectF finishResultRect;
    /**
     * Motion count, default 5; the count bar, the label and the motion view are kept in step with
     * it, and it is saved under tsb_motion_count.
     */
    public int tsbSizeSize = 5;
    /**
     * Opacity on a 0..255 scale; labels show it as a percent, e.g. 255 / 2.55 = 100 and 128 / 2.55
     * = 50.19, cut to 50.
     */
    public int tsbOpacitySize = 255;
    /**
     * Handed to the binding in onCreateView and kept across state saves.
     */
    public boolean isSingleFunction = false;
    /**
     * Read in showResultBitmap to decide whether the explore presets from the arguments are
     * applied; both branches there leave it false again.
     */
    public boolean isFormExploreFunction = false;
    /**
     * Stays true when the arguments carry no explore function, so showResultBitmap then proceeds
     * the flow right away instead of waiting.
     */
    public boolean isLastExploreFunction = true;
    /**
     * Posts the delayed runnables used after the tip is shown and when it is hidden.
     */
    public final Handler handler = new Handler();
    /**
     * The motion size judgment listener is used to determine the size of the motion size
     */
    public final OnSeekChangeListener tsbSize = new OnSeekChangeListener() {

        @Override
        public final void onStartTrackingTouch(TickSeekBar tickSeekBar) {

        }

        @Override
        public final void onSeeking(SeekParams seekParams) {
            // Each seek step updates the field, the motion view and the label together, so they
            // never drift apart while dragging.
            int progress = seekParams.progress;
            tsbSizeSize = progress;
            binding.motionView.setMotionNumber(progress);
            binding.tvMotionCount.setText(String.format(getResources().getString(
                    R.string.vote_activity_sel_index), tsbSizeSize));
        }

        @Override
        public final void onStopTrackingTouch(TickSeekBar tickSeekBar) {
            // Read once at release, so only the final count is tracked and not every intermediate
            // step.
            int progress = tickSeekBar.getProgress();
            EventTracker eventTracker = EventTracker.getInstance();
            Map<String, Object> param = new HashMap<>();
            param.put("count", progress);
            eventTracker.trackEvent("CLK_ChangeMotionCount", param);
        }
    };
    /**
     * The motion transparency judgment listener is used to judge the size of the motion transparency
     */
    public final OnSeekChangeListener tsbOpacity = new OnSeekChangeListener() {

        @Override
        public final void onStartTrackingTouch(TickSeekBar tickSeekBar) {

        }

        @Override
        public final void onSeeking(SeekParams seekParams) {
            int progress = seekParams.progress;
            tsbOpacitySize = progress;
            binding.motionView.setMotionAlpha(progress);
            // The label shows a percent, not the raw 0..255 value, e.g. a progress of 51 reads 20.
            binding.tvMotionOpacity.setText(String.format(getString(R.string.remove_brush_size),
                    (int) ((float) progress / 2.55F)));
        }

        @Override
        public final void onStopTrackingTouch(TickSeekBar tickSeekBar) {
            // Tracked as a percent as well, e.g. a release at 255 sends 100.
            int opacity = (int) ((float) tickSeekBar.getProgress() / 2.55F);
            EventTracker eventTracker = EventTracker.getInstance();
            Map<String, Object> param = new HashMap<>();
            param.put("opacity", opacity);
            eventTracker.trackEvent("CLK_ChangeMotionOpacity", param);
        }
    };

    /**
     * Dismiss the explore dialog if it is showing and show this fragment's dialog again
     *
     * @param fragment The motion fragment
     */
    public static void dismissRemoveDialog(EditMotionFragment fragment) {
        // The running check comes before the release, so the last step of a flow still closes the
        // explore dialog.
        if (ExploreFunctionManager.getInstance().isRunning() && fragment.getActivity() != null) {
            // The explore dialog is looked up by the CallbackHost class's simple name; the
            // instanceof test also rejects a null lookup.
            Fragment found = fragment.getActivity().getSupportFragmentManager()
                    .findFragmentByTag(CallbackHost.class.getSimpleName());
            if (found instanceof CallbackHost) {
                ((CallbackHost) found).dismissAllowingStateLoss();
                // After the explore dialog closes, this fragment's own dialog is shown again.
                if (fragment.getDialog() != null) {
                    fragment.getDialog().show();
                }
            }
        }
        // Called whether or not a flow was running, so the explore manager always gets the signal
        // to move on.
        ExploreFunctionManager.getInstance().proceed();
    }

    /**
     * Show the cutout result in the motion view
     *
     * @param resultBitmap   Result bitmap
     * @param foregroundRect The rect of the object in the original bitmap
     */
    public final void showResultBitmap(@NonNull Bitmap resultBitmap, @NonNull RectF foregroundRect) {
        // ProcessResultCallback passes an empty RectF when the trimmed cutout has no subject box;
        // only a rect whose width and height are both zero counts as empty here.
        if (foregroundRect.width() == 0 && foregroundRect.height() == 0) {
            // The mask covers the seek bars so they take no input while there is no subject.
            binding.tvSeekBarMask.setVisibility(View.VISIBLE);
            // The progress dialog is dismissed in both branches, so failure also clears the wait
            // animation.
            dismissProgressDialog();
            //Failed
            if (editMotionCallback != null) {
                editMotionCallback.onEmpty();
            }
        } else {
            binding.tvSeekBarMask.setVisibility(View.GONE);
            // The subject bitmap and its rect arrive already scaled to the photo's shown size by
            // ProcessResultCallback.
            binding.motionView.setForegroundOriginalBitmap(resultBitmap);
            // Set the rect of the object in the original bitmap
            binding.motionView.setRealBitmapRectF(foregroundRect);
            // Dismiss the progress dialog
            dismissProgressDialog();
            //Gets the height of the top layout of the View
            int topTipHeight = ((RelativeLayout.LayoutParams)
                    binding.rlMotionTipContainer.getLayoutParams()).height;
            binding.rlMotionTipContainer.setVisibility(View.VISIBLE);
            // Slides in from half its height above, e.g. a 120 px tip starts 60 px up and settles
            // at 0 over 400 ms.
            translateAnimation = new TranslateAnimation(0F, 0F, -(topTipHeight / 2F), 0F);
            translateAnimation.setDuration(400L);
            translateAnimation.setRepeatCount(0);
            binding.rlMotionTipContainer.setAnimation(translateAnimation);
            // Posted on the shared handler 15 seconds after the tip appears.
            handler.postDelayed(new fx_2(this, 18), 15000L);
        }

        // This step runs after both the empty and the found branch, so an explore flow advances
        // even when no subject was found.
        Bundle bundle = getArguments();
        boolean isFormExploreFunction = false;

        if (bundle != null) {
            ExploreFunctionInfo functionInfo = bundle.getParcelable("keyMotionFunction");
            // The field, which can come back true from saved state, makes this pass skip the
            // presets; a local flag records whether they were applied here.
            if (!this.isFormExploreFunction && functionInfo != null && functionInfo.actions != null) {
                isLastExploreFunction = functionInfo.isLastFunction;
                isFormExploreFunction = true;

                // Actions are applied in ascending order of the int key ExploreOrderExtractor
                // yields, so later actions can override earlier ones.
                List<ExploreActionInfo> actionVoList = (List<ExploreActionInfo>) functionInfo.actions.stream()
                        .sorted(Comparator.comparingInt(new ExploreOrderExtractor(1)))
                        .collect(Collectors.toList());


                for (ExploreActionInfo actionVo : actionVoList) {
                    String actionType = actionVo.actionType;
                    // Action types other than direction, size and alpha are ignored.
                    switch (actionType) {
                        case "direction":
                            Map<String, Object> actionContent = actionVo.actionContent;
                            // A missing motion_dx or motion_dy key falls back to 0 through orElse.
                            int motionDx = (Integer) Optional.ofNullable(actionContent.get("motion_dx"))
                                    .map(new ValueMapper(1)).orElse(0);
                            int motionDy = (Integer) Optional.ofNullable(actionContent.get("motion_dy"))
                                    .map(new ValueMapper(1)).orElse(0);
                            binding.motionView.setDx(motionDx);
                            binding.motionView.setDy(motionDy);
                            logger.debug("motion_dx = " + motionDx + "motion_dy = " + motionDy);
                            break;
                        case "size":
                            int motionSize = (Integer) Optional.ofNullable(actionVo.actionContent.get("motion_size"))
                                    .map(new ValueMapper(1)).orElse(0);
                            logger.debug("motionSize = " + motionSize);
                            // The size preset updates the field, the view, the label and the bar,
                            // just as a manual drag on the count bar would.
                            tsbSizeSize = motionSize;
                            binding.motionView.setMotionNumber(motionSize);
                            binding.tvMotionCount.setText(String.format(getResources()
                                    .getString(R.string.vote_activity_sel_index), tsbSizeSize));
                            binding.tsbMotionCount.setProgress(tsbSizeSize);
                            break;
                        case "alpha":
                            int motionAlpha = (Integer) Optional.ofNullable(actionVo.actionContent.get("motion_alpha"))
                                    .map(new ValueMapper(1)).orElse(0);
                            logger.debug("motionAlpha = " + motionAlpha);
                            // Alpha is on the same 0..255 scale as the opacity bar, e.g. 102 shows
                            // as 40 percent.
                            tsbOpacitySize = motionAlpha;
                            binding.motionView.setMotionAlpha(motionAlpha);
                            binding.tvMotionOpacity.setText(String.format(getString(R.string.remove_brush_size),
                                    (int) ((float) tsbOpacitySize / 2.55F)));
                            binding.tsbMotionOpacity.setProgress(tsbOpacitySize);
                        default:
                    }
                }
            }
        }
        // Whichever branch runs below, the field ends false once this method returns.
        this.isFormExploreFunction = isFormExploreFunction;
        if (!isFormExploreFunction) {
            // Set the number and transparency of motion
            binding.motionView.setMotionNumber(tsbSizeSize);
            binding.motionView.setMotionAlpha(tsbOpacitySize);
        } else {
            this.isFormExploreFunction = false;
            // Same close-and-reshow step as dismissRemoveDialog, but without calling proceed,
            // which is decided below.
            if (ExploreFunctionManager.getInstance().isRunning()
                    && getActivity() != null) {
                CallbackHost callbackHost = (CallbackHost) getActivity().getSupportFragmentManager()
                        .findFragmentByTag(CallbackHost.class.getSimpleName());
                if (callbackHost != null) {
                    callbackHost.dismissAllowingStateLoss();
                }
                if (getDialog() != null) {
                    getDialog().show();
                }
            }
            // A function that is not the last in the flow waits 3 seconds on a fresh handler; the
            // last one proceeds at once.
            if (!isLastExploreFunction) {
                new Handler().postDelayed(new h1_2(this, 25), 3000L);
            } else {
                ExploreFunctionManager.getInstance().proceed();
            }
        }
    }

    /**
     * Process the server motion
     *
     * @param originBitmap original bitmap
     */
    public final void processOnServer(@NonNull Bitmap originBitmap) {
        // The wait dialog pairs the cutout animation with the processing text.
        progressFragment = PermissionFragment.newInstance(R.raw.lottie_cutout_wait,
                R.string.tv_effect_function_progressing);
        // Cancelling the processing leaves the motion editor.
        progressFragment.listener = () -> {
            dismissProgressDialog();
            dismissAllowingStateLoss();
        };
        // The dialog is shown first; the cutout itself starts only while the fragment still has a
        // context.
        progressFragment.showWithTag(getActivity(), "RemoveProgressFragment");
        if (getContext() == null) {
            return;
        }
        // ProcessResultCallback keeps originBitmap, so the error dialog's retry can run
        // processOnServer again on the same photo.
        ImageMasker.processCutout(originBitmap, new ProcessResultCallback(this, originBitmap));
    }

    /**
     * Dismiss progress dialog
     */
    public final void dismissProgressDialog() {
        // Does nothing before processOnServer has run or when the dialog is not visible, so it can
        // be called from any result path.
        if (this.progressFragment != null && getContext() != null && this.progressFragment.isVisible()) {
            this.progressFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Apply edit motion
     *
     * @param isCompletionReplenishment Does the image need to complete the replenishment process
     */
    public final void applyMotion(boolean isCompletionReplenishment) {
        // The click is tracked even when there is no motion view to render.
        EventTracker.getInstance().trackEvent("CLK_ApplyMotion", null);
        // This is the inner MotionView held by the container, not the container view in the
        // binding.
        MotionView motionView = binding.motionView.motionView;
        // With no current motion view the task is not started and no loading view is shown.
        if (motionView != null) {
            // Shown while the task runs; MotionBitmapTask.onSuccess hides it.
            binding.flLoadingView.setVisibility(View.VISIBLE);
            // The bitmap is rendered on an IO thread so the UI stays responsive.
            ThreadUtils.executeByIo(new MotionBitmapTask(motionView, isCompletionReplenishment));
        }
    }

    /**
     * Hide the motion tip
     */
    public final void hideMotionTip() {
        // Returning early when the tip is already gone makes repeated calls harmless.
        if (binding.rlMotionTipContainer.getVisibility() == View.GONE) {
            return;
        }
        Animation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(800L);
        alphaAnimation.setRepeatCount(0);
        // The view is hidden and given the fade at once, so the fade plays as it leaves the
        // screen.
        binding.rlMotionTipContainer.setVisibility(View.GONE);
        binding.rlMotionTipContainer.setAnimation(alphaAnimation);
        // Stops the slide-in in case it is still running when the tip is hidden.
        this.translateAnimation.cancel();
        // Posted on the shared handler one second after the 800 ms fade starts.
        handler.postDelayed(new h1_2(alphaAnimation, 27), 1000L);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Nothing beyond the base class; setup happens in onCreateView and the restore callbacks.
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the returned root is what the fragment adds to the
        // container.
        binding = FragmentEditMotionBinding.inflate(inflater, container, false);
        // The empty listener makes the loading overlay clickable, so taps during rendering do not
        // reach the controls beneath it.
        binding.flLoadingView.setOnClickListener(v -> {
        });

        // The mask over the bars takes the taps while no subject was found.
        binding.tvSeekBarMask.setOnClickListener(v -> {
        });

        binding.ivCompared.setVisibility(View.VISIBLE);
        // Pressed, the photo is shown without the motion; released, the motion comes back.
        binding.ivCompared.setOnTouchListener((v, event) -> {
            // Returning true keeps the whole gesture, so the matching UP or CANCEL arrives and the
            // motion comes back.
            int action = event.getAction();
            if (action == android.view.MotionEvent.ACTION_DOWN) {
                binding.motionView.setIsHideMotion(true);
            } else if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL) {
                binding.motionView.setIsHideMotion(false);
            }
            return true;
        });
        // Cancel motion
        binding.ivClose.setOnClickListener(new CodedClickListener(this, 20));
        // Determine the motion
        binding.ivNext.setOnClickListener(v -> applyMotion(false));
        // Save picture
        binding.llSaveContainer.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 12));
        // Set up motion listener
        binding.motionView.setOnMotListener(new MotionRootListener(this));
        // Lets the layout change for single-function use.
        binding.setIsSingleFunction(isSingleFunction);
        // Motion initialization preparation
        if (resultBitmap != null) {
            // The cutout runs only while the motion view has no background yet.
            if (binding.motionView.getBgOriginalBitmap() == null) {
                AssetsDirDataType dataType = AssetsDirDataType.BLUR_BACKGROUND;
                // The cutout runs right away only if the model file exists, the checksum passes
                // and isBlurDataLarge holds; otherwise the model is downloaded first.
                if (PathHelper.getModelFile(dataType).exists()
                        && AppUtils.verifyChecksum()
                        && AppUtils.isBlurDataLarge()) {
                    processOnServer(resultBitmap);
                } else {
                    AiModelDownloadingDialog loader = AiModelDownloadingDialog.newInstance();
                    loader.showSafely(getActivity(),
                            AiModelDownloadingDialog.class.getSimpleName());
                    // fetch resource
                    ApiClient.downloadBlurBackgroundModel(dataType, new DownloadCallback() {
                        @Override
                        public void onProgress(int progress) {
                            // Progress is ignored once either this fragment or the loader has lost
                            // its context.
                            if (getContext() != null && loader.getContext() != null) {
                                loader.setProgress(progress);
                            }
                        }

                        @Override
                        public void onFailure(OkHttpException e) {
                            // A detached fragment drops the failure quietly; otherwise the loader
                            // closes and a toast reports the model error, and no cutout is
                            // started.
                            if (getContext() == null) {
                                return;
                            }
                            if (loader.getContext() != null) {
                                loader.dismissAllowingStateLoss();
                            }
                            UiUtils.showToast(getContext(), getString(R.string.ai_model_error_tip));
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            // After a download finishes, the same processOnServer path runs as
                            // when the model was already present.
                            if (getContext() == null) {
                                return;
                            }
                            if (loader.getContext() != null) {
                                loader.dismissAllowingStateLoss();
                            }
                            processOnServer(resultBitmap);
                        }
                    });
                }
            }
        }
        // Listen for motion number changes
        binding.tsbMotionCount.setOnSeekChangeListener(tsbSize);
        binding.tsbMotionOpacity.setOnSeekChangeListener(tsbOpacity);
        // Starts the opacity label as a percent of the stored value, e.g. 255 gives 100.
        binding.tvMotionOpacity.setText(String.format(getResources().getString(
                R.string.vote_activity_sel_index), (int) ((float) tsbOpacitySize / 2.55F)));
        binding.tvMotionCount.setText(String.format(getResources().getString(
                R.string.vote_activity_sel_index), tsbSizeSize));
        // The opacity bar gets its 0..255 range before its progress is set, so 255 is not clamped.
        binding.tsbMotionCount.setProgress(tsbSizeSize);
        binding.tsbMotionOpacity.setMax(255);
        binding.tsbMotionOpacity.setMin(0);
        binding.tsbMotionOpacity.setProgress(tsbOpacitySize);
        // Bitmap setup waits for layout, because fitting the photo needs the view's real size.
        binding.motionView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // The same listener class handles both pro placeholders; only the int it is built with
        // differs.
        binding.viewExtra.getRoot().setOnClickListener(new ProBannerClickListener(this, 1));
        binding.bottomBannerProPlaceView.getRoot().setOnClickListener(new ProBannerClickListener(this, 0));

        // Pro users never get a banner presenter, so onResume has nothing to resume for them.
        if (ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
            binding.adsBottomCardContainer.setVisibility(View.GONE);

        } else {
            // The banner goes into the bottom container under the B_EditPageBottom placement.
            bannerAdPresenter = com.velvotra.core.AdsManager.getInstance().createBannerAd(getActivity(), binding.adsBottomCardContainer, "B_EditPageBottom"
                    , new com.velvotra.core.AdsManager.BannerAdListener() {
                        @Override
                        public void onAdShowed() {
                            // The banner takes the place of the pro placeholder.
                            binding.adsBottomCardContainer.setVisibility(View.VISIBLE);
                            binding.adsBottomCardContainer.removeView(binding.bottomBannerProPlaceView.getRoot());
                        }
                    });

        }
        return binding.getRoot();
    }

    /**
     * Once the motion view is laid out, the photo becomes its background (only once), fitted
     * into the view.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
        // Returning without removing itself keeps the listener registered until a layout gives a
        // real width.
        if (binding == null || binding.motionView.getWidth() <= 0) {
            return;
        }
        // Removed before any work is done, so the setup below runs at most once.
        binding.motionView.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
        // Sets the background only if none has been set yet, so a background set during restore is
        // not replaced.
        if (resultBitmap != null && binding.motionView.getBgOriginalBitmap() == null) {
            binding.motionView.setOriginalBgBitmap(resultBitmap);
        }
        if (binding.motionView.motionView != null) {
            // The photo is fitted to the laid-out width and height of the motion view.
            binding.motionView.motionView.fitToView(binding.motionView.getWidth(), binding.motionView.getHeight());
        }
    };


    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // One back press closes the
        // fragment once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Returning true consumes the back key, so the dialog's default back handling does not
            // also run.
            EventTracker eventTracker = EventTracker.getInstance();
            eventTracker.trackEvent("CLK_ExitMotion", null);
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pro status is checked again here, so if it became active while the fragment was paused,
        // the banner is hidden on return.
        if (ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
            binding.adsBottomCardContainer.setVisibility(View.GONE);
        } else {
            if (bannerAdPresenter != null) {
                bannerAdPresenter.resume();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys and defaults pair with onViewStateRestored, whose defaults match the field
        // initializers.
        outState.putInt("tsb_motion_count", this.tsbSizeSize);
        outState.putInt("tv_motion_opacity", this.tsbOpacitySize);
        outState.putBoolean("is_single_function", this.isSingleFunction);
        outState.putBoolean("is_form_explore_function", this.isFormExploreFunction);
        outState.putBoolean("is_last_explore_function", this.isLastExploreFunction);
        // Bitmaps are too large for a Bundle, so they go to cache files and only the returned
        // paths are saved.
        if (resultBitmap != null) {
            String resultBitmapFileName = PathHelper.saveBitmapToCache(resultBitmap, "original_bitmap");
            outState.putString("original_bitmap_path", resultBitmapFileName);
        }
        if (finishResultBitmap != null) {
            String outFile = PathHelper.saveBitmapToCache(finishResultBitmap, "finish_result_bitmap");
            outState.putString("finish_result_bitmap_path", outFile);
        }
        if (finishResultRect != null) {
            // Packed as left, top, right, bottom; the restore rebuilds the RectF in the same
            // order.
            float[] floatArray = new float[]{
                    finishResultRect.left,
                    finishResultRect.top,
                    finishResultRect.right,
                    finishResultRect.bottom
            };
            outState.putFloatArray("finishResultRect", floatArray);
        }
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // The defaults 5 and 255 match the field initializers, so a bundle missing these keys
            // restores the starting values.
            tsbSizeSize = savedInstanceState.getInt("tsb_motion_count", 5);
            tsbOpacitySize = savedInstanceState.getInt("tv_motion_opacity", 255);
            isSingleFunction = savedInstanceState.getBoolean("is_single_function", false);
            isFormExploreFunction = savedInstanceState.getBoolean("is_form_explore_function", false);
            isLastExploreFunction = savedInstanceState.getBoolean("is_last_explore_function", true);

            float[] floatArray = savedInstanceState.getFloatArray("finishResultRect");
            // An array of any length other than four is ignored, and finishResultRect keeps its
            // current value.
            if (floatArray != null && floatArray.length == 4) {
                finishResultRect = new RectF(floatArray[0], floatArray[1], floatArray[2], floatArray[3]);
            }
            String finishResultFileName = savedInstanceState.getString("finish_result_bitmap_path");
            if (finishResultFileName != null) {
                // decodeFile returns null for a missing or unreadable file, which then skips the
                // replay below.
                finishResultBitmap = BitmapFactory.decodeFile(finishResultFileName);
            }
            String resultFileName = savedInstanceState.getString("original_bitmap_path");
            if (resultFileName != null) {
                resultBitmap = BitmapFactory.decodeFile(resultFileName);
                if (resultBitmap != null) {
                    // The background is set here directly, and the layout listener then leaves it
                    // in place.
                    binding.motionView.setOriginalBgBitmap(resultBitmap);
                }
            }
            binding.tvMotionOpacity.setText(String.format(getResources().getString(
                    R.string.vote_activity_sel_index), (int) ((float) tsbOpacitySize / 2.55F)));
            binding.tvMotionCount.setText(String.format(getResources().getString(
                    R.string.vote_activity_sel_index), tsbSizeSize));
            // The bars get the restored values after the labels, so controls and text agree.
            binding.tsbMotionCount.setProgress(tsbSizeSize);
            binding.tsbMotionOpacity.setProgress(tsbOpacitySize);
            // Both the subject and its rect are required; the replay also runs showResultBitmap's
            // explore step, which is skipped when is_form_explore_function came back true.
            if (finishResultBitmap != null && finishResultRect != null) {
                showResultBitmap(finishResultBitmap, finishResultRect);
            }
        }
    }


    /**
     * Lets the host receive the rendered bitmap or be told that no subject was found;
     * showResultBitmap calls onEmpty only in its empty branch.
     */
    public interface EditMotionCallback {

        /**
         * On keep the result bitmap
         *
         * @param resultBitmap Result bitmap
         * @param isApplySave  Is the button saved.
         */
        void onResult(Bitmap resultBitmap, boolean isApplySave);

        /**
         * On failed of get result bitmap
         */
        void onEmpty();
    }


}

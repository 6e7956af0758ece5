/*
 * Runs the automatic cutout screen: a photo arrives as a Photo list or a cached bitmap,
 * setBackgroundBitmap sizes the preview once layout is known and starts the quick model, and
 * startPreciseCutout starts a fake progress timer, a scan-line sweep animation, and either a
 * server request through CutoutRequestListener or an on-device cutout. Results reach the screen
 * through setForegroundBitmap and finishCutout, which share cutoutView, the per-model bitmaps and
 * the crop bounds, while the sweep listener decides when the animation may end. Next, sticker and
 * manual actions then save the current model's cut-out and hand it to other screens or back to the
 * caller. For the precise model, Next and sticker actions need pro status; otherwise a limit
 * dialog shows.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welmero.photoeditor.databinding.ActivityCutoutBinding;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;
import com.welvelix.photoeditor.components.cutout.data.CutoutModelType;
import com.welvelix.photoeditor.main.config.Photo;

import app.ads.admob.ActionDispatcher;
import ads.helper.AdManager;
import app.task2.AsyncTaskRunner;
import app.bitmap.CheckerboardDrawable;
import app.bitmap.SaveBitmapTask;
import bitmapcache.BitmapCache;
import clicks.FeedbackLikeClickListener;
import util.CollectionUtils2;
import app.log2.AppContextHolder;
import app.log2.Logger;
import cutout.CutoutModelAdapter;
import cutoutitems.CutoutModelItem;
import cutout2.CutoutItemView;
import cutout2.CutoutLayout;
import app.cutout.guide.LimitSaveDialog;
import explore.ExploreFunctionManager;
import app.photo.GlideImageLoader;
import app.listener2.ForwardingListener;
import app.effects.callbacks.ValueMapper;
import photo.PhotoPathCallback;
import app.presenter.PresenterBinding;
import app.ai.polling.ImageProcessCenter;
import app.purchase.ProStatusChecker;
import photoeditor.ai.cutout.CutoutRequest;
import app.resource.ServerResourceController;
import app.photo.PhotoSelection;
import app.label.StickerViewModel;
import app.billing.TaskRunnable;
import app.billing.TaskRunnable2;
import app.remove.ViewTouchListener;
import tracking.EventTracker;
import permission.actions.PermissionActionRunnable;
import upload.RecordUploader;
import upload.UploadRecordRequest;
import app.assets.DensityUtils;
import app.assets.UiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

@PresenterBinding(EditImagePresenter.class)
public class CutoutActivity extends AnalyzeBaseActivity {
    /**
     * Shared by CutoutRequestListener and DownloadCallback for their own logging.
     */
    public static final Logger LOG = Logger.forClass(CutoutActivity.class);
    /**
     * Fake percentage shown during a cutout, from 0 up to 99; startPreciseCutout resets it to 0
     * and waitingTimer advances it.
     */
    public float mWaitingProgress = 0;
    /**
     * Target wait in seconds for the fake progress: 30 for the quick model, 60 for the others; it
     * sets the step added on each tick.
     */
    public int mWaitingSeconds = 30;
    /**
     * Set when the fake progress hits its cap, just as the on-device cutout fallback starts.
     */
    public boolean isProgressFinished = false;
    public boolean isCutoutFinished = false;
    /**
     * mBackgroundBitmap is the full source photo; mForegroundBitmap is the realBitmap from the
     * latest result, and the sweep listener can only finish once it is non-null.
     */
    public Bitmap mBackgroundBitmap, mForegroundBitmap;
    /**
     * Cached per-model results: a model with both its mask and cut-out set is shown again by
     * startCutout without a new request.
     */
    public Bitmap mQuickMaskBitmap, mQuickCutoutBitmap;
    public Bitmap mPreciseMaskBitmap, mPreciseCutoutBitmap;
    /**
     * Last server result, stored by CutoutRequestListener before its image is downloaded.
     */
    public ResultInfo resultInfo;
    /**
     * Model currently selected; it decides which result photo, bitmaps and bounds the save, Next
     * and editor steps use.
     */
    public CutoutModelType modelType = CutoutModelType.QUICK;
    public ActivityCutoutBinding binding;
    public CutoutLayout cutoutView;
    public CutoutModelAdapter modelAdapter;
    public Photo stickerPhoto;
    public Photo quickResultPhoto;
    public ObjectAnimator mImageScaleAnim;
    public com.velvotra.core.AdsManager.BannerAdPresenter bannerAdPresenter;
    /**
     * Caller tag from the intent, never null (an empty string when missing); empty means Next
     * opens the background screen with saving shown.
     */
    public String entrance;
    /**
     * Layout params of the mask view, taken in startPreciseCutout together with creating the sweep
     * animator; the sweep listener grows its height.
     */
    public ViewGroup.LayoutParams mMaskLP;
    public Photo originalPhoto;
    public Photo preciseResultPhoto;
    /**
     * Preview size of the photo after fit-scaling into the container, set by setBackgroundBitmap
     * and again by startPreciseCutout.
     */
    public int mScaledWidth;
    public int mScaledHeight;
    /**
     * When true, Next returns the result photo to the caller instead of opening the background
     * screen.
     */
    public boolean isAddPhoto = false;
    public CheckerboardDrawable mosaicDrawable;
    /**
     * Read from the intent with a default of true; here it only picks the scene reported by the
     * exit event.
     */
    public boolean showExitDialog = true;
    /**
     * The user's verdict on the result: 1 liked, -1 disliked, 0 none.
     */
    public int feedbackState = 0;
    /**
     * True when the last result had all-zero bounds, meaning no subject; finishCutout keeps Next
     * disabled while it is set, and the editor is told about it.
     */
    public boolean isEmptyLocation = false;

    /**
     * Returns the last path segment with any query removed, e.g. "dir/img.png?x=1" gives
     * "img.png"; null or empty input gives an empty string. split drops trailing empty strings, so
     * "/" splits into nothing (hence the length check) and "dir/" gives "dir".
     */
    public static String getFileName(String path) {
        String name = "";

        if (!TextUtils.isEmpty(path)) {
            String[] split = path.split("\\?");
            String[] split1 = split[0].split("/");

            if (split1.length > 0) {
                name = split1[split1.length - 1];
            }
        }
        return name;
    }

    /**
     * Drives a fake percentage while the cutout runs. Its length is fixed at construction at the
     * longest wait, 60 s; each run's mWaitingSeconds sets the step size in onTick, and onTick ends
     * the timer once the percentage reaches 98.
     */
    public final CountDownTimer waitingTimer = new CountDownTimer(60 * 1000L, 100) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The step per 100 ms tick is 100 / (seconds × 10): 30 s gives about 0.33, passing 98
            // after about 294 ticks (29.4 s); 60 s gives about 0.17, passing 98 near 58.8 s, still
            // inside the 60 s timer.
            mWaitingProgress = mWaitingProgress + 100f / ((mWaitingSeconds * 1000L) / 100f);
            LOG.log("mWaitingProgress: " + mWaitingProgress);
            progressHandler.sendEmptyMessage(1);

            // At the cap the shown value jumps to 99 and message 2 starts the on-device cutout, so
            // the fake progress running out is itself what triggers the local fallback.
            if (mWaitingProgress >= 98) {
                mWaitingProgress = 99;
                progressHandler.sendEmptyMessage(2);
                // Calling onFinish here cancels the timer, so no further ticks add to the value.
                onFinish();
            }
        }

        @Override
        public void onFinish() {
            LOG.log("onFinish: " + mWaitingProgress);
            waitingTimer.cancel();
        }
    };

    /**
     * Reported as is_manual in the Next tracking event.
     */
    public boolean isManual = false;
    /**
     * Messages from the timer: 1 redraws the percentage with no decimals, 2 marks progress
     * finished and runs the local cutout on mBackgroundBitmap. Built without a Looper, so it uses
     * the looper of the thread creating the activity.
     */
    public final Handler progressHandler = new Handler(msg -> {
        switch (msg.what) {
            case 1:
                binding.tvCutoutProgress.setText(getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.tv_auto_cutout_tip_progress, new DecimalFormat("0").format(mWaitingProgress)));
                break;
            case 2:
                isProgressFinished = true;
                cutoutLocally(mBackgroundBitmap);
                break;
            default:
                break;
        }
        return false;
    });
    /**
     * Sent as the count value in the uploaded record.
     */
    public int cutoutCount = 0;
    /**
     * Model restored when a precise unlock is given up, in onResume or handleRewardResult.
     */
    public CutoutModelType defaultModelType = CutoutModelType.QUICK;
    /**
     * Follows the sweep's translationY on each frame: it sets the direction flag, decides when the
     * sweep may stop, and grows the mask view along with it.
     */
    public final ValueAnimator.AnimatorUpdateListener scaleAnimationListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
            if (null == mImageScaleAnim) {
                return;
            }

            lastAnimValue = currentAnimValue;
            currentAnimValue = (float) animation.getAnimatedValue();
            // Captured now so the delayed runnable gets this frame's model even if modelType
            // changes during the 50 ms delay.
            CutoutModelType type = modelType;

            // Falling translation means the scan view is moving up; the flag is left alone while
            // the trace view at the far end is visible.
            if (lastAnimValue > currentAnimValue) {
                // up
                if (binding.viewBottomTrace.getVisibility() != View.VISIBLE) {
                    binding.setScaleDirectionIsUp(true);
                }
            } else if (currentAnimValue > lastAnimValue) {
                // down
                if (binding.viewTopTrace.getVisibility() != View.VISIBLE) {
                    binding.setScaleDirectionIsUp(false);
                }
            }

            // Arms finishing only within 10 px of the top, with a result present, nearTopLimit set
            // and waitingForDownload true; arming also turns on the mask reveal.
            if (nearTopLimit && mForegroundBitmap != null && currentAnimValue <= 10 && waitingForDownload) {
                readyToFinish = true;
                showMaskProgress = true;
            }

            // Once armed, the sweep stops the next time it reaches the bottom, within 10 px of
            // min(container height, mScaledHeight); for 1920 that is 1910 or more. Removing the
            // listeners keeps later frames from repeating this.
            if (mForegroundBitmap != null && currentAnimValue >= Math.min(binding.rlImageShowContainer.getHeight(), mScaledHeight) - 10 && readyToFinish) {
                mImageScaleAnim.cancel();
                mImageScaleAnim.removeAllUpdateListeners();
                new Handler().postDelayed(new PermissionActionRunnable(6, CutoutActivity.this, type), 50);
            }

            // The mask view's height tracks the scan line, so the result is revealed from the top
            // down as it moves.
            if (showMaskProgress) {
                mMaskLP.height = (int) currentAnimValue;
                binding.ivImageMaskShow.setLayoutParams(mMaskLP);
                cutoutView.setVisibility(View.VISIBLE);
                binding.editRootView.setVisibility(View.VISIBLE);

                if (binding.ivImageMaskShow.getVisibility() == View.GONE) {
                    binding.ivImageMaskShow.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * One-shot flag read by onResume: if set, the precise model runs when pro is now active,
     * otherwise the default model comes back; onResume clears it in both cases.
     */
    public boolean pendingProModelAfterPurchase = false;
    /**
     * Set by startPreciseCutout when no interstitial can be shown; the sweep cannot arm its finish
     * without it.
     */
    public boolean waitingForDownload = false;
    public boolean readyToFinish = false;
    public boolean showMaskProgress = false;
    public boolean nearTopLimit = false;
    public float lastAnimValue = 0.0F;
    public float currentAnimValue = 0.0F;
    /**
     * Crop bounds of each model's subject, ordered left, right, top, bottom as createPlacedCutout
     * reads them; all zeros means no subject.
     */
    public int[] mQuickLocationSize = new int[4];
    public int[] mPreciseLocationSize = new int[4];

    public final String getSubtitle() {
        return null;
    }

    public final void initViews() {
    }

    public final void initListeners() {
    }

    /**
     * Without pro, the precise model only shows the limit dialog. Otherwise: isAddPhoto returns
     * the photo as cutout_add_photo; an empty entrance opens the background screen with saving
     * shown; entrance add_customer_sticker returns the list; any other entrance opens the
     * background screen for result 513, whose reply onActivityResult passes up. The result photo
     * fields are read as they stand, which showFeedback fills by saving first.
     */
    public final void onNextClick() {
        if (!ProStatusChecker.getInstance(CutoutActivity.this).isProActive() && modelType == CutoutModelType.PRECISE_V1) {
            showSaveLimitDialog();
        } else {
            List<Photo> photo = new ArrayList<>();
            if (modelType == CutoutModelType.QUICK) {
                photo.add(quickResultPhoto);
            } else {
                photo.add(preciseResultPhoto);
            }

            if (isAddPhoto) {
                Intent intent = new Intent();

                if (modelType == CutoutModelType.QUICK) {
                    intent.putExtra("cutout_add_photo", quickResultPhoto);
                } else {
                    intent.putExtra("cutout_add_photo", preciseResultPhoto);
                }

                setResult(RESULT_OK, intent);
                finish();
            } else {
                if (com.blankj.utilcode.util.StringUtils.isEmpty(entrance)) {
                    ArrayList<Photo> photos = new ArrayList<>();
                    photos.add(originalPhoto);
                    // keep the current selection mode
                    boolean selectionMode = PhotoSelection.isSelectionMode;
                    if (PhotoSelection.isSelectionMode != selectionMode) {
                        PhotoSelection.isSelectionMode = selectionMode;
                    }

                    Intent intent = new Intent(this, ChangeBackgroundActivity.class);
                    intent.putExtra("keyOfOriginalPhoto", photos);
                    intent.putExtra("keyOfPhotoFiles", (ArrayList<Photo>) photo);
                    intent.putExtra("changeBackgroundShowSave", true);
                    startActivity(intent);

                    EventTracker.getInstance().trackEvent("ACT_EnterChangeCutoutBG", new HashMap<String, Object>() {
                        {
                            put("effect", modelType == CutoutModelType.PRECISE_V1 ? "precise" : "normal");
                        }
                    });
                } else {
                    Intent intent = new Intent();
                    // entrance is never null here, so calling equals on it needs no check.
                    if (entrance.equals("add_customer_sticker")) {
                        intent.putExtra("customerStickerCutout", (ArrayList<Photo>) photo);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ArrayList<Photo> photos = new ArrayList<>();
                        photos.add(originalPhoto);
                        // keep the current selection mode
                        boolean selectionMode = PhotoSelection.isSelectionMode;
                        if (PhotoSelection.isSelectionMode != selectionMode) {
                            PhotoSelection.isSelectionMode = selectionMode;
                        }
                        Intent intentChange = new Intent(CutoutActivity.this, ChangeBackgroundActivity.class);
                        intentChange.putExtra("keyOfOriginalPhoto", photos);
                        intentChange.putExtra("keyOfPhotoFiles", (ArrayList<Photo>) photo);
                        intentChange.putExtra("changeBackgroundShowSave", false);
                        startActivityForResult(intentChange, 513);

                        EventTracker.getInstance().trackEvent("ACT_EnterChangeCutoutBG", new HashMap<String, Object>() {
                            {
                                put("effect", modelType == CutoutModelType.PRECISE_V1 ? "precise" : "normal");
                            }
                        });
                    }
                }
            }

            // Tracked on every path past the limit check, including after finish() has been
            // called.
            EventTracker.getInstance().trackEvent("CLK_NextAutoCutout", new HashMap<String, Object>() {
                {
                    put("plan", modelType.getModelName());
                    put("is_manual", isManual);
                }
            });
        }
    }

    /**
     * Next: the current model's cut-out is saved as its result photo, then onNextClick leads on
     * with it.
     */
    public final void showFeedback() {
        saveCurrentCutout(path -> onNextClick());
    }

    /**
     * The current model's cut-out (cropped to its subject) placed at its bounds in a picture of the
     * shown photo's size, as the brush screen takes its mask.
     */
    public final Bitmap createPlacedCutout() {
        boolean quick = modelType == CutoutModelType.QUICK;
        int[] bounds = quick ? mQuickLocationSize : mPreciseLocationSize;
        // The canvas takes mForegroundBitmap's size, so that bitmap must already be set.
        Bitmap placed = Bitmap.createBitmap(mForegroundBitmap.getWidth(), mForegroundBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // A null source rect scales the whole cropped cut-out into the bounds: bounds {100, 400,
        // 50, 350} give Rect(100, 50, 400, 350), a 300×300 area.
        new Canvas(placed).drawBitmap(quick ? mQuickCutoutBitmap : mPreciseCutoutBitmap, null,
                new Rect(bounds[0], bounds[2], bounds[1], bounds[3]), new Paint(Paint.FILTER_BITMAP_FLAG));
        return placed;
    }

    /** Saves the current model's cut-out as the result photo, then calls back with its path. */
    public final void saveCurrentCutout(PhotoPathCallback callback) {
        loadPhotoFromBitmap(modelType == CutoutModelType.QUICK ? mQuickCutoutBitmap : mPreciseCutoutBitmap, callback);
    }

    /**
     * Non-pro users on the precise model get the limit dialog. A non-null stickerPhoto means this
     * result was already added, so only a toast shows; otherwise the save runs in the background
     * and CutoutPhotoCallback receives the result along with the view model and isLabSource.
     */
    public final void addToSticker(boolean isLabSource) {
        if (!ProStatusChecker.getInstance(CutoutActivity.this).isProActive() && modelType == CutoutModelType.PRECISE_V1) {
            showSaveLimitDialog();
        } else if (stickerPhoto == null) {
            // Log first step for add cutout to sticker.
            EventTracker.getInstance().trackEvent("CLK_AddCutoutToSticker", null);

            // Add the current cutout photo to the sticker collection.
            StickerViewModel mStickerViewModel = new ViewModelProvider(this).get(StickerViewModel.class);
            AsyncTaskRunner.execute(new SaveBitmapTask(new CutoutPhotoCallback(this, mStickerViewModel, isLabSource)));

        } else {
            UiUtils.showToast(this, getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.cutout_added_sticker));
        }
    }

    /**
     * Shows a finished cutout. It re-enables the controls (Next only with a subject, as the
     * no-subject branch of setForegroundBitmap leaves it), hides the scan view and stops the
     * sweep, then pushes the bitmap and bounds into cutoutView. cropBounds is stored, not copied.
     */
    public final void finishCutout(Bitmap cutoutBitmap, int[] cropBounds) {
        binding.cutoutContainerView.setEnable(true);
        LOG.log("endCutout mPreciseLocationSize = " + Arrays.toString(mPreciseLocationSize) + " ,mQuickLocationSize =  " + Arrays.toString(mQuickLocationSize));

        binding.rlAutoCutoutTipContainer.setVisibility(View.GONE);
        updateFeedbackTip();
        binding.setNextBtnIsEnabled(!isEmptyLocation);
        binding.setManualBtnIsEnable(true);
        // highlightEnabled is on only while a cutout runs: onCreate and startPreciseCutout set it,
        // and this clears it.
        modelAdapter.highlightEnabled = false;

        binding.ivCompared.setVisibility(View.VISIBLE);
        binding.ivImageBackgroundShow.setVisibility(View.GONE);
        binding.ivImageMaskShow.setVisibility(View.VISIBLE);
        binding.editRootView.setVisibility(View.VISIBLE);
        binding.clScaleAnimationView.setVisibility(View.GONE);

        if (mImageScaleAnim != null) {
            mImageScaleAnim.cancel();
        }

        cutoutView.sourceBitmap = cutoutBitmap;
        cutoutView.cropBounds = cropBounds;
        CutoutItemView drawView = cutoutView.cutoutView;
        if (drawView != null) {
            drawView.setLocationSize(cropBounds);
        }
        cutoutView.initView();
        cutoutView.centerCutout();
    }

    /**
     * Cuts the background by a mask: the background is drawn unscaled at the origin onto a
     * mask-sized canvas, then the mask is drawn with DST_IN, which multiplies each pixel by the
     * mask's alpha. Neither bitmap is scaled, so both need the same size for the result to line
     * up. If either is null, the mask comes back as given, possibly null.
     */
    public final Bitmap createMaskedBitmap(Bitmap maskBitmap) {
        if (mBackgroundBitmap != null && maskBitmap != null) {
            Matrix matrix = new Matrix();
            Bitmap result = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(true);
            canvas.save();
            canvas.drawBitmap(mBackgroundBitmap, matrix, paint);
            // keep only the background pixels covered by the mask
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(maskBitmap, matrix, paint);
            paint.setXfermode(null);
            canvas.restore();
            return result;
        }
        return maskBitmap;
    }

    /**
     * Sets up the screen, then loads the photo: the first entry of keyOfPhotoFiles becomes
     * originalPhoto and is loaded in the background; otherwise a non-recycled bitmap from
     * BitmapCache is used; with neither, nothing loads. A listed photo keeps originalPhoto set, so
     * startCutout later sends its path to the server unless the path is empty; the cached bitmap
     * leaves it null, so cutouts run on the device.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCutoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ServerResourceController.getInstance().downloadBackdropCategories();
        // Light status bar mode is on for every app type except PhotoArt.
        boolean solidColorTheme = ApplicationDelegateManager.instance.appConfig.appType != AppType.PhotoArt;
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, solidColorTheme);
        int navigationBarColor = getResources().getColor(photoeditor.photocut.background.eraser.collagemaker.cutout.R.color.color_edit_bg, null);
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, navigationBarColor);
        int statusBarColor = getResources().getColor(photoeditor.photocut.background.eraser.collagemaker.cutout.R.color.color_edit_bg, null);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(getWindow(), statusBarColor);

        // keyOfIsShowExitConfirmationDialog defaults to true and keyCutoutIsAddPhoto to false.
        showExitDialog = getIntent().getBooleanExtra("keyOfIsShowExitConfirmationDialog", true);
        isAddPhoto = getIntent().getBooleanExtra("keyCutoutIsAddPhoto", false);

        ServerResourceController.getInstance().downloadBackdropCategories();
        binding.viewContentProgressContainer.setVisibility(View.GONE);

        cutoutView = new CutoutLayout(CutoutActivity.this, null, 0);
        // Starts with all-zero bounds, the same value that later means no subject.
        cutoutView.cropBounds = new int[4];
        // Next and manual stay disabled until a result is shown.
        binding.setNextBtnIsEnabled(false);
        binding.setManualBtnIsEnable(false);
        modelType = CutoutModelType.QUICK;

        modelAdapter = new CutoutModelAdapter(createModelList());
        modelAdapter.highlightEnabled = true;

        modelAdapter.onModelSelectedListener = new ForwardingListener(this, 20);
        // The span count equals the number of models (two), so both sit in one row; the second
        // createModelList call is made only for its size.
        binding.rvCutoutModel.setLayoutManager(new GridLayoutManager(this, createModelList().size()));
        binding.rvCutoutModel.setAdapter(modelAdapter);
        binding.cutLeftCancel.setOnClickListener(v -> onBackPressed());
        binding.ivCutoutStickerAdd.setOnClickListener(new CutoutFeedbackClickListener(this, 1));
        binding.tvRightSave.setOnClickListener(new FeedbackClickListener(this, 1));
        binding.clManualContainer.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 21));

        CheckerboardDrawable.Palette palette = new CheckerboardDrawable.Palette();
        palette.color1 = getResources().getColor(photoeditor.photocut.background.eraser.collagemaker.cutout.R.color.cutout_mosaic_bg_color_1, null);
        palette.color2 = getResources().getColor(photoeditor.photocut.background.eraser.collagemaker.cutout.R.color.cutout_mosaic_bg_color_2, null);
        // Checkerboard behind the mask view, with tile size 30, so transparent areas of the
        // cut-out show as a pattern.
        palette.tileSize = 30;

        mosaicDrawable = new CheckerboardDrawable(palette);
        binding.ivImageMaskShow.setBackground(mosaicDrawable);
        // Touches on the container stay off until finishCutout turns them on; startCutout turns
        // them off again.
        binding.cutoutContainerView.setEnable(false);

        binding.ivCompared.setOnTouchListener(new ViewTouchListener(this, 2));

        binding.viewCutoutFeedbackContainer.llFeedBackLikeContainer.setOnClickListener(new CutoutFeedbackClickListener(this, 0));
        binding.viewCutoutFeedbackContainer.llFeedBackDisLikeContainer.setOnClickListener(new FeedbackClickListener(this, 0));

        binding.viewFeedbackContainer.llFeedbackLikeContainer.setOnClickListener(new FeedbackLikeClickListener(this, 21));
        binding.viewFeedbackContainer.llFeedbackDisLikeContainer.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 22));
        binding.viewFeedbackContainer.ivFeedback.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 22));

        List<Photo> photos = getIntent().getParcelableArrayListExtra("keyOfPhotoFiles");

        // Optional keeps entrance non-null: a missing value becomes an empty string.
        entrance = (String) Optional.ofNullable(getIntent()).map(new ValueMapper(2)).orElse("");

        if (!CollectionUtils2.isEmpty(photos)) {
            originalPhoto = photos.get(0);
            if (originalPhoto != null) {
                AsyncTaskRunner.EXECUTOR.execute(new TaskRunnable(7, this, originalPhoto));
            }
        } else {
            // Fallback source when no photo list was passed.
            Bitmap bitmap = BitmapCache.getInstance().getBitmap();
            String debugText = "==> loadBitmapFromCache,bitmap is null?" + (bitmap == null);
            LOG.log(debugText);

            if (bitmap != null) {
                ActionDispatcher callback = new ActionDispatcher(this, 28);
                if (!bitmap.isRecycled()) {
                    AsyncTaskRunner.EXECUTOR.execute(new TaskRunnable2(7, bitmap, callback));
                }
            }
        }

        // Bottom pro promote view
        View bottomProView = binding.bottomBannerProPlaceView.getRoot();
        bottomProView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.e_2(this, 27));

        // Pro users get no banner; others get one, which onPause, onResume and onDestroy pause,
        // resume and release.
        if (ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
            binding.adsBottomCardContainer.setVisibility(View.GONE);
        } else {
            bannerAdPresenter = com.velvotra.core.AdsManager.getInstance().createBannerAd(this, binding.adsBottomCardContainer, "B_EditPageBottom", new CutoutAdListener(this));
        }

        AdManager.showInterstitial("change_background");

        // Records that the cutout screen has been used.
        SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (preferences != null) {
            editor = preferences.edit();
        }

        if (editor != null) {
            editor.putBoolean("is_cutout_used", true);
            editor.apply();
        }

    }


    /**
     * Two choices in a fixed order, QUICK then PRECISE_V1, which is the order the adapter shows
     * them in.
     */
    public final ArrayList<CutoutModelItem> createModelList() {
        ArrayList<CutoutModelItem> modelItems = new ArrayList<>();
        modelItems.add(new CutoutModelItem(CutoutModelType.QUICK, getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.quick_cutout)));
        modelItems.add(new CutoutModelItem(CutoutModelType.PRECISE_V1, getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.precise_cutout)));
        return modelItems;
    }

    /**
     * Uploads a record listing the original file's name under recordId, with cutoutCount as its
     * count. The result name comes from a null path, so it is always empty and the early return
     * depends only on whether originalUrl yields a name.
     */
    public final void uploadCutoutRecord(String originalUrl, String recordId) {
        ArrayList<String> removeFiles = new ArrayList<>();
        String originalFile = getFileName(originalUrl);
        String resultFile = getFileName(null);
        if (TextUtils.isEmpty(originalFile) && TextUtils.isEmpty(resultFile)) {
            return;
        }
        removeFiles.add(originalFile);
        RecordUploader.getInstance().upload(new UploadRecordRequest(recordId, String.valueOf(cutoutCount), removeFiles));
    }

    /**
     * Runs the on-device cutout of the given bitmap on the executor; null or recycled input does
     * nothing. It is reached from the timer cap, from startPreciseCutout without a file path, and
     * from ImageLayoutListener; synchronized covers only the check and the hand-off, not the task.
     */
    public final synchronized void cutoutLocally(Bitmap bitmap) {
        LOG.log("local quick cutout");

        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        AsyncTaskRunner.EXECUTOR.execute(new app.task.TaskRunnable2(9, this, bitmap));
    }

    /**
     * Saves the bitmap in the background, then stores the saved photo in the result field of the
     * model selected when the save completes, not when it started. The callback gets the path only
     * when photo info was found, and on error no callback runs.
     */
    public final void loadPhotoFromBitmap(Bitmap bitmap, PhotoPathCallback callback) {
        AsyncTaskRunner.execute(new SaveBitmapTask(new SaveBitmapTask.CutoutLoadListener() {
            @Override
            public Bitmap provideBitmap() {
                return bitmap;
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Uri uri) {
                if (modelType == CutoutModelType.QUICK) {
                    quickResultPhoto = DensityUtils.getPhotoInfo(CutoutActivity.this, uri);
                    if (callback != null && quickResultPhoto != null) {
                        callback.onPath(quickResultPhoto.path);
                    }
                } else {
                    preciseResultPhoto = DensityUtils.getPhotoInfo(CutoutActivity.this, uri);
                    if (callback != null && preciseResultPhoto != null) {
                        callback.onPath(preciseResultPhoto.path);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        }));
    }

    /**
     * Handles two OK replies. For 518 the first returned photo replaces the current model's
     * result, and a background task processes the list while the progress bar shows. For 513 the
     * background screen's photos go up to this screen's caller and the activity finishes,
     * returning before super. Anything else goes to super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 518 && data != null) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfPhotoFiles");
                binding.rlProgressBarContainer.setVisibility(View.VISIBLE);
                if (photos != null && !photos.isEmpty()) {
                    if (modelType == CutoutModelType.QUICK) {
                        quickResultPhoto = photos.get(0);
                    } else {
                        preciseResultPhoto = photos.get(0);
                    }

                    AsyncTaskRunner.EXECUTOR.execute(new TaskRunnable(6, this, photos));
                }
            } else if (requestCode == 513 && data != null) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfPhotoFiles");
                Intent intent = new Intent();
                intent.putExtra("keyOfPhotoFiles", photos);
                this.setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * super runs first, so the activity may already be finishing when the explore state is cleared
     * and the exit is tracked.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ExploreFunctionManager.getInstance().clear();
        EventTracker.getInstance().trackEvent("CLK_ExitCutout", new HashMap<String, Object>() {{
            put("scene", showExitDialog ? "main_entry" : "edit");
        }});
    }

    @Override
    public final void onDestroy() {
        // The banner presenter exists only for users who were not pro at creation, hence the null
        // checks here and in onPause.
        if (bannerAdPresenter != null) {
            bannerAdPresenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (bannerAdPresenter != null) {
            bannerAdPresenter.pause();
        }

        super.onPause();
    }

    /**
     * Re-checks pro status on each resume and hides the banner once it is active. A pending
     * purchase resolves here: with pro and the precise model, that model is reselected and rerun
     * 50 ms later; otherwise the default model returns. The flag is cleared either way.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (ProStatusChecker.getInstance(this).isProActive()) {
            binding.adsBottomCardContainer.setVisibility(View.GONE);
        } else {
            if (bannerAdPresenter != null) {
                bannerAdPresenter.resume();
            }
        }
        if (pendingProModelAfterPurchase && ProStatusChecker.getInstance(this).isProActive() && modelType == CutoutModelType.PRECISE_V1) {
            pendingProModelAfterPurchase = false;
            modelAdapter.selectModel(modelType);
            new Handler().postDelayed(new CutoutResultRunnable(this, 0), 50);
        } else if (pendingProModelAfterPurchase) {
            modelType = defaultModelType;
            modelAdapter.selectModel(modelType);
            pendingProModelAfterPurchase = false;
        }
    }

    /**
     * A rewarded ad unlocks the precise model as a purchase does (onResume): the precise cut-out
     * runs 50 ms later. Without the reward the default model is chosen again.
     */
    public final void handleRewardResult(boolean rewarded) {
        if (rewarded && modelType == CutoutModelType.PRECISE_V1) {
            pendingProModelAfterPurchase = false;
            modelAdapter.selectModel(modelType);
            new Handler().postDelayed(new CutoutResultRunnable(this, 0), 50);
        } else {
            modelType = defaultModelType;
            modelAdapter.selectModel(modelType);
        }
    }

    /**
     * Takes a cutout result while a sweep exists, and does nothing without a sweep animator. A
     * null bitmap ends the wait with the tip hidden and the sweep stopped. Otherwise the
     * foreground goes into cutoutView and realBitmap becomes mForegroundBitmap, which the sweep
     * listener needs before it can finish.
     */
    public final void setForegroundBitmap(Bitmap realBitmap, Bitmap foregroundBitmap, int[] locationSize) {
        if (mImageScaleAnim == null) {
            LOG.log("setCutoutForegroundBitmap mImageScaleAnim = null");
            return;
        }

        if (realBitmap == null || foregroundBitmap == null) {
            binding.rlAutoCutoutTipContainer.setVisibility(View.GONE);
            updateFeedbackTip();
            mImageScaleAnim.cancel();
            binding.clScaleAnimationView.setVisibility(View.GONE);
            LOG.log("foregroundBitmap == null || realBitmap == null");
            return;
        }

        // The editing area stays hidden until the sweep's mask reveal or finishCutout shows it.
        binding.editRootView.setVisibility(View.GONE);

        cutoutView.sourceBitmap = foregroundBitmap;
        cutoutView.cropBounds = locationSize;
        CutoutItemView drawView = cutoutView.cutoutView;
        if (drawView != null) {
            drawView.setLocationSize(locationSize);
        }
        cutoutView.initView();
        cutoutView.centerCutout();
        mForegroundBitmap = realBitmap;

        // A subject counts as missing only when all four bounds are zero: {0,0,0,0} is empty,
        // while {0,0,0,5} counts as a subject.
        boolean isEmptyLocationSize = locationSize[0] == 0 && locationSize[1] == 0 && locationSize[2] == 0 && locationSize[3] == 0;

        if (isEmptyLocationSize) {
            isEmptyLocation = true;
            mImageScaleAnim.cancel();

            binding.clScaleAnimationView.setVisibility(View.GONE);
            binding.rlAutoCutoutTipContainer.setVisibility(View.GONE);
            updateFeedbackTip();
            binding.setManualBtnIsEnable(true);
            binding.setNextBtnIsEnabled(false);

            mMaskLP.height = 0;
            binding.ivImageMaskShow.setLayoutParams(mMaskLP);
            EventTracker.getInstance().trackEvent("CLK_Recutout", new HashMap<String, Object>() {{
                put("scene", "auto");
            }});

            // With no subject the user goes straight to the manual editor, marked as coming from
            // the automatic run.
            launchFunctionEditor(true);
        } else {
            isEmptyLocation = false;
        }
    }

    /**
     * Stores and shows the source photo, then waits for the next layout pass, when the container's
     * size is known, to size the preview, attach cutoutView and start the quick cutout. The
     * listener removes itself, so this runs once per call; null input does nothing.
     */
    public final void setBackgroundBitmap(Bitmap backgroundBitmap) {
        if (backgroundBitmap != null) {
            mBackgroundBitmap = backgroundBitmap;
            binding.ivImageBackgroundShow.setImageBitmap(backgroundBitmap);
            binding.editRootView.setVisibility(View.GONE);

            binding.ivImageBackgroundShow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int imageWidth = backgroundBitmap.getWidth();
                    int imageHeight = backgroundBitmap.getHeight();
                    int containerWidth = binding.cutoutContainerView.getWidth();
                    int containerHeight = binding.cutoutContainerView.getHeight();
                    // Both sides use one scale, the smaller of the width and height fits. A
                    // 1000x2000 image in 1080x1920 gives 960 wide and 1920 high, so the image
                    // stays within the container. The sweep also clamps its range with Math.min.
                    float scale = Math.min(containerWidth * 1.0f / imageWidth, containerHeight * 1.0f / imageHeight);
                    mScaledWidth = (int) (imageWidth * scale);
                    mScaledHeight = (int) (imageHeight * scale);

                    ViewGroup.LayoutParams lp = binding.rlImageShowContainer.getLayoutParams();
                    lp.height = mScaledHeight;
                    lp.width = mScaledWidth;
                    binding.rlImageShowContainer.setLayoutParams(lp);
                    binding.editRootView.addView(cutoutView);
                    // startPreciseCutout reads the container's measured size, which is why the
                    // start waits for layout.
                    startCutout(CutoutModelType.QUICK);
                    binding.viewContentProgressContainer.setVisibility(View.GONE);
                    binding.ivImageBackgroundShow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * Shows one of two feedback areas, using preference flags that each show a tip once. The first
     * call finds key_feedback_cutout_function at its default of true, shows the cutout feedback
     * with its tip and stores false, so later calls take the other branch. There the AI tip shows
     * the first time in the same way and then stays hidden, and a runnable is posted to run after
     * 5 s.
     */
    public final void updateFeedbackTip() {
        boolean isShowCutoutFunctionFeedback;
        SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
        if (preferences == null) {
            isShowCutoutFunctionFeedback = true;
        } else {
            isShowCutoutFunctionFeedback = preferences.getBoolean("key_feedback_cutout_function", true);
        }

        if (isShowCutoutFunctionFeedback) {
            boolean isShowQuickCutout;
            SharedPreferences preferences1 = getSharedPreferences("main", MODE_PRIVATE);
            if (preferences1 == null) {
                isShowQuickCutout = true;
            } else {
                isShowQuickCutout = preferences1.getBoolean("key_feedback_cutout_function", true);
            }

            SharedPreferences preferences2 = getSharedPreferences("main", MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            if (preferences2 != null) {
                editor = preferences2.edit();
            }

            if (editor != null) {
                // Writes the opposite of the value just read; this branch runs only when that
                // value was true, so false is stored.
                editor.putBoolean("key_feedback_cutout_function", !isShowQuickCutout);
                editor.apply();
            }

            binding.viewCutoutFeedbackContainer.getRoot().setVisibility(View.VISIBLE);
            binding.viewCutoutFeedbackContainer.rlFeedbackTipContainer.setVisibility(View.VISIBLE);
            binding.viewFeedbackContainer.getRoot().setVisibility(View.GONE);
        } else {
            binding.viewCutoutFeedbackContainer.getRoot().setVisibility(View.GONE);
            binding.viewFeedbackContainer.getRoot().setVisibility(View.VISIBLE);

            SharedPreferences aiPreferences = getSharedPreferences("main", MODE_PRIVATE);
            boolean isShowFeedback = aiPreferences == null ? true :  aiPreferences.getBoolean("key_feedback_ai_function", true);
            if (isShowFeedback) {
                boolean isShowAIFeedback1;
                SharedPreferences preferences1 = getSharedPreferences("main", MODE_PRIVATE);
                if (preferences1 == null) {
                    isShowAIFeedback1 = true;
                } else {
                    isShowAIFeedback1 = preferences1.getBoolean("key_feedback_ai_function", true);
                }

                SharedPreferences preferences2 = getSharedPreferences("main", MODE_PRIVATE);
                SharedPreferences.Editor editor = null;
                if (preferences2 != null) {
                    editor = preferences2.edit();
                }
                if (editor != null) {
                    editor.putBoolean("key_feedback_ai_function", !isShowAIFeedback1);
                    editor.apply();
                }
                binding.viewFeedbackContainer.rlFeedbackTipContainer.setVisibility(View.VISIBLE);
            } else {
                binding.viewFeedbackContainer.rlFeedbackTipContainer.setVisibility(View.GONE);
            }

            new Handler().postDelayed(new com.smaato.sdk.core.openmeasurement.b_2(CutoutActivity.this, 11), 5000);
        }
    }

    /**
     * Shown when a non-pro user acts on a precise result; setCancelable(false) stops back and
     * outside touches from closing it, and its listener overrides nothing.
     */
    public final void showSaveLimitDialog() {
        Bundle arguments = new Bundle();
        LimitSaveDialog recentImageDialogFragment = new LimitSaveDialog();
        recentImageDialogFragment.setArguments(arguments);
        recentImageDialogFragment.setCancelable(false);

        recentImageDialogFragment.listener = new LimitSaveDialog.LimitSaveListener() {
        };
        recentImageDialogFragment.show(getSupportFragmentManager(), "CutoutSaveLimitDialog");
    }

    /**
     * A cached result for the model is shown at once; otherwise both models go through
     * startPreciseCutout. Without originalPhoto the cutout runs on the device.
     */
    public final void startCutout(CutoutModelType modelType) {
        LOG.log("startCutout");
        binding.cutoutContainerView.setEnable(false);

        // The parameter shadows the field, so the field modelType is left unchanged here.
        if (modelType == CutoutModelType.QUICK) {
            if (mQuickMaskBitmap != null && mQuickCutoutBitmap != null) {
                finishCutout(mQuickCutoutBitmap, mQuickLocationSize);
            } else {
                this.startPreciseCutout(modelType, originalPhoto == null ? null : originalPhoto.path);
            }
        } else {
            if (mPreciseMaskBitmap != null && mPreciseCutoutBitmap != null) {
                finishCutout(mPreciseCutoutBitmap, mPreciseLocationSize);
            } else {
                // Only uncached precise runs are tracked, together with the user's pro status.
                EventTracker.getInstance().trackEvent("CLK_PreciseCutout", new HashMap<String, Object>() {{
                    put("is_pro", ProStatusChecker.getInstance(CutoutActivity.this).isProActive());
                }});
                this.startPreciseCutout(modelType, originalPhoto == null ? null : originalPhoto.path);
            }
        }
    }

    /**
     * Opens the manual editor with the original photo, the current model's result photo, the
     * empty-subject flag, whether the automatic run led here, and where the drawing area sits.
     */
    public final void launchFunctionEditor(boolean fromAuto) {
        ArrayList<Photo> originalPhotos = new ArrayList<>();
        originalPhotos.add(originalPhoto);

        ArrayList<Photo> cutoutPhotos = new ArrayList<>();
        if (modelType == CutoutModelType.QUICK) {
            cutoutPhotos.add(quickResultPhoto);
        } else {
            cutoutPhotos.add(preciseResultPhoto);
        }
        GlideImageLoader imageLoader = GlideImageLoader.getInstance();
        boolean isEmptyCutout = isEmptyLocation;
        Drawable drawable = binding.ivImageBackgroundShow.getDrawable();
        RectF drawViewRealPosition = new RectF();
        if (drawable != null) {
            Rect drawableRealPosition = drawable.getBounds();

            // Before cutoutView is laid out (0×0) the drawable's bounds are used; afterwards its
            // size replaces right and bottom, e.g. bounds (0,0,1000,2000) and a 960×1920 view give
            // (0,0,960,1920). A null drawable leaves the rect at all zeros.
            if (cutoutView.getWidth() == 0 && cutoutView.getHeight() == 0) {
                drawViewRealPosition.set(drawableRealPosition.left, drawableRealPosition.top, drawableRealPosition.right, drawableRealPosition.bottom);
            } else {
                drawViewRealPosition.set(drawableRealPosition.left, drawableRealPosition.top, cutoutView.getWidth(), cutoutView.getHeight());
            }
        }

        String debugMsg = "getDrawViewRealPosition = " + drawViewRealPosition;
        LOG.log(debugMsg);
        FunctionCutoutActivity.startForResult(this, originalPhotos, cutoutPhotos, imageLoader, false, isEmptyCutout, fromAuto, drawViewRealPosition);
    }

    /**
     * Starts one cutout run for either model: an interstitial or the download-wait flag, the fake
     * progress, preview sizing, the scan sweep, then a server request when a file path exists,
     * else the on-device cutout. mBackgroundBitmap must be set and the container laid out.
     */
    public final void startPreciseCutout(CutoutModelType model, String filePath) {
        String debugMsg = "startPreciseCutout model = " + model.getModelName();
        LOG.log(debugMsg);

        if (AdManager.canShowInterstitial(this, "change_background")) {
            AdManager.showWithLoading(this, null, new CutoutAdListener(this), "change_background");
        } else {
            // Only this no-ad branch sets waitingForDownload here, and the sweep cannot arm its
            // finish without it.
            waitingForDownload = true;
        }

        if (model != CutoutModelType.QUICK) {
            // Halves the fake progress step, so the wait lasts 60 s.
            mWaitingSeconds = 60;
        } else {
            mWaitingSeconds = 30;
        }

        // The shared timer restarts from 0 on each run.
        mWaitingProgress = 0;
        waitingTimer.start();

        int imageWidth = mBackgroundBitmap.getWidth();
        int imageHeight = mBackgroundBitmap.getHeight();
        int containerWidth = binding.cutoutContainerView.getWidth();
        int containerHeight = binding.cutoutContainerView.getHeight();
        // Same fit scale as in setBackgroundBitmap, taken from the container's current size.
        float scale = Math.min(containerWidth * 1.0f / imageWidth, containerHeight * 1.0f / imageHeight);
        mScaledWidth = (int) (imageWidth * scale);
        mScaledHeight = (int) (imageHeight * scale);

        ViewGroup.LayoutParams lp = binding.rlImageShowContainer.getLayoutParams();
        lp.height = mScaledHeight;
        lp.width = mScaledWidth;
        binding.rlImageShowContainer.setLayoutParams(lp);
        binding.rlAutoCutoutTipContainer.setVisibility(View.VISIBLE);
        binding.setNextBtnIsEnabled(false);
        binding.setManualBtnIsEnable(false);
        modelAdapter.highlightEnabled = true;

        binding.ivImageBackgroundShow.setVisibility(View.VISIBLE);
        binding.ivImageBackgroundShow.setImageBitmap(mBackgroundBitmap);
        binding.ivImageMaskShow.setVisibility(View.GONE);
        binding.editRootView.setVisibility(View.GONE);
        binding.clScaleAnimationView.setVisibility(View.VISIBLE);

        // Resets the sweep's finish state so flags left from an earlier run cannot end this sweep
        // early.
        readyToFinish = false;
        showMaskProgress = false;
        nearTopLimit = false;
        lastAnimValue = 0;
        currentAnimValue = 0;

        // Puts the scan view back at the top before the new sweep starts from 0.
        binding.clScaleAnimationView.animate().translationY(0).start();
        // The sweep runs from 0 to the shorter of the container height and the preview height at
        // 1.2 ms per pixel each way: 1920 px gives 2304 ms per pass, reversing until cancelled.
        mImageScaleAnim = ObjectAnimator.ofFloat(binding.clScaleAnimationView, "translationY", 0, Math.min(binding.rlImageShowContainer.getHeight(), mScaledHeight));
        mImageScaleAnim.setDuration((long) (Math.min(binding.rlImageShowContainer.getHeight(), mScaledHeight) * 1.2f));
        mImageScaleAnim.setRepeatMode(ValueAnimator.REVERSE);
        mImageScaleAnim.setRepeatCount(ValueAnimator.INFINITE);
        // The mask starts collapsed and grows only once the sweep turns on showMaskProgress.
        mMaskLP = binding.ivImageMaskShow.getLayoutParams();
        mMaskLP.height = 0;
        binding.ivImageMaskShow.setLayoutParams(mMaskLP);
        mImageScaleAnim.removeAllUpdateListeners();
        mImageScaleAnim.addUpdateListener(scaleAnimationListener);
        mImageScaleAnim.start();

        // The server request carries the model's name; cutoutLocally takes no model, so without a
        // path both models get the same on-device cutout.
        if (!TextUtils.isEmpty(filePath)) {
            CutoutRequest request = new CutoutRequest(model.getModelName(), filePath);
            ImageProcessCenter.getInstance().startRequest(request, new CutoutRequestListener(this));
        } else {
            cutoutLocally(mBackgroundBitmap);
        }
    }

}

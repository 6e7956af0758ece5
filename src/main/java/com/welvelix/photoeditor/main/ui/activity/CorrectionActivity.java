/*
 * Runs a crop-and-straighten screen. It reads crop options from the launching Intent and gets its
 * picture one of two ways: from the input Uri through a background BitmapLoadTask, or from the
 * shared BitmapCache when either Uri is missing. rotateValue holds the target angle, which the
 * ruler, the ±90° buttons and the restore control change; rotateImage turns the view by the
 * difference from its current angle. Saving shows a loading overlay, blocks touches and runs
 * BitmapCropTask. Closing goes through finishWithAnimation, which fades the loading animation
 * before finish. A bottom banner follows the activity lifecycle unless pro status is active.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import ads.helper.AdManager;
import tracking.EventTracker;
import ui.base2.BaseActivity;
import bitmapcache.BitmapCache;
import com.velvotra.core.AdsManager;
import com.airbnb.lottie.LottieAnimationView;
import com.elvalia.croppylib.rotateview.RulerView;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;
import com.welvelix.ucrop.model.AspectRatio;
import com.welvelix.ucrop.view.GestureCropImageView;
import com.welvelix.ucrop.view.OverlayView;
import com.welvelix.ucrop.view.UCropView;

import app.log2.AppContextHolder;
import app.log2.Logger;
import com.welvelix.ucrop.callback.BitmapCropCallback;
import com.welvelix.ucrop.model.CropParameters;
import com.welvelix.ucrop.model.ImageState;
import com.welvelix.ucrop.task.BitmapCropTask;
import com.welvelix.ucrop.task.BitmapLoadTask;
import com.welvelix.ucrop.util.RectUtils;
import com.welvelix.ucrop.view.ImageLoadCallback;
import com.welvelix.ucrop.view.TransformImageView;
import app.purchase.ProStatusChecker;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Class that controls image cropping activity.
 */
public class CorrectionActivity extends BaseActivity implements View.OnClickListener {
    // == Log instance, Constants ==================================================================================
    public static final Logger logger = Logger.create(CorrectionActivity.class);
    /**
     * Used when the Intent names no compression format or an empty one.
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;

    // == Class member fields ======================================================================================
    public int rotateValue;
    /**
     * Set to false by the first onScale call, so initialScale keeps only the scale that first
     * event reports.
     */
    public boolean firstScaleEvent = true;
    /**
     * Baseline scale. resetRotation zooms back to it, and onScale shows the restore control once
     * the scale rises above it. It stays 1 until the first scale event.
     */
    public float initialScale = 1;
    /**
     * Overlay shown while a crop is saved; onCreate hides it at start.
     */
    @Nullable
    public View loadingContainer;
    @Nullable
    public LottieAnimationView loadingAnimation;

    public UCropView uCropView;
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;
    public RulerView rulerView;
    public TextView rotateRestoreText;
    /**
     * Full-size view placed below the toolbar. saveCroppedImage makes it clickable so it swallows
     * touches meant for the crop area while the task runs.
     */
    public View overlayTouchView;
    public Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
    public int compressQuality = 100;
    /**
     * True when the picture came from BitmapCache instead of a Uri; saveCroppedImage starts a crop
     * task only when this is false.
     */
    public boolean bitmapFromCache;
    public FrameLayout adsBottomCardContainer;
    /**
     * Left null when pro status was active in onCreate or the container was missing, so each
     * lifecycle call checks it first.
     */
    public AdsManager.BannerAdPresenter bannerAdPresenter;

    public View bottomBannerProPlaceView;

    // == Activity Override Methods ================================================================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Builds the screen in a fixed order. Views and rotation listeners come first, then Intent
        // options are applied to the crop and overlay views, then the image source is chosen, and
        // last the touch blocker and the ad are added.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_correction);

        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.edit_normal_fragment_bg_color));
        @ColorInt int statusBarColor = ContextCompat.getColor(CorrectionActivity.this, R.color.edit_normal_fragment_bg_color);

        com.blankj.utilcode.util.BarUtils.setStatusBarColor(window, statusBarColor);
        AppType appType = ApplicationDelegateManager.instance.appConfig.appTypeInfo.appType;
        // Light-mode status and navigation bars are requested for every app type except PhotoArt.
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(CorrectionActivity.this, appType != AppType.PhotoArt);
        com.blankj.utilcode.util.BarUtils.setNavBarLightMode(CorrectionActivity.this, appType != AppType.PhotoArt);

        findViewById(R.id.crop_left_cancel).setOnClickListener(this);
        findViewById(R.id.crop_right_save).setOnClickListener(this);

        uCropView = findViewById(R.id.ucrop);
        cropImageView = uCropView.getCropImageView();
        cropImageView.setTransformImageListener(mImageListener);

        overlayView = uCropView.getOverlayView();
        rulerView = (RulerView)findViewById(R.id.ruler_view);
        rotateRestoreText = findViewById(R.id.tvRotateRestore);


        // Ruler drags set an absolute angle. The float is truncated to int, so 12.7 becomes 12,
        // and the restore control shows for any nonzero angle.
        rulerView.setOnRulerValueChangeListener(num -> {
            rotateValue = (int)num;
            rotateImage(rotateValue);
            if(rotateValue != 0){
                rotateRestoreText.setVisibility(View.VISIBLE);
            }else{
                rotateRestoreText.setVisibility(View.GONE);
            }
        });

        // Starts the ruler at 0 to match rotateValue's initial value.
        rulerView.setValue(0);

        RelativeLayout rotateLeft = findViewById(R.id.rlRotateLeft);
        rotateLeft.setOnClickListener(v -> {
            // Steps add up without wrapping: three left taps from 0 give -270, and that value is
            // also pushed to the ruler.
            rotateValue = rotateValue - 90;
            rulerView.setValue(rotateValue);
            rotateImage(rotateValue);
            rotateRestoreText.setVisibility(View.VISIBLE);
        });

        RelativeLayout rotateRight = findViewById(R.id.rlRotateRight);
        rotateRight.setOnClickListener(v -> {
            // Mirror of the left button; one tap from 0 gives 90.
            rotateValue = rotateValue + 90;
            rulerView.setValue(rotateValue);
            rotateImage(rotateValue);
            rotateRestoreText.setVisibility(View.VISIBLE);
        });

        // resetRotation hides the restore control; the ruler is then set back to 0.
        rotateRestoreText.setOnClickListener(v -> {
            resetRotation();
            rulerView.setValue(0);
        });

        loadingContainer = findViewById(R.id.fl_ucrop_loading_container);
        loadingAnimation = findViewById(R.id.lav_ucrop_loading);
        loadingContainer.setVisibility(View.GONE);

        // If either Uri is missing, the image is taken from BitmapCache further down instead.
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra("com.welvelix.ucrop.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.welvelix.ucrop.OutputUri");


        String compressionFormatName = intent.getStringExtra("com.welvelix.ucrop.CompressionFormatName");
        Bitmap.CompressFormat compressFormat = null;
        // Bitmap.CompressFormat.valueOf throws IllegalArgumentException for a name that is not a
        // constant, for example "png" in lower case.
        if (!TextUtils.isEmpty(compressionFormatName)) {
            compressFormat = Bitmap.CompressFormat.valueOf(compressionFormatName);
        }
        this.compressFormat = (compressFormat == null) ? DEFAULT_COMPRESS_FORMAT : compressFormat;

        this.compressQuality = intent.getIntExtra("com.welvelix.ucrop.CompressionQuality", 100);

        // This value is read back below as both the width and the height limit passed to
        // BitmapLoadTask.
        cropImageView.setMaxBitmapSize(intent.getIntExtra("com.welvelix.ucrop.MaxBitmapSize", 0));
        cropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.welvelix.ucrop.MaxScaleMultiplier", Float.MAX_VALUE));
        cropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.welvelix.ucrop.ImageToCropBoundsAnimDuration", 300));

        overlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.welvelix.ucrop.FreeStyleCrop", false));

        overlayView.setDimmedColor(intent.getIntExtra("com.welvelix.ucrop.DimmedLayerColor", getResources().getColor(R.color.ucrop_color_default_dimmed)));
        overlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.welvelix.ucrop.CircleDimmedLayer", false));

        overlayView.setShowCropFrame(intent.getBooleanExtra("com.welvelix.ucrop.ShowCropFrame", true));
        overlayView.setCropFrameColor(intent.getIntExtra("com.welvelix.ucrop.CropFrameColor", getResources().getColor(R.color.ucrop_color_default_crop_frame)));
        overlayView.setCropFrameStrokeWidth(intent.getIntExtra("com.welvelix.ucrop.CropFrameStrokeWidth",
                getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));

        overlayView.setShowCropGrid(intent.getBooleanExtra("com.welvelix.ucrop.ShowCropGrid", true));
        // A 2 by 2 grid is the default when no counts are sent.
        overlayView.setCropGridRowCount(intent.getIntExtra("com.welvelix.ucrop.CropGridRowCount", 2));
        overlayView.setCropGridColumnCount(intent.getIntExtra("com.welvelix.ucrop.CropGridColumnCount", 2));
        overlayView.setCropGridColor(intent.getIntExtra("com.welvelix.ucrop.CropGridColor", getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        overlayView.setCropGridStrokeWidth(intent.getIntExtra("com.welvelix.ucrop.CropGridStrokeWidth",
                getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));

        float mAspectRatioX = intent.getFloatExtra("com.welvelix.ucrop.AspectRatioX", 0);
        float mAspectRatioY = intent.getFloatExtra("com.welvelix.ucrop.AspectRatioY", 0);
        int selectedByDefault = intent.getIntExtra("com.welvelix.ucrop.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra("com.welvelix.ucrop.AspectRatioOptions");

        // An explicit X:Y pair wins, so 16 and 9 give about 1.78. Otherwise the list entry at
        // selectedByDefault is used when that index is below the list size. If neither applies, 0
        // is set.
        if (mAspectRatioX > 0 && mAspectRatioY > 0) {
            cropImageView.setTargetAspectRatio(mAspectRatioX / mAspectRatioY);
        } else if (aspectRatioList != null && selectedByDefault < aspectRatioList.size()) {
            cropImageView.setTargetAspectRatio(aspectRatioList.get(selectedByDefault).aspectRatioX
                    / aspectRatioList.get(selectedByDefault).aspectRatioY);
        } else {
            cropImageView.setTargetAspectRatio(0);
        }

        int maxSizeX = intent.getIntExtra("com.welvelix.ucrop.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.welvelix.ucrop.MaxSizeY", 0);

        // Result size limits are applied only when both are positive; if one is zero, neither is
        // set.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxSizeX);
            cropImageView.setMaxResultImageSizeY(maxSizeY);
        }

        // With no Uri pair, the cached bitmap is shown directly. If there is no cached bitmap
        // either, an error result is set and the screen closes with a 0 ms fade.
        if (inputUri == null || outputUri == null) {
            Bitmap bitmap = BitmapCache.getInstance().getBitmap();
            if (bitmap != null) {
                bitmapFromCache = true;
                cropImageView.setImageBitmap(bitmap);
            } else {
                setErrorResult(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
                finishWithAnimation(false);
            }
        } else {
            try {
                bitmapFromCache = false;
                int maxBitmapSize = cropImageView.getMaxBitmapSize();
                // The bitmap is decoded on the shared thread pool, and ImageLoadCallback is
                // constructed with cropImageView to receive it.
                new BitmapLoadTask(cropImageView.getContext(), inputUri, outputUri, maxBitmapSize, maxBitmapSize,
                        new ImageLoadCallback(cropImageView))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                // Any exception while creating or starting the load task closes the screen with an
                // error result.
                setErrorResult(e);
                finishWithAnimation(false);
            }
        }

        // Pinch zoom stays on but gesture rotation is off, so the angle changes only through the
        // ruler and the buttons.
        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(false);

        // The overlay is created only once. It sits below the toolbar and is not clickable until
        // a save starts, so touches reach the crop area underneath.
        if (overlayTouchView == null) {
            overlayTouchView = new View(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams (
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_tool_bar);
            overlayTouchView.setLayoutParams(layoutParams);
            overlayTouchView.setClickable(false);
        }
        RelativeLayout cropBox = findViewById(R.id.crop_box);
        cropBox.addView(overlayTouchView);

        adsBottomCardContainer = findViewById(R.id.ads_bottom_card_container);
        bottomBannerProPlaceView = findViewById(R.id.bottom_banner_pro_place_view);
        bottomBannerProPlaceView.setOnClickListener(imageView -> {

        });

        if (adsBottomCardContainer != null) {
            // When pro status is active, the container is hidden and no banner is created, leaving
            // bannerAdPresenter null.
            if (ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
                adsBottomCardContainer.setVisibility(View.GONE);
            } else {
                if (adsBottomCardContainer != null) {
                    bannerAdPresenter = AdsManager.getInstance().createBannerAd(this, adsBottomCardContainer,
                            "B_EditPageBottom", new AdShowedListener(this));
                }
            }
        }

    }

    /**
     * Releases the banner if one was created.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bannerAdPresenter != null) {
            bannerAdPresenter.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAdPresenter != null) {
            bannerAdPresenter.pause();
        }
    }

    /**
     * Pro status is checked again on every resume, so it can hide the container after onCreate
     * already showed a banner.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
            adsBottomCardContainer.setVisibility(View.GONE);
        } else {
            if (bannerAdPresenter != null) {
                bannerAdPresenter.resume();
            }
        }
    }

    /**
     * Stops image animations when the screen leaves view.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (cropImageView != null) {
            cropImageView.cancelAllAnimations();
        }
    }

    // == Business Methods =========================================================================================
    public final void saveCroppedImage() {
        // The loading views appear first. The overlay is then made clickable so touches on the
        // crop area are swallowed until the activity finishes.
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.VISIBLE);
        }
        if (loadingAnimation != null) {
            loadingAnimation.setAlpha(1);
            loadingAnimation.playAnimation();
        }
        overlayTouchView.setClickable(true);
        supportInvalidateOptionsMenu();
        // Only Uri-loaded images reach the crop task, which needs the image's input and output
        // paths.
        if (!bitmapFromCache) {
            BitmapCropCallback cropCallback = new BitmapCropCallback() {

                @Override
                public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                    // Success returns RESULT_OK with the output Uri, under the same key the caller
                    // used to pass the output Uri in.
                    setResult(RESULT_OK, new Intent().putExtra("com.welvelix.ucrop.OutputUri", resultUri));
                    finishWithAnimation(true);
                }

                @Override
                public void onCropFailure(Throwable t) {
                    // Failure returns result code 96 through setErrorResult. Both callbacks use
                    // the 1000 ms fade before finishing.
                    setErrorResult(t);
                    finishWithAnimation(true);
                }
            };

            // Pending animations are cancelled and the image is wrapped to the crop bounds before
            // the state is read, so the snapshot is not taken mid-animation.
            cropImageView.cancelAllAnimations();
            cropImageView.setImageToWrapCropBounds(false);

            // Captures the crop rectangle, the image's current corners as a rectangle, scale,
            // angle and both polygon sets; BitmapCropTask works from this.
            ImageState imageState = new ImageState();
            imageState.cropRect = cropImageView.cropRect;
            imageState.currentImageRect = RectUtils.trapToRect(cropImageView.currentImageCorners);
            imageState.currentScale = cropImageView.getCurrentScale();
            imageState.currentAngle = cropImageView.getCurrentAngle();
            imageState.polySrc = cropImageView.getPolySrc();
            imageState.polyDst = cropImageView.getPolyDst();

            CropParameters cropParameters = new CropParameters();
            cropParameters.maxResultImageSizeX = cropImageView.maxResultImageSizeX;
            cropParameters.maxResultImageSizeY = cropImageView.maxResultImageSizeY;
            cropParameters.compressFormat = compressFormat;
            cropParameters.compressQuality = compressQuality;
            cropParameters.imageInputPath = cropImageView.getImageInputPath();
            cropParameters.imageOutputPath = cropImageView.getImageOutputPath();
            cropImageView.getExifInfo();

            // Cropping runs off the main thread on the shared pool, and the callback above ends
            // the activity.
            new BitmapCropTask(cropImageView.getContext(), cropImageView.getViewBitmap(), imageState, cropParameters, cropCallback)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * finish is called only from the fade's end listener. success picks a 1000 ms fade; otherwise
     * the fade lasts 0 ms.
     */
    public final void finishWithAnimation(boolean success) {
        fadeOutLoading(success, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finish();
            }
        });


    }

    public final void fadeOutLoading(boolean applyTransition, @Nullable AnimatorListenerAdapter nextAction) {
        // A ViewPropertyAnimator starts on its own, so no start call is needed. applyTransition
        // picks a 1000 ms or a 0 ms duration, and nextAction is passed on together with this
        // activity to CorrectionAnimationEndListener.
        loadingAnimation
                .animate()
                .alpha(0)
                .setDuration(applyTransition ? 1000 : 0)
                .setListener(new CorrectionAnimationEndListener(this, nextAction));
    }


    /**
     * Only onScale is implemented. The first call fixes initialScale. After that, any larger scale
     * shows the restore control, for example 1.4 after a first 1.0. This listener never hides the
     * control.
     */
    public final TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onScale(float scale) {
            if (firstScaleEvent) {
                initialScale = scale;
                firstScaleEvent = false;
            }
            if (scale > initialScale) {
                rotateRestoreText.setVisibility(View.VISIBLE);
            }
            logger.debug("onScale = " + scale);
        }
    };

    /**
     * Result code 96 with the Throwable under the Error key; the activity is not finished here.
     */
    public final void setErrorResult(Throwable throwable) {
        setResult(96, new Intent().putExtra("com.welvelix.ucrop.Error", throwable));
    }

    // == View OnClick =============================================================================================

    @Override
    public final void onBackPressed() {
        // showInterstitial is called for every user before the pro check. Pro users then close at
        // once. Others wait for the showWithLoading callback when an ad can be shown, and close
        // directly otherwise. super.onBackPressed is never called, so finishWithAnimation does all
        // closing.
        AdManager.showInterstitial("I_CloseEditFunction");
        EventTracker.getInstance().trackEvent("CLK_ExitFit", null);

        if (ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
            finishWithAnimation(false);
        } else {
            if (AdManager.canShowInterstitial(AppContextHolder.appContext, "I_CloseEditFunction")) {
                AdManager.showWithLoading(CorrectionActivity.this, null,
                        shown -> finishWithAnimation(false), "I_CloseEditFunction");
            } else {
                finishWithAnimation(false);
            }
        }
    }

    /**
     * Cancel shares the back-button path. Save uses the same ad gate as back, with
     * saveCroppedImage as the step that follows.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.crop_left_cancel) {
            onBackPressed();
        } else if (id == R.id.crop_right_save) {
            AdManager.showInterstitial("I_ApplyAIFunction");

            if (ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
                saveCroppedImage();

            } else {
                if (AdManager.canShowInterstitial(AppContextHolder.appContext, "I_ApplyAIFunction")) {
                    AdManager.showWithLoading(CorrectionActivity.this, null,
                            shown -> saveCroppedImage(), "I_ApplyAIFunction");
                } else {
                    saveCroppedImage();
                }
            }

        } else if (id == R.id.tvRotateRestore) {
            // Same steps as the restore listener set in onCreate.
            resetRotation();
            rulerView.setValue(0);
        }
    }

    /**
     * Turns the image by the negative of its current angle about the crop centre, so at 30° it
     * turns by -30. It then zooms back to initialScale and re-wraps the image to the crop bounds.
     * Callers set the ruler to 0 afterward.
     */
    public final void resetRotation() {
        rotateValue = 0;
        if (rotateRestoreText != null) {
            rotateRestoreText.setVisibility(View.GONE);
        }
        cropImageView.cancelAllAnimations();

        cropImageView.postRotate(
                -cropImageView.getCurrentAngle(),
                cropImageView.cropRect.centerX(),
                cropImageView.cropRect.centerY());

        cropImageView.zoomImageToScale(initialScale,
                cropImageView.cropRect.centerX(),
                cropImageView.cropRect.centerY());
        cropImageView.setImageToWrapCropBounds(false);
    }

    public final void rotateImage(int rotationValue) {
        // Running animations are cancelled before turning. From 30° with a target of 90, the turn
        // below is 60°; from 0, one left tap gives a turn of -90°.
        cropImageView.cancelAllAnimations();

        // rotationValue is the angle the picture should stand at; postRotate turns by a difference.
        cropImageView.postRotate(
                rotationValue - cropImageView.getCurrentAngle(),
                cropImageView.cropRect.centerX(),
                cropImageView.cropRect.centerY());

        // Re-fits the image to the crop bounds at the new angle.
        cropImageView.setImageToWrapCropBounds(false);
    }

    /**
     * Same colour that onCreate applies to the window's status bar.
     */
    @Override
    public final int getStatusBarColor() {
        return getColor(R.color.edit_normal_fragment_bg_color);
    }

}

/*
 * A full-screen editor where the user touches up a cutout mask over a photo, painting with a brush
 * or an eraser. startForResult stores the photo listener in PhotoSelection and packs the photo
 * lists and flags into the intent; onCreate exits at once if that listener is missing. Otherwise
 * onCreate wires the views and reads the intent, loads the images on a background thread and picks
 * the starting tool. The seek bar listeners and the tool-switch methods share brushSize,
 * eraserSize, offsetSize and cutoutType, so each tool keeps its own width. Saving runs
 * SaveBitmapTask through saveCallback, which returns one photo under "keyOfPhotoFiles" with
 * RESULT_OK.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ironsource.fx_2;
import com.welvelix.photoeditor.ai.remove.view.RemoveContainerView;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;
import com.welvelix.photoeditor.components.cutout.data.CutoutEditType;
import com.welvelix.photoeditor.components.cutout.data.CutoutType;
import com.welvelix.photoeditor.components.cutout.fragment.CutoutListTutorialActivity;
import com.welvelix.photoeditor.components.cutout.view.CircleImageView;
import com.welvelix.photoeditor.components.cutout.view.CutoutDrawView;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.RecommendFunctionExitEditType;
import com.warkiz.tickseekbar.TickSeekBar;
import tracking.EventTracker;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import app.ai.callback.AiTaskListener;
import app.bitmap.SaveBitmapTask;
import app.bitmap.SaveBitmapTask.CutoutLoadListener;
import app.bitmap.CheckerboardDrawable;
import cutout.CutoutTypeAdapter;
import app.assets.DensityUtils;
import app.assets.RecommendedExitEditStore;
import app.assets.UiUtils;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.cutout.guide.CutoutGuideFragment;
import util.CollectionUtils2;
import app.purchase.ProStatusChecker;
import app.label.LoadingViewModel;
import app.callbacks.IntentExtractFunction;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.tasks.ActionClickListener;
import app.remove.ViewTouchListener;
import app.ui.base.BaseActivity;
import app.resource.ServerResourceController;
import app.photo.GlideImageLoader;
import app.photo.PhotoSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handles the cancel, help and save clicks in onClick. Every other control gets its own listener
 * object in onCreate.
 */
@SuppressWarnings("CanBeFinal")
public class FunctionCutoutActivity extends BaseActivity<AiTaskListener> implements View.OnClickListener {
    /**
     * Shared logger for the activity and its anonymous listeners.
     */
    public static final Logger LOG = Logger.forClass(FunctionCutoutActivity.class);

    /**
     * Registered on drawView in onCreate. It drives the two circular magnifiers, and touch-up and
     * stop-touch both hide them.
     */
    public final CutoutDrawView.OnTouchPreviewListener touchPreviewListener = new CutoutDrawView.OnTouchPreviewListener() {
        @Override
        public void onCutoutTouchUp() {
            LOG.debug("onTouchPreviewEnd");
            previewLeft.setVisibility(View.INVISIBLE);
            previewRight.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onCutoutTouchDown() {
            LOG.debug("onCutoutTouchDown");
        }

        /**
         * Shows the area around the finger, radius wide on each side, in the magnifier on the
         * side of the screen away from the finger.
         */
        @Override
        public void onCutoutTouchMove(Bitmap bitmap, float rawX, float rawY, float pointX, float pointY,
                                      float radius, float zoomScale, CutoutEditType editType, float paintSize) {
            // A recycled bitmap cannot be cropped, so a move event that arrives after the bitmap
            // is freed is ignored.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            // The crop square is clamped to the top-left edge. With pointX 20 and radius 60, left
            // becomes 0, not -40.
            int left = Math.max(0, (int) (pointX - radius));
            int top = Math.max(0, (int) (pointY - radius));
            // Width and height are also cut at the right and bottom edges. With a bitmap 500 wide,
            // pointX 480 and radius 60, left is 420 and width is min(80, 120) = 80.
            int width = Math.min(bitmap.getWidth() - left, (int) (radius * 2));
            int height = Math.min(bitmap.getHeight() - top, (int) (radius * 2));
            // A point past the bitmap edge gives a size of zero or less, and createBitmap would
            // reject that.
            if (width <= 0 || height <= 0) {
                return;
            }
            // The magnifier goes to the half of the screen the finger is not on. On a 1080 px wide
            // screen, rawX 300 is below 540, so previewRight shows and previewLeft hides.
            boolean fingerOnLeft = rawX < getResources().getDisplayMetrics().widthPixels / 2f;
            CircleImageView shown = fingerOnLeft ? previewRight : previewLeft;
            CircleImageView hidden = fingerOnLeft ? previewLeft : previewRight;
            // A new cropped bitmap is made on every move event and handed to the visible
            // magnifier.
            shown.setImageBitmap(Bitmap.createBitmap(bitmap, left, top, width, height));
            shown.setVisibility(View.VISIBLE);
            hidden.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPaintViewStopTouch() {
            previewLeft.setVisibility(View.INVISIBLE);
            previewRight.setVisibility(View.INVISIBLE);
        }
    };
    public LottieAnimationView tutorialAnimation;
    /**
     * The path of the first entry in "keyOfPhotoFiles", or one resolved from its uri. Only the
     * subject branch of onCreate fills it.
     */
    public String photoPath;
    /**
     * The path of the first entry in "keyOfOriginalPhoto", or one resolved from its uri. Both
     * onCreate branches need it before loadPhotoInBackground is called.
     */
    public String maskPath;
    public RelativeLayout contentContainer;
    public ImageView saveButton;
    public CutoutDrawView drawView;
    public CircleImageView previewLeft;
    public CircleImageView previewRight;
    /**
     * Writes the slider value into brushSize or eraserSize, whichever matches cutoutType.
     * switchToBrush and switchToEraser then restore that stored width when the user changes tools.
     */
    public final OnSeekChangeListener brushSeekListener = new OnSeekChangeListener() {
        @Override
        public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
            // Once the thumb is released, the draw view is marked stroke-finished and redrawn.
            drawView.strokeFinished = true;
            drawView.invalidate();
        }

        @Override
        public void onSeeking(SeekParams params) {
            // Only BRUSH and ERASER change a width. For any other type, only the label is updated.
            switch (cutoutType) {
                case BRUSH:
                    // The width has a floor of 12. A progress of 5 sets a width of 12.
                    brushSize = Math.max(params.progress, 12);
                    drawView.setBrushStrokeWidth(brushSize);
                    break;
                case ERASER:
                    eraserSize = Math.max(params.progress, 12);
                    drawView.setEraserStrokeWidth(eraserSize);
                    break;
            }
            sizeText.setText(String.format(getString(R.string.graffiti_brush_size), params.progress));
        }

        @Override
        public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
        }
    };
    /**
     * The offset changes live while dragging. On release it also calls setNeedDrawOffset(true) on
     * the draw view.
     */
    public final OnSeekChangeListener offsetSeekListener = new OnSeekChangeListener() {

        @Override
        public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
            drawView.strokeFinished = true;
            drawView.invalidate();
            drawView.setNeedDrawOffset(true);
        }

        @Override
        public void onSeeking(SeekParams params) {
            int threshold = params.progress;
            // Kept in offsetSize so both tool-switch methods can put the offset slider back to the
            // same value.
            offsetSize = threshold;
            drawView.setBrushOffsetSize(threshold);
            offsetSizeText.setText(String.format(getString(R.string.graffiti_brush_size), params.progress));
        }

        @Override
        public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
        }
    };
    public ImageView modeSwitchButton;
    public TickSeekBar progressSeekBar;
    public TickSeekBar offsetSeekBar;
    /**
     * Starting widths for the two tools; each holds its own value from then on. Both are pushed to
     * drawView in onCreate before any slider moves.
     */
    public int brushSize = 30;
    public int eraserSize = 30;
    /**
     * Starts at zero and is set on drawView in onCreate, then changed only by offsetSeekListener.
     */
    public int offsetSize = 0;
    /**
     * The current tool. It decides which width the brush slider edits. onCreate overrides this
     * default through switchToBrush or switchToEraser.
     */
    public CutoutType cutoutType = CutoutType.ERASER;
    public boolean enabled = true;
    public Bitmap bitmap = null;
    public View proBannerPlaceView;
    /**
     * Loading animation
     */
    public FrameLayout loadingModal;
    public FrameLayout saveLoadingLayout;
    public TextView sizeText;
    public TextView offsetSizeText;
    public CutoutTypeAdapter cutoutTypeAdapter;
    public LinearLayout progressContainer;
    public RemoveContainerView drawViewContainer;
    public RelativeLayout twoDragTipContainer;
    public ImageView positionImage;
    public String sourceAction;
    public LoadingViewModel viewModel;
    /**
     * Read from "key_is_change_bg". Picks the "changebg" or "auto" scene value in the exit and
     * apply events.
     */
    public boolean isChangeBg = false;
    /**
     * Read from "key_is_no_subject". When set, onCreate needs only the mask image and starts in
     * brush mode, and the first-edit guide opens on the brush.
     */
    public boolean isNoSubject = false;
    /**
     * Read from "key_is_auto". In the no-subject branch it adds a toast that automatic cutout
     * failed.
     */
    public boolean isAuto = false;
    public FrameLayout adsBottomCardContainer;
    public com.velvotra.core.AdsManager.BannerAdPresenter adsBanner;

    /**
     * Replaced in onCreate by the "KeyOriginalRect" extra, which is null if the caller left it
     * out. updateImageRealRect combines it with the draw view position.
     */
    public RectF originalRect = new RectF();

    /**
     * The only shown place that sets PhotoSelection.listener. It must run before the activity
     * starts, or onCreate finishes at once. The extra keys here match the ones onCreate reads, and
     * the result comes back to the caller under request code 518.
     */
    public static void startForResult(Activity activity, ArrayList photoList, ArrayList originPhotoList,
                          @NonNull GlideImageLoader listeners, boolean isChangeBg, boolean isNoSubject, boolean isAuto, RectF originalRect) {
        if (PhotoSelection.listener != listeners) {
            PhotoSelection.listener = listeners;
        }
        Intent intent = new Intent(activity, FunctionCutoutActivity.class);
        intent.putExtra("keyOfOriginalPhoto", photoList);
        intent.putParcelableArrayListExtra("keyOfPhotoFiles", originPhotoList);
        intent.putExtra("key_is_change_bg", isChangeBg);
        intent.putExtra("key_is_no_subject", isNoSubject);
        intent.putExtra("key_is_auto", isAuto);
        intent.putExtra("KeyOriginalRect", originalRect);
        activity.startActivityForResult(intent, 518);
    }

    public final int getAdPlacementId() {
        return -1;
    }

    public final String getSubtitle() {
        return null;
    }

    public final void initViews() {

    }

    public final void initListeners() {

    }

    @SuppressLint({"RtlHardcoded", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_cutout);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, ApplicationDelegateManager.instance.appConfig.appType != AppType.PhotoArt);
        //SystemBar
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, getResources().getColor(R.color.color_edit_bg, null));
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(getWindow(), getResources().getColor(R.color.color_edit_bg, null));

        // For users without an active pro status, the window gets FLAG_SECURE, which blocks
        // screenshots. The "enable_screenshot" boolean in the "main" preferences turns this off.
        if (!ProStatusChecker.getInstance(this).isProActive()) {
            SharedPreferences sp = getSharedPreferences("main", Context.MODE_PRIVATE);
            // Check if the switch to control screenshot of the edit page is enabled
            if (sp == null || !sp.getBoolean("enable_screenshot", false)) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        // Falls back to an empty string when there is no intent or nothing is extracted. That
        // keeps the equals check at the end of onCreate and the isEmpty check below working on a
        // non-null value.
        sourceAction = (String) Optional.ofNullable(getIntent()).map(new IntentExtractFunction(3)).orElse("");
        ServerResourceController.getInstance().downloadBackdropCategories();
        // Without the listener set by startForResult there is nothing to work with, so the
        // activity closes before it touches any view.
        if (PhotoSelection.listener == null) {
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this).get(LoadingViewModel.class);
        View cancel = findViewById(R.id.cut_left_cancel);
        View btnHelp = findViewById(R.id.iv_cutout_help);
        saveButton = findViewById(R.id.iv_save);

        // The help button shows only when no source action came with the intent.
        btnHelp.setVisibility(TextUtils.isEmpty(sourceAction) ? View.VISIBLE : View.GONE);
        tutorialAnimation = findViewById(R.id.lottie_tutorial);
        // The ripple animation is started but stays hidden here. The help click also hides it.
        tutorialAnimation.setVisibility(View.GONE);
        tutorialAnimation.setAnimation(R.raw.lottie_button_ripple);
        tutorialAnimation.playAnimation();

        cancel.setOnClickListener(this);
        btnHelp.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Save starts disabled. The same view is handed to drawView as resetButton further down,
        // so its enabled state is set by the draw view from then on.
        saveButton.setEnabled(false);
        previewLeft = findViewById(R.id.iv_image_preview_left);
        previewRight = findViewById(R.id.iv_image_preview_right);
        contentContainer = findViewById(R.id.rl_show_cotent_container);
        positionImage = findViewById(R.id.iv_image_position);
        // Checkerboard background behind the cutout canvas
        CheckerboardDrawable.Palette mosaicBuilder = new CheckerboardDrawable.Palette();
        mosaicBuilder.color1 = getResources().getColor(R.color.cutout_mosaic_bg_color_1, null);
        mosaicBuilder.color2 = getResources().getColor(R.color.cutout_mosaic_bg_color_2, null);
        // Size of one checkerboard square behind the canvas.
        mosaicBuilder.tileSize = 30;
        CheckerboardDrawable mosaicDrawable = new CheckerboardDrawable(mosaicBuilder);
        findViewById(R.id.view_draw_container).setBackground(mosaicDrawable);
        drawView = findViewById(R.id.draw_view);
        drawView.setDrawingCacheEnabled(true);
        drawView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        drawView.setBrushStrokeWidth(brushSize);
        drawView.setEraserStrokeWidth(eraserSize);
        drawView.strokeFinished = true;
        drawView.invalidate();
        loadingModal = findViewById(R.id.fl_loading_modal);
        loadingModal.setVisibility(View.INVISIBLE);
        drawView.setLoadingModal(loadingModal);
        drawView.setOnTouchPreviewListener(touchPreviewListener);

        // The magnifier radius is half of 120 dp. It is the radius that onCutoutTouchMove gets
        // back when cropping.
        drawView.setRadius((float) DensityUtils.dpToPx(120.0F) / 2);
        drawView.setBrushOffsetSize(offsetSize);
        ImageView undoButton = findViewById(R.id.btn_cut_undo);
        // Undo and redo start disabled. drawView receives both buttons below, along with their
        // click actions.
        undoButton.setEnabled(false);
        undoButton.setOnClickListener(v -> drawView.onClickUndo());
        ImageView redoButton = findViewById(R.id.btn_cut_redo);
        redoButton.setEnabled(false);
        redoButton.setOnClickListener(v -> drawView.onClickRedo());
        drawView.undoButton = undoButton;
        drawView.redoButton = redoButton;
        drawView.resetButton = saveButton;

        saveLoadingLayout = findViewById(R.id.fl_save_loading);
        modeSwitchButton = findViewById(R.id.iv_mode_switch);
        modeSwitchButton.setImageResource(R.drawable.ic_vector_compared);
        modeSwitchButton.setVisibility(View.VISIBLE);

        modeSwitchButton.setOnTouchListener(new ViewTouchListener(this, 3));
        progressSeekBar = findViewById(R.id.seek_bar_progress);
        offsetSeekBar = findViewById(R.id.seek_bar_offset);
        sizeText = findViewById(R.id.tv_size);
        offsetSizeText = findViewById(R.id.tv_size_offset);

        offsetSizeText.setText(String.format(getString(R.string.remove_brush_size), offsetSize));
        sizeText.setText(String.format(this.getString(R.string.remove_brush_size), brushSize));

        progressContainer = findViewById(net.pubnative.lite.sdk.R.id.progress_container);
        progressSeekBar.setOnSeekChangeListener(brushSeekListener);
        offsetSeekBar.setOnSeekChangeListener(offsetSeekListener);

        // The order ERASER then BRUSH sets the adapter positions 0 and 1. switchToEraser and
        // switchToBrush pass those indices to setSelectedIndex.
        ArrayList<CutoutType> dataList = new ArrayList<>();
        dataList.add(CutoutType.ERASER);
        dataList.add(CutoutType.BRUSH);

        RecyclerView mRecyclerView = findViewById(R.id.recycler_view_bottom);
        // The span count equals the number of types, so both tool buttons sit in one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, dataList.size()));
        cutoutTypeAdapter = new CutoutTypeAdapter(dataList);
        cutoutTypeAdapter.listener = new CutoutTypeSelectedListener(this);
        mRecyclerView.setAdapter(cutoutTypeAdapter);

        twoDragTipContainer = findViewById(R.id.rl_two_drag_tip_container);
        drawViewContainer = findViewById(R.id.draw_view_container);
        // The container is emptied and refilled so it holds exactly the position image and then
        // the draw view, in that order.
        drawViewContainer.removeAllViews();
        drawViewContainer.addView(positionImage);
        drawViewContainer.addView(drawView);
        drawViewContainer.setControllerListener(new CutoutControllerListener(this));
        twoDragTipContainer.setVisibility(View.GONE);

        // Records in the "main" preferences that the cutout screen has been opened.
        SharedPreferences sp = getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sp != null ? sp.edit() : null;
        if (spEditor != null) {
            spEditor.putBoolean("is_cutout_used", true).apply();
        }
        List<Photo> originalPhotoList =
                getIntent().getParcelableArrayListExtra("keyOfOriginalPhoto");
        List<Photo> filesList =
                getIntent().getParcelableArrayListExtra("keyOfPhotoFiles");
        isChangeBg = (getIntent().getBooleanExtra("key_is_change_bg", false));
        isNoSubject = (getIntent().getBooleanExtra("key_is_no_subject", false));
        originalRect = getIntent().getParcelableExtra("KeyOriginalRect");
        isAuto = getIntent().getBooleanExtra("key_is_auto", false);
        // The no-subject case needs only the mask image. If no photo was passed, nothing loads,
        // and the first-edit guide is offered after the first layout.
        if (isNoSubject) {
            if (CollectionUtils2.isEmpty(originalPhotoList)) {
                drawView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself, so the guide check runs once, 20 ms
                                // after the first layout pass.
                                drawView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                new Handler().postDelayed(() -> showGuideIfFirstEdit(), 20);
                            }
                        });
            } else {
                maskPath = originalPhotoList.get(0).path;
                if (TextUtils.isEmpty(maskPath)) {
                    // When the Photo has no path, one is resolved from its uri. If that also comes
                    // back empty, nothing is loaded.
                    maskPath = app.assets.UriPathResolver.getPath(this, originalPhotoList.get(0).uri);
                }
                if (!TextUtils.isEmpty(maskPath)) {
                    loadPhotoInBackground();
                }
            }
            // No-subject editing starts with the brush, which adds area to the mask.
            switchToBrush();
            cutoutTypeAdapter.selectType(CutoutType.BRUSH);
            SharedPreferences sharedPreferences =
                    getSharedPreferences("main",
                            Context.MODE_PRIVATE);
            // Shows the no-main-object toast once the stored guide index is above 2.
            if (sharedPreferences != null && sharedPreferences.getInt("cutout_guide_show_index", 0) > 2) {
                UiUtils.showToast(this, getString(R.string.tv_cutout_no_main_object_tip));
            }
            if (isAuto) {
                UiUtils.showToast(this, getString(R.string.dialog_auto_cutout_failed));
            }
        } else {
            // The subject case needs both lists. If either is empty, only the delayed first-edit
            // guide check runs.
            if (CollectionUtils2.isEmpty(filesList) || CollectionUtils2.isEmpty(originalPhotoList)) {
                drawView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                drawView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                new Handler().postDelayed(() -> showGuideIfFirstEdit(), 20);
                            }
                        });
            } else {
                Photo photo = filesList.get(0);
                maskPath = originalPhotoList.get(0).path;
                if (photo != null) {
                    photoPath = photo.path;
                }
                if (TextUtils.isEmpty(photoPath)) {
                    photoPath = app.assets.UriPathResolver.getPath(this, photo.uri);
                }
                if (TextUtils.isEmpty(maskPath)) {
                    maskPath = app.assets.UriPathResolver.getPath(this, originalPhotoList.get(0).uri);
                }
                // Both paths must be present before loading. If either one fails to resolve, the
                // canvas stays empty.
                if (!TextUtils.isEmpty(photoPath) && !TextUtils.isEmpty(maskPath)) {
                    loadPhotoInBackground();
                }
            }
            // With a detected subject, editing starts with the eraser.
            switchToEraser();
            cutoutTypeAdapter.selectType(CutoutType.ERASER);
        }

        adsBottomCardContainer = findViewById(R.id.ads_bottom_card_container);
        proBannerPlaceView = findViewById(R.id.bottom_banner_pro_place_view);
        proBannerPlaceView.setOnClickListener(new ActionClickListener(this, 24));
        // The bottom banner is created only for users without an active pro status. For pro users
        // the container is hidden.
        if (adsBottomCardContainer != null) {
            if (ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
                adsBottomCardContainer.setVisibility(View.GONE);
            } else if (adsBottomCardContainer != null) {
                adsBanner = com.velvotra.core.AdsManager.getInstance().createBannerAd(this,
                        adsBottomCardContainer, "B_EditPageBottom", new FunctionCutoutAdListener(this));
            }
        }
        // Opening from the "edit_cutout" action stores CUTOUT as the recommended exit edit.
        if (sourceAction.equals("edit_cutout")) {

            RecommendedExitEditStore.getInstance(this)
                    .saveRecommendedExitEdit(this, RecommendFunctionExitEditType.CUTOUT);
        }
    }

    /**
     * Each call creates a new single-thread executor and runs one loading task on it, off the main
     * thread.
     */
    public final void loadPhotoInBackground() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new fx_2(this, 26));
    }

    /**
     * Called just before saving, so the draw view gets its image rectangle from the current
     * layout. The helper combines originalRect with the position from getDrawViewRealPosition.
     */
    public final void updateImageRealRect() {
        drawView.setImageRealRectF(androidx.browser.customtabs.b_2.r(originalRect, getDrawViewRealPosition()));
    }

    /**
     * Left and top come from the position image's drawable bounds, while right and bottom are the
     * container's width and height. With bounds starting at (40, 100) and a 1080x1500 container,
     * the result is (40, 100, 1080, 1500). With no drawable, the rect stays all zeros.
     */
    public final RectF getDrawViewRealPosition() {
        Drawable drawable = positionImage.getDrawable();
        RectF rectF = new RectF();
        if (drawable != null) {
            Rect bounds = drawable.getBounds();
            rectF.set(bounds.left, bounds.top, drawViewContainer.getWidth(), drawViewContainer.getHeight());
        }
        LOG.debug("getDrawViewRealPosition = " + rectF);
        return rectF;
    }

    /**
     * The flag defaults to true, and a missing preferences object also counts as a first edit. The
     * flag is cleared before the guide is shown, so the guide opens automatically only once.
     */
    public final void showGuideIfFirstEdit() {
        SharedPreferences sp =
                getSharedPreferences("main",
                        Context.MODE_PRIVATE);
        boolean first_cutout = sp == null || sp.getBoolean("is_Cutout_First_Edit", true);
        if (first_cutout) {
            // first, the saved flag is not shown, and after entering the cutout, the dialog box will be displayed
            SharedPreferences sharedPreferences =
                    getSharedPreferences("main",
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor =
                    sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("is_Cutout_First_Edit", false);
                editor.apply();
            }
            // The guide opens on the tool this edit starts with: brush for no-subject, eraser
            // otherwise.
            showCutoutGuide(isNoSubject ? CutoutType.BRUSH : CutoutType.ERASER, true);
        }
    }

    /**
     * resetOnDetach and the CutoutCallback are handed to the fragment, which is shown under the
     * tag "CutoutGuideFragment".
     */
    public final void showCutoutGuide(CutoutType cutoutType, boolean resetOnDetach) {
        int defaultIndex = CutoutGuideFragment.defaultIndex;
        Bundle bundle = new Bundle();
        CutoutGuideFragment fragment = new CutoutGuideFragment();
        fragment.setArguments(bundle);
        fragment.cutoutType = cutoutType;
        fragment.resetOnDetach = resetOnDetach;
        fragment.listener = new CutoutCallback(this);
        fragment.showSafely(this, "CutoutGuideFragment");
    }


    /**
     * Puts brushSize back into both drawView and the brush slider. The offset slider gets the
     * shared offsetSize, which carries over between tools. Index 1 matches the BRUSH position in
     * the adapter list.
     */
    public final void switchToBrush() {
        EventTracker.getInstance().trackEvent("cut_switch_brush", null);
        drawView.setIsEnabled(true);
        drawView.maskMode = false;
        drawView.invalidate();
        drawView.setEditType(CutoutEditType.BRUSH);
        drawView.setBrushStrokeWidth(brushSize);
        progressSeekBar.setProgress(brushSize);
        offsetSeekBar.setProgress(offsetSize);
        progressContainer.setVisibility(View.VISIBLE);
        cutoutType = CutoutType.BRUSH;
        cutoutTypeAdapter.setSelectedIndex(1);
    }

    /**
     * The eraser version of switchToBrush: it restores eraserSize and selects adapter index 0.
     */
    public final void switchToEraser() {
        EventTracker.getInstance().trackEvent("cut_switch_Eraser", null);
        drawView.setIsEnabled(true);
        drawView.maskMode = false;
        drawView.invalidate();
        drawView.setEditType(CutoutEditType.ERASER);
        drawView.setEraserStrokeWidth(eraserSize);
        progressSeekBar.setProgress(eraserSize);
        offsetSeekBar.setProgress(offsetSize);
        progressContainer.setVisibility(View.VISIBLE);
        cutoutType = CutoutType.ERASER;
        cutoutTypeAdapter.setSelectedIndex(0);
    }

    @Override
    public final void onBackPressed() {
        // The exit event is logged after the default back handling, with "changebg" or "auto" as
        // its scene.
        super.onBackPressed();
        Map<String, Object> properties = new HashMap<>();
        String scene = isChangeBg ? "changebg" : "auto";
        properties.put("scene", scene);
        EventTracker.getInstance().trackEvent("CLK_ExitRecutout",
                properties);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only these three ids are handled. Clicks from any other view do nothing.
        final int viewId = v.getId();
        if (viewId == R.id.cut_left_cancel) {
            EventTracker.getInstance().trackEvent("CLK_ExitCutout", null);
            onBackPressed();
        } else if (viewId == R.id.iv_cutout_help) {
            if (this.tutorialAnimation != null) {
                this.tutorialAnimation.setVisibility(View.GONE);
            }
            Intent intent = new Intent(this, CutoutListTutorialActivity.class);
            // The tutorial is started with FLAG_ACTIVITY_NEW_TASK and the "Cutout" tutorial type.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_tutorial_type", "Cutout");
            startActivity(intent);
        } else if (viewId == R.id.iv_save) {
            if (drawView == null) {
                return;
            }
            Map<String, Object> properties = new HashMap<>();
            String scene = isChangeBg ? "changebg" : "auto";
            properties.put("scene", scene);
            EventTracker.getInstance().trackEvent("CLK_ApplyRecutout",
                    properties);
            // The save overlay is shown before the task starts. saveCallback hides it again on
            // both success and error.
            if (saveLoadingLayout != null) {
                saveLoadingLayout.setVisibility(View.VISIBLE);
            }
            // The image rectangle must be current before SaveBitmapTask asks provideBitmap for the
            // mask.
            updateImageRealRect();
            app.task2.AsyncTaskRunner.execute(new SaveBitmapTask(saveCallback), new Void[0]);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The banner exists only if it was created in onCreate, so every lifecycle hook checks for
        // null.
        com.velvotra.core.AdsManager.BannerAdPresenter banner = adsBanner;
        if (banner != null) {
            banner.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        com.velvotra.core.AdsManager.BannerAdPresenter banner = adsBanner;
        if (banner != null) {
            banner.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pro status is checked again on each resume, so a purchase made while away hides the
        // banner container.
        if (ProStatusChecker.getInstance(this).isProActive()) {
            adsBottomCardContainer.setVisibility(View.GONE);
        } else {
            com.velvotra.core.AdsManager.BannerAdPresenter banner = adsBanner;
            if (banner != null) {
                banner.resume();
            }
        }
    }

    /**
     * On error, the overlays are hidden and the draw view is enabled again, so the user can retry;
     * a log line is written.
     */
    public final CutoutLoadListener saveCallback = new CutoutLoadListener() {
        @Override
        public void onError(Exception e) {
            LOG.error("saving error: " + e.getMessage(), null);
            drawView.setIsEnabled(true);
            loadingModal.setVisibility(View.GONE);
            if (saveLoadingLayout != null) {
                saveLoadingLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSuccess(Uri resultUri) {
            // After a save, the activity returns one photo info built from resultUri. It goes
            // under "keyOfPhotoFiles", the same key used for the input files, with RESULT_OK, and
            // the activity then finishes.
            drawView.maskMode = false;
            drawView.invalidate();
            drawView.setIsEnabled(true);
            loadingModal.setVisibility(View.GONE);
            if (saveLoadingLayout != null) {
                saveLoadingLayout.setVisibility(View.GONE);
            }
            ArrayList resultList = new ArrayList<>();
            resultList.add(DensityUtils.getPhotoInfo(FunctionCutoutActivity.this, resultUri));
            Intent data = new Intent();
            data.putExtra("keyOfPhotoFiles", resultList);
            setResult(Activity.RESULT_OK, data);
            FunctionCutoutActivity.this.finish();
        }

        @Override
        public void onStart() {
            // Show loading indicator and disable buttons if needed
            loadingModal.setVisibility(View.VISIBLE);
            drawView.setIsEnabled(false);
            drawView.maskMode = false;
            drawView.invalidate();
        }

        @Override
        public Bitmap provideBitmap() {
            // The mask is rebuilt with every stroke before it is read: the rebuild that
            // updateImageRealRect queued runs in the background and may not have come in yet.
            try {
                drawView.maskBitmap = new cutout2.ClearMaskTask(drawView).doInBackground();
            } catch (Throwable e) {
                // If the rebuild throws, the error is only logged, and the draw view's current
                // mask is still returned.
                LOG.error("mask rebuild error: " + e.getMessage(), null);
            }
            // Get the current mask Bitmap from DrawView
            return drawView.getCurrentMaskBitmap();
        }
    };
}

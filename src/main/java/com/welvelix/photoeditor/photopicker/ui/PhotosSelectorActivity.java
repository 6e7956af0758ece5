/*
 * Runs the photo picker screen. It reads the start options from the launching intent and wires
 * three lists: album names, the grid of the current album's photos, and a horizontal strip of
 * chosen photos. Album data is loaded once storage permission is present, and the chosen photos
 * are handed to the next editor page when the user is done. selectedPhotos is shared by reference
 * with the grid adapter and the strip adapter, so it is always cleared and refilled in place.
 * PhotoSelector.selectedPhotos keeps a parallel global list, which setSelectedPhotos copies back
 * in. Album data reaches refreshAlbums through the album listeners and the sticky
 * UpdateAlbumsEvent, and interstitials are attempted on entry, on done and on back.
 */
package com.welvelix.photoeditor.photopicker.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.velvotra.core.AdsManager;
import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.model.PhotoSelectStartSource;
import com.welvelix.photoeditor.main.model.StartupSelectMode;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.DispatchRunnable;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import com.welvelix.photoeditor.photopicker.StartType;
import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;
import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridImageEditorActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import editor.picker.AlbumAdapter;
import editor.picker.LayoutPreviewAdapter;
import editor.picker.PhotoSelectorAdapter;
import editor.picker.SelectedPhotoAdapter;

import ads.helper.AdManager;
import adloader.BottomBannerAdLoader;
import ads.helper.PromotionAdManager;

import app.aifeature.AiFeatureLauncher;

import app.photo.source.AlbumItem;
import app.photo.source.MediaSourceList;

import app.album.AlbumOrderComparator;

import tracking.EventTracker;

import ui.base2.BaseActivity;

import app.image.BitmapUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ads.max.CallbackDispatcher;

import app.dialog3.ClickDispatcher;

import app.log2.AppContextHolder;
import app.log2.Logger;

import device.AppInfo;

import permissiondialog.PermissionDialog;

import drag.ItemMoveCallback;
import drag.SelectionEventListener;

import app.event.banner.IndexHolder;
import app.event.banner.ReservedTypeB;
import app.event.banner.SelectedPhotoChangeEvent;
import app.event.banner.SelectedPhotoListChangeEvent;
import app.event.banner.UpdateAlbumsEvent;
import event.SceneExitEvent;

import app.photo.GlideImageLoader;

import app.purchase.PhotoPickerLauncher;
import app.purchase.PosterSelectCallback;
import app.purchase.ProStatusChecker;

import app.remove.LayoutReadyListener;

import loader.LoadPhotosRunnable;

import media.MediaQuery;
import storage.PermissionHelper;

import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionUtils;

import photoload.PhotoLoadTask;

import poster2.PosterLauncher;

import app.layout.task.PosterLoadTask;


import app.config2.RemoteConfigManager2;

import app.photo.PhotoSelection;


import app.photopicker.listeners.HideOnAnimationEndListener;
import app.photopicker.listeners.PhotoBitmapLoadTask;
import app.photopicker.listeners.PhotoSelectCallback;
import app.photopicker.listeners.PhotoSelectorAdRemover;
import app.photopicker.listeners.SelectorToolbarAnimator;

import app.splicing.ExitConfirmDialog;

import app.bitmap.CutoutLauncher;

import app.assets.DensityUtils;
import app.assets.FileUriUtils;
import app.assets.MediaScanHelper;
import app.assets.NavigationStack;
import app.assets.PathHelper;

import photo.select.PhotoSelector;

import app.task2.AsyncTaskRunner;

import util.CollectionUtils2;

/**
 * This activity shows the list of photo albums and photos for the photo picker.
 */
public class PhotosSelectorActivity extends BaseActivity implements View.OnClickListener,
        AlbumAdapter.AlbumSelectListener, PhotoSelectorAdapter.PhotoSelectorListener,
        SelectedPhotoAdapter.OnItemRemoveListener, SelectionEventListener,
        PermissionUtils.PermissionCallback, LayoutPreviewAdapter.LayoutPreviewHost {

    public static final Logger LOG = Logger.getLogger(PhotosSelectorActivity.class);

    // Views
    public RecyclerView selectedPhotosRecycler;

    /**
     * Made visible by loadPhotos and hidden again by refreshAlbums once the first album's photos
     * have been bound.
     */
    public FrameLayout progressBarContainer;
    public FrameLayout topBannerContainer;
    /**
     * Created by loadAds on phones for non-pro users, and on tablets in the layout start type;
     * paused and resumed with the activity and destroyed in onDestroy.
     */
    public AdsManager.BannerAdPresenter topBannerPresenter;
    public FrameLayout fragmentContainer;

    /**
     * Count label in the collapsed bottom bar; tapping it runs toggleBottomBar just like the fold
     * and preview icons.
     */
    public TextView countShrinkText;
    /**
     * shrinkView and expandView are swapped at the end of each toggleBottomBar animation, so
     * exactly one of them is visible after a run.
     */
    public View shrinkView;
    public View expandView;
    /**
     * Ripple animation that is shown until the user first opens the album list; hideAlbumGuide
     * stores a preference flag so later visits skip it. May be absent from the layout, hence
     * nullable.
     */
    @Nullable
    public LottieAnimationView albumGuideView;

    /**
     * Bottom banner area used on tablets; the bottom bar is laid out ABOVE it for non-pro users
     * and aligned to the parent bottom once it is hidden.
     */
    @Nullable
    public ViewGroup bottomAdContainer;
    /**
     * Placeholder view put into the top banner container; a non-null value means it was already
     * added, which keeps onCreate and loadAds from adding a second one.
     */
    public View topBannerPlaceholder = null;
    public RecyclerView photosRecycler;
    public TextView albumNameText;
    public TextView albumNameLabel;
    public RecyclerView albumsRecycler;
    @Nullable
    public ViewGroup bottomCardContainer;
    /**
     * Flipped at the end of every toggleBottomBar run. True means the last run slid the bar up to
     * translation 0 and showed expandView. False means it slid the bar down by the preview height
     * and showed shrinkView. toggleLayoutPanel reads it when closing to bring the bar back.
     */
    public boolean albumExpanded = false;

    // Variables
    public File cameraFile;

    /**
     * Read when the camera result (request 11) arrives on API levels above P, in place of
     * cameraFile.
     */
    public Uri cameraUri = null;

    /**
     * Photos of the album shown in the grid. onAlbumSelected and refreshAlbums clear and refill it
     * in place, because the same list object is handed to photoAdapter.setPhotos. selectPhotoAt
     * indexes into it by grid position.
     */
    public final ArrayList<Photo> albumPhotos = new ArrayList<>();

    /**
     * Source of album lists. handleCameraPhoto falls back to AlbumModel.getInstance() when it is
     * null, while refreshAlbums returns without doing anything in that case.
     */
    public AlbumModel albumModel;

    /**
     * showAnimator and hideAnimator are built together on the first toggleAlbumPanel call and then
     * reused for every later show or hide.
     */
    public AnimatorSet showAnimator;
    public AnimatorSet hideAnimator;

    public AlbumAdapter albumAdapter;
    public PhotoSelectorAdapter photoAdapter;
    public SelectedPhotoAdapter selectedAdapter;
    public ItemTouchHelper itemTouchHelper;
    public PromotionAdManager promotionAdManager;
    @Nullable
    public BottomBannerAdLoader bottomBannerAd;

    /**
     * Index of the album whose photos fill the grid, updated only when an ordinary album is picked
     * in onAlbumSelected.
     */
    public int albumIndex;
    public TextView selectedInfoText;
    public TextView countText;
    public TextView titleText;
    public LinearLayout bottomBar;
    /**
     * Copied from PhotoSelection.pageIndex in onCreate. A value of 1 switches the screen to its
     * single-select layout: no bottom bar, and the album chooser sits in the top bar.
     */
    public int maxSelectCount;
    public RelativeLayout previewContainer;
    public TextView messageText;
    public AppCompatTextView doneButton;
    public View topView;

    public Vibrator vibrator;
    public RecyclerView layoutPreviewRecycler;
    public LayoutPreviewAdapter layoutPreviewAdapter;
    /**
     * layoutList and layoutBitmaps are handed to layoutPreviewAdapter when the layout panel
     * closes.
     */
    public ArrayList layoutList;
    public ArrayList layoutBitmaps;

    public int thresholdPx;
    /**
     * Whether the layout preview panel is open; updateLayoutPanel animates only on changes between
     * closed and open, so repeated calls do not replay the slide.
     */
    public boolean layoutShown = false;

    /**
     * While true, updateLayoutPanel returns early and leaves the layout panel as it is.
     */
    public boolean isLoadingPhotos;
    public LinearLayout albumListContainer;

    /**
     * Set at the start of loadPhotos, so onResume starts a load only once per activity instance
     * even if it runs again before the load finishes.
     */
    public boolean hasLoadedPhotos = false;

    /**
     * The single list instance shared with photoAdapter and selectedAdapter. Code here mutates it
     * with clear, add and addAll rather than reassigning it, so both adapters keep seeing the
     * current selection.
     */
    public volatile ArrayList<Photo> selectedPhotos = new ArrayList<>();

    /**
     * startupMode, jumpFunctionType and startType are cast straight from intent extras in onCreate
     * and stay null when the extra is missing. A null startupMode matches no demo branch in
     * refreshAlbums.
     */
    public StartupSelectMode startupMode = StartupSelectMode.NORMAL;

    public SubMenuEditToolBarType jumpFunctionType = null;

    /**
     * Drives isEditType, the layout panel and done-button text on this screen; launchNextScene
     * instead switches on PhotoPickerLauncher's own startType.
     */
    public StartType startType = StartType.LAYOUT;

    /**
     * Only the share-edit and quick-start values change behaviour here: the share-edit value
     * auto-finishes after albums load, and both skip the entry interstitial in onResume.
     */
    public PhotoSelectStartSource startSource = PhotoSelectStartSource.NORMAL;

    public boolean supportAnyNumber = false;

    /**
     * Set when an interstitial is started from done or back, or when the entry ad reports it was
     * shown. While true, neither path tries another one; launchNextScene clears it.
     */
    public boolean adShown = false;

    /**
     * Set by launchNextScene so that the next onResume uses the edit-back interstitial scene
     * instead of the enter scene, and cleared once that scene name is chosen.
     */
    public boolean fromEditBack = false;

    public boolean pendingStart;

    /**
     * A value of -1 makes refreshAlbums replace albumPhotos with the first album. Any other value
     * makes it append only the tail from this index and then reset to -1. For example, 40 with 40
     * photos held and 100 loaded appends the 60 photos at 40..99.
     */
    public int processedIndex = -1;

    public boolean fromCamera = false;

    /**
     * Set in onCreate and launchNextScene; the next onResume tries the entry interstitial once and
     * clears it whatever the outcome.
     */
    public boolean pendingAdShow;

    /**
     * Registered on the photo grid's view tree in onCreate and removed in onDestroy, so it stops
     * receiving layout passes after the activity is gone.
     */
    public final LayoutReadyListener layoutReadyListener = new LayoutReadyListener(this, 1);


    /**
     * Builds the screen in one pass. It reads the intent extras, finds the views, wires the three
     * recycler views, and then either loads photos and ads at once or asks for storage permission
     * first. selectedPhotos is handed to both adapters before any data arrives, which is why later
     * code only edits that list in place.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_selector);

        l1_2.j();

        // Installs the Glide-based loader globally when none is registered, so later reads of
        // PhotoSelection.listener find one.
        if (PhotoSelection.listener == null) {
            LOG.info("imageEngine is null");
            PhotoSelection.listener = GlideImageLoader.getInstance();
        }

        maxSelectCount = PhotoSelection.pageIndex;
        EventBus.getDefault().register(this);

        // Sets need_show_recommend_dialog to true in the "main" preferences on every creation; a
        // missing preferences object simply skips the write.
        SharedPreferences recommendPrefs = getSharedPreferences("main", MODE_PRIVATE);
        SharedPreferences.Editor recommendEditor = recommendPrefs == null ? null : recommendPrefs.edit();
        if (recommendEditor != null) {
            recommendEditor.putBoolean("need_show_recommend_dialog", true);
            recommendEditor.apply();
        }
        Intent intent = getIntent();
        // Only the start source has a default (NORMAL). The other extras are cast as they are and
        // may be null, which later code tolerates: startType is null-checked in finishSelection
        // and compares false in isEditType.
        Serializable serializable = intent.getSerializableExtra("select_start_source");
        startSource = serializable == null ? PhotoSelectStartSource.NORMAL : (PhotoSelectStartSource) serializable;
        startupMode = (StartupSelectMode) intent.getSerializableExtra("startup_mode");
        jumpFunctionType = (SubMenuEditToolBarType) intent.getSerializableExtra("jump_function_type");
        startType = (StartType) intent.getSerializableExtra("startup_type");
        supportAnyNumber = intent.getBooleanExtra("support_any_number", false);

        // The entry event is tracked only when a jump function was supplied, with its enum name in
        // lower case as the function parameter.
        if (jumpFunctionType != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("function", jumpFunctionType.name().toLowerCase());
            EventTracker.getInstance().trackEvent("ACT_EnterPicSelect", params);
        }
        // Makes the first onResume attempt the entry interstitial.
        pendingAdShow = true;

        topBannerContainer = findViewById(R.id.ads_select_top_card_container);

        bottomAdContainer = findViewById(R.id.view_ad_bottom_container);

        bottomCardContainer = findViewById(R.id.ads_photo_selector_bottom_card_container);

        ImageView back = findViewById(R.id.iv_photo_selector_back);
        back.setOnClickListener(this);
        fragmentContainer = findViewById(R.id.fragment_photo_select);

        View cl_show_albums = findViewById(R.id.ll_photo_selector_album_items);
        cl_show_albums.setOnClickListener(this);
        albumNameText = findViewById(R.id.tv_photo_selector_album_items);
        ImageView iv_close = findViewById(R.id.iv_album_close);
        iv_close.setOnClickListener(this);
        selectedInfoText = findViewById(R.id.tv_current_selected);
        countText = findViewById(R.id.tv_count_selected);
        countShrinkText = findViewById(R.id.tv_count_selected_shrink);
        countShrinkText.setOnClickListener(this);
        View arrow = findViewById(R.id.iv_preview_images);
        arrow.setOnClickListener(this);

        View fold = findViewById(R.id.iv_photo_selector_fold);
        fold.setOnClickListener(this);
        ImageView empty = findViewById(R.id.iv_photo_selector_empty);

        empty.setOnClickListener(this);

        titleText = findViewById(com.elvalia.croppylib.R.id.tv_title);
        topView = findViewById(R.id.selector_photos_top_view);

        progressBarContainer = findViewById(R.id.view_progress_bar_container);
        bottomBar = findViewById(R.id.ll_bottom_bar);
        previewContainer = findViewById(R.id.rl_photo_selector_preview_container);
        messageText = findViewById(com.elvalia.croppylib.R.id.tv_message);
        // The hint text comes from PhotoSelection.tag and is shown while nothing is selected;
        // updateDoneButton hides it once a photo is chosen.
        messageText.setText(PhotoSelection.tag);
        doneButton = findViewById(com.elvalia.croppylib.R.id.btn_done);
        doneButton.setOnClickListener(this);
        // Edit start types continue as soon as a photo is picked, so the done button stays
        // invisible for them from the start.
        if (isEditType()) {
            doneButton.setVisibility(View.INVISIBLE);
        }
        albumGuideView = findViewById(R.id.lav_photo_selector_album_guide);
        layoutPreviewRecycler = findViewById(R.id.recyclerview_preview_layouts);
        layoutPreviewAdapter = new LayoutPreviewAdapter();
        // The preview adapter calls back into this activity through host, matching the
        // LayoutPreviewHost interface this class implements.
        layoutPreviewAdapter.host = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutPreviewRecycler.setLayoutManager(linearLayoutManager);
        layoutPreviewRecycler.setAdapter(layoutPreviewAdapter);

        shrinkView = findViewById(R.id.rl_shrink);
        expandView = findViewById(R.id.rl_expand);
        final @NonNull View showAlbum = findViewById(R.id.cl_show_all_albums);
        showAlbum.setOnClickListener(this);
        albumNameLabel = findViewById(R.id.tv_show_selector_album_name);

        // In single select, the album chooser replaces the title in the top bar; in multi select,
        // the title shows and the chooser lives in the bottom bar.
        if (maxSelectCount == 1) {
            titleText.setVisibility(View.GONE);
            showAlbum.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            showAlbum.setVisibility(View.GONE);
        }
        albumListContainer = findViewById(R.id.rl_photo_selector_album_items);
        albumListContainer.setOnClickListener(this);
        albumsRecycler = findViewById(R.id.recyclerview_photo_selector_album_items);
        LinearLayoutManager albumLayoutManager = new LinearLayoutManager(this);
        albumsRecycler.setLayoutManager(albumLayoutManager);
        albumAdapter = new AlbumAdapter(this, this);
        albumsRecycler.setAdapter(albumAdapter);

        photosRecycler = findViewById(R.id.recyclerview_photo_selector_photos);
        // Change animations are switched off and the item animator is then removed entirely, so
        // the frequent notifyItemRangeChanged calls in refreshPhotoViews redraw cells in place.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) photosRecycler.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        photoAdapter = new PhotoSelectorAdapter(this, PhotoSelection.hasChanged, this);
        // The grid adapter gets the same list object as this activity, so its selected marks
        // follow every in-place edit after a notify.
        photoAdapter.selectedPhotos = selectedPhotos;
        photoAdapter.notifyDataSetChanged();
        // The column count comes from an integer resource, so it can differ per screen
        // configuration.
        int columns = getResources().getInteger(R.integer.photos_columns);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columns);
        photosRecycler.setLayoutManager(gridLayoutManager);
        photosRecycler.setItemAnimator(null);
        photosRecycler.setAdapter(photoAdapter);

        // With no bottom bar in single select, the grid's bottom margin is zeroed so the grid
        // fills the freed space.
        if (maxSelectCount == 1) {
            bottomBar.setVisibility(View.GONE);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) fragmentContainer.getLayoutParams();
            rl.bottomMargin = 0;
            fragmentContainer.setLayoutParams(rl);
        }

        selectedPhotosRecycler = findViewById(R.id.rv_preview_selected_photos);
        LinearLayoutManager selectedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selectedPhotosRecycler.setLayoutManager(selectedLayoutManager);
        selectedAdapter = new SelectedPhotoAdapter(this, this, selectedPhotos, this);
        selectedPhotosRecycler.setAdapter(selectedAdapter);

        // An ItemTouchHelper attached to the chosen-photo strip routes drag gestures to
        // ItemMoveCallback, which works on selectedAdapter.
        ItemMoveCallback moveCallback = new ItemMoveCallback(selectedAdapter, vibrator);
        itemTouchHelper = new ItemTouchHelper(moveCallback);
        itemTouchHelper.attachToRecyclerView(selectedPhotosRecycler);

        SharedPreferences guidePrefs = getSharedPreferences("main", MODE_PRIVATE);
        // A missing preferences object counts as "not shown yet", so the ripple guide plays.
        if (guidePrefs == null || !guidePrefs.getBoolean("is_shown_photo_selector_album_guide", false)) {
            if (albumGuideView != null) {
                albumGuideView.setVisibility(View.VISIBLE);
                albumGuideView.setAnimation(R.raw.lottie_button_ripple);
                albumGuideView.playAnimation();
            }
        }
        // Pins the bottom bar to the bottom; the tablet non-pro branch below adds an ABOVE rule to
        // sit it over the ad container instead.
        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBar.setLayoutParams(bottomLayoutParams);

        // Load photos only when the permission is granted.
        if (PermissionUtils.hasPermissions(this, PermissionHelper.getPermissions())) {
            loadPhotos(false);
            loadAds();
        } else {
            // Without permission, loadAds is not called yet, since onPermissionsGranted calls it
            // later. The ad containers are still arranged here the same way loadAds would arrange
            // them, but no banner is loaded.
            if (ProStatusChecker.getInstance(this).isProActive()) {
                if (AppInfo.isTablet()) {
                    if (bottomAdContainer != null) {
                        bottomAdContainer.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        bottomBar.setLayoutParams(layoutParams);
                    }
                } else {
                    topBannerContainer.setVisibility(View.GONE);
                }
            } else if (AppInfo.isTablet()) {
                if (bottomAdContainer != null) {
                    bottomAdContainer.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ABOVE, R.id.view_ad_bottom_container);
                    bottomBar.setLayoutParams(layoutParams);
                }
            } else if (topBannerContainer.getVisibility() != View.VISIBLE && topBannerPlaceholder == null) {
                topBannerContainer.setVisibility(View.VISIBLE);
                View placeholder = LayoutInflater.from(this).inflate(
                        R.layout.view_edit_banner_placeholder, null);
                placeholder.setOnClickListener(new ViewClickHandler(this, 21));
                topBannerContainer.addView(placeholder);
                topBannerPlaceholder = placeholder;
            }

            // Request storage permission.
            PermissionDialog dialog = PermissionDialog.newInstance(1);
            dialog.show(getSupportFragmentManager(), "PermissionGrantDialogFragment");
        }

        // Created after the permission branch; every ad path that uses it null-checks it first.
        promotionAdManager = new PromotionAdManager(this, "I_PhotoMultiSelect");
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        layoutList = new ArrayList<>();
        layoutBitmaps = new ArrayList<>();
        // 60 dp in pixels: the size of the photo thumbnails drawn in the layout previews.
        thresholdPx = SizeUtils.dp2px(60.0F);
        // Pairs with the removal in onDestroy; without that removal the listener would outlive the
        // activity on this view tree.
        photosRecycler.getViewTreeObserver().addOnGlobalLayoutListener(layoutReadyListener);

        if (startSource == PhotoSelectStartSource.FromExternShareEdit) {
            EventTracker.getInstance().trackEvent("select_photo_from_share_edit", null);
        }

        // Records in the "main" preferences that the picker page has been entered at least once.
        SharedPreferences enterPrefs = getSharedPreferences("main", MODE_PRIVATE);
        SharedPreferences.Editor enterEditor = enterPrefs == null ? null : enterPrefs.edit();
        if (enterEditor != null) {
            enterEditor.putBoolean("key_hasEnterPhotoSelectPage", true);
            enterEditor.apply();
        }

        // The scene name depends on fromEditBack, which is cleared here so that a later entry
        // counts as a fresh enter.
        String scene;
        if (fromEditBack) {
            scene = "I_PhotoMultiSelectEditBack";
            fromEditBack = false;
        } else {
            scene = "I_PhotoMultiSelectEnter";
        }
        AdManager.showInterstitial(scene);
    }

    /**
     * If only one photo is selected, a preview tip of the layout mode will pop up
     * If more than one photo is selected, the layout will be previewed
     */
    public final void updateLayoutPanel() {
        // Works only for the layout start type and not while photos are loading. An empty
        // selection closes the panel if it is open, and the first photo opens it; the panel's
        // start listener then loads bitmaps. Every other case reloads preview bitmaps on an IO
        // thread through PhotoBitmapLoadTask without animating. Those cases include more photos,
        // or a single photo while the panel is already open.
        if (isLoadingPhotos) {
            return;
        }
        if (startType != StartType.LAYOUT) {
            return;
        }
        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
            if (layoutShown) {
                layoutShown = false;
                toggleLayoutPanel(false);
            }
            return;
        }

        if (selectedPhotos.size() == 1 && !layoutShown) {
            layoutShown = true;
            toggleLayoutPanel(true);
            return;
        }

        ThreadUtils.executeByIo(new PhotoBitmapLoadTask(this, selectedPhotos));
    }

    /**
     * Shows the banner ads of this page, or hides their containers for pro users.
     */
    public final void loadAds() {
        // There are three cases. Pro users get the containers hidden: the bottom one on tablets,
        // the top one on phones. Non-pro tablets outside the layout start type get a bottom
        // banner. Everyone else, including tablets in the layout start type, gets the top banner.
        if (ProStatusChecker.getInstance(this).isProActive()) {
            if (AppInfo.isTablet()) {
                if (bottomAdContainer != null) {
                    bottomAdContainer.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    bottomBar.setLayoutParams(layoutParams);
                }
            } else {
                topBannerContainer.setVisibility(View.GONE);
            }
        } else if (AppInfo.isTablet() && StartType.LAYOUT != startType) {
            // Loads the bottom banner only while the activity is alive, both containers exist, and
            // no loader was made before, so a second call does not load it twice.
            if (!isFinishing() && !isDestroyed() && bottomAdContainer != null && bottomCardContainer != null
                    && bottomBannerAd == null) {
                bottomBannerAd = new BottomBannerAdLoader(this);
                // A remote config flag picks the collapsible scene name and is passed again as the
                // collapsible argument; with the flag false the plain bottom scene is used.
                String scene = RemoteConfigManager2.getInstance().getBoolean("app_PhotoSelectorBottomBannerAdCollapsible", false)
                        ? "B_PhotoSelectorPageBottomCollapsible" : "B_PhotoSelectorPageBottom";
                bottomBannerAd.load(this, scene, bottomAdContainer, bottomCardContainer,
                        RemoteConfigManager2.getInstance().getBoolean("app_PhotoSelectorBottomBannerAdCollapsible", false),
                        new AdsManager.BannerAdListener() {
                        });
            }
        } else {
            // Adds the placeholder only once, using the same guard as onCreate, before the banner
            // is requested.
            if (topBannerContainer.getVisibility() != View.VISIBLE && topBannerPlaceholder == null) {
                topBannerContainer.setVisibility(View.VISIBLE);
                View placeholder = LayoutInflater.from(this).inflate(
                        R.layout.view_edit_banner_placeholder, null);
                placeholder.setOnClickListener(new ClickDispatcher(this, 17));
                topBannerContainer.addView(placeholder);
                topBannerPlaceholder = placeholder;
            }
            // Each call creates a new presenter and replaces the stored reference, which onPause,
            // onResume and onDestroy then act on.
            topBannerPresenter = AdsManager.getInstance().createBannerAd(this, topBannerContainer,
                    "B_PhotoSelectTopBanner", new PhotoSelectorAdRemover(this));
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Handles a reused instance by clearing the global selection. The count is taken first and
        // index 0 is removed that many times, so each removal goes through PhotoSelector and the
        // shrinking list never leaves an out-of-range index. The empty result is then copied into
        // selectedPhotos and the counters are reset to zero.
        super.onNewIntent(intent);
        int selectedSize = PhotoSelector.selectedPhotos.size();
        for (int i = 0; i < selectedSize; i++) {
            PhotoSelector.removeSelectedPhoto(0);
        }
        setSelectedPhotos(PhotoSelector.selectedPhotos);
        messageText.setText(PhotoSelection.tag);
        // The flagged mode shows the "free" info text with a minimum of 0 and the maximum;
        // otherwise only the fixed count is shown.
        if (PhotoSelection.flagged) {
            selectedInfoText.setText(getString(R.string.msg_photo_selected_info_free, 0, maxSelectCount));
        } else {
            selectedInfoText.setText(getString(R.string.msg_photo_selected_info_fixed, maxSelectCount));
        }
        countText.setText(getString(R.string.msg_current_selected_photo_count, 0));
        countShrinkText.setText(getString(R.string.msg_current_selected_photo_count, 0));
    }

    @Override
    public final void onDestroy() {
        // Unregisters from the event bus and detaches the layout listener before the base class
        // tears down, so no bus event or layout pass reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (photosRecycler != null) {
            photosRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(layoutReadyListener);
        }
        if (topBannerPresenter != null) {
            topBannerPresenter.destroy();
        }
        // Clears the launcher's pending request, which is held in a global singleton beyond this
        // activity.
        PhotoPickerLauncher.getInstance().request = null;
        super.onDestroy();
    }

    public final void toggleBottomBar() {
        // Slides the bottom bar by the preview container's measured height over 300 ms. With h =
        // 400 px and albumExpanded true, the bar moves from 0 to 400 (down), shrinkView appears
        // and the flag becomes false; the next call moves it from 400 back to 0.
        int h = previewContainer.getMeasuredHeight();
        ObjectAnimator translateAnim;
        if (albumExpanded) {
            translateAnim = ObjectAnimator.ofFloat(bottomBar, "translationY", 0, h);
        } else {
            translateAnim = ObjectAnimator.ofFloat(bottomBar, "translationY", h, 0);
        }

        translateAnim.setDuration(300);
        translateAnim.setInterpolator(new AccelerateInterpolator());
        translateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag is read here before it is flipped, so the view swap matches the
                // direction this run was built for.
                if (albumExpanded) {
                    shrinkView.setVisibility(View.VISIBLE);
                    expandView.setVisibility(View.GONE);
                } else {
                    shrinkView.setVisibility(View.GONE);
                    expandView.setVisibility(View.VISIBLE);
                }
                albumExpanded = !albumExpanded;
            }
        });

        translateAnim.start();

    }

    /**
     * Slides the album list in or out.
     *
     * @param isShow Whether to show the album list.
     */
    public final void toggleAlbumPanel(boolean isShow) {

        // Both sets are built once, on the first call, using previewContainer.getTop() at that
        // moment as the slide distance; later layout changes do not update it. Hiding slides the
        // list down while the container fades out, and HideOnAnimationEndListener runs when it
        // ends. Showing runs the reverse.
        if (showAnimator == null) {
            ObjectAnimator hideAnim = ObjectAnimator.ofFloat(albumsRecycler, "translationY", 0f, previewContainer.getTop());
            ObjectAnimator alphaDisAnim = ObjectAnimator.ofFloat(albumListContainer, "alpha", 1f, 0f);
            hideAnim.setDuration(300);
            hideAnimator = new AnimatorSet();
            hideAnimator.addListener(new HideOnAnimationEndListener(this));
            hideAnimator.setInterpolator(new AccelerateInterpolator());
            hideAnimator.play(hideAnim).with(alphaDisAnim);

            ObjectAnimator showAnim = ObjectAnimator.ofFloat(albumsRecycler, "translationY", previewContainer.getTop(), 0f);
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(albumListContainer, "alpha", 0f, 1f);
            showAnim.setDuration(300);
            showAnimator = new AnimatorSet();
            showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            showAnimator.play(showAnim).with(alphaAnim);
        }
        if (isShow) {
            // The container is made visible before the fade-in starts, otherwise the alpha
            // animation would run on a hidden view.
            albumListContainer.setVisibility(View.VISIBLE);
            showAnimator.start();
            EventTracker.getInstance().trackEvent("ACT_ClickSourceSelePage", null);
        } else {
            hideAnimator.start();
        }
    }

    /**
     * Slides the layout preview panel in or out.
     *
     * @param isShow Whether slides out the layout view.
     */
    public final void toggleLayoutPanel(boolean isShow) {
        // Animates a value from 0 to 150 dp over 300 ms (450 px at density 3).
        // SelectorToolbarAnimator receives isShow and the distance and applies each animated value
        // to the views. Opening starts the bitmap load at animation start; titles and topView
        // switch at the end.
        float distance = SizeUtils.dp2px(150.0F);
        ValueAnimator va = ValueAnimator.ofFloat(0f, distance);
        va.setDuration(300);
        va.setInterpolator(new DecelerateInterpolator());
        va.addUpdateListener(new SelectorToolbarAnimator(this, isShow, va, distance));
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // On close, the title goes back to "select photos" and the preview adapter is
                // rebound to layoutList and layoutBitmaps. If albumExpanded is true, the bottom
                // bar is toggled back.
                if (!isShow) {
                    titleText.setText(getString(R.string.text_select_photos));
                    layoutPreviewAdapter.layouts = layoutList;
                    layoutPreviewAdapter.bitmaps = layoutBitmaps;
                    layoutPreviewAdapter.notifyDataSetChanged();
                    if (albumExpanded) {
                        //recover bottom bar
                        toggleBottomBar();
                    }
                    topView.setVisibility(View.GONE);
                } else {
                    titleText.setText(getString(R.string.text_choose_layout));
                    topView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (isShow) {
                    // The bitmap load starts with the animation, so previews are prepared while
                    // the panel slides in.
                    ArrayList<Photo> photos = selectedPhotos;
                    ThreadUtils.executeByIo(new PhotoBitmapLoadTask(PhotosSelectorActivity.this, photos));
                }
            }
        });
        va.start();
    }

    /**
     * Adds a photo taken by the camera to the albums and to the selection.
     *
     * @param photo the photo taken by the camera
     */
    public final void handleCameraPhoto(final Photo photo) {
        // Asks the system media scanner to index the new file; null callbacks mean the scan runs
        // without notifying this screen.
        String[] paths = new String[]{photo.path};
        MediaScannerConnection.scanFile(this.getApplicationContext(), paths, null, null);

        // The original-size choice follows the global selection mode.
        photo.selectedOriginal = PhotoSelection.isSelectionMode;
        if (albumModel == null) {
            albumModel = AlbumModel.getInstance();
        }
        // Prepends the photo to the "all photos" album when that album exists, so it appears first
        // in the grid.
        String key = AlbumModel.getAllAlbumName(this);
        MediaSourceList albumList = albumModel.albumCollection;
        if (albumList != null) {
            AlbumItem defaultAlbum = albumList.findSource(key);
            if (defaultAlbum != null) {
                defaultAlbum.photos.add(0, photo);
            }
        }

        // The album name is the last path segment of the file's parent folder. For example, a
        // parent of /storage/emulated/0/DCIM/Camera gives "Camera". The photo is then added to
        // that album via addSource and placed first in it; this runs only when the file exists on
        // disk.
        File imageFile = new File(photo.path);
        if (imageFile.exists()) {
            File folderFile = imageFile.getParentFile();
            String folderName;
            if (folderFile != null) {
                folderName = folderFile.getAbsolutePath();
                String name = "";
                if (folderName != null && folderName.length() != 0) {
                    String[] items = folderName.split("/");
                    if (items.length > 0) {
                        name = items[items.length - 1];
                    }
                }
                LOG.debug("==> folder name:" + folderName);
                albumModel.albumCollection.addSource(photo.uri, name);
                albumModel.albumCollection.findSource(name).photos.add(0, photo);
            }
        }
        // Adds the photo to the global list first. If the local list is already full, the last
        // chosen photo is removed at the same index from both lists, so the new photo replaces it.
        // For example, with max 9 and 9 chosen: global goes to 10, index 8 is dropped from both,
        // and the new photo becomes the ninth locally.
        PhotoSelector.addSelectedPhoto(photo);
        if (maxSelectCount == selectedPhotos.size() && !CollectionUtils2.isEmpty(selectedPhotos)) {
            int originalPosition = selectedPhotos.size() - 1;
            selectedPhotos.remove(originalPosition);
            PhotoSelector.removeSelectedPhoto(originalPosition);
        }
        addSelectedPhoto(photo);

        // Redraws, then re-sorts the album list with AlbumOrderComparator. The adapter gets a copy
        // of the sorted list and its selection is reset to the first album.
        refreshPhotoViews();
        ArrayList<AlbumItem> albums = albumModel.albumCollection.items;
        if (!CollectionUtils2.isEmpty(albums)) {
            AlbumModel model = albumModel;
            Application application = AppContextHolder.application;
            albums.sort(new AlbumOrderComparator(model, application));
            ArrayList<AlbumItem> albumsCopy = new ArrayList<>(albums);
            albumAdapter.albums = albumsCopy;
            albumAdapter.notifyDataSetChanged();
            albumAdapter.setSelectedIndex(0);
        }

        // Edit start types continue immediately with the camera photo.
        if (isEditType()) {
            finishSelection();
        }
    }


    /**
     * Opens the page of the current start type with the selected photos.
     */
    public final void launchNextScene() {
        // Dispatches on PhotoPickerLauncher's startType, not on this activity's startType field.
        // Several branches set RESULT_OK, reinstall the Glide loader globally and start the target
        // page with the photos under "keyOfPhotoFiles" and FLAG_ACTIVITY_NEW_TASK. The shared tail
        // runs after every branch, including an unmatched default.
        pendingAdShow = true;
        PhotoPickerLauncher launcher = PhotoPickerLauncher.getInstance();
        ArrayList<Photo> photos = selectedPhotos;
        SubMenuEditToolBarType functionType = jumpFunctionType;
        switch (launcher.startType) {
            case POSTER_TEMPLATE_NORMAL:
                PosterLauncher.launchPosterWithPhotos(this, photos, false, GlideImageLoader.getInstance());
                break;
            case POSTER_TEMPLATE_BANNER:
                PosterLauncher.launchPosterWithPhotos(this, photos, true, GlideImageLoader.getInstance());
                break;
            case POSTER_COUNT: {
                // The poster task is built with the photo count, and its listener receives the
                // photos once it is done.
                PosterLoadTask posterLoadTask = new PosterLoadTask(photos.size());
                posterLoadTask.listener = new PosterSelectCallback(this, photos);
                AsyncTaskRunner.execute(posterLoadTask, new Void[0]);
                break;
            }
            case LAYOUT: {
                GlideImageLoader engine = GlideImageLoader.getInstance();
                setResult(RESULT_OK);
                if (PhotoSelection.listener != engine) {
                    PhotoSelection.listener = engine;
                }
                Intent intent = new Intent(this, MakerLayoutActivity.class);
                intent.putParcelableArrayListExtra("keyOfPhotoFiles", photos);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case SPLICING: {
                GlideImageLoader.getInstance();
                setResult(RESULT_OK);
                LOG.info("===> startSplicingWithPhotos");
                // Splicing opens a dialog fragment hosted by this activity instead of starting a
                // new one, passing the photos and a share flag set to false.
                ExitConfirmDialog splicingFragment = new ExitConfirmDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("keyOfPhotoFiles", photos);
                bundle.putBoolean("is_start_from_share", false);
                splicingFragment.setArguments(bundle);
                splicingFragment.showSafely(this, "SplicingFragment");
                break;
            }
            case SCRAPBOOK: {
                GlideImageLoader engine = GlideImageLoader.getInstance();
                // Scrapbook styles are queued on the shared executor before the scrapbook page
                // starts.
                AsyncTaskRunner.EXECUTOR.execute(new com.facebook.appevents.ScrapbookStylesLoadTask(5));
                setResult(RESULT_OK);
                if (PhotoSelection.listener != engine) {
                    PhotoSelection.listener = engine;
                }
                Intent intent = new Intent(this, MakerScrapbookActivity.class);
                intent.putParcelableArrayListExtra("keyOfPhotoFiles", photos);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case EDIT: {
                GlideImageLoader engine = GlideImageLoader.getInstance();
                setResult(RESULT_OK);
                if (PhotoSelection.listener != engine) {
                    PhotoSelection.listener = engine;
                }
                Intent intent = new Intent(this, MakerEditActivity.class);
                intent.putParcelableArrayListExtra("keyOfPhotoFiles", photos);
                intent.putExtra("jumpToEditFunction", functionType);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case AI_FILTERS:
                AiFeatureLauncher.launch(this, photos, MainItemType.AI_FILTERS, GlideImageLoader.getInstance());
                break;
            case CUT: {
                GlideImageLoader engine = GlideImageLoader.getInstance();
                setResult(RESULT_OK);
                if (PhotoSelection.listener != engine) {
                    PhotoSelection.listener = engine;
                }
                Intent intent = new Intent(this, CutoutActivity.class);
                intent.putParcelableArrayListExtra("keyOfPhotoFiles", photos);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case STICKER_CUT:
                CutoutLauncher.startCutout(this, photos, GlideImageLoader.getInstance(), "sicker", true);
                break;
            case NINE_GRID: {
                GlideImageLoader engine = GlideImageLoader.getInstance();
                setResult(RESULT_OK);
                if (PhotoSelection.listener != engine) {
                    PhotoSelection.listener = engine;
                }
                Intent intent = new Intent(this, NineGridImageEditorActivity.class);
                intent.putParcelableArrayListExtra("keyOfPhotoFiles", photos);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case REMOVE:
                AiFeatureLauncher.launch(this, photos, MainItemType.REMOVE, GlideImageLoader.getInstance());
                break;
            case ENHANCE:
                AiFeatureLauncher.launch(this, photos, MainItemType.ENHANCE, GlideImageLoader.getInstance());
                break;
            case EFFECT_LIGHT_FX:
                AiFeatureLauncher.launch(this, photos, MainItemType.EFFECT_LIGHT_FX, GlideImageLoader.getInstance());
                break;
            case EFFECT_MIRROR:
                AiFeatureLauncher.launch(this, photos, MainItemType.EFFECT_MIRROR, GlideImageLoader.getInstance());
                break;
            case EFFECT_DOUBLE_EXPOSE:
                AiFeatureLauncher.launch(this, photos, MainItemType.EFFECT_DOUBLE_EXPOSE, GlideImageLoader.getInstance());
                break;
            default:
                // The further AI start types launch only when the app's feature config exists.
                // Otherwise no page opens, but the tail below still runs.
                if (ApplicationDelegateManager.instance.appConfig.featureConfig != null) {
                    switch (launcher.startType) {
                        case AI_EYES:
                            AiFeatureLauncher.launch(this, photos, MainItemType.AI_EYES, GlideImageLoader.getInstance());
                            break;
                        case AI_SKY:
                            AiFeatureLauncher.launch(this, photos, MainItemType.AI_SKY, GlideImageLoader.getInstance());
                            break;
                        case AI_TOOLS:
                            AiFeatureLauncher.launch(this, photos, MainItemType.AI_TOOLS, GlideImageLoader.getInstance());
                            break;
                        case AI_HAIR_STYLE:
                            AiFeatureLauncher.launch(this, photos, MainItemType.HAIR_STYLE, GlideImageLoader.getInstance());
                            break;
                        case AI_HAIR_COLOR:
                            AiFeatureLauncher.launch(this, photos, MainItemType.HAIR_COLOR, GlideImageLoader.getInstance());
                            break;
                        case LIPSTICK:
                            AiFeatureLauncher.launch(this, photos, MainItemType.LIPSTICK, GlideImageLoader.getInstance());
                            break;
                        case RESHAPE:
                            AiFeatureLauncher.launch(this, photos, MainItemType.RESHAPE, GlideImageLoader.getInstance());
                            break;
                        default:
                            break;
                    }
                }
                break;
        }

        // Posts a scene-exit event and resets per-visit ad state. fromEditBack makes the next
        // onResume use the edit-back scene, and clearing entered lets onStart re-enter the
        // promotion scene.
        EventBus.getDefault().post(new SceneExitEvent());

        //reset
        adShown = false;

        fromEditBack = true;
        if (promotionAdManager != null) {
            PromotionAdManager.logger.info("==> onExitScene");
            promotionAdManager.entered = false;
        }

        // Share-edit launches close this screen after handing the photos on, except for the
        // splicing start type, whose dialog lives on this activity and would close with it.
        if (startSource == PhotoSelectStartSource.FromExternShareEdit && startType != StartType.SPLICING) {
            finish();
        }
    }

    /**
     * Completes the selection, showing an interstitial ad first when allowed.
     */
    public final void finishSelection() {
        // Tracks the done event with the function, photo count and source (camera or album). Pro
        // users, or a remote flag that delays ads, go straight to launchNextScene. Otherwise an
        // interstitial with a loading screen is tried and the next scene launches from its result
        // callback. If no ad can be shown, the promotion manager gets a turn and the next scene
        // launches at once.
        ArrayList<Photo> paths = PhotoSelector.selectedPhotos;
        int maxImage = PhotoSelection.maxSelectCount;
        String source = fromCamera ? "camera" : "album";
        if (startType != null && startType.name() != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("function", startType.name().toLowerCase());
            params.put("number", selectedPhotos.size());
            params.put("source", source);
            EventTracker.getInstance().trackEvent("CLK_PicSelectDone", params);
        }

        AdManager.showInterstitial("I_PhotoMultiSelectDone");
        boolean noAdsProVersion = ProStatusChecker.getInstance(PhotosSelectorActivity.this).isProActive();
        if (noAdsProVersion || RemoteConfigManager2.getInstance()
                .getBoolean("app_DelaySelectDoneAdsInEditLoading", false)) {
            launchNextScene();
        } else {
            if (promotionAdManager != null) {
                promotionAdManager.trackTriggerAds("I_PhotoMultiSelectDone");
            }
            // A single interstitial per visit: once adShown is true, a second tap on done skips
            // the ad path.
            if (!adShown && AdManager.canShowInterstitial(PhotosSelectorActivity.this, "I_PhotoMultiSelectDone")) {
                LOG.info("bugs: done: showAd");
                AdManager.showWithLoading(PhotosSelectorActivity.this, null, new AdManager.AdCloseCallback() {
                    @Override
                    public void onAdShowed() {
                        if (promotionAdManager != null) {
                            promotionAdManager.trackShowSuccess("I_PhotoMultiSelectDone");
                        }
                    }

                    @Override
                    public void onResult(boolean showingDone) {
                        launchNextScene();
                    }
                }, "I_PhotoMultiSelectDone");
                // Set right after the show request, before its callbacks, so a repeat tap or back
                // press does not start another ad.
                adShown = true;
            } else {
                if (promotionAdManager != null) {
                    promotionAdManager.tryShowAds("I_PhotoMultiSelectDone", adShown);
                }
                launchNextScene();
            }
        }
        // The preference write and the click event run in every case, before any ad callback has
        // fired.
        SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putBoolean("is_photo_select_inited", true);
            editor.apply();
        }
        EventTracker.getInstance().trackEvent("click_select_done",
                EventTracker.ParamsBuilder.of(String.valueOf(selectedPhotos.size())));
    }

    /**
     * Hides the album guide.
     */
    public final void hideAlbumGuide() {
        // Storing the flag makes onCreate skip the ripple guide on later visits; the animation is
        // stopped and the view hidden at once.
        SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putBoolean("is_shown_photo_selector_album_guide", true);
            editor.apply();
        }
        if (albumGuideView != null) {
            albumGuideView.cancelAnimation();
            albumGuideView.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the albums and the photos of the first album after the album data is loaded.
     */
    public final void refreshAlbums() {
        // Rebinds the screen after album data loads. It fills the album list and the first album's
        // photos, hides the progress bar, and then applies the start options: share-edit
        // preselection, demo photos for demo modes, and the REMOVE and ENHANCE demos. Share-edit
        // launches finish straight away at the end.
        if (albumModel == null) {
            return;
        }
        ArrayList<AlbumItem> albums = albumModel.albumCollection.items;
        if (!CollectionUtils2.isEmpty(albums)) {
            // The adapter gets a copy, so later sorting or edits to the model's list do not change
            // the adapter's data without a notify.
            ArrayList<AlbumItem> albumsCopy = new ArrayList<>(albums);
            albumAdapter.albums = albumsCopy;
            albumAdapter.notifyDataSetChanged();
            //first album
            ArrayList<Photo> firstAlbumPhotos = albumModel.getPhotos(0);
            // Replaces the grid list, or, when a processed index is set, appends only the newly
            // loaded tail. The append happens only if the loaded list is longer than the one held
            // and the index is inside it.
            if (processedIndex < 0) {
                albumPhotos.clear();
                albumPhotos.addAll(firstAlbumPhotos);
            } else {
                int processedListSize = albumPhotos.size();
                int resultListSize = firstAlbumPhotos.size();
                if (processedListSize < resultListSize) {
                    LOG.info(String.format(Locale.getDefault(), "==> append processed list,processed index:%d,result list size:%d", processedIndex, firstAlbumPhotos.size()));
                    if (processedIndex < resultListSize) {
                        albumPhotos.addAll(firstAlbumPhotos.subList(processedIndex, resultListSize));
                    }
                    LOG.info(String.format(Locale.getDefault(), "==> append processed list size:%d,query list size:%d ", albumPhotos.size(), firstAlbumPhotos.size()));
                }
                processedIndex = -1;
            }
            AlbumItem firstAlbum = albums.get(0);
            // Both album labels, top and bottom bar, show the first album's name.
            if (albumNameText != null && firstAlbum != null) {
                albumNameText.setText(firstAlbum.name);
                albumNameLabel.setText(firstAlbum.name);
            }
        }

        // An empty result leaves the adapter with its earlier list instead of clearing the grid.
        if (!albumPhotos.isEmpty()) {
            photoAdapter.setPhotos(0, albumPhotos, false);
            refreshPhotoViews();
        }
        if (progressBarContainer != null) {
            progressBarContainer.setVisibility(View.GONE);
        }

        // Share-edit photos go into the global selection here, and are copied into the local list
        // just before finishSelection near the end.
        if (startSource == PhotoSelectStartSource.FromExternShareEdit) {
            for (Photo photo : PhotoSelection.selectedPhotos) {
                PhotoSelector.addSelectedPhoto(photo);
            }
        }

        // Demo modes prepend sample photos. Each name listed in the assets folder is looked up as
        // a file of the same name in that demo type's data directory. Entries whose info is null
        // are skipped, and an IOException leaves the demo list empty. With 3 demos and 50 album
        // photos, albumPhotos holds 53 and setPhotos is given 3. Startup modes are checked before
        // the REMOVE and ENHANCE start types, so a demo startup mode wins.
        if (startupMode == StartupSelectMode.CUT_DEMO) {
            Resources resources = getResources();
            String assets = "guide_demo/";
            ArrayList<Photo> demoImages = new ArrayList<>();
            try {
                String[] images = resources.getAssets().list(assets);
                if (images != null) {
                    for (String image : images) {
                        Uri imageUri = FileUriUtils.getFileUri(this, new File(PathHelper.getDataDir(AssetsDirDataType.GUIDE_DEMO), image));
                        Photo photo = DensityUtils.getPhotoInfo(this, imageUri);
                        if (photo != null) {
                            demoImages.add(photo);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            albumPhotos.addAll(0, demoImages);
            photoAdapter.setPhotos(demoImages.size(), albumPhotos, true);
            photoAdapter.pickedPhotos = demoImages;
        } else if (startupMode == StartupSelectMode.AI_FILTER_DEMO) {
            Resources resources = getResources();
            String assets = "ai_filter_demo/";
            ArrayList<Photo> demoImages = new ArrayList<>();
            try {
                String[] images = resources.getAssets().list(assets);
                if (images != null) {
                    for (String image : images) {
                        Uri imageUri = FileUriUtils.getFileUri(this, new File(PathHelper.getDataDir(AssetsDirDataType.AI_FILTER_DEMO), image));
                        Photo photo = DensityUtils.getPhotoInfo(this, imageUri);
                        if (photo != null) {
                            demoImages.add(photo);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            albumPhotos.addAll(0, demoImages);
            photoAdapter.setPhotos(demoImages.size(), albumPhotos, true);
            photoAdapter.pickedPhotos = demoImages;
        } else if (startupMode == StartupSelectMode.HAIRSTYLE_DEMO) {
            Resources resources = getResources();
            String assets = "hairstyle_demo/";
            ArrayList<Photo> demoImages = new ArrayList<>();
            try {
                String[] images = resources.getAssets().list(assets);
                if (images != null) {
                    for (String image : images) {
                        Uri imageUri = FileUriUtils.getFileUri(this, new File(PathHelper.getDataDir(AssetsDirDataType.HAIRSTYLE_DEMO), image));
                        Photo photo = DensityUtils.getPhotoInfo(this, imageUri);
                        if (photo != null) {
                            demoImages.add(photo);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            albumPhotos.addAll(0, demoImages);
            photoAdapter.setPhotos(demoImages.size(), albumPhotos, true);
            photoAdapter.pickedPhotos = demoImages;
        } else if (startupMode == StartupSelectMode.AGEING_DEMO) {

            Resources resources = getResources();
            String assets = "hairstyle_demo/";
            ArrayList<Photo> demoImages = new ArrayList<>();
            try {
                String[] images = resources.getAssets().list(assets);
                if (images != null) {
                    for (String image : images) {
                        Uri imageUri = FileUriUtils.getFileUri(this, new File(PathHelper.getDataDir(AssetsDirDataType.HAIRSTYLE_DEMO), image));
                        Photo photo = DensityUtils.getPhotoInfo(this, imageUri);
                        if (photo != null) {
                            demoImages.add(photo);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            albumPhotos.addAll(0, demoImages);
            photoAdapter.setPhotos(demoImages.size(), albumPhotos, true);
            photoAdapter.pickedPhotos = demoImages;

        } else if (startupMode == StartupSelectMode.EYES_DEMO) {
            Resources resources = getResources();
            String assets = "eyes_demo/";
            ArrayList<Photo> demoImages = new ArrayList<>();
            try {
                String[] images = resources.getAssets().list(assets);
                if (images != null) {
                    for (String image : images) {
                        Uri imageUri = FileUriUtils.getFileUri(this, new File(PathHelper.getDataDir(AssetsDirDataType.EYES_DEMO), image));
                        Photo photo = DensityUtils.getPhotoInfo(this, imageUri);
                        if (photo != null) {
                            demoImages.add(photo);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            albumPhotos.addAll(0, demoImages);
            photoAdapter.setPhotos(demoImages.size(), albumPhotos, true);
            photoAdapter.pickedPhotos = demoImages;
        } else if (startType == StartType.REMOVE) {
            Resources resources = getResources();
            String assets = "remove_demo/";
            ArrayList<Photo> demoImages = new ArrayList<>();
            try {
                String[] images = resources.getAssets().list(assets);
                if (images != null) {
                    for (String image : images) {
                        Uri imageUri = FileUriUtils.getFileUri(this, new File(PathHelper.getDataDir(AssetsDirDataType.REMOVE_DEMO), image));
                        Photo photo = DensityUtils.getPhotoInfo(this, imageUri);
                        if (photo != null) {
                            demoImages.add(photo);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            albumPhotos.addAll(0, demoImages);
            photoAdapter.setPhotos(demoImages.size(), albumPhotos, true);
            photoAdapter.pickedPhotos = demoImages;
        } else if (startType == StartType.ENHANCE) {
            Resources resources = getResources();
            String assets = "enhance_demo/";
            ArrayList<Photo> demoImages = new ArrayList<>();
            try {
                String[] images = resources.getAssets().list(assets);
                if (images != null) {
                    for (String image : images) {
                        Uri imageUri = FileUriUtils.getFileUri(this, new File(PathHelper.getDataDir(AssetsDirDataType.ENHANCE_DEMO), image));
                        Photo photo = DensityUtils.getPhotoInfo(this, imageUri);
                        if (photo != null) {
                            demoImages.add(photo);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            albumPhotos.addAll(0, demoImages);
            photoAdapter.setPhotos(demoImages.size(), albumPhotos, true);
            photoAdapter.pickedPhotos = demoImages;
        }
        photoAdapter.notifyDataSetChanged();

        // The local selection takes the global list, which already holds the share-edit photos,
        // and the flow continues without user input.
        if (startSource == PhotoSelectStartSource.FromExternShareEdit) {
            selectedPhotos.addAll(PhotoSelector.selectedPhotos);

            finishSelection();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
        // Clears is_need_update_widget once; a missing preferences object or a missing key counts
        // as true.
        if (sharedPreferences == null || sharedPreferences.getBoolean("is_need_update_widget", true)) {
            SharedPreferences widgetPrefs = getSharedPreferences("main", MODE_PRIVATE);
            SharedPreferences.Editor editor = widgetPrefs == null ? null : widgetPrefs.edit();
            if (editor != null) {
                editor.putBoolean("is_need_update_widget", false);
                editor.apply();
            }
        }
    }

    public final boolean isEditType() {
        // Start types that continue as soon as a photo is picked; for these the done button is
        // kept invisible and the camera and result paths call finishSelection directly.
        return startType == StartType.EDIT
                || startType == StartType.CUT
                || startType == StartType.REMOVE
                || startType == StartType.ENHANCE
                || startType == StartType.AI_FILTERS
                || startType == StartType.AI_OLDER
                || startType == StartType.AI_SKY
                || startType == StartType.AI_EYES
                || startType == StartType.AI_HAIR_STYLE
                || startType == StartType.AI_HAIR_COLOR
                || startType == StartType.AI_TOOLS
                || startType == StartType.EFFECT_LIGHT_FX
                || startType == StartType.EFFECT_MIRROR
                || startType == StartType.EFFECT_DOUBLE_EXPOSE
                || startType == StartType.LIPSTICK
                || startType == StartType.RESHAPE;

    }

    /**
     * Loads the real size of a photo whose width or height is 0.
     */
    public final void resizePhotoIfEmpty(Photo photo) {
        // Reads the real size only when a dimension is 0. An IOException is printed and the photo
        // keeps its zero size, which selectPhotoAt then reports.
        try {
            if (photo.width == 0 || photo.height == 0) {
                LOG.info("resizePhotoSize for empty width or height case");
                BitmapUtils2.loadImageSize(this, photo);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the photos of the chosen album, or opens the Google Photos picker for its entry.
     */
    @Override
    public final void onAlbumSelected(int index) {
        // The album list closes before the index is checked, so a tap outside the range still
        // dismisses the list. A hidden entry opens the external picker app named in the intent
        // with request code 32, if that app is installed. In multi select this is refused with a
        // toast once the selection is full. Any other album fills the grid.
        EventTracker.getInstance().trackEvent("CLK_ChangeAlbum", null);

        ArrayList<AlbumItem> albumItems = albumModel.albumCollection.items;
        if (albumItems == null || albumItems.isEmpty()) {
            return;
        }
        toggleAlbumPanel(false);

        if (index < 0 || index >= albumItems.size()) {
            return;
        }

        try {
            if (albumItems.get(index).hidden && MediaQuery.isGooglePhotosInstalled(this)) {
                Intent im = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Multiple picks are allowed only in multi select. Single select asks the external
                // picker for one item.
                if (maxSelectCount > 1) {
                    int selectedCount = selectedPhotos.size();
                    if (selectedCount >= maxSelectCount) {
                        Toast toast = Toast.makeText(this, getString(R.string.selector_reach_max_image_hint, maxSelectCount), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                    im.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                } else {
                    im.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                }
                im.setClassName("com.google.android.apps.photos", "com.google.android.apps.photos.picker.external.ExternalPickerActivity");
                startActivityForResult(im, 32);
                EventTracker.getInstance().trackEvent("ACT_ClickGooglePhoSelePage", null);
            } else {
                // Refills the shared grid list in place, notifies the adapter and scrolls back to
                // the top.
                String name = albumItems.get(index).name;
                albumNameText.setText(name);
                albumNameLabel.setText(name);
                albumIndex = index;
                albumPhotos.clear();
                ArrayList<Photo> photos = albumModel.getPhotos(index);
                albumPhotos.addAll(photos);
                photoAdapter.notifyDataSetChanged();
                photosRecycler.scrollToPosition(0);
            }
        } catch (ActivityNotFoundException e) {
            String name = albumItems.get(index).name;
            albumNameText.setText(name);
            albumNameLabel.setText(name);
            albumIndex = index;
            albumPhotos.clear();
            ArrayList<Photo> photos = albumModel.getPhotos(index);
            albumPhotos.addAll(photos);
            photoAdapter.notifyDataSetChanged();
            photosRecycler.scrollToPosition(0);
        }
    }


    @SuppressLint("StringFormatInvalid")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Request 12 returns from the system settings: photos load if permission is now granted,
        // otherwise the screen closes. Request 37 is checked regardless of resultCode and replaces
        // the local selection with the returned list. Other requests are handled only on
        // RESULT_OK, and super is called only for results that are not OK.
        if (requestCode == 12) {
            // back from the app settings
            if (PermissionUtils.hasPermissions(this, PermissionHelper.getPermissions())) {
                loadPhotos(true);
            } else {
                finish();
            }
        } else if (requestCode == 37) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<Photo> requestPhotos = data.getParcelableArrayListExtra("request_photo_list");
                if (requestPhotos != null && !requestPhotos.isEmpty()) {
                    selectedPhotos.clear();
                    selectedPhotos.addAll(requestPhotos);
                    if (isEditType()) {
                        finishSelection();
                    }
                }
            }
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 13:
                    // back from the preview page
                    setSelectedPhotos(PhotoSelector.selectedPhotos);
                    if (data != null) {
                        boolean isClickDone = data.getBooleanExtra("keyOfPreviewClickDone", false);
                        if (isClickDone) {
                            finishSelection();
                        }
                    }
                    break;
                case 11:
                    // photo taken by the camera
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        if (albumModel == null) {
                            return;
                        }
                        Photo photo = DensityUtils.getPhotoInfo(this, cameraUri);
                        if (photo != null) {
                            MediaScanHelper.scanFiles(this, new File(photo.path));
                            ArrayList<AlbumItem> albumItems = albumModel.albumCollection.items;
                            if (CollectionUtils2.isEmpty(albumItems)) {
                                return;
                            }

                            if (PhotoSelection.isLoading || albumItems.isEmpty()) {
                                photo.selectedOriginal = PhotoSelection.isSelectionMode;
                                albumPhotos.add(photo);
                                setResult(RESULT_OK);
                                finish();
                                return;
                            }
                            handleCameraPhoto(photo);
                        }
                        return;
                    }
                    if (cameraFile == null || !cameraFile.exists()) {
                        throw new RuntimeException("EasyPhotos\u62cd\u7167\u4fdd\u5b58\u7684\u56fe\u7247\u4e0d\u5b58\u5728");
                    }
                    if (albumModel != null) {
                        // Renames the capture to IMG_yyyyMMdd_HH_mm_ss.jpg in the same folder when
                        // that name is free; if the rename fails, cameraFile keeps its old name.
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault()).format(new Date());
                        String imageFileName = String.format("IMG_%s.jpg", timeStamp);
                        File dest = new File(cameraFile.getParentFile(), imageFileName);
                        if (!dest.exists() && cameraFile.renameTo(dest)) {
                            cameraFile = dest;
                        }

                        // Decodes bounds only, so width, height and MIME type are read without
                        // loading pixels; lastModified is divided by 1000 to give seconds.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(cameraFile.getAbsolutePath(), options);
                        MediaScanHelper.scanFiles(this, cameraFile);
                        ArrayList<AlbumItem> albumItems = albumModel.albumCollection.items;
                        // A null album list counts as loaded. Only an empty list, or a load still
                        // in progress, takes the append-and-finish branch below.
                        if (!PhotoSelection.isLoading && (albumItems == null || !albumItems.isEmpty())) {
                            Uri uri = FileUriUtils.getFileUri(this, cameraFile);
                            handleCameraPhoto(new Photo(cameraFile.getName(), uri, cameraFile.getAbsolutePath(), cameraFile.lastModified() / 1000, options.outWidth, options.outHeight, cameraFile.length(), options.outMimeType));
                        } else {
                            Uri fileUri = FileUriUtils.getFileUri(this, cameraFile);
                            Photo photoNew = new Photo(cameraFile.getName(), fileUri, cameraFile.getAbsolutePath(), cameraFile.lastModified() / 1000, options.outWidth, options.outHeight, cameraFile.length(), options.outMimeType);
                            photoNew.selectedOriginal = PhotoSelection.isSelectionMode;
                            albumPhotos.add(photoNew);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                    break;
                case 32:
                    // photos picked in Google Photos
                    if (data == null) {
                        return;
                    }
                    // Results with no ClipData are ignored, so only items delivered as ClipData
                    // are picked up.
                    ClipData clipData = data.getClipData();
                    if (clipData == null) {
                        return;
                    }
                    int itemCount = clipData.getItemCount();
                    if (itemCount > 0) {
                        EventTracker.getInstance().trackEvent("ACT_SelectGooglePhoDone", null);
                    }
                    // In multi select, a toast warns when the picks would reach or pass the
                    // maximum, and only the free slots are loaded. With max 9, 6 chosen and 5
                    // picked, the toast shows and 3 are loaded; a full selection loads none.
                    if (maxSelectCount > 1) {
                        int alreadySelectedCount = selectedPhotos.size();
                        if ((alreadySelectedCount + itemCount) >= maxSelectCount) {
                            Toast toast = Toast.makeText(this, getString(R.string.selector_reach_max_image_hint, maxSelectCount), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }

                        int realLoadingCount = Math.min(maxSelectCount - alreadySelectedCount, itemCount);
                        // One-element arrays act as counters shared by all of this batch's
                        // callbacks, which also receive realLoadingCount, so the callbacks can
                        // tell when every task has reported.
                        int[] successCount = new int[1];
                        int[] failCount = new int[1];
                        for (int i = 0; i < realLoadingCount; i++) {
                            Uri uri = clipData.getItemAt(i).getUri();
                            // Each task gets a 1-based order number and runs on the shared
                            // executor, off the UI thread.
                            PhotoLoadTask task = new PhotoLoadTask(this,
                                    i + 1,
                                    uri,
                                    new PhotoSelectCallback(this, failCount, successCount, realLoadingCount));
                            AsyncTaskRunner.EXECUTOR.execute(task);
                        }
                    } else {
                        // Single select takes only the first item. The current selection is
                        // cleared right after the task is queued, before its result arrives.
                        Uri uri = clipData.getItemAt(0).getUri();
                        PhotoLoadTask task = new PhotoLoadTask(this, 1, uri, new CallbackDispatcher(this, 28));
                        AsyncTaskRunner.EXECUTOR.execute(task);

                        if (!selectedPhotos.isEmpty()) {
                            selectedPhotos.clear();
                            PhotoSelector.selectedPhotos.clear();
                            refreshPhotoViews();
                        }
                    }
                    break;
                default:
                    break;
                case 260:
                    // Passes the result data back to this screen's caller and closes.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        } else {
            // A cancelled external picker pick is tracked before the base class handles the
            // result.
            if (requestCode == 32) {
                EventTracker.getInstance().trackEvent("ACT_SelectGooglePhoCancel", null);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        // The exit interstitial call and the navigation stack clear happen before anything else.
        // If the album list is open, back only closes it. Otherwise the same one-ad-per-visit rule
        // as done applies, and the screen finishes on ad show, on ad result if still alive, or at
        // once when no ad is shown.
        AdManager.showInterstitial("I_PhotoMultiSelectExit");
        NavigationStack.Holder.instance.entries.clear();
        if (albumListContainer != null && albumListContainer.getVisibility() == View.VISIBLE) {
            toggleAlbumPanel(false);
            return;
        }
        if (promotionAdManager != null) {
            promotionAdManager.trackTriggerAds("I_PhotoMultiSelectExit");
        }
        if (!adShown && AdManager.canShowInterstitial(this, "I_PhotoMultiSelectExit")) {
            adShown = true;
            LOG.info("bugs: onBackPressed: showAd");
            AdManager.showWithLoading(this, null, new AdManager.AdCloseCallback() {
                @Override
                public void onAdShowed() {
                    // Finishing as soon as the ad appears means onResult may arrive after the
                    // activity is finishing, which the isFinishing and isDestroyed check there
                    // accounts for.
                    finish();
                }

                @Override
                public void onResult(boolean showingDone) {
                    if (showingDone && promotionAdManager != null) {
                        promotionAdManager.trackShowSuccess("I_PhotoMultiSelectExit");
                    }
                    if (!isFinishing() && !isDestroyed()) {
                        finish();
                    }
                }
            }, "I_PhotoMultiSelectExit");
        } else {
            if (promotionAdManager != null) {
                promotionAdManager.tryShowAds("I_PhotoMultiSelectExit", adShown);
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view, dispatched by view id. The album toggles open
        // the list when its container is GONE and close it otherwise. The fold, preview and
        // shrink-count views all run toggleBottomBar.
        int id = v.getId();
        if (R.id.iv_photo_selector_back == id) {
            //back click
            EventTracker.getInstance().trackEvent("click_select_close", null);
            onBackPressed();

        } else if (R.id.iv_photo_selector_empty == id) {
            //reset click
            int selectedSize = PhotoSelector.selectedPhotos.size();
            for (int i = 0; i < selectedSize; i++) {
                PhotoSelector.removeSelectedPhoto(0);
            }
            setSelectedPhotos(PhotoSelector.selectedPhotos);

        } else if (R.id.ll_photo_selector_album_items == id) {
            //bottom album click
            toggleAlbumPanel(albumListContainer.getVisibility() == View.GONE);
            hideAlbumGuide();

        } else if (R.id.cl_show_all_albums == id) {
            //top album click
            toggleAlbumPanel(albumListContainer.getVisibility() == View.GONE);
            hideAlbumGuide();

        } else if (R.id.rl_photo_selector_album_items == id) {
            //albumList container
            toggleAlbumPanel(false);

        } else if (com.elvalia.croppylib.R.id.btn_done == id) {
            //done click
            finishSelection();

        } else if (R.id.iv_photo_selector_fold == id
                || R.id.iv_preview_images == id
                || R.id.tv_count_selected_shrink == id) {
            //fold click
            toggleBottomBar();

        } else if (R.id.iv_album_close == id) {
            //close click
            toggleAlbumPanel(albumListContainer.getVisibility() == View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Starts the photo load once if permission appeared after creation, for example after
        // being granted from settings without request 12 returning.
        if (!hasLoadedPhotos && PermissionUtils.hasPermissions(this, PermissionHelper.getPermissions())) {
            loadPhotos(true);
        }

        // The entry interstitial is tried once per pendingAdShow. It is skipped for the external
        // quick-start and share-edit sources, or when no ad is ready.
        if (pendingAdShow && !adShown) {
            boolean isBlocked = startSource == PhotoSelectStartSource.FromExternQuickStart
                    || startSource == PhotoSelectStartSource.FromExternShareEdit
                    || !AdManager.isAdReady();
            if (!isBlocked) {
                String scene;
                if (fromEditBack) {
                    fromEditBack = false;
                    scene = "I_PhotoMultiSelectEditBack";
                } else {
                    scene = "I_PhotoMultiSelectEnter";
                }

                // The remote DisabledScenes list is matched case-insensitively and gates only the
                // promotion calls, not the interstitial itself.
                String[] scenes = RemoteConfigManager2.getInstance().getStrings("DisabledScenes", null);
                boolean hasFound = false;
                if (scenes != null) {
                    for (String s : scenes) {
                        if (s.equalsIgnoreCase(scene)) {
                            hasFound = true;
                            break;
                        }
                    }
                }
                if (!hasFound) {
                    if (promotionAdManager != null) {
                        promotionAdManager.trackTriggerAds(scene);
                    }
                }

                if (AdManager.canShowInterstitial(this, scene)) {
                    LOG.info("bugs: onResume: showAd");
                    final String adScene = scene;
                    AdManager.showWithLoading(PhotosSelectorActivity.this, null, new AdManager.AdCloseCallback() {
                        @Override
                        public void onAdShowed() {
                            if (promotionAdManager != null) {
                                promotionAdManager.trackShowSuccess(adScene);
                            }
                        }

                        @Override
                        public void onResult(boolean showingDone) {
                            // adShown is set only if the ad actually showed, so a failed entry ad
                            // does not block the done and back ads.
                            if (showingDone) {
                                adShown = true;
                            }
                        }
                    }, scene);
                } else {
                    String[] scenes2 = RemoteConfigManager2.getInstance().getStrings("DisabledScenes", null);
                    boolean hasFound2 = false;
                    if (scenes2 != null) {
                        for (String s : scenes2) {
                            if (s.equalsIgnoreCase(scene)) {
                                hasFound2 = true;
                                break;
                            }
                        }
                    }
                    if (!hasFound2) {
                        if (promotionAdManager != null) {
                            promotionAdManager.tryShowAds(scene, adShown);
                        }
                    }
                }
            }
        }
        // Cleared whatever happened above, so later resumes do not retry the entry ad until
        // launchNextScene sets the flag again.
        pendingAdShow = false;

        // Pro status is checked on every resume, so a purchase made elsewhere hides the banner
        // containers on return; otherwise the banner is resumed.
        boolean noAdsProVersion = ProStatusChecker.getInstance(PhotosSelectorActivity.this).isProActive();
        if (noAdsProVersion) {
            if (AppInfo.isTablet()) {
                if (bottomAdContainer != null) {
                    bottomAdContainer.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    bottomBar.setLayoutParams(layoutParams);
                }
            } else {
                topBannerContainer.setVisibility(View.GONE);
            }
        } else {
            if (topBannerPresenter != null) {
                topBannerPresenter.resume();
            }
        }
    }

    @Override
    public final void onPause() {
        // The banner is paused before the base class, mirroring the resume above.
        if (topBannerPresenter != null) {
            topBannerPresenter.pause();
        }
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Re-enters the promotion scene on every start, the counterpart of launchNextScene
        // clearing entered.
        if (promotionAdManager != null) {
            promotionAdManager.onEnterScene();
        }
    }

    @Override
    public final void onItemRemove(int position) {
        // Removes the photo at that strip position from the global list, then copies the global
        // list back into the local one.
        PhotoSelector.removeSelectedPhoto(position);
        refreshPhotoViews();
        setSelectedPhotos(PhotoSelector.selectedPhotos);
    }

    public final void setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        // Refills the shared list in place so both adapters keep the same object, then redraws and
        // updates the layout panel.
        this.selectedPhotos.clear();
        this.selectedPhotos.addAll(selectedPhotos);
        refreshPhotoViews();
        updateLayoutPanel();
    }

    public final void refreshPhotoViews() {
        // Redraws every grid cell so the selected marks follow the shared list, then refreshes the
        // strip and the done button.
        photoAdapter.notifyItemRangeChanged(0, photoAdapter.getItemCount());
        if (selectedAdapter != null) {
            selectedAdapter.notifyDataSetChanged();
        }
        updateDoneButton();
    }

    public final void selectPhotoAt(int position, boolean isLast) {
        // The position must be a valid index into albumPhotos. Shapes whose long side is more than
        // three times the short side are reported but still selected. For example, 1000×3200 gives
        // 3000 < 3200, reported as long_height_pic; 0×100 keeps size_with_minus.
        Photo pp = albumPhotos.get(position);
        resizePhotoIfEmpty(albumPhotos.get(position));
        int w = pp.width;
        int h = pp.height;
        if (Math.min(w, h) * 3 < Math.max(w, h)) {
            LOG.info("Selected Photo check: photo.width: " + w + " , photo.height: " + h);

            String errorReason = "size_with_minus";
            if (w > 0 && h > 0) {
                errorReason = "long_height_pic";
            } else if (w == 0 && h == 0) {
                errorReason = "both_size_zero";
            }

            HashMap<String, Object> params = new HashMap<>();
            params.put("reason", errorReason);
            EventTracker.getInstance().trackEvent("ERR_SelectPhotoSizeError", params);
        }
        // With isLast true the photo goes into the global list and through addSelectedPhoto, which
        // also updates the layout panel. With false only the local list and strip change, and the
        // global list is untouched.
        if (isLast) {
            PhotoSelector.addSelectedPhoto(pp);
        }
        if (!isLast) {
            selectedPhotos.add(pp);
            selectedAdapter.notifyDataSetChanged();
            selectedPhotosRecycler.smoothScrollToPosition(selectedPhotos.size() - 1);
        } else {
            addSelectedPhoto(pp);
        }
        photoAdapter.notifyItemRangeChanged(0, photoAdapter.getItemCount());
        if (isEditType()) {
            doneButton.setVisibility(View.INVISIBLE);
        }
        // The button is disabled here and then re-evaluated by updateDoneButton, which may enable
        // it again.
        doneButton.setClickable(false);
        doneButton.setEnabled(false);

        updateDoneButton();
    }

    /**
     * Adds the photo to the selected photos and scrolls the selected list to it.
     */
    public final void addSelectedPhoto(Photo photo) {
        // The strip scrolls only once it holds more than one photo; the layout panel is then
        // updated for the new count.
        selectedPhotos.add(photo);
        selectedAdapter.notifyDataSetChanged();
        int i = selectedPhotos.size() - 1;
        if (i > 0) {
            selectedPhotosRecycler.smoothScrollToPosition(selectedPhotos.size() - 1);
        }
        updateLayoutPanel();
    }

    /**
     * Updates the done button and the texts of the selected count.
     */
    public final void updateDoneButton() {
        // The button shows once at least one photo is chosen, except for edit types.
        // supportAnyNumber keeps it enabled at any count. The flagged mode enables it at
        // PhotoSelection.pageSize or more. The fixed mode enables it only when the count equals
        // the maximum, so with max 4, 3 chosen are disabled and 4 enabled.
        int albumImageCount = selectedPhotos.size();
        if (albumImageCount >= 1) {
            doneButton.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);

            if (isEditType()) {
                doneButton.setVisibility(View.INVISIBLE);
            }
        } else {
            doneButton.setVisibility(View.INVISIBLE);
            messageText.setVisibility(View.VISIBLE);
        }
        if (supportAnyNumber) {
            if (startType == StartType.POSTER_TEMPLATE_NORMAL) {
                doneButton.setText(getString(R.string.selector_action_done_param,
                        selectedPhotos.size(), maxSelectCount));
            } else {
                doneButton.setText(getString(R.string.next));
            }
            doneButton.setClickable(true);
            doneButton.setEnabled(true);
        } else if (PhotoSelection.flagged) {
            doneButton.setText(getString(R.string.next));
            boolean enabled = selectedPhotos.size() >= PhotoSelection.pageSize;
            doneButton.setClickable(enabled);
            doneButton.setEnabled(enabled);
        } else {
            doneButton.setText(getString(R.string.selector_action_done_param,
                    selectedPhotos.size(), maxSelectCount));
            boolean enabled = selectedPhotos.size() != maxSelectCount;
            doneButton.setClickable(!enabled);
            doneButton.setEnabled(!enabled);
        }
        if (PhotoSelection.flagged) {
            selectedInfoText.setText(getString(R.string.msg_photo_selected_info_free, PhotoSelection.pageSize, maxSelectCount));
        } else {
            selectedInfoText.setText(getString(R.string.msg_photo_selected_info_fixed, maxSelectCount));
        }
        countText.setText(getString(R.string.msg_current_selected_photo_count, selectedPhotos.size()));
        countShrinkText.setText(getString(R.string.msg_current_selected_photo_count, selectedPhotos.size()));
    }


    public final void loadPhotos(boolean hasPermission) {
        // The load is posted to this thread's handler rather than run inline, so it starts after
        // the current work such as onCreate or onResume. hasLoadedPhotos is set first so onResume
        // does not queue a second load.
        if (progressBarContainer != null) {
            progressBarContainer.setVisibility(View.VISIBLE);
        }
        hasLoadedPhotos = true;
        Handler handler = new Handler();
        Runnable runnable = new LoadPhotosRunnable(2, this, hasPermission);
        handler.post(runnable);
    }


    @Override
    public final void onPermissionsGranted(int requestCode) {
        // Loads photos and ads only when request 12 is granted and every required permission is
        // confirmed present.
        if (requestCode == 12 && PermissionUtils.hasPermissions(this, PermissionHelper.getPermissions())) {
            loadPhotos(true);
            loadAds();
        }
    }


    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull ArrayList<String> permissions) {
        if (requestCode == 12) {
            // For request 12, DispatchRunnable is run 500 ms after a denial.
            Handler handler = new Handler();
            Runnable runnable = new DispatchRunnable(this, 2);
            handler.postDelayed(runnable, 500);
        }
    }


    @Override
    public final void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        // Forwards to PermissionUtils, which reports back through onPermissionsGranted and
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, PhotosSelectorActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishPhotoSelectorActivity(ReservedTypeB event) {
        // Any ReservedTypeB event on the bus closes this screen.
        finish();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateAlbums(UpdateAlbumsEvent event) {
        // Because the subscription is sticky, an event posted before registration in onCreate is
        // still delivered. It is removed afterwards so it is not replayed, and albums refresh only
        // when permission is present.
        LOG.info("==> onUpdateAlbums");
        boolean hasPermission = PermissionUtils.hasPermissions(this, PermissionHelper.getPermissions());
        if (hasPermission) {
            refreshAlbums();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedPhotoChange(SelectedPhotoChangeEvent event) {
        // Clears only the local selection and redraws; the global list in PhotoSelector is left as
        // it is.
        if (!CollectionUtils2.isEmpty(selectedPhotos)) {
            selectedPhotos.clear();
            refreshPhotoViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleSelectedPhotoChange(IndexHolder event) {
        // A negative index re-attaches the shared list to the grid adapter and redraws with
        // nothing selected. Otherwise the grid position is selected locally without touching the
        // global list.
        if (event == null) {
            return;
        }
        int index = event.index;
        selectedPhotos.clear();
        if (index < 0) {
            photoAdapter.selectedPhotos = selectedPhotos;
            photoAdapter.notifyDataSetChanged();
        } else {
            //show select UI
            selectPhotoAt(event.index, false);
            refreshPhotoViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedPhotoChange(SelectedPhotoListChangeEvent event) {
        // Mirrors the global selection into the local list whenever the global list reports a
        // change.
        setSelectedPhotos(PhotoSelector.selectedPhotos);
    }
}

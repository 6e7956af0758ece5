/*
 * Lets the user pick photos from the device albums, a system picker, the camera or a preview
 * screen, and returns the choice to the activity that started it. onCreate reads the launch
 * extras, wires an album list and a photo grid, and, once storage permissions are held, loads a
 * banner and queries the shared AlbumModel. Album taps fill mPhotos, and the grid, the done button
 * and every result path read mSelectedPhotos. Done and back presses may first show an interstitial
 * before finishing. onActivityResult routes the results of the other screens into the same
 * selection and finish methods.
 */
package com.welvelix.photoeditor.photopicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import editor.picker.AlbumAdapter;
import editor.picker.AlbumPhotoAdapter;
import editor.picker.SelectedPhotoAdapter;

import ads.helper.AdManager;

import ui.base2.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.photopicker.listeners.SingleSelectorAdRemover;
import app.photopicker.listeners.SingleSelectorAlbumNotify;
import app.photopicker.listeners.SingleSelectorAlbumRefresh;
import app.photopicker.listeners.SingleSelectorAlbumUpdate;

import com.velvotra.core.AdsManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;

import app.log2.AppContextHolder;
import app.log2.Logger;

import app.photo.PhotoSelection;

import app.bitmap.CutoutLauncher;

import permissiondialog.PermissionDialog;

import app.event.banner.UpdateAlbumsEvent;

import app.task2.AsyncTaskRunner;

import app.photo.GlideImageLoader;

import app.dialog3.ClickDispatcher2;
import app.dialog3.ShowMoreLayoutsClickListener;

import util.CollectionUtils2;

import photoload.PhotoLoadTask;

import permission.PermissionUtils;

import app.image.BitmapUtils2;

import app.purchase.PhotoPickerLauncher;
import app.purchase.ProStatusChecker;

import app.billing.SwitchRunnable;

import photo.select.PhotoSelector;

import app.album.AlbumOrderComparator;

import app.photo.source.AlbumItem;
import app.photo.source.MediaSourceList;

import storage.PermissionHelper;

import tracking.EventTracker;

import app.assets.DensityUtils;
import app.assets.FileUriUtils;
import app.assets.MediaScanHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Acts as the listener for album taps, grid callbacks, selection removal and permission results,
 * so the adapters and PermissionUtils call back into this activity rather than into separate
 * objects.
 */
public class PhotosSingleSelectorActivity extends BaseActivity implements View.OnClickListener, AlbumAdapter.AlbumSelectListener,
        AlbumPhotoAdapter.SelectorCallback, SelectedPhotoAdapter.OnItemRemoveListener, PermissionUtils.PermissionCallback {
    public static final Logger LOG = Logger.create(PhotosSingleSelectorActivity.class);
    /**
     * Read only in the camera branch of onActivityResult for API levels up to P; that branch may
     * rename the file and point this field at the renamed file.
     */
    public File mCameraFile;
    public TextView mTvAlbumItems;
    public LinearLayout mLLAlbumItems;
    public RecyclerView mRvPhotos;
    public AlbumAdapter mAlbumAdapter;
    public AlbumPhotoAdapter mAlbumPhotoAdapter;
    public AlbumModel mAlbumModel;
    /**
     * Photos of the album now on screen. refreshAlbums hands this same instance to
     * mAlbumPhotoAdapter, so clearing and refilling it changes what the grid draws once the
     * adapter is notified.
     */
    public final ArrayList<Photo> mPhotos = new ArrayList<>();
    /**
     * Shared by reference with mAlbumPhotoAdapter.selectedPhotos in onCreate. Being final keeps
     * that link valid, and every finish path reads the result from here.
     */
    public final ArrayList<Photo> mSelectedPhotos = new ArrayList<>();
    /**
     * Index into mAlbumModel.albumCollection.items of the album whose photos fill mPhotos.
     */
    public int mAlbumIndex;
    public boolean mNeedShowCamera;
    public TextView mBtnDone;
    public FrameLayout mSelectTopCardContainer;
    public FrameLayout mFragmentPhotoSelectContainer;
    public AdsManager.BannerAdPresenter bannerAd;
    public boolean mNeedShowImageSearch = false;
    /**
     * Set from the key_scene extra. finishWithPhotoList calls equals on it, so it must be non-null
     * by the time that method runs.
     */
    public String mScene;
    public boolean mIsMultiple = false;
    /**
     * Remembers the inflated banner placeholder so that loadBannerAd and onCreate add it to the
     * container at most once.
     */
    public View mPlaceHolderView = null;
    /**
     * Read from the is_ai_year_book extra, which start does not put, so a launch through start
     * leaves it false. It only gates two tracking events.
     */
    public boolean mIsAiYearBook = false;

    @Override
    public final void onItemRemove(int position) {
        // Position must be a valid index into the shared selection. The adapter sees the removal
        // through the shared list once updateDoneButton redraws the grid.
        mSelectedPhotos.remove(position);
        updateDoneButton();
    }

    public static void start(Activity com, String scene, boolean needShowCamera, boolean isShowImageSearch, boolean isMultiple, int requestCode) {
        // Packs the four options under the keys that onCreate reads back. The result reaches the
        // caller's onActivityResult under requestCode.
        Intent starter = new Intent(com, PhotosSingleSelectorActivity.class);
        starter.putExtra("need_show_camera", needShowCamera);
        starter.putExtra("need_show_image_search", isShowImageSearch);
        starter.putExtra("key_is_multiple", isMultiple);
        starter.putExtra("key_scene", scene);
        com.startActivityForResult(starter, requestCode);
    }

    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull ArrayList<String> perms) {
        // Only request code 12 is handled. The Handler binds to the calling thread's looper and
        // runs SwitchRunnable with 16 after 500 ms.
        if (requestCode == 12) {
            new Handler().postDelayed(new SwitchRunnable(this, 16), 500L);
        }
    }

    /**
     * As a sticky subscriber on the main thread, this also receives an event that was posted
     * before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateAlbums(UpdateAlbumsEvent event) {
        LOG.debug("==> onUpdateAlbums");
        // Without storage permissions, nothing is refreshed, but the event is still removed below.
        if (PermissionUtils.hasPermissions(this, PermissionHelper.getPermissions())) {
            refreshAlbums();
        }
        // Removing the sticky event stops it from being delivered again to a later registration,
        // such as the next launch of this screen.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public final void onAlbumSelected(final int position) {
        // The position indexes the model's list directly. It matches the adapter's rows because
        // the adapter always gets a copy of this list taken after it was sorted.
        ArrayList<AlbumItem> mAlbumItems = mAlbumModel.albumCollection.items;
        if (mAlbumItems == null || mAlbumItems.isEmpty()) {
            return;
        }
        // The album list closes before either branch, so a hidden entry that opens the system
        // picker does not leave the list open.
        setAlbumListVisible(false);
        if (mAlbumItems.get(position).hidden) {
            // The system image picker is opened with multiple selection off; its result comes back
            // as request 32 in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            startActivityForResult(intent, 32);
        } else {
            mTvAlbumItems.setText(mAlbumItems.get(position).name);
            //切换相册
            mAlbumIndex = position;
            mPhotos.clear();
            // Replaces the grid contents in place, because the adapter holds mPhotos itself.
            // Scrolling to 0 then shows the new album from its top.
            mPhotos.addAll(mAlbumModel.getPhotos(mAlbumIndex));
            if (mAlbumPhotoAdapter != null) {
                mAlbumPhotoAdapter.notifyDataSetChanged();
            }
            mRvPhotos.scrollToPosition(0);
        }
    }


    //添加单张照片显示添加到所有相册中
    public final void addPhotoToAlbums(Photo photo) {
        //通知相册数据改变，更新系统相册数据
        String[] strings = {photo.path};
        // Passing null mime types and a null callback asks the media scanner to index the file
        // without waiting for it.
        MediaScannerConnection.scanFile(getApplicationContext(), strings, null, null);

        // Copies the global selection mode onto the photo, as the other paths that create a
        // selected photo also do.
        photo.selectedOriginal = PhotoSelection.isSelectionMode;
        if (mAlbumModel == null) {
            mAlbumModel = AlbumModel.getInstance();
        }
        // The new photo is put at index 0 of the all-photos album so that it shows first there.
        String allPhotosName = AlbumModel.getAllAlbumName(this);
        MediaSourceList albumCollection = mAlbumModel.albumCollection;

        if (albumCollection != null) {
            AlbumItem renderList = albumCollection.findSource(allPhotosName);
            if (renderList != null) {
                renderList.photos.add(0, photo);
            }
        }
        LOG.debug("==> all album name:" + allPhotosName);

        File photoFile = new File(photo.path);
        if (photoFile.exists()) {
            File photoParentFile = photoFile.getParentFile();

            if (photoParentFile != null) {
                String folderPath = photoParentFile.getAbsolutePath();
                String folderName = "";
                if (folderPath != null && folderPath.length() != 0) {
                    // The folder name is the last path segment. For example,
                    // /storage/emulated/0/DCIM/Camera splits into six parts, so index 5 gives
                    // Camera.
                    int folderPathLength = folderPath.split("/").length;
                    String[] paths = folderPath.split("/");
                    if (paths.length > 0) {
                        folderName = paths[folderPathLength - 1];
                    }
                }
                LOG.debug("==> folder name:" + folderPath);

                MediaSourceList list = mAlbumModel.albumCollection;
                if (list != null) {
                    // Registers the folder as a source by the photo's uri and name, then looks it
                    // up by that name so the photo can be put at the front of that album too.
                    list.addSource(photo.uri, folderName);
                    AlbumItem targetAlbum = mAlbumModel.albumCollection.findSource(folderName);
                    targetAlbum.photos.add(0, photo);
                }
            }
        }

        // A photo added this way counts as selected at once, while the screen stays open.
        mSelectedPhotos.add(photo);
        updateDoneButton();

        ArrayList<AlbumItem> albums = mAlbumModel.albumCollection.items;

        if (!CollectionUtils2.isEmpty(albums)) {
            // Sorts the model's list in place, then gives the adapter a copy so that later edits
            // to either list do not change the other. Index 0 is highlighted afterwards.
            albums.sort(new AlbumOrderComparator(mAlbumModel, AppContextHolder.application));

            ArrayList<AlbumItem> modifyList = new ArrayList<>(albums);
            mAlbumAdapter.albums = modifyList;
            mAlbumAdapter.notifyDataSetChanged();
            mAlbumAdapter.setSelectedIndex(0);
        }
    }

    /**
     * 刷新相册列表，显示最新的section
     */
    public final void refreshAlbums() {
        // Returns quietly when the model or its album list is not ready; queryAlbums calls this
        // again once data arrives.
        if (mAlbumModel == null) {
            return;
        }
        ArrayList<AlbumItem> albums = mAlbumModel.albumCollection.items;
        if (albums == null) {
            return;
        }
        // Cleared before the size check, so an empty album list leaves the grid with no photos.
        mPhotos.clear();
        //展示相册列表
        if (albums.size() > 0) {
            AlbumItem defaultAlbum = albums.get(0);
            if (mTvAlbumItems != null && defaultAlbum != null) {
                mTvAlbumItems.setText(defaultAlbum.name);
            }
            //更新相册列表
            ArrayList<AlbumItem> modifyAlbums = new ArrayList<>(albums);
            mAlbumAdapter.albums = modifyAlbums;
            mAlbumAdapter.notifyDataSetChanged();
            mPhotos.addAll(mAlbumModel.getPhotos(0));
        }

        // The adapter is only reassigned and redrawn when album 0 yields at least one photo.
        if (!CollectionUtils2.isEmpty(mPhotos)) {
            mAlbumPhotoAdapter.photos = mPhotos;
            mAlbumPhotoAdapter.notifyDataSetChanged();
            updateDoneButton();
        }
    }

    public final void loadBannerAd() {
        // Pro users get no banner: the container is hidden and nothing is created.
        boolean isPurchasePro = ProStatusChecker.getInstance(this).isProActive();

        if (isPurchasePro) {
            mSelectTopCardContainer.setVisibility(View.GONE);
            return;
        }

        // The placeholder fills the container until a banner loads. The visibility and null checks
        // keep a repeat call from adding a second one.
        if (mSelectTopCardContainer.getVisibility() != View.VISIBLE && mPlaceHolderView == null) {
            mSelectTopCardContainer.setVisibility(View.VISIBLE);
            View placeHolderView = LayoutInflater.from(this).inflate(R.layout.view_edit_banner_placeholder, null);
            placeHolderView.setOnClickListener(new ClickDispatcher2(this, 15));
            mSelectTopCardContainer.addView(placeHolderView);
            mPlaceHolderView = placeHolderView;
        }

        // onCreate with permissions calls this method directly and again through queryAlbums.
        // Destroying the previous banner here keeps only the latest one alive in the container.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = AdsManager.getInstance().createBannerAd(this, mSelectTopCardContainer, "B_PhotoSelectTopBanner", new SingleSelectorAdRemover(this));
    }

    public final void updateDoneButton() {
        if (mAlbumPhotoAdapter != null) {
            // Redraws every grid cell so that each one shows its selection state from the shared
            // list.
            mAlbumPhotoAdapter.notifyItemRangeChanged(0, mAlbumPhotoAdapter.getItemCount());
        }
        // Every call leaves the button invisible and its label reset; only clickable and enabled
        // change with the selection size.
        mBtnDone.setVisibility(View.INVISIBLE);
        mBtnDone.setText(getString(R.string.selector_action_done));
        boolean isEnable;

        // With 0 selected photos the button is disabled; with 1 or more it is enabled.
        if (mSelectedPhotos.size() < 1) {
            isEnable = false;
        } else {
            isEnable = true;
        }

        mBtnDone.setClickable(isEnable);
        mBtnDone.setEnabled(isEnable);
    }

    public final void onDonePressed(boolean isFromList) {
        // showInterstitial is called before the check. When an ad can be shown, finishing waits
        // for the ad's close callback; otherwise it happens at once.
        AdManager.showInterstitial("I_PhotoSingleSelect");
        if (AdManager.canShowInterstitial(this, "I_PhotoSingleSelect")) {
            AdManager.showWithLoading(this, null, completedNormally -> {
                // The list is returned whole only in image-search mode for a request-37 return
                // (isFromList true). Every other done press goes through finishWithPhotoList.
                if (mNeedShowImageSearch && isFromList) {
                    finishWithSelectedPhotos();
                } else {
                    finishWithPhotoList();
                }
            }, "I_PhotoSingleSelect");
        } else if (mNeedShowImageSearch && isFromList) {
            finishWithSelectedPhotos();
        } else {
            finishWithPhotoList();
        }

        // This event is tracked straight away, even when the finish waits on an ad.
        if (mIsAiYearBook) {
            EventTracker.getInstance().trackEvent("ACT_SwapPicSelectDone", null);
        }
    }

    public final void finishWithSelectedPhotos() {
        EventTracker.getInstance().trackEvent("click_select_done", EventTracker.ParamsBuilder.of(String.valueOf(mSelectedPhotos.size())));

        // Returns the whole selection as a parcelable list under customerStickerCutout. An empty
        // selection only records a non-fatal report and the screen stays open.
        if (!CollectionUtils2.isEmpty(mSelectedPhotos)) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("customerStickerCutout", mSelectedPhotos);

            setResult(RESULT_OK, intent);
            finish();
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                    new IllegalStateException("mSelectedPhotos should not be 0 in done action"));
        }
    }

    public final void finishWithPhotoList() {
        EventTracker.getInstance().trackEvent("click_select_done", EventTracker.ParamsBuilder.of(String.valueOf(mSelectedPhotos.size())));

        // An empty selection records a non-fatal report and returns without setting a result.
        if (CollectionUtils2.isEmpty(mSelectedPhotos)) {
            FirebaseCrashlytics.getInstance().recordException(
                    new IllegalStateException("mSelectedPhotos should not be 0 in done action"));
            return;
        }

        // The sticker scene passes the whole selection to the cutout screen and does not finish
        // here.
        boolean isSticker = mScene.equals("sticker");
        if (isSticker) {
            CutoutLauncher.startCutout(this, mSelectedPhotos, GlideImageLoader.getInstance(), "add_customer_sticker", false);
        } else {
            Intent intent = new Intent();
            // Other scenes return only the last selected photo, as a single Parcelable. For
            // example, a selection of A then B returns B.
            intent.putExtra("customerStickerCutout", (Parcelable) mSelectedPhotos.get(mSelectedPhotos.size() - 1));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 切换相册显示
     *
     * @param show true 显示，false 隐藏
     */
    public final void setAlbumListVisible(boolean show) {
        // GONE rather than INVISIBLE; onClick relies on this by treating visibility 8 (View.GONE)
        // as closed.
        if (show) {
            mLLAlbumItems.setVisibility(View.VISIBLE);
        } else {
            mLLAlbumItems.setVisibility(View.GONE);
        }
    }

    public final void queryAlbums() {
        // Each call takes the shared singleton, so albums queried by another screen can be reused
        // here.
        mAlbumModel = AlbumModel.getInstance();
        AlbumModel.QueryState queryState;
        // The state is read under the model's lock so that a value written by a query on another
        // thread is seen here.
        synchronized (mAlbumModel) {
            queryState = mAlbumModel.queryState;
        }
        if (queryState == AlbumModel.QueryState.Completed) {
            // A completed query with albums is shown now. A completed query with no albums
            // registers a SingleSelectorAlbumRefresh callback instead.
            if (!CollectionUtils2.isEmpty(mAlbumModel.albumCollection.items)) {
                refreshAlbums();
            } else {
                //如果没有数据，就再请求一下
                SingleSelectorAlbumRefresh callback = new SingleSelectorAlbumRefresh(this);
                mAlbumModel.addCallback(callback);
            }
        } else if (queryState == AlbumModel.QueryState.Querying) {
            // A query already in progress is not started again; a callback is only added to it.
            SingleSelectorAlbumUpdate callback = new SingleSelectorAlbumUpdate(this);
            mAlbumModel.addCallback(callback);
        } else {
            // In any other state a new query starts with SingleSelectorAlbumNotify as its
            // callback.
            SingleSelectorAlbumNotify callback = new SingleSelectorAlbumNotify(this);
            mAlbumModel.queryAlbums(callback, false);
        }

        loadBannerAd();
    }

    public final void selectPhoto(int position) {
        // Position indexes mPhotos, the album now on screen.
        Photo photo = mPhotos.get(position);
        try {
            if (photo.width == 0 || photo.height == 0) {
                // Sizes are only loaded when one is 0. An IOException is printed and the selection
                // still goes ahead.
                BitmapUtils2.loadImageSize(this, photo);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // report pictures with an extreme aspect ratio or an invalid size
        if (Math.min(photo.width, photo.height) * 3 < Math.max(photo.width, photo.height)) {
            LOG.debug("Selected Photo check: photo.width: " + photo.width + " , photo.height: " + photo.height);
            String reason;
            if (photo.width > 0 && photo.height > 0) {
                reason = "long_height_pic";
            } else if (photo.width == 0 && photo.height == 0) {
                reason = "both_size_zero";
            } else {
                // Any other size that trips the check, such as -1 x 500 (-3 < 500) or 0 x 500, is
                // reported as size_with_minus.
                reason = "size_with_minus";
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("reason", reason);
            EventTracker.getInstance().trackEvent("ERR_SelectPhotoSizeError", params);
        }

        // The photo is appended whether or not it was flagged above.
        mSelectedPhotos.add(mPhotos.get(position));
        if (mAlbumPhotoAdapter != null) {
            mAlbumPhotoAdapter.notifyItemRangeChanged(0, mAlbumPhotoAdapter.getItemCount());
        }
        // Ends in the same button state as updateDoneButton: invisible, and enabled once at least
        // one photo is selected.
        mBtnDone.setClickable(false);
        mBtnDone.setEnabled(false);
        mBtnDone.setVisibility(View.INVISIBLE);
        mBtnDone.setText(getString(R.string.selector_action_done));
        boolean isEnable = mSelectedPhotos.size() >= 1;
        mBtnDone.setClickable(isEnable);
        mBtnDone.setEnabled(isEnable);
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id, because this activity is the click listener for several
        // views.
        int id = view.getId();

        if (R.id.iv_photo_selector_back == id) {
            onBackPressed();
        } else if (R.id.iv_photo_selector_empty == id) {
            // The empty icon drops the whole selection.
            mSelectedPhotos.clear();
            updateDoneButton();
        } else if (R.id.ll_photo_selector_album_items == id) {
            // 8 is View.GONE, so pressing the header opens a closed album list and closes an open
            // one.
            setAlbumListVisible(8 == mLLAlbumItems.getVisibility());
        } else if (R.id.rl_photo_selector_album_items == id) {
            // A tap on the album list's own container only closes it.
            setAlbumListVisible(false);
        } else if (com.elvalia.croppylib.R.id.btn_done == id) {
            // false selects the path that returns a single photo or opens the cutout screen, not
            // the full list.
            onDonePressed(false);
        } else if (R.id.iv_album_close == id) {
            setAlbumListVisible(8 == mLLAlbumItems.getVisibility());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_single_selector);

        // Without a PhotoSelection listener, the screen closes before registering for events or
        // reading extras.
        if (PhotoSelection.listener == null) {
            finish();
            return;
        }

        int statusBarColor = getResources().getColor(R.color.light_bg_color, null);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(getWindow(), statusBarColor);
        com.blankj.utilcode.util.BarUtils.setNavBarLightMode(this, true);

        // Records that the picker page has been entered; a null preferences object or editor is
        // tolerated.
        SharedPreferences sp = getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp == null ? null : sp.edit();
        if (editor != null) {
            editor.putBoolean("key_hasEnterPhotoSelectPage", true);
            editor.apply();
        }

        // EventBus hands a pending sticky UpdateAlbumsEvent over on registration. mAlbumModel is
        // still null at that point, so refreshAlbums would return at its first check.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        mNeedShowCamera = intent.getBooleanExtra("need_show_camera", false);
        mNeedShowImageSearch = intent.getBooleanExtra("need_show_image_search", false);
        mIsMultiple = intent.getBooleanExtra("key_is_multiple", false);
        mScene = intent.getStringExtra("key_scene");
        mIsAiYearBook = intent.getBooleanExtra("is_ai_year_book", false);

        ImageView back = findViewById(R.id.iv_photo_selector_back);
        back.setOnClickListener(this);
        findViewById(R.id.ll_photo_selector_album_items).setOnClickListener(this);

        mFragmentPhotoSelectContainer = findViewById(R.id.fragment_photo_select);

        mTvAlbumItems = findViewById(R.id.tv_photo_selector_album_items);
        mBtnDone = findViewById(com.elvalia.croppylib.R.id.btn_done);
        // The done button starts GONE, and updateDoneButton later only switches it to INVISIBLE.
        mBtnDone.setVisibility(View.GONE);
        mBtnDone.setOnClickListener(this);

        mSelectTopCardContainer = findViewById(R.id.ads_select_top_card_container);
        mLLAlbumItems = findViewById(R.id.rl_photo_selector_album_items);
        mLLAlbumItems.setOnClickListener(this);

        RecyclerView rv_albums = findViewById(R.id.recyclerview_photo_selector_album_items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_albums.setLayoutManager(linearLayoutManager);
        mAlbumAdapter = new AlbumAdapter(this, this);
        rv_albums.setAdapter(mAlbumAdapter);

        mRvPhotos = findViewById(R.id.recyclerview_photo_selector_photos);

        // Change animations are turned off first, and the animator is then removed entirely
        // further down, so the full-range redraws after each selection do not animate.
        SimpleItemAnimator mItemAnimator = (SimpleItemAnimator) mRvPhotos.getItemAnimator();
        if (mItemAnimator != null) {
            mItemAnimator.setSupportsChangeAnimations(false);
        }

        mAlbumPhotoAdapter = new AlbumPhotoAdapter(this, mNeedShowCamera, mNeedShowImageSearch, this);
        // Links the grid to the shared selection list before any photo is shown.
        mAlbumPhotoAdapter.selectedPhotos = mSelectedPhotos;
        mAlbumPhotoAdapter.notifyDataSetChanged();
        // The column count comes from resources, so it can vary with screen configuration.
        int columns = getResources().getInteger(R.integer.photos_columns);
        GridLayoutManager mGridMan = new GridLayoutManager(this, columns);
        mRvPhotos.setLayoutManager(mGridMan);
        mRvPhotos.setItemAnimator(null);
        mRvPhotos.setAdapter(mAlbumPhotoAdapter);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFragmentPhotoSelectContainer.getLayoutParams();
        layoutParams.bottomMargin = 0;
        mFragmentPhotoSelectContainer.setLayoutParams(layoutParams);

        // With permissions, the banner loads and albums are queried now. Without them, only the
        // placeholder is shown and the permission dialog asks for access; the query runs later
        // from request code 12.
        if (PermissionUtils.hasPermissions(this, PermissionHelper.getPermissions())) {
            loadBannerAd();

            queryAlbums();
        } else {
            if (ProStatusChecker.getInstance(this).isProActive()) {
                mSelectTopCardContainer.setVisibility(View.GONE);
            } else {
                if (mSelectTopCardContainer.getVisibility() != View.VISIBLE && mPlaceHolderView == null) {
                    mSelectTopCardContainer.setVisibility(View.VISIBLE);
                    View placeHolderView = LayoutInflater.from(this).inflate(R.layout.view_edit_banner_placeholder, null);
                    // This branch sets a different click listener on the placeholder than
                    // loadBannerAd does.
                    placeHolderView.setOnClickListener(new ShowMoreLayoutsClickListener(this, 15));
                    mSelectTopCardContainer.addView(placeHolderView);
                    mPlaceHolderView = placeHolderView;
                }
            }
            PermissionDialog.newInstance(1).show(getSupportFragmentManager(), "PermissionGrantDialogFragment");
        }

        if (mIsAiYearBook) {
            EventTracker.getInstance().trackEvent("ACT_EnterSwapPicSelect", null);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //6.0权限回调并传递permissionListener
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
        // The full permission set is checked again, because a grant for code 12 may cover only
        // some of it.
        if (requestCode == 12) {
            //判断是否有权限
            if (PermissionUtils.hasPermissions(this, PermissionHelper.getPermissions())) {
                queryAlbums();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The banner and the event subscription are released before super.onDestroy, and
        // PhotoPickerLauncher's pending request is cleared.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        EventBus.getDefault().unregister(this);

        PhotoPickerLauncher.getInstance().request = null;

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Hides the banner area if Pro became active while the screen was in the background.
        boolean isPurchasePro = ProStatusChecker.getInstance(this).isProActive();

        if (isPurchasePro) {
            mSelectTopCardContainer.setVisibility(View.GONE);
        }

        if (bannerAd != null) {
            // The banner pauses and resumes with the activity.
            bannerAd.resume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }


    @Override
    public final void onBackPressed() {
        // The interstitial call happens even when the press only closes the album list.
        AdManager.showInterstitial("I_PhotoSingleSelect");

        // An open album list is closed instead of leaving the screen.
        if (mLLAlbumItems != null && mLLAlbumItems.getVisibility() == View.VISIBLE) {
            setAlbumListVisible(false);
        } else if (AdManager.canShowInterstitial(this, "I_PhotoSingleSelect")) {
            AdManager.showWithLoading(this, null, new AdManager.AdCloseCallback() {
                @Override
                public void onResult(boolean result) {
                    // finish may already have been called from onAdShowed, so this path returns
                    // when the activity is finishing or destroyed.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }

                    finish();
                }

                @Override
                public void onAdShowed() {
                    finish();
                }
            }, "I_PhotoSingleSelect");
        } else {
            // The back press is ended with finish directly, without calling super.onBackPressed.
            finish();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // Codes 12, 37 and 260 are handled for any result code. Other codes split on RESULT_OK,
        // and only the non-OK case reaches super.
        if (requestCode == 12) {
            if (PermissionUtils.hasPermissions(this, PermissionHelper.getPermissions())) {
                queryAlbums();
            } else {
                // Leaving the permission screen without every permission closes this picker.
                finish();
            }
        } else if (requestCode == 37) {
            if ((RESULT_OK == resultCode) && (intent != null)) {
                List<Photo> actualSelectedPhotos = intent.getParcelableArrayListExtra("request_photo_list");
                if (actualSelectedPhotos != null && !actualSelectedPhotos.isEmpty()) {
                    // The returned list is appended, and true routes the done press to the path
                    // that returns the full list in image-search mode.
                    mSelectedPhotos.addAll(actualSelectedPhotos);
                    onDonePressed(true);
                }
            }
        } else if (requestCode == 260) {
            if ((RESULT_OK == resultCode) && (intent != null)) {
                // The other screen's result intent is passed on unchanged as this activity's
                // result.
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (resultCode == RESULT_OK) {
            if (11 == requestCode) {
                // Above API level P, the photo is built from pickedUri. Earlier levels read
                // mCameraFile.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    if (mAlbumModel == null) {
                        return;
                    }
                    Photo photo = DensityUtils.getPhotoInfo(PhotosSingleSelectorActivity.this, pickedUri);
                    if (photo != null) {
                        MediaScanHelper.scanFiles(PhotosSingleSelectorActivity.this, new File(photo.path));

                        ArrayList<AlbumItem> albums = mAlbumModel.albumCollection.items;
                        // If no load is running and the album list is null or non-empty, the photo
                        // joins the albums and the screen stays open. Otherwise it is selected and
                        // the screen finishes at once.
                        if (!PhotoSelection.isLoading && (albums == null || !albums.isEmpty())) {
                            //扫描外部添加图片
                            addPhotoToAlbums(photo);
                        } else {
                            photo.selectedOriginal = PhotoSelection.isSelectionMode;
                            mSelectedPhotos.add(photo);
                            // The photo goes back as a tapped photo does, under
                            // "customerStickerCutout", which the callers read.
                            finishWithPhotoList();
                        }
                    }
                } else {
                    if (mCameraFile != null && mCameraFile.exists()) {
                        if (mAlbumModel == null) {
                            return;
                        }
                        //通知相册原图片更新
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault());
                        String fileName = String.format("IMG_%s.jpg", simpleDateFormat.format(new Date()));
                        File newFile = new File(mCameraFile.getParentFile(), fileName);
                        if (!newFile.exists() && mCameraFile.renameTo(newFile)) {
                            mCameraFile = newFile;
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes only the header, which gives width, height and mime type without
                        // loading pixels; these go into the Photo below.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(mCameraFile.getAbsolutePath(), options);
                        MediaScanHelper.scanFiles(PhotosSingleSelectorActivity.this, mCameraFile);

                        ArrayList<AlbumItem> albums = mAlbumModel.albumCollection.items;
                        // Uses the same test as the newer-API branch: add the photo to the albums
                        // and stay, or select it and finish.
                        if (!PhotoSelection.isLoading && (albums == null || !albums.isEmpty())) {
                            //扫描外部添加图片
                            Uri uri = FileUriUtils.getFileUri(PhotosSingleSelectorActivity.this, mCameraFile);
                            addPhotoToAlbums(new Photo(mCameraFile.getName(), uri, mCameraFile.getAbsolutePath(), mCameraFile.lastModified() / 1000,
                                    options.outWidth, options.outHeight, mCameraFile.length(), options.outMimeType));
                        } else {
                            Uri uri = FileUriUtils.getFileUri(PhotosSingleSelectorActivity.this, mCameraFile);
                            Photo photo = new Photo(mCameraFile.getName(), uri, mCameraFile.getAbsolutePath(), mCameraFile.lastModified() / 1000,
                                    options.outWidth, options.outHeight, mCameraFile.length(), options.outMimeType);

                            photo.selectedOriginal = PhotoSelection.isSelectionMode;
                            mSelectedPhotos.add(photo);


                            Intent resultIntent = new Intent();
                            // This path returns under key_of_photo_pick_result, together with the
                            // selection-mode flag, not under customerStickerCutout.
                            resultIntent.putParcelableArrayListExtra("key_of_photo_pick_result", mSelectedPhotos);
                            resultIntent.putExtra("key_of_photo_pick_result_selected_original", PhotoSelection.isSelectionMode);

                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }
                    } else {
                        // A missing camera file ends in a RuntimeException instead of a result.
                        throw new RuntimeException("EasyPhotos拍照保存的图片不存在");
                    }
                }
            } else if (32 == requestCode) {
                if (intent == null) {
                    return;
                }

                ClipData clipData = intent.getClipData();
                // Returns without action when the picker gave neither a clip nor a data URI.
                if (clipData == null && intent.getData() == null) {
                    return;
                }
                EventTracker.getInstance().trackEvent("ACT_SelectGooglePhoDone", null);

                // Multiple selection was turned off for this picker, so only the first clip item
                // is read, or the data URI when there is no clip.
                Uri uri = clipData != null ? clipData.getItemAt(0).getUri() : intent.getData();
                // The loaded photo is the choice: the picker returns it.
                PhotoLoadTask task = new PhotoLoadTask(this, 1, uri, (index, photo) -> {
                    if (photo != null) {
                        runOnUiThread(() -> {
                            mSelectedPhotos.clear();
                            mSelectedPhotos.add(photo);
                            finishWithPhotoList();
                        });
                    }
                });
                AsyncTaskRunner.EXECUTOR.execute(task);

                // This runs right after the task is scheduled. It clears both selections now, and
                // the callback sets its own single photo when it arrives.
                if (!CollectionUtils2.isEmpty(mSelectedPhotos)) {
                    mSelectedPhotos.clear();
                    PhotoSelector.selectedPhotos.clear();
                    updateDoneButton();
                }
            } else if (13 == requestCode) {
                if (intent == null) {
                    return;
                }

                // The preview screen's done flag takes the selection from
                // PhotoSelector.selectedPhotos and goes through the single-photo done path.
                // Without the flag, the selection is cleared.
                boolean isDone = intent.getBooleanExtra("keyOfPreviewClickDone", false);
                if (isDone) {
                    mSelectedPhotos.clear();
                    mSelectedPhotos.addAll(PhotoSelector.selectedPhotos);
                    updateDoneButton();
                    onDonePressed(false);
                } else {
                    mSelectedPhotos.clear();
                    updateDoneButton();
                }
            }
        } else {
            if (32 == requestCode) {
                // A cancelled or failed system picker result is tracked before the result goes to
                // super.
                EventTracker.getInstance().trackEvent("ACT_SelectGooglePhoCancel", null);
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Read by the camera branch for API levels above P, where it is passed to
     * DensityUtils.getPhotoInfo.
     */
    public Uri pickedUri = null;
}

/*
 * onCreate loads the pages once, from either the shared selection or the album model, clamps the
 * start index, and sets up a horizontal RecyclerView whose pager snap moves one page at a time.
 * The selection itself is PhotoSelector's static list: toggleSelection changes it, and
 * onCurrentPhotoChanged shows it on the selector icon and the done button. Helper listener classes
 * receive this activity and work through its public fields and methods. A result is set in done()
 * and in onBackPressed().
 */
package com.welvelix.photoeditor.photopicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;
import com.welvelix.photoeditor.photopicker.ui.widget.PreviewRecyclerView;

import java.util.ArrayList;

import app.dialog3.ClickDispatcher2;
import app.photo.PhotoSelection;
import app.photopicker.listeners.PhotoPreviewAdRemover;
import app.photopicker.listeners.PhotoPreviewAnimationListener;
import app.photopicker.listeners.PhotoPreviewScrollListener;
import app.purchase.ProStatusChecker;
import app.ui.base.BaseActivity;
import editor.picker.PhotoPreviewAdapter;
import photo.select.PhotoSelector;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Full-screen pages of the photos of one album (or of the selection, for album index -1), swiped
 * one at a time. The photo shown can be picked or dropped here; the pickers open this page with
 * request code 13 and read back "keyOfPreviewClickDone" and PhotoSelector.selectedPhotos.
 */
public class PhotoPreviewActivity extends BaseActivity implements View.OnClickListener,
        PhotoPreviewAdapter.PreviewCallback {

    /**
     * The request code under which the pickers open this page.
     */
    public static final int PREVIEW_FLAG = 13;

    /**
     * A copy taken in onCreate; later changes to the album or the selection do not add or remove
     * pages.
     */
    public final ArrayList<Photo> photos = new ArrayList<>();
    /**
     * Index in photos of the page shown.
     */
    public int currentPosition;
    /**
     * Single choice: picking a photo replaces the one picked before.
     */
    public boolean isSingle;
    /**
     * RESULT_OK once the selection was changed here, so the picker takes it again.
     */
    public int resultCode = RESULT_CANCELED;

    public PreviewRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public PagerSnapHelper snapHelper;
    public PhotoPreviewAdapter adapter;

    public View titleBarView;
    public View bottomBarView;
    public View selectBarView;
    public View selectorIcon;
    public TextView indexTextView;
    public TextView doneButton;

    public ViewGroup bannerContainer;
    public View bannerPlaceholderView;
    public AdsManager.BannerAdPresenter bannerAd;

    /**
     * A main-looper handler, so the posted hide runs on the UI thread; showControls and onDestroy
     * remove it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while the bars are hidden; a tap on the photo shows them again.
     */
    public boolean controlsHidden = false;
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);

        Intent intent = getIntent();
        // An album index of -1 means the selection itself; any other value, 0 by default, is an
        // album of AlbumModel.
        int albumIndex = intent.getIntExtra("keyOfPreviewAlbumItemIndex", 0);
        int photoIndex = intent.getIntExtra("keyOfPreviewPhotoIndex", 0);
        isSingle = intent.getBooleanExtra("keyOfPreviewIsSingle", false);
        if (albumIndex == -1) {
            // The pages are a copy of the selection, so dropping a photo here keeps its page.
            photos.addAll(PhotoSelector.selectedPhotos);
        } else {
            photos.addAll(AlbumModel.getInstance().getPhotos(albumIndex));
        }
        // With nothing to show, the activity finishes at once, sets no result and looks up no
        // views.
        if (photos.isEmpty()) {
            finish();
            return;
        }
        // The index is clamped into range: 12 with 10 photos opens page 9, and a negative index
        // opens page 0.
        currentPosition = Math.max(0, Math.min(photoIndex, photos.size() - 1));

        titleBarView = findViewById(R.id.m_top_bar_layout);
        bottomBarView = findViewById(R.id.m_bottom_bar);
        selectBarView = findViewById(R.id.ll_selector);
        selectorIcon = findViewById(R.id.iv_selector);
        indexTextView = findViewById(R.id.tv_number);
        doneButton = findViewById(R.id.btn_done);
        bannerContainer = findViewById(R.id.ads_select_top_card_container);
        findViewById(R.id.iv_back).setOnClickListener(this);
        selectBarView.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.rv_photos);
        adapter = new PhotoPreviewAdapter(this, photos, this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Jumps to the start page without animation; the snap helper then keeps later swipes to
        // one page each.
        recyclerView.scrollToPosition(currentPosition);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new PhotoPreviewScrollListener(this));

        // The counter gets currentPosition + 1 and the total, for example 1 and 10 for the first
        // of ten photos.
        indexTextView.setText(getString(R.string.preview_current_number, currentPosition + 1, photos.size()));
        onCurrentPhotoChanged();
        loadBannerAd();
    }

    public final void loadBannerAd() {
        // With no container in the layout, no ad is requested.
        if (bannerContainer == null) {
            return;
        }
        // Pro users get no banner, and the container is hidden rather than left empty.
        if (ProStatusChecker.getInstance(this).isProActive()) {
            bannerContainer.setVisibility(View.GONE);
            return;
        }
        // The placeholder is added only once; later calls keep it and only request a new banner.
        if (bannerPlaceholderView == null) {
            bannerContainer.setVisibility(View.VISIBLE);
            View placeholder = LayoutInflater.from(this).inflate(R.layout.view_edit_banner_placeholder, null);
            placeholder.setOnClickListener(new ClickDispatcher2(this, 14));
            bannerContainer.addView(placeholder);
            bannerPlaceholderView = placeholder;
        }
        // The placeholder stays until a banner shows (PhotoPreviewAdRemover).
        bannerAd = AdsManager.getInstance().createBannerAd(this, bannerContainer, "B_PhotoSelectTopBanner",
                new PhotoPreviewAdRemover(this));
    }

    /**
     * Shows whether the photo of the current page is picked, and how many are picked.
     */
    public final void onCurrentPhotoChanged() {
        // The icon follows membership in the shared selection, which contains() tests with equals.
        Photo photo = photos.get(currentPosition);
        selectorIcon.setSelected(PhotoSelector.selectedPhotos.contains(photo));
        int count = PhotoSelector.selectedPhotos.size();
        // Single choice always shows a plain done button, because done() takes the shown photo
        // when none is picked; multiple choice shows the count against PhotoSelection.pageIndex,
        // the same limit toggleSelection enforces, and hides the button at 0.
        if (isSingle) {
            doneButton.setText(getString(R.string.selector_action_done));
            doneButton.setVisibility(View.VISIBLE);
        } else {
            doneButton.setText(getString(R.string.selector_action_done_param, count, PhotoSelection.pageIndex));
            doneButton.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Picks the photo of the current page, or drops it when it is picked. Single choice keeps one
     * photo; multiple choice refuses a photo past the limit with a toast.
     */
    public final void toggleSelection() {
        // Set even when the add is refused, so back returns RESULT_OK after any tap on the
        // selector.
        resultCode = RESULT_OK;
        Photo photo = photos.get(currentPosition);
        ArrayList<Photo> selected = PhotoSelector.selectedPhotos;
        int index = selected.indexOf(photo);
        if (isSingle) {
            // In single choice the picked photo, if any, is at index 0: tapping it again only
            // removes it, while tapping another photo replaces it.
            boolean same = index == 0;
            if (!selected.isEmpty()) {
                PhotoSelector.removeSelectedPhoto(0);
            }
            if (!same) {
                PhotoSelector.addSelectedPhoto(photo);
            }
        } else if (index >= 0) {
            PhotoSelector.removeSelectedPhoto(index);
        } else if (selected.size() >= PhotoSelection.pageIndex
                || PhotoSelector.addSelectedPhoto(photo) != 0) {
            Toast toast = Toast.makeText(this, getString(R.string.selector_reach_max_image_hint,
                    PhotoSelection.pageIndex), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        onCurrentPhotoChanged();
    }

    /**
     * Hands the selection back to the picker, which goes on as after its own done button. In
     * single choice the photo shown is taken when none is picked.
     */
    public final void done() {
        // Single choice with nothing picked takes the photo shown, so the picker gets one photo
        // back.
        if (isSingle && PhotoSelector.selectedPhotos.isEmpty()) {
            PhotoSelector.addSelectedPhoto(photos.get(currentPosition));
        }
        Intent data = new Intent();
        // true tells the picker that done was pressed; back sends false.
        data.putExtra("keyOfPreviewClickDone", true);
        // The result is RESULT_OK here whatever resultCode holds.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Fades the bars out; PhotoPreviewAnimationListener hides them when the fade ends.
     */
    public final void hideControls() {
        // The three bars share one animation object, and its listener runs once the fade ends.
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(200);
        fade.setAnimationListener(new PhotoPreviewAnimationListener(this));
        titleBarView.startAnimation(fade);
        bottomBarView.startAnimation(fade);
        selectBarView.startAnimation(fade);
    }

    public final void showControls() {
        // Cancels a pending hide, so a hide posted just before the tap does not fade the bars out
        // again.
        controlsHidden = false;
        handler.removeCallbacks(hideControlsRunnable);
        titleBarView.setVisibility(View.VISIBLE);
        bottomBarView.setVisibility(View.VISIBLE);
        selectBarView.setVisibility(View.VISIBLE);
        Animation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(200);
        titleBarView.startAnimation(fade);
        bottomBarView.startAnimation(fade);
        selectBarView.startAnimation(fade);
    }

    /**
     * Zooming a photo hides the bars, as a tap does.
     */
    public final void onPhotoScaleChanged() {
        // The flag stops every scale step from posting another hide; showControls clears it.
        if (!controlsHidden) {
            controlsHidden = true;
            // Posted rather than run directly, so the fade starts on a later pass of the main
            // loop.
            handler.post(hideControlsRunnable);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.ll_selector) {
            toggleSelection();
        } else if (id == R.id.btn_done) {
            done();
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends keyOfPreviewClickDone false with resultCode: RESULT_OK once toggleSelection
        // has run, otherwise RESULT_CANCELED.
        Intent data = new Intent();
        data.putExtra("keyOfPreviewClickDone", false);
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity and resumed after it, the reverse of the
        // lifecycle order.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A pending hide is removed so it cannot run against the views of a destroyed activity.
        handler.removeCallbacks(hideControlsRunnable);
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}

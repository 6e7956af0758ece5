/*
 * Takes the feature type and photo list from the intent, decodes the first photo on a single
 * background thread and posts the bitmap back to the UI thread. Saving works the same way:
 * saveBitmap writes the file on the executor, and onBitmapSaved shows the result fragment on the
 * UI thread. The handler, the executor and the EventBus registration last as long as the activity
 * and are released in onDestroy.
 */
package com.welvelix.photoeditor.ai;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import app.aifeature.AiBitmapListener;
import app.assets.AppUtils;
import app.assets.MediaScanHelper;
import app.event.banner.ToggleState;
import app.global.BackgroundPrefs;
import app.imagesave.EditAiFilterFragment;
import app.image.io.PictureSaver;
import app.log2.Logger;
import app.remove.RemoveFragment;

import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.AnalyzeBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.actions.DispatchRunnable;
import photobitmap.PhotoBitmapLoader;

import photo.saveresult.PhotoSaveResultFragment;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Host of the AI features that work on one photo (remove, enhance, AI filters...): it loads the
 * photo the picker chose, opens the feature's editor on it and saves what the editor hands back.
 */
public class AIFeatureActivity extends AnalyzeBaseActivity {

    public static final Logger LOG = Logger.create(AIFeatureActivity.class);

    public static final String KEY_PHOTO_FILES = "keyOfPhotoFiles";
    public static final String KEY_MAIN_ITEM_TYPE = "MAIN_ITEM_TYPE";

    /**
     * Main-thread handler for delayed UI work; onDestroy removes everything it still holds.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so a photo load and any saves run one at a time in the order they were
     * submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public MainItemType itemType;
    public View progressView;
    public View fullProgressContainer;
    public boolean adShown;
    public RemoveFragment resultFragment;
    public PhotoSaveResultFragment saveResultFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_feature);
        progressView = findViewById(R.id.view_ai_feature_progress);
        fullProgressContainer = findViewById(R.id.fl_full_progress_container);
        // Registered before the input check, so the unregister in onDestroy always has a matching
        // registration, even when the screen finishes at once.
        EventBus.getDefault().register(this);

        itemType = (MainItemType) getIntent().getSerializableExtra(KEY_MAIN_ITEM_TYPE);
        ArrayList<Photo> photos = getIntent().getParcelableArrayListExtra(KEY_PHOTO_FILES);
        // A missing feature type, a missing list or an empty list ends the screen before any
        // loading starts.
        if (itemType == null || photos == null || photos.isEmpty()) {
            LOG.error("no photo or feature to work on");
            finish();
            return;
        }
        // The photo is decoded off the UI thread; the feature opens when it is there.
        progressView.setVisibility(View.VISIBLE);
        // Only the first photo is used, even when more were passed.
        Photo photo = photos.get(0);
        executor.execute(() -> {
            // The screen closes when loading returns null.
            Bitmap bitmap = PhotoBitmapLoader.loadPhotoBitmap(photo);
            if (bitmap != null) {
                LOG.debug("==> photo size w:" + photo.width + ",h:" + photo.height + ", loaded w:" + bitmap.getWidth() + ",h:" + bitmap.getHeight());
                runOnUiThread(new DispatchRunnable(3, this, bitmap));
            } else {
                LOG.error("cannot load the photo");
                // The failure path hides the spinner and closes the screen on the UI thread,
                // because the worker thread must not touch views.
                runOnUiThread(() -> {
                    progressView.setVisibility(View.GONE);
                    finish();
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        // shutdown lets an already queued load or save finish. Its UI callback can then arrive
        // after destruction, which onBitmapSaved checks for.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Opens the AI filters (EditAiFilterFragment) on the photo once its analysis is over (billing
     * TaskRunnable2 kind 2); saving stores the result, cancelling closes the screen.
     */
    public void showAiFilterFragment(Bitmap bitmap) {
        EditAiFilterFragment fragment = new EditAiFilterFragment();
        fragment.sourceBitmap = bitmap;
        fragment.callback = new AiBitmapListener(this);
        AppUtils.showDialogFragment(this, R.id.fcv_ai_feature_container, fragment, "EditMivoRaFragment");
        dismissLoadingDelayed();
    }

    /**
     * Hides the loading view once the feature's editor had time to show itself.
     */
    public void dismissLoadingDelayed() {
        // The loading view hides 300 ms after the editor is added; onDestroy drops the post if the
        // screen closes first.
        handler.postDelayed(() -> progressView.setVisibility(View.GONE), 300L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNavigationBarColor(ToggleState state) {
        // Opaque white when the state is enabled, opaque black otherwise.
        getWindow().setNavigationBarColor(state.enabled ? 0xFFFFFFFF : 0xFF000000);
    }

    /**
     * Saves the edited bitmap into the save folder and shows the save result.
     */
    public static void saveBitmap(AIFeatureActivity activity, Bitmap bitmap) {
        // Nothing happens, not even the spinner, for a null bitmap or a closing screen.
        if (bitmap == null || activity.isFinishing()) {
            return;
        }
        activity.progressView.setVisibility(View.VISIBLE);
        activity.executor.execute(() -> {
            File dir = new File(BackgroundPrefs.getSavePicDirPath(activity));
            // A folder that cannot be created is only logged. PictureSaver is still called, and a
            // null result is handled in onBitmapSaved.
            if (!dir.exists() && !dir.mkdirs()) {
                LOG.error("cannot create the save folder " + dir);
            }
            File file = PictureSaver.saveBitmap(bitmap, dir.getAbsolutePath(), Bitmap.CompressFormat.JPEG);
            if (file != null) {
                // The media scan runs only for a written file, so the picture shows up in gallery
                // apps.
                MediaScanHelper.scanFiles(activity, file);
            }
            activity.runOnUiThread(() -> activity.onBitmapSaved(file));
        });
    }

    public void onBitmapSaved(File file) {
        progressView.setVisibility(View.GONE);
        // The spinner is hidden first, so it also goes away on failure. A null file, or a
        // finishing or destroyed activity, then stops before any fragment is shown.
        if (file == null || isFinishing() || isDestroyed()) {
            LOG.error("save bitmap failed");
            return;
        }
        LOG.debug("==> saved to " + file.getAbsolutePath());
        PhotoSaveResultFragment fragment = new PhotoSaveResultFragment();
        // The fields are filled before showSafely, and saveResultFragment keeps the instance so
        // other callbacks can reach it later.
        fragment.fromType = itemType;
        fragment.filePath = file.getAbsolutePath();
        saveResultFragment = fragment;
        fragment.showSafely(this, "PhotoSaveResultFragment");
        fragment.onFileSaved();
    }
}

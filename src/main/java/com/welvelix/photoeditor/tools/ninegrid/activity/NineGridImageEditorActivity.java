/*
 * Lets the user frame one picked image behind a dimmed grid mask and cut it into square tiles for
 * a chosen column-by-row layout. onCreate turns the first picked photo into a file path, copying a
 * content URI into the external cache when needed. It decodes that file into sourceBitmap and,
 * through a worker thread, posts a message that EditorHandler handles on the main thread to show
 * the image, build the size list and draw the overlay. drawGridOverlay hands the frame corners to
 * the zoom view and stores cutWidth and cutHeight, which cropImage reads with the zoom view's cut
 * point and scale, so the overlay must match the current grid before any crop. Both AsyncTasks run
 * cropImage off the main thread, put the tiles into BitmapCache and then open the result screen or
 * a preview dialog, while EventBus events may show a one-time introduction and re-enable the
 * preview button.
 */
package com.welvelix.photoeditor.tools.ninegrid.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.tools.ninegrid.view.TouchZoomImgView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import app.log2.Logger;

import app.ui.fragment.LoadingDialogFragment;
import app.dialog2.ExitConfirmDialog;
import app.dialog2.ImagePreviewDialogFragment;
import app.dialog2.StartMakingDialogFragment;
import app.dialog2.TransitionDialogFragment;


import app.ninegrid.NineGridAdapter;

import tracking.EventTracker;

import app.task2.AsyncTaskRunner;

import app.remove.ViewTouchListener;

import app.ninegrid.AdVisibilityEvent;

import bitmapcache.BitmapCache;

import org.greenrobot.eventbus.ThreadMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The same instance listens for clicks on the bar buttons and for touches on the two rotate
 * buttons.
 */
public class NineGridImageEditorActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Used only to log I/O errors from copying a content URI into the cache.
     */
    public static final Logger LOG = Logger.create(NineGridResultActivity.class);

    /**
     * Display size in pixels from loadScreenMetrics; drawGridOverlay refreshes both but shadows
     * screenHeight with a local, so only screenWidth from here shapes the cells.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * onTouch swaps pressed and released icons on these and rotates the image on press.
     */
    public AppCompatImageView turnLeftButton;
    public AppCompatImageView turnRightButton;
    /** The first grid size shows highlighted until the list is first drawn. */
    public boolean highlightFirstItem = true;
    /**
     * Grid columns and rows. The handler resets them to 2 and 1 to match the list's first item,
     * and onGridSelected changes them. Their product is the tile count in cropImage, and both go
     * to the result screen and the preview under "mWidthCopies" and "mHeightCopies".
     */
    public int widthCopies = 2;
    public int heightCopies = 1;
    public boolean initialized = true;
    /**
     * File path of the picked image, or null when the photo could not be resolved to a readable
     * file.
     */
    public String imagePath;
    /**
     * Decoded from imagePath once in onCreate and replaced by a rotated copy on each rotate press;
     * cropImage scales this bitmap, so rotations carry into the tiles.
     */
    public Bitmap sourceBitmap;
    /**
     * Tiles in row-major order, widthCopies times heightCopies of them, filled by cropImage and
     * handed to BitmapCache.
     */
    public Bitmap[] cutBitmaps;
    public TouchZoomImgView zoomImageView;
    /**
     * Set by drawGridOverlay in view pixels and divided by the grid counts in cropImage.
     */
    public float cutWidth;
    public float cutHeight;
    /**
     * Offset in the scaled bitmap where the first tile starts, taken from the zoom view after each
     * overlay draw and again at the start of cropImage.
     */
    public PointF cutPoint;
    public AppCompatTextView bottomBackgroundView;
    public AppCompatTextView topBackgroundView;
    public AppCompatImageView imageView;
    /**
     * Created and shown in onPreExecute of either crop task and dismissed in its onPostExecute;
     * the field holds the most recent one.
     */
    public LoadingDialogFragment cropProgressDialog;
    public AppCompatImageView previewButton;
    /**
     * Shown in onCreate while the image loads and dismissed by EditorHandler once the overlay is
     * drawn.
     */
    public TransitionDialogFragment initDialog;
    /**
     * Introduction views, hidden in onCreate and shown together by onEvent only while their
     * preference is unset.
     */
    public View introLayout;
    public AppCompatImageView introImage1;
    public AppCompatTextView introText1;
    public AppCompatTextView introText1b;

    public AppCompatImageView introImage2;

    public AppCompatTextView introText2;
    public AppCompatTextView introText2b;

    public AppCompatImageView introImage3;
    public AppCompatTextView introText3;

    public AppCompatTextView introText3b;
    public AppCompatButton introButton;


    public interface EditorCallback  {
    }

    /**
     * Created while the activity is constructed on the main thread, so it binds to that thread's
     * looper and the work it runs may touch views.
     */
    public final EditorHandler handler = new EditorHandler(new WeakReference<>(this));

    /**
     * Handles the single start-up message; the weak reference keeps queued messages from holding
     * the activity alive.
     */
    public static final class EditorHandler extends Handler {

        public final WeakReference<NineGridImageEditorActivity> activityRef;

        public EditorHandler(WeakReference<NineGridImageEditorActivity> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            // Only what 0x11 is handled, which is the 17 sent by backgroundInitialization; any
            // other value is ignored.
            switch (msg.what) {
                // The source image is ready: show it and build the grid
                case 0x11 -> {
                    // drawGridOverlay needs the zoom view's size, and layout runs on this same
                    // thread: until the view is laid out, the message comes back after its layout.
                    if (!activityRef.get().zoomImageView.isLaidOut()) {
                        activityRef.get().zoomImageView.post(() -> sendEmptyMessage(0x11));
                        return;
                    }
                    // Setting the image and resetting the grid to 2x1 puts the editor in the state
                    // the highlighted first list item shows.
                    activityRef.get().zoomImageView.setImageBitmap(activityRef.get().sourceBitmap);
                    activityRef.get().widthCopies = 2;
                    activityRef.get().heightCopies = 1;
                    activityRef.get().initialized = true;
                    // A new adapter replaces the one set in onCreate.
                    activityRef.get().setupRecyclerView();
                    // The cut point is read only after the overlay has passed the frame corners to
                    // the zoom view.
                    activityRef.get().drawGridOverlay();
                    activityRef.get().cutPoint = activityRef.get().zoomImageView.getCutPoint();
                    // initDialog was shown in onCreate; the null check covers a run without it.
                    if (activityRef.get().initDialog != null) {
                        activityRef.get().initDialog.dismiss();
                    }
                    // The start dialog comes after the overlay and only while its preference is
                    // unset.
                    activityRef.get().checkFirstMaskMove();
                }
            }
        }
    }

    /**
     * Taken at construction and used by onCreate and the crop tasks to show dialogs.
     */
    public final FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Its lowercased name is the tracking parameter sent when the user asks to exit.
     */
    public final MainItemType itemType = MainItemType.NINE_GRID;

    /**
     * Crops on a worker thread, then publishes the tiles and opens the result screen; onPreExecute
     * and onPostExecute run on the main thread around doInBackground.
     */
    public static final class CropAndReturnTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<NineGridImageEditorActivity> activityRef;
        public CropAndReturnTask(WeakReference<NineGridImageEditorActivity> activityRef) {
            this.activityRef = activityRef;
        }
        @Override
        public final void onPreExecute() {
            NineGridImageEditorActivity activity = activityRef.get();
            // A fresh dialog per run replaces the field, and onPostExecute dismisses it before
            // opening the next screen.
            activity.cropProgressDialog = new LoadingDialogFragment();
            activity.cropProgressDialog.show(activity.fragmentManager, null);
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // cropImage reads the cut point and scale from the zoom view on this worker thread.
            cropImage(activityRef.get());
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            // If the activity has been collected meanwhile, nothing is published or opened.
            if (activityRef.get() == null) {
                return;
            }
            if (activityRef.get().cropProgressDialog != null) {
                activityRef.get().cropProgressDialog.dismiss();
            }
            NineGridImageEditorActivity activity = activityRef.get();
            BitmapCache bitmapCache = BitmapCache.getInstance();
            // When no tiles were made, the cache keeps whatever it held before.
            if (activity.cutBitmaps != null) {
                bitmapCache.bitmaps = activity.cutBitmaps;
            }
            // The result is set but no finish call follows, so this editor stays below the result
            // screen.
            activity.setResult(Activity.RESULT_OK, new Intent());
            Intent intent = new Intent(activityRef.get(), NineGridResultActivity.class);
            // The result screen gets only the grid shape through the intent; the tiles travel
            // through BitmapCache.
            intent.putExtra("mWidthCopies", activity.widthCopies);
            intent.putExtra("mHeightCopies", activity.heightCopies);
            activity.startActivity(intent);
        }
    }

    /**
     * Same crop as CropAndReturnTask, but the tiles are shown in a preview dialog over this
     * editor.
     */
    public static final class CropAndPreviewTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<NineGridImageEditorActivity> activityRef;
        public CropAndPreviewTask(WeakReference<NineGridImageEditorActivity> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public final void onPreExecute() {
            NineGridImageEditorActivity activity = activityRef.get();
            activity.cropProgressDialog = new LoadingDialogFragment();
            activity.cropProgressDialog.show(activity.fragmentManager, null);
        }

        @Override
        public final Void doInBackground(Void... voids) {
            cropImage(activityRef.get());
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid){
            if (activityRef.get() == null) {
                return;
            }
            if (activityRef.get().cropProgressDialog != null) {
                activityRef.get().cropProgressDialog.dismiss();
            }
            NineGridImageEditorActivity activity = activityRef.get();
            BitmapCache bitmapCache = BitmapCache.getInstance();
            if (activity.cutBitmaps != null) {
                bitmapCache.bitmaps = activity.cutBitmaps;
            }

            // The grid shape goes in the dialog's arguments; the tiles were just placed in
            // BitmapCache.
            ImagePreviewDialogFragment previewFragment = new ImagePreviewDialogFragment();

            FragmentManager fragmentManager = activityRef.get().getSupportFragmentManager();

            Bundle bundle = new Bundle();
            bundle.putInt("mWidthCopies", activity.widthCopies);
            bundle.putInt("mHeightCopies", activity.heightCopies);
            previewFragment.setArguments(bundle);

            previewFragment.show(fragmentManager,null);
        }
    }

    /**
     * Sets up the window, resolves and decodes the picked image, starts the deferred
     * initialization and wires every view; the rest of the method still runs after finish when
     * decoding fails.
     */
    @Override
    @SuppressLint({"NonConstantResourceId", "ClickableViewAccessibility"})
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_grid_image_editor);

        // White status bar drawn under a fullscreen layout, with dark status icons from the light
        // flag.
        getWindow().setStatusBarColor(getResources().getColor(com.ironsource.sdk.mediation.R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Paired with unregister in onDestroy; onEvent receives AdVisibilityEvent posts only while
        // registered.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // Only the first photo is used; its path is preferred and its URI is tried only when the
        // path is empty.
        List<Photo> photoFilesDataFromActivity = intent.getParcelableArrayListExtra("keyOfPhotoFiles");
        if (photoFilesDataFromActivity != null && photoFilesDataFromActivity.size() > 0) {
            Photo upPhotoData;
            upPhotoData = photoFilesDataFromActivity.get(0);
            if (upPhotoData != null) {
                imagePath = upPhotoData.path;
            }
            if (TextUtils.isEmpty(imagePath)) {
                if (upPhotoData != null) {
                    Uri uri = upPhotoData.uri;
                    if (uri != null) {
                        File tempFile = null;
                        // A file URI is read in place and a content URI is copied below; any other
                        // scheme leaves tempFile null, so imagePath ends null.
                        if (uri.getScheme().equals("file")) {
                            tempFile = new File(uri.getPath());
                        } else if (uri.getScheme().equals("content")) {
                            // Copy the content into a temp file in the external cache
                            ContentResolver resolver = getContentResolver();
                            Cursor cursor = resolver.query(uri, null, null, null, null);
                            // With no row there is no display name, so nothing is copied and
                            // imagePath ends null.
                            if (cursor.moveToFirst()) {
                                // Breaking out of this labelled block from the catch runs the
                                // finally first, then skips to the cursor close with tempFile
                                // null.
                                outer:
                                {
                                    // baseName keeps only the last path segment of the display
                                    // name, so "a/b/pic.jpg" becomes "pic.jpg" and the copy lands
                                    // directly in the cache directory.
                                    String fileName = baseName(cursor.getString(cursor.getColumnIndex("_display_name")));
                                    InputStream inputStream = null;
                                    BufferedOutputStream out = null;
                                    try {
                                        inputStream = resolver.openInputStream(uri);
                                        // Picks with the same display name reuse, and overwrite,
                                        // the same temp file.
                                        tempFile = new File(getExternalCacheDir().getAbsolutePath(), "temp_" + fileName);
                                        out = new BufferedOutputStream(new FileOutputStream(tempFile));
                                        byte[] buffer = new byte[4096];
                                        int bytesRead;
                                        // Copies in 4096-byte chunks until read returns zero or
                                        // end of stream (-1).
                                        while ((bytesRead = inputStream.read(buffer)) > 0) {
                                            out.write(buffer, 0, bytesRead);
                                        }
                                    } catch (IOException ex) {
                                        LOG.error(ex.getMessage(), null);
                                        // Clearing tempFile makes imagePath null below even if
                                        // part of the file was written.
                                        tempFile = null;
                                        break outer;
                                    } finally {
                                        try {
                                            if (out != null) {
                                                out.close();
                                            }
                                        } catch (IOException e) {
                                            LOG.error(e.getMessage(), null);
                                        }
                                        try {
                                            if (inputStream != null) {
                                                inputStream.close();
                                            }
                                        } catch (IOException e) {
                                            LOG.error(e.getMessage(), null);
                                        }
                                    }

                                }
                            }

                            cursor.close();
                        }
                        // tempFile is null after a failed copy, an empty cursor or an unknown
                        // scheme.
                        if (tempFile != null) {
                            imagePath = tempFile.getAbsolutePath();
                        } else {
                            imagePath = null;
                        }
                    } else {
                        imagePath = null;
                    }
                } else {
                    imagePath = null;
                }
            }
        }

        // Initialization is scheduled only when this yields a bitmap. The transition dialog is
        // dismissed from the handler when that work runs; without a bitmap the screen closes.
        sourceBitmap = BitmapFactory.decodeFile(imagePath);

        initDialog = new TransitionDialogFragment();
        initDialog.show(fragmentManager,null);

        if (sourceBitmap != null) {
            // The worker only posts the start message; all the view work it leads to runs on the
            // main thread in EditorHandler.
            AsyncTaskRunner.EXECUTOR.execute(this::backgroundInitialization);
        } else {
            // Without a decodable image the screen closes, but the view wiring below still runs in
            // this call.
            finish();
        }


        ((AppCompatImageView) findViewById(R.id.iv_image_editor_background))
                .setOnClickListener(this);
        ((AppCompatImageView) findViewById(R.id.iv_image_editor_OK))
                .setOnClickListener(this);
        ((AppCompatImageView) findViewById(R.id.iv_image_editor_return_select_img))
                .setOnClickListener(this);

        // The rotate buttons use touches rather than clicks, so the image turns on press and the
        // icon shows a pressed state until release.
        turnLeftButton =
                (AppCompatImageView) findViewById(R.id.iv_image_editor_turn_left);
        turnLeftButton.setOnTouchListener(this);
        turnRightButton =
                (AppCompatImageView) findViewById(R.id.iv_image_editor_turn_right);
        turnRightButton.setOnTouchListener(this);

        previewButton =
                (AppCompatImageView) findViewById(R.id.iv_image_editor_preview);
        previewButton.setOnClickListener(this);
        bottomBackgroundView =
                (AppCompatTextView) findViewById(R.id.tv_image_editor_bottom_background);
        topBackgroundView =
                (AppCompatTextView) findViewById(R.id.tv_image_editor_top_background);
        imageView =
                (AppCompatImageView) findViewById(R.id.imageview);

        introLayout =
                findViewById(R.id.activity_main_introduction);
        introImage1 =
                (AppCompatImageView) findViewById(R.id.iv_activity_image_editor_introduction_1_1);
        introText1 =
                (AppCompatTextView) findViewById(R.id.iv_activity_image_editor_introduction_1_2);
        introText1b =
                (AppCompatTextView) findViewById(R.id.iv_activity_image_editor_introduction_1_3);

        introImage2 =
                (AppCompatImageView) findViewById(R.id.iv_activity_image_editor_introduction_2_1);
        introText2 =
                (AppCompatTextView) findViewById(R.id.iv_activity_image_editor_introduction_2_2);
        introText2b =
                (AppCompatTextView) findViewById(R.id.iv_activity_image_editor_introduction_2_3);

        introImage3 =
                (AppCompatImageView) findViewById(R.id.iv_activity_image_editor_introduction_3_1);
        introText3 =
                (AppCompatTextView) findViewById(R.id.iv_activity_image_editor_introduction_3_2);
        introText3b =
                (AppCompatTextView) findViewById(R.id.iv_activity_image_editor_introduction_3_3);

        introButton =
                (AppCompatButton) findViewById(R.id.btn_activity_image_editor_introduction_1_4);
        introButton.setOnClickListener(this);

        // Intro views start hidden; onEvent may show them.
        hideIntroVIew();


        setupRecyclerView();
        zoomImageView = new TouchZoomImgView(this, null);
        int[] location = new int[2];
        zoomImageView.setChangeGestureGuidance(null);
        zoomImageView.getLocationInWindow(location);
        // The layout's zoom view replaces the field, and that is the instance the handler, the
        // overlay and cropImage use.
        zoomImageView = (TouchZoomImgView) findViewById(R.id.iv_image_editor_zoom);
        zoomImageView.setOnClickListener(this);
        zoomImageView.setOnTouchListener(new ViewTouchListener(this, 4));
        // Fills screenWidth and screenHeight before the first overlay draw.
        loadScreenMetrics();

        Window window = this.getWindow();
        if(window!=null){
            View decorView = window.getDecorView();
            if (decorView != null) {
                // ORs in the light status-bar flag so the flags set earlier are kept.
                int uiVisibility = decorView.getSystemUiVisibility();
                uiVisibility |=  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(uiVisibility);
            }
        }
    }
    /**
     * Runs on the executor and only sends message 17, the 0x11 case in EditorHandler, so the real
     * setup happens on the main thread.
     */
    private void backgroundInitialization() {
        handler.sendEmptyMessage(17);
    }

    /**
     * Null stays null; otherwise only the last path segment is kept, as in "dir/img.png" becoming
     * "img.png".
     */
    private static String baseName(String name) {
        return name == null ? null : new File(name).getName();
    }


    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. The introduction is shown when the event forces it or reports the
     * ad visible, and only if the "isFirstMaskMove" value is unset; that value is then stored as
     * "false", so later events skip it. previewEnable turns the preview button back on after
     * onClick disabled it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdVisibilityEvent event) {
        boolean adShow = event.visible;
        if (event.forceShow || adShow) {
            SharedPreferences sharedPreferences = getSharedPreferences("isFirstMaskMove", Context.MODE_PRIVATE);
            String isFirstMaskMoveStr = sharedPreferences.getString("isFirstMaskMove", null);
            if (isFirstMaskMoveStr == null){
                introLayout.setVisibility(View.VISIBLE);
                introImage1.setVisibility(View.VISIBLE);
                introText1.setVisibility(View.VISIBLE);
                introText1b.setVisibility(View.VISIBLE);

                introImage2.setVisibility(View.VISIBLE);
                introText2.setVisibility(View.VISIBLE);
                introText2b.setVisibility(View.VISIBLE);

                introImage3.setVisibility(View.VISIBLE);
                introText3.setVisibility(View.VISIBLE);
                introText3b.setVisibility(View.VISIBLE);

                introButton.setVisibility(View.VISIBLE);

                // apply writes the marker in the background, and the in-memory preferences already
                // hold it for the next event.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("isFirstMaskMove", "false");
                editor.apply();
            }
        }
        if (event.previewEnable) {
            previewButton.setEnabled(true);
        }
    }

    /**
     * INVISIBLE keeps the views' space in the layout, unlike GONE.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void hideIntroVIew(){
        introLayout.setVisibility(View.INVISIBLE);
        introImage1.setVisibility(View.INVISIBLE);
        introText1.setVisibility(View.INVISIBLE);
        introText1b.setVisibility(View.INVISIBLE);

        introImage2.setVisibility(View.INVISIBLE);
        introText2.setVisibility(View.INVISIBLE);
        introText2b.setVisibility(View.INVISIBLE);

        introImage3.setVisibility(View.INVISIBLE);
        introText3.setVisibility(View.INVISIBLE);
        introText3b.setVisibility(View.INVISIBLE);

        introButton.setVisibility(View.INVISIBLE);
    }


    /**
     * Dispatches by view id. OK crops and opens the result screen, return asks to confirm exit,
     * the intro button hides the introduction, and preview crops and shows a preview. Any other
     * id, such as the background or the zoom view, does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View viewId) {
        int view = viewId.getId();
        if (view != R.id.iv_image_editor_OK) {
            if (view != R.id.iv_image_editor_return_select_img) {
                if (view != R.id.btn_activity_image_editor_introduction_1_4) {
                    if (view != R.id.iv_image_editor_preview) {
                    } else {
                        // The button stays disabled until an AdVisibilityEvent with previewEnable
                        // arrives, so further taps start no more crops meanwhile.
                        previewButton.setEnabled(false);
                        EventTracker.getInstance().trackEvent("ACT_ClickPreviewGrid", null);
                        new CropAndPreviewTask(new WeakReference<>(this)).execute();
                    }
                } else {
                    hideIntroVIew();
                }
            } else {
                // The parameter is the item type's name lowercased, "nine_grid".
                EventTracker.getInstance().trackEvent("CLK_ExitEdit", EventTracker.ParamsBuilder.of(this.itemType.name().toLowerCase()));
                new ExitConfirmDialog().showSafely(this, "ExitConfirmDialogFragment");
            }

        } else {
            EventTracker eventTracker = EventTracker.getInstance();
            HashMap<String, Object> params = new HashMap<>();
            // The type is the two counts joined as text, so 3 columns and 2 rows give "32".
            params.put("type", widthCopies + String.valueOf(heightCopies));
            eventTracker.trackEvent("ACT_FinishEditGrid", params);
            // The task holds the activity only weakly.
            new CropAndReturnTask(new WeakReference<>(this)).execute();
        }



    }


    /**
     * Shows the grid sizes in a horizontal list with a fresh adapter whose selection calls
     * onGridSelected; calling it again replaces the adapter.
     */
    public final void setupRecyclerView() {
        RecyclerView rv_activity_image_editor = (RecyclerView) findViewById(R.id.rv_activity_image_editor);
        rv_activity_image_editor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        NineGridAdapter splicingAdapter = new NineGridAdapter();
        splicingAdapter.listener = this::onGridSelected;

        rv_activity_image_editor.setAdapter(splicingAdapter);
    }

    /**
     * A grid size was picked in the list: its columns and rows (the list's order: 2x1, 3x1, 3x2,
     * 3x3, 4x3, 5x3, 6x3) become the cut and the overlay is drawn again.
     */
    public final void onGridSelected(int position) {
        int[] widths = {2, 3, 3, 3, 4, 5, 6};
        int[] heights = {1, 1, 2, 3, 3, 3, 3};
        // Positions outside 0 to 6 change nothing; position 3, for example, gives 3 columns and 3
        // rows.
        if (position < 0 || position >= widths.length) {
            return;
        }
        widthCopies = widths[position];
        heightCopies = heights[position];
        // The overlay is redrawn before the cut point is read, so the frame corners given to the
        // zoom view match the new grid.
        drawGridOverlay();
        cutPoint = zoomImageView.getCutPoint();
    }

    /**
     * Draws the dimmed mask with a clear, white-bordered square for each cell. It also gives the
     * zoom view the frame corners and sets cutWidth and cutHeight, which cropImage later reads.
     * The cell side is limited by the screen width or by the free height, whichever is tighter.
     */
    public final void drawGridOverlay() {
        // Status bar height in pixels, subtracted from window coordinates to get positions in the
        // content area.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        int[] location = new int[2];
        int[] location2 = new int[2];
        // The window y of the top and bottom bars bounds the free area the grid must fit in.
        topBackgroundView.getLocationInWindow(location);
        bottomBackgroundView.getLocationInWindow(location2);
        int width = zoomImageView.getWidth();
        int height = zoomImageView.getHeight();
        // Busy-wait until the zoom view has a size
        while (height <= 0 && width <= 0) {
            width = zoomImageView.getWidth();
            height = zoomImageView.getHeight();
        }

        // The mask bitmap is the zoom view's size plus 100 px in height.
        height += 100;
        Bitmap bgBitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bgBitmap);
        // The whole bitmap first gets the mask colour, and cells are then cut out of it.
        canvas.drawColor(getResources().getColor(R.color.nine_grid_image_editor_mask));

        // A fully transparent paint with SRC_IN multiplies by its own zero alpha, so each rect
        // drawn with it clears the mask and the image shows through.
        Paint xferPaint = new Paint();
        xferPaint.setStyle(Paint.Style.FILL);
        xferPaint.setColor(Color.argb(0, 255, 255, 255));
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Paint paint3 = new Paint();
        paint3.setColor(Color.WHITE);
        // White 5 px lines outline each cell.
        paint3.setStrokeWidth(5.0f);

        // The local screenHeight is the top of the free area and contentBottom its bottom, both in
        // content coordinates; their difference is the free height.
        float screenHeight = location[1] - statusBarHeight;
        float contentBottom = location2[1] - statusBarHeight - topBackgroundView.getHeight();

        // Refreshes screenWidth, which the cell sizes below depend on.
        loadScreenMetrics();

        int headTopPadding = 30;
        // The width-limited branch is taken when a column's share of the screen width is smaller
        // than a row's share of the free height. With 1080 px, 3 columns, 1200 px free and 2 rows,
        // 360 < 600, so cells are 360 px and the grid spans the full width.
        if (screenWidth / widthCopies < (int) (contentBottom - screenHeight) / heightCopies) {
            float left = 0.0f;
            float height2 = (float) screenWidth / widthCopies;
            // Centres the rows in the free area: with the free area from 200 to 1400, 360 px cells
            // and 2 rows, top is 800 - 360 = 440 and bottom is 1160.
            float top = (screenHeight + contentBottom) / 2.0f - ((screenWidth / widthCopies / 2) * heightCopies);
            float right = screenWidth + 0.0f;
            float bottom = height2 * heightCopies + top;
            // cutWidth is the whole screen width and cutHeight the rows times the side, so
            // cropImage divides them back into the side.
            cutHeight = bottom - top;
            cutWidth = right - left;
            zoomImageView.setTopLeft(new PointF(left, top));
            zoomImageView.setBottomRight(new PointF(right, bottom));
            float headBottom = top + height2;
            float headLeft = left;
            float headRight = headLeft + height2;
            // Columns outer, rows inner: each cell is cleared and outlined, then top returns to
            // the first row before moving one side to the right.
            for (int i = 0; i < widthCopies; i++) {
                canvas.drawRect(new Rect((int) headLeft, (int) top, (int) headRight, (int) headBottom), xferPaint);
                canvas.drawLine(headLeft, top, headLeft, headBottom, paint3);
                canvas.drawLine(headLeft, top, headRight, top, paint3);
                canvas.drawLine(headRight, top, headRight, headBottom, paint3);
                canvas.drawLine(headLeft, headBottom, headRight, headBottom, paint3);
                for (int j = 1; j < heightCopies; j++) {
                    top += height2;
                    headBottom += height2;
                    canvas.drawRect(new Rect((int) headLeft, (int) top, (int) headRight, (int) headBottom), xferPaint);
                    canvas.drawLine(headLeft, top, headLeft, headBottom, paint3);
                    canvas.drawLine(headLeft, top, headRight, top, paint3);
                    canvas.drawLine(headRight, top, headRight, headBottom, paint3);
                    canvas.drawLine(headLeft, headBottom, headRight, headBottom, paint3);
                }
                headLeft += height2;
                headRight += height2;
                top = (screenHeight + contentBottom) / 2.0f - ((screenWidth / widthCopies / 2) * heightCopies);
                headBottom = top + height2;
                // The same bitmap is set on every pass, so the view holds all cells once the loop
                // ends.
                imageView.setImageBitmap(bgBitmap);
            }
            return;
        }

        // Height-limited branch: here left holds the cell side, contentBottom less 30 px split
        // over the rows.
        float left = (contentBottom - 30.0f) / heightCopies;
        // The frame is one side per column wide, centred on the screen. With a 1080 px screen,
        // three columns and a 300 px side it spans x = 90 to 990.
        float top = (screenWidth / 2) - (left * widthCopies / 2.0f);
        // In this branch right holds the frame's top y (top bar plus 30 px padding) and bottom
        // holds its right x, since top holds the left x.
        float right = (location[1] - statusBarHeight) + headTopPadding;
        float bottom = widthCopies * left + top;
        float bottom2 = location2[1];
        // cutHeight runs from the frame top to the bottom bar's raw window y, and cutWidth is the
        // columns times the side.
        cutHeight = bottom2 - right;
        float cutWidth = bottom - top;
        this.cutWidth = cutWidth;
        float headRight2 = top + left;
        // Corners are given as (x, y): left x with top y, then right x with the bottom bar's y.
        zoomImageView.setTopLeft(new PointF(top, right));
        zoomImageView.setBottomRight(new PointF(bottom, bottom2));
        float headBottom2 = left + right;
        float headLeft2 = top;
        // Same column-then-row drawing as the other branch, stepping by the side held in left.
        for (int i2 = 0; i2 < widthCopies; i2++) {
            canvas.drawRect(new Rect((int) headLeft2, (int) right, (int) headRight2, (int) headBottom2), xferPaint);
            canvas.drawLine(headLeft2, right, headLeft2, headBottom2, paint3);
            canvas.drawLine(headLeft2, right, headRight2, right, paint3);
            canvas.drawLine(headRight2, right, headRight2, headBottom2, paint3);
            canvas.drawLine(headLeft2, headBottom2, headRight2, headBottom2, paint3);
            for (int j2 = 1; j2 < heightCopies; j2++) {
                right += left;
                headBottom2 += left;
                canvas.drawRect(new Rect((int) headLeft2, (int) right, (int) headRight2, (int) headBottom2), xferPaint);
                canvas.drawLine(headLeft2, right, headLeft2, headBottom2, paint3);
                canvas.drawLine(headLeft2, right, headRight2, right, paint3);
                canvas.drawLine(headRight2, right, headRight2, headBottom2, paint3);
                canvas.drawLine(headLeft2, headBottom2, headRight2, headBottom2, paint3);
            }
            headLeft2 += left;
            headRight2 += left;
            right = (location[1] - statusBarHeight) + headTopPadding;
            headBottom2 = left + right;
            imageView.setImageBitmap(bgBitmap);
        }
    }

    /**
     * Runs on a task's worker thread. It scales the whole source by the zoom view's two-finger
     * proportion, then cuts square tiles row by row from the cut point, each sized from cutWidth
     * and cutHeight over the grid counts. With cutWidth 1080 and 3 columns, cells start 360 px
     * wide.
     */
    public static void cropImage(NineGridImageEditorActivity activity) {
        Matrix matrix = new Matrix();
        activity.cutPoint = activity.zoomImageView.getCutPoint();
        float scale = activity.zoomImageView.getDoubleFingerProportion();
        matrix.setScale(scale, scale);
        // A scaled copy made without filtering, so cut coordinates are in the zoomed image's
        // pixels.
        Bitmap scaledBitmap = Bitmap.createBitmap(activity.sourceBitmap, 0, 0, activity.sourceBitmap.getWidth(),
                activity.sourceBitmap.getHeight(), matrix, false);
        activity.cutBitmaps = new Bitmap[activity.widthCopies * activity.heightCopies];
        int startX = (int) activity.cutPoint.x;
        int startY = (int) activity.cutPoint.y;
        // Cell sizes derive from the frame that drawGridOverlay last stored, so the overlay must
        // reflect the current grid.
        int gridCellWidth = (int) (activity.cutWidth / activity.widthCopies);
        int gridCellHeight = (int) (activity.cutHeight / activity.heightCopies);
        int index = 0;
        for (int row = 0; row < activity.heightCopies; row++) {
            int x = startX;
            for (int col = 0; col < activity.widthCopies; col++) {
                // Near the edges the cell is cut down to what remains; the smaller size then holds
                // for every later tile, since the variables are not reset.
                int remainingWidth = scaledBitmap.getWidth() - x;
                int remainingHeight = scaledBitmap.getHeight() - startY;
                if (remainingWidth < gridCellWidth) {
                    gridCellWidth = remainingWidth;
                }
                if (remainingHeight < gridCellHeight) {
                    gridCellHeight = remainingHeight;
                }
                // Negative starts are clamped to 0.
                if (x < 0) {
                    x = 0;
                }
                if (startY < 0) {
                    startY = 0;
                }
                // Tiles are always square, using the smaller of the two cell sizes.
                int finalCellSize = Math.min(gridCellWidth, gridCellHeight);
                activity.cutBitmaps[index] = Bitmap.createBitmap(scaledBitmap, x, startY, finalCellSize, finalCellSize);
                index++;
                // x steps by the cell width; after each row startY also steps by gridCellWidth, so
                // rows are spaced by the width.
                x += gridCellWidth;
            }
            startY += gridCellWidth;
        }
    }

    /**
     * Reads the default display's size in pixels into the two fields.
     */
    public final void loadScreenMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    /**
     * Redraws the overlay, then grows the zoom view over 400 ms from 70% width and 80% height to
     * full size, pivoting at half the screen size measured from the view's top-left. It then fits
     * the image to the frame and refreshes the cut point.
     */
    public final void playEntryAnimation() {
        loadScreenMetrics();
        drawGridOverlay();
        int halfScreenWith = screenWidth / 2;
        int halfScreenHeigh = screenHeight / 2;

        ScaleAnimation scaleAnimation = new ScaleAnimation((float) 0.7, (float) 1.0, (float) 0.8, (float) 1.0, halfScreenWith, halfScreenHeigh);
        scaleAnimation.setDuration(400L);
        zoomImageView.startAnimation(scaleAnimation);
        zoomImageView.fitToFrame();
        cutPoint = zoomImageView.getCutPoint();
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for exit confirmation and is consumed;
        // every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event);
        }
        new ExitConfirmDialog().showSafely(this, "ExitConfirmDialogFragment");
        return true;
    }


    /**
     * Acts on the masked action. ACTION_DOWN (0) shows the pressed icon and rotates by 90 degrees,
     * left or right, while ACTION_UP (1) restores the normal icon. Returning true for every event
     * consumes them all.
     */
    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId"})
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & 255) {
            case 1 -> {
                if (view.getId() == R.id.iv_image_editor_turn_left) {
                    turnLeftButton.setImageResource(R.drawable.ic_nine_grid_activity_image_editor_turn_left);
                } else if (view.getId() == R.id.iv_image_editor_turn_right) {
                    turnRightButton.setImageResource(R.drawable.ic_nine_grid_activity_image_editor_turn_right);
                }
            }
            case 0 -> {
                if (view.getId() == R.id.iv_image_editor_turn_left) {
                    turnLeftButton.setImageResource(R.drawable.ic_nine_grid_activity_image_editor_turn_left_1);
                    // Each press replaces sourceBitmap, so turns add up; the overlay and cut point
                    // are not redrawn here, and cropImage reads the cut point afresh.
                    sourceBitmap = rotateBitmap(sourceBitmap, -90);
                    zoomImageView.setImageBitmap(sourceBitmap);
                    EventTracker.getInstance().trackEvent("ACT_ClickRotaLeftGrid", null);
                } else if (view.getId() == R.id.iv_image_editor_turn_right) {
                    turnRightButton.setImageResource(R.drawable.ic_nine_grid_activity_image_editor_turn_right_1);
                    sourceBitmap = rotateBitmap(sourceBitmap, 90);
                    zoomImageView.setImageBitmap(sourceBitmap);
                    EventTracker.getInstance().trackEvent("ACT_ClickRotaRightGrid", null);
                }
            }
        }
        return true;
    }

    /**
     * Rotates about the centre. createBitmap sizes the result to the rotated bounds, so a
     * 90-degree turn makes 400x300 into 300x400.
     */
    @NonNull
    public static Bitmap rotateBitmap(@Nullable Bitmap bitmap, float rotationAngleDegree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.setRotate(rotationAngleDegree,(float)w/2,(float)h/2);
        return Bitmap.createBitmap(bitmap,0,0,w,h,mtx,false);
    }

    /**
     * Shows the start dialog once, using the "isFirstMask" preference, which is kept apart from
     * the introduction's "isFirstMaskMove".
     */
    private void checkFirstMaskMove() {
        SharedPreferences sharedPreferences = getSharedPreferences("isFirstMask", Context.MODE_PRIVATE);
        String isFirstMaskStr = sharedPreferences.getString("isFirstMask", null);
        if (isFirstMaskStr == null){
            StartMakingDialogFragment introFragment = new StartMakingDialogFragment();
            introFragment.show(fragmentManager,null);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("isFirstMask", "false");
            editor.apply();
        }
    }
}

/*
 * Shows the nine-grid editor's cut pictures and lets the user share or save them. onCreate reads
 * the grid size from the intent, takes the pictures from BitmapCache, closes if there are too few,
 * and builds one cell per picture. Each cell's NineGridClickListener shares selectedStates and
 * orderStates, and the share dialogs report back through a ResetListener. Sharing takes two steps
 * on one file: saveBitmap writes the picture to getShareFile, then shareToInstagram sends that
 * file. The static grid size and cachedBitmaps hold the result for code outside this instance.
 */
package com.welvelix.photoeditor.tools.ninegrid.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.smaato.sdk.core.openmeasurement.b_2;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import app.log2.Logger;
import app.util.AppUtils;
import bitmapcache.BitmapCache;
import ninegrid.NineGridClickListener;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The pictures the nine-grid editor cut, in their grid, numbered in the order they must be posted
 * on Instagram (the last cell first, since a profile shows the newest post first). Tapping a cell
 * saves it for sharing and shares it to Instagram, or explains the order; "save" saves them all.
 */
public class NineGridResultActivity extends ThemedBaseActivity {
    public static final Logger LOG = new Logger("NineGridResultActivity");
    /** Sent to resultHandler once every picture was saved. */
    public static final int MSG_SAVED_ALL = 17;

    /** Grid size and pictures of the result on screen, read by the save-all task. */
    public static int widthCopies = 3;
    public static int heightCopies = 3;
    public static Bitmap[] cachedBitmaps;

    public Bitmap[] bitmaps;
    public FragmentManager fragmentManager;
    public ResetListener resetListener;
    /**
     * Both maps are keyed by picture index. addCells fills them with FALSE, and the click and
     * reset listeners change them; orderStates becomes TRUE once a cell is marked posted.
     */
    public final HashMap<Integer, Boolean> selectedStates = new HashMap<>();
    public final HashMap<Integer, Boolean> orderStates = new HashMap<>();
    public View introView;

    /**
     * The handler uses the main looper, so a message sent from the save-all thread shows its toast
     * on the main thread. The isFinishing check drops the toast while the page is closing.
     */
    public final Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_SAVED_ALL && !isFinishing()) {
                Toast.makeText(NineGridResultActivity.this, R.string.nine_grid_saved_all, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /** What the share dialogs report for the cell being shared. */
    public interface ResetListener {
        /** The user goes on sharing the cell. */
        void onReset();

        /** The user closed the dialog without sharing. */
        void onRestart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_grid_result);
        fragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        // Math.max keeps the grid at least 1 x 1, so an extra of 0 or less gives 1. A missing
        // extra keeps the current static value: 3 at first, otherwise whatever the last opened
        // result set.
        widthCopies = Math.max(1, intent.getIntExtra("mWidthCopies", widthCopies));
        heightCopies = Math.max(1, intent.getIntExtra("mHeightCopies", heightCopies));
        bitmaps = BitmapCache.getInstance().bitmaps;
        // Every cell needs a picture, so a 3 x 3 grid needs at least 9; any extra pictures are
        // ignored.
        if (bitmaps == null || bitmaps.length < widthCopies * heightCopies) {
            LOG.error("==> no cut pictures for " + widthCopies + "x" + heightCopies);
            finish();
            return;
        }
        // Set only after the length check has passed.
        cachedBitmaps = bitmaps;

        introView = findViewById(R.id.tv_nine_grid_result_intro);
        findViewById(R.id.iv_nine_grid_result_back).setOnClickListener(v -> finish());
        // Each tap starts a new thread, so two taps run two saves side by side.
        findViewById(R.id.tv_nine_grid_result_save_all).setOnClickListener(v -> new Thread(new b_2(this, 23)).start());
        addCells();
    }

    private void addCells() {
        GridLayout grid = findViewById(R.id.gl_nine_grid_result_cells);
        grid.setColumnCount(widthCopies);
        grid.setRowCount(heightCopies);
        int count = widthCopies * heightCopies;
        // The cell side is the screen width, less the grid's padding and a 16 dp margin, split
        // evenly between the columns. A 1080 px screen with no padding and density 3 gives (1080 -
        // 48) / 3 = 344 px.
        int side = (getResources().getDisplayMetrics().widthPixels - grid.getPaddingLeft() - grid.getPaddingRight()
                - Math.round(16 * getResources().getDisplayMetrics().density)) / widthCopies;
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int index = 0; index < count; index++) {
            View cell = inflater.inflate(R.layout.item_nine_grid_result_cell, grid, false);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = side;
            // Keeps the picture's aspect ratio in whole pixels: a 600 x 800 picture in a 344 px
            // cell gives 344 * 800 / 600 = 458. Math.max avoids dividing by a width of 0.
            params.height = side * bitmaps[index].getHeight() / Math.max(1, bitmaps[index].getWidth());
            cell.setLayoutParams(params);
            AppCompatImageView cellImage = cell.findViewById(R.id.iv_nine_grid_cell);
            AppCompatTextView labelText = cell.findViewById(R.id.tv_nine_grid_cell_order);
            AppCompatImageView checkImage = cell.findViewById(R.id.iv_nine_grid_cell_check);
            // The cell's id is its picture's index, which the click listeners read back.
            cellImage.setId(index);
            cellImage.setImageBitmap(bitmaps[index]);
            // The numbers run backwards: in a 3 x 3 grid the top-left cell shows 9 and the
            // bottom-right cell shows 1, the first to post.
            labelText.setText(String.valueOf(count - index));
            selectedStates.put(index, Boolean.FALSE);
            orderStates.put(index, Boolean.FALSE);
            cellImage.setOnClickListener(new NineGridClickListener(cellImage, checkImage, labelText, this,
                    selectedStates, orderStates));
            grid.addView(cell);
        }
    }

    public void hideIntroViews() {
        // introView is null when onCreate stopped early, before binding it.
        if (introView != null) {
            introView.setVisibility(View.GONE);
        }
    }

    /** Where the picture to share is saved: DCIM/MineBex/shareImage.jpeg. */
    public static File getShareFile() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The path is fixed, so each saved picture replaces the one before, and shareToInstagram
        // sends whatever is there at that moment.
        return new File(dcim + "/MineBex/shareImage.jpeg");
    }

    /** Saves the picture as the one to share next. */
    public static void saveBitmap(NineGridResultActivity activity, Bitmap bitmap) {
        // A null picture writes nothing and leaves the previous file in place.
        if (bitmap == null) {
            return;
        }
        File file = getShareFile();
        File dir = file.getParentFile();
        // mkdirs reports failure by returning false, not by throwing; in that case nothing is
        // written.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            LOG.error("==> can not create " + dir);
            return;
        }
        // Written at JPEG quality 100 on the caller's thread. try-with-resources closes the
        // stream, and an IOException is only logged, which may leave a partial file.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LOG.error("==> save share picture failed", e);
        }
    }

    /** Shares the saved picture (saveBitmap) to Instagram. */
    public void shareToInstagram() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The file goes out as a URI from AppUtils.getFileUri, and FLAG_GRANT_READ_URI_PERMISSION
        // lets the receiving app read it.
        intent.putExtra(Intent.EXTRA_STREAM, AppUtils.getFileUri(this, getShareFile()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setPackage limits the intent to the Instagram app. If that app is not installed,
        // startActivity throws ActivityNotFoundException, which is caught and only logged.
        intent.setPackage("com.instagram.android");
        if (!isFinishing()) {
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LOG.error("==> no app to share the picture", e);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending MSG_SAVED_ALL so no toast appears after the activity is gone. A
        // message sent later by a save still running reaches handleMessage, where isFinishing
        // filters it out.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

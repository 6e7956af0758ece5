/*
 * Full-screen preview of one image in a zoomable view. It prefers the bitmap held in the shared
 * BitmapCache and only falls back to loading the file named by the "file_path" extra with Glide.
 * The status bar is turned black with light-status-bar styling off, and the close button goes
 * through onBackPressed.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.bumptech.glide.Glide;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.glide.GlideRequests;
import app.log2.Logger;
import app.util.AppUtils;

import com.welvelix.photoeditor.main.ui.view.zoom.ZoomImageView;

import java.io.File;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import ui.base2.BaseActivity;

import bitmapcache.BitmapCache;

public class ImagePreviewActivity extends BaseActivity {
    public static final Logger logger = new Logger("ImagePreviewActivity");
    public String filePath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        AppUtils.setStatusBarColor(getWindow(), getResources().getColor(com.ironsource.sdk.mediation.R.color.black));
        AppUtils.setLightStatusBar(getWindow(), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        filePath = getIntent().getStringExtra("file_path");
        ZoomImageView ziv_big_image = findViewById(R.id.ziv_big_image);
        Bitmap bitmap = BitmapCache.getInstance().getBitmap();
        // A recycled bitmap can't be drawn, so it is treated like a missing one and the file path
        // is tried instead.
        if (bitmap != null && !bitmap.isRecycled()) {
            logger.debug("==> bitmap from cache list");
            ziv_big_image.setImageBitmap(bitmap);
        } else {
            logger.debug("==> bitmap parse from image path");
            // If the path is empty or the file does not exist, nothing is loaded and the view
            // stays blank.
            if (!TextUtils.isEmpty(filePath)) {
                File filePathFile = new File(filePath);
                if (filePathFile.exists()) {

                    GlideRequests glideRequests = (GlideRequests) Glide.with(this);
                    glideRequests.loadFile(filePathFile).into(ziv_big_image);
                }
            }
        }

        findViewById(com.ironsource.sdk.mediation.R.id.iv_close).setOnClickListener(view -> {
            onBackPressed();
        });

    }

    @Override
    public final void onBackPressed() {
        // Reverses any shared-element transition before finishing, instead of closing immediately.
        supportFinishAfterTransition();
    }

}

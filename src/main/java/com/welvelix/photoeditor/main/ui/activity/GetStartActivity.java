/*
 * Get-start screen shown before the main screen. Tapping the next container or pressing back
 * records in the "main" preferences that the policy dialog has been shown, then opens MainActivity
 * and closes this screen. A global layout listener is attached to the background view, and the
 * policy text gets its own click handler.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.effects.callbacks.MultiModeLayoutListener;
import app.log2.Logger;

import com.minebex.editor.main.ui.MainActivity;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import ui.base2.BaseActivity;

public class GetStartActivity extends BaseActivity {
    public static final Logger logger = Logger.forClass(GetStartActivity.class);

    public RelativeLayout backgroundLayout;
    public ImageView iconView;

    /**
     * Set on the first back press, but both branches of onBackPressed end the guide the same way,
     * so the flag does not change the outcome.
     */
    public boolean backPressHandled = false;

    @NonNull
    public final MultiModeLayoutListener layoutListener = new MultiModeLayoutListener(this, 1);

    @Override
    public final int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_get_start);
        com.google.android.play.core.assetpacks.l1_2.j();

        iconView = findViewById(com.elvalia.croppylib.R.id.iv_icon);
        backgroundLayout = findViewById(R.id.rl_bg);

        // The listener is held in a final field, so the instance registered here is the one the
        // activity keeps referring to.
        backgroundLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        View dismissView = findViewById(R.id.view_next_container);
        dismissView.setOnClickListener((view) -> {
            finishGuideAndOpenMain();
        });

        View policyText = findViewById(R.id.tv_policy_text);
        policyText.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(this, 16));
    }

    public final void finishGuideAndOpenMain() {
        logger.debug("finishAppGuide");
        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        // Each step is null-guarded; if either the preferences or the editor is null, only the
        // flag is skipped and MainActivity still opens.
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putBoolean("has_shown_collage_policy_dialog", true);
            // apply writes asynchronously, so the flag may not be on disk yet when the next
            // activity starts, though it is already visible in memory.
            editor.apply();
        }

        Intent intent = new Intent();
        intent.setClass(GetStartActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public final void onBackPressed() {
        logger.debug("Should handle UMP first, then close get start");
        if (!backPressHandled) {
            this.backPressHandled = true;
            finishGuideAndOpenMain();
        } else {
            // second press
            finishGuideAndOpenMain();
        }
    }
}

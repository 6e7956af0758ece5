package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.welvelix.photoeditor.main.ui.activity.developer.DeveloperMainMenuActivity;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Handles long presses on the about screen. If the developer door flag is not set in the "main"
 * preferences, a confirmation dialog is shown. Once it is set, the press either opens the
 * developer menu or, when debug mode is already enabled, shows a toast instead.
 */
public final class DeveloperDoorLongClickListener implements View.OnLongClickListener {
    public final AboutActivity activity;

    public DeveloperDoorLongClickListener(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final AboutActivity activity = this.activity;
        final SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        if (sharedPreferences != null && sharedPreferences.getBoolean("developer_door_opened", false)) {
            final SharedPreferences sharedPreferences1 = activity.getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE);
            // The debug check is made only after the door flag is set, so debug_enabled alone
            // never changes the result.
            if (sharedPreferences1 != null && sharedPreferences1.getBoolean("debug_enabled", false)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.is_development_mode), Toast.LENGTH_SHORT).show();
            }
            else {
                activity.startActivity(new Intent(activity.getApplicationContext(), DeveloperMainMenuActivity.class));
            }
        }
        else {
            new AboutActivity.AboutDialogFragment().show(activity.getSupportFragmentManager(), "developerPanelConfirmDialog");
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}

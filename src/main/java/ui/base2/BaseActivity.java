/*
 * Base activity that gives every subclass a solid status bar with dark icons, colored by
 * getStatusBarColor, which subclasses may override.
 */
package ui.base2;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.log2.Logger;
import app.presenter2.ActivityPresenter;
import androidx.core.content.ContextCompat;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class BaseActivity<P extends ActivityPresenter> extends app.ui.base.BaseActivity<P> {
    static {
        Logger.create(BaseActivity.class);
    }

    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.gray_F4F6F5);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Translucent mode must be off and system bar backgrounds drawn by the window, otherwise
        // setStatusBarColor has no visible effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getStatusBarColor());
        // The light status bar flag makes the icons dark against the light gray default; this call
        // replaces any visibility flags set before.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

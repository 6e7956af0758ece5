/*
 * Applies gradient and ratio choices from the background toolbar to the editing fragment. A
 * gradient tap posts the drawable as a gradient background, and it shows the pro banner only for a
 * pro gradient when the user is not pro. A ratio choice is resolved to a size: original falls back
 * to the fragment's stored original ratio, and wallpaper takes the screen size. The canvas is then
 * resized and the ratio type is recorded in the edit state.
 */
package app.background;

import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.AngleGradientDrawable;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackground;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;

import app.log2.Logger;
import app.purchase.ProStatusChecker;
import ratio.RatioAdapter;
import ratio.RatioInfo;

public final class GradientRatioCallback implements RatioAdapter.OnRatioSelectedListener, GradientBackgroundAdapter.GradientListener {
    public final EditCanvasFragment fragment;

    @Override
    public final void onGradientClick(AngleGradientDrawable drawable, GradientBackground gradient, int position) {
        Logger logger = EditCanvasFragment.LOG;

        EditCanvasFragment fragment = this.fragment;
        fragment.getClass();
        fragment.postBackgroundChange(drawable, BackgroundResourceType.GRADIENT);
        boolean proActive = ProStatusChecker.getInstance(fragment.context).isProActive();
        boolean visible = !proActive && gradient.isPro();
        if (visible) {
            // 0 = visible
            fragment.extraView.setVisibility(View.VISIBLE);
        } else {
            // 8 = gone
            fragment.extraView.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onRatioSelected(RatioType ratioType) {
        Logger logger = EditCanvasFragment.LOG;
        EditCanvasFragment fragment = this.fragment;
        fragment.getClass();
        RatioInfo info = ratioType.getRatioInfo();
        if (ratioType == RatioType.RATIO_ORIGINAL) {
            // Choosing original also clears the scaled flag, and the ratio info from the type is
            // replaced rather than used.
            fragment.scaled = false;
            info = fragment.originalRatio;
        } else if (ratioType == RatioType.RATIO_WALLPAPER) {
            // On a 1080 by 2340 screen, for example, the canvas ratio becomes 1080:2340.
            info.ratioWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            info.ratioHeight = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
        }

        fragment.applyCanvasSize(info);
        fragment.editState.ratioType = ratioType;
    }

    public GradientRatioCallback(EditCanvasFragment fragment) {
        this.fragment = fragment;
    }
}

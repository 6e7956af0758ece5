/*
 * Guide step listener that keeps a function cutout activity reference and overrides no callbacks
 * here.
 */
package com.welvelix.photoeditor.main.ui.activity;

import app.cutout.guide.CutoutGuideFragment;

public final class CutoutCallback implements CutoutGuideFragment.GuideStepListener {
    public final FunctionCutoutActivity activity;

    public CutoutCallback(FunctionCutoutActivity activity) {
        this.activity = activity;
    }
}

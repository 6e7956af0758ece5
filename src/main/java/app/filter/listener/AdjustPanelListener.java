/*
 * Serves two fragment callbacks. A seek bar drag that finishes on a nonzero value shows the
 * compare container, and a closed ad, whatever its outcome, makes the fragment show loading and
 * apply.
 */
package app.filter.listener;

import android.view.View;

import com.welvelix.photoeditor.components.adjust.view.SeekBarView;

import ads.helper.AdManager;

/**
 * 菜单调节是否改变了的回调
 */
public final class AdjustPanelListener implements SeekBarView.OnSeekBarFinishedListener, AdManager.AdCloseCallback {
    public final FilterAdjustFragment fragment;

    public AdjustPanelListener(FilterAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressFinished(int value) {
        // A zero value leaves the compare container as it was; it is never hidden here.
        if (value != 0) {
            fragment.adjustCompareContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult(boolean completedNormally) {
        fragment.showLoadingThenApply();
    }
}

/*
 * Reads currentFilterConfig on each change rather than keeping it, so a filter selected later is
 * adjusted without a new listener. With no config or adjuster the value is dropped and nothing
 * renders. fromUser is not checked.
 */
package app.filter.listener;

import com.welvelix.photoeditor.components.adjust.view.SeekBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterFactory;

/**
 * The filter strength bar: each change goes to the selected filter's adjuster and the preview is
 * drawn again.
 */
public final class FilterStrengthListener implements SeekBarView.OnSeekBarProgressListener {
    public final FilterAdjustFragment fragment;

    public FilterStrengthListener(FilterAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(int progress, boolean fromUser) {
        FilterFactory.FilterAdjustBinder binder = fragment.currentFilterConfig;
        if (binder != null && binder.adjuster != null) {
            binder.adjuster.applyProgress(progress);
            fragment.gpuImageView.requestRender();
        }
    }
}

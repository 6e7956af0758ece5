/*
 * Shows the compare button when the mosaic view reports true through this callback, and removes it
 * from the layout (GONE) when it reports false.
 */
package app.mosaic.ui;

import android.view.View;

import com.welvelix.photoeditor.components.mosaic.view.MosaicView;

public final class ComparedVisibilityListener implements MosaicView.OnPaintIsNullClickListener {
    public final MosaicFragment fragment;

    public ComparedVisibilityListener(MosaicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        fragment.binding.ivCompared.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}

/*
 * A PhotoView scale listener that ignores the scale values and notifies the adapter's host, cast
 * to PhotoPreviewActivity, on every change; a host of any other type throws ClassCastException.
 */
package editor.picker;

import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.welvelix.photoeditor.photopicker.ui.PhotoPreviewActivity;

/**
 * Zooming a preview page hides the bars of the preview page.
 */
public final class PreviewScaleListener implements OnScaleChangedListener {
    public final PhotoPreviewAdapter adapter;

    public PreviewScaleListener(PhotoPreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        ((PhotoPreviewActivity) adapter.pageCallback).onPhotoScaleChanged();
    }
}

/*
 * On a global layout of the neon view, passes the fragment's original bitmap to the neon
 * container. It then fits the inner neon view's bitmap inside the root container and centres it.
 * Finally it removes the listener stored in the fragment's layoutListener field, so later layout
 * passes do not repeat the fit.
 */
package app.effects.callbacks;

import android.graphics.RectF;
import android.view.ViewTreeObserver;

import app.log2.Logger;
import com.welmero.photoeditor.databinding.FragmentEditNeonBinding;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;
import com.welvelix.photoeditor.components.effects.neon.view.NeonContainerView;
import com.welvelix.photoeditor.components.effects.neon.view.NeonView;

/** Applies the original bitmap to the neon view, fits it to the root container and stops observing layout. */
public final class NeonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NeonEditFragment fragment;

    public NeonLayoutListener(NeonEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        Logger logger = NeonEditFragment.LOG;
        NeonEditFragment neonEditFragment = fragment;
        NeonEditFragment.LOG.debug("onGlobalLayoutListener");
        neonEditFragment.binding.neonView.setOriginalBgBitmap(neonEditFragment.originalBitmap);
        FragmentEditNeonBinding binding = neonEditFragment.binding;
        NeonContainerView containerView = binding.neonView;
        int width = binding.rlRootContainer.getWidth();
        int height = neonEditFragment.binding.rlRootContainer.getHeight();
        NeonView neonView = containerView.neonView;
        // With no inner neon view, only the bitmap is set, and the listener is still removed.
        if (neonView != null) {
            float viewWidth = neonView.viewWidth = width;
            float viewHeight = neonView.viewHeight = height;
            float bitmapWidth = neonView.bitmapWidth;
            float bitmapHeight = neonView.bitmapHeight;
            // scale the bitmap to fit inside the view and center it
            float scale = Math.min(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
            // Example: a root of 1080x1920 and a bitmap of 2000x1000 give scale min(0.54, 1.92) =
            // 0.54 and a 1080x540 image. That yields offsetX 0 and offsetY 690, so viewRect is (0,
            // 690, 1080, 1230).
            float scaledWidth = bitmapWidth * scale;
            float scaledHeight = bitmapHeight * scale;
            // setScale replaces the whole matrix, so the translation below is applied to a fresh
            // scale and earlier fits do not pile up.
            neonView.baseMatrix.setScale(scale, scale);
            neonView.offsetX = Math.abs(neonView.viewWidth - scaledWidth) / 2.0F;
            float offsetY = neonView.offsetY = Math.abs(neonView.viewHeight - scaledHeight) / 2.0F;
            neonView.baseMatrix.postTranslate(neonView.offsetX, offsetY);
            RectF displayRect = neonView.viewRect;
            float left = neonView.offsetX;
            float top = neonView.offsetY;
            displayRect.set(left, top, scaledWidth + left, scaledHeight + top);
        }
        neonEditFragment.binding.neonView.getViewTreeObserver().removeOnGlobalLayoutListener(neonEditFragment.layoutListener);
    }
}

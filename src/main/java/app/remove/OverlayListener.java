/*
 * Reacts to the remove screen's overlay. A selection change hides the side images and the top tip,
 * then refreshes the undo/redo state, the bottom bar and the apply button. A tap checks whether
 * the tapped point lands on the intelligent mask. The mask bitmap is built on the first tap and
 * cached on the fragment, so later taps reuse it. A hit on a non-transparent mask pixel refreshes
 * the undo/redo state, records a tap event and hides the tip.
 */
package app.remove;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import tracking.EventTracker;
import com.welvelix.photoeditor.ai.remove.view.RemoveOverlayView;

public final class OverlayListener implements RemoveOverlayView.OverlayViewListener {
    public final RemoveFragment fragment;

    public OverlayListener(RemoveFragment fragment) {
        this.fragment = fragment;
    }

    public final void onOverlayChanged(boolean selected) {
        RemoveFragment frag = this.fragment;
        // aiHidden is the inverse of the selection flag and is set before the refresh calls that
        // follow.
        frag.aiHidden = !selected;
        frag.refreshUndoRedoState();
        frag.leftImageView.setVisibility(View.INVISIBLE);
        frag.rightImageView.setVisibility(View.INVISIBLE);
        frag.hideTopTip();
        frag.updateBottomVisibility(frag.removeMode, false, false);
        frag.updateApplyButton(frag.maskCount);
    }

    public final void onOverlayTapped(float x, float y) {
        RemoveFragment frag = this.fragment;
        frag.rightImageView.setVisibility(View.INVISIBLE);
        frag.leftImageView.setVisibility(View.INVISIBLE);
        // Visible only while the mask is fetched and sampled; each return path below hides it
        // again.
        frag.fullProgressContainer.setVisibility(View.VISIBLE);

        Bitmap maskBitmap = frag.cachedBitmap;
        if (maskBitmap == null) {
            RemoveFragment.LOG.debug("init mask bitmap");
            maskBitmap = frag.overlayView.getIntelligentMaskBitmap();
            frag.cachedBitmap = maskBitmap;
        }

        // A mask that is still null after the build attempt ends the tap with the progress view
        // hidden.
        if (maskBitmap == null) {
            frag.fullProgressContainer.setVisibility(View.GONE);
            return;
        }

        int overlayWidth = frag.overlayView.getWidth();
        int overlayHeight = frag.overlayView.getHeight();
        int maskWidth = maskBitmap.getWidth();
        int maskHeight = maskBitmap.getHeight();
        // The mask is centred, so half the spare width is its left margin. Example: an overlay
        // 1080 wide and a mask 800 wide give marginX 140, and a tap at x 500 maps to mask column
        // 360.
        int marginX = (overlayWidth - maskWidth) / 2;
        int maskX = (int) x - marginX;
        int pixelColor = Color.TRANSPARENT;

        if (maskX < maskWidth) {
            // Check the tapped point against the mask, which is centered in the overlay
            int marginY = (overlayHeight - maskHeight) / 2;
            // Example: an overlay 1920 high and a mask 1200 high give marginY 360, and a tap at y
            // 900 maps to row 540, so the pixel at (360, 540) is read.
            int maskY = (int) y - marginY;
            if (maskY < maskHeight && maskY > 0 && maskX > 0) {
                pixelColor = maskBitmap.getPixel((int) (x - marginX), (int) (y - marginY));
            }
        }

        // The loading view covered only the mask lookup. A miss (a transparent mask pixel or a
        // point off the mask) ends the handling here, and no tracking event is sent.
        frag.fullProgressContainer.setVisibility(View.GONE);
        if (pixelColor == Color.TRANSPARENT) {
            return;
        }

        frag.refreshUndoRedoState();

        EventTracker.getInstance().trackEvent("CLK_TapToUseAIRemoval", null);
        frag.hideTopTip();
    }
}

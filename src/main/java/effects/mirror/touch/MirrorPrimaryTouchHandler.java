/*
 * Passes each drag translation on to panes of the owning MirrorView. Mode 0 moves only
 * horizontalNum2View2. Any other mode moves horizontalNum3View2 and then horizontalNum3View1.
 */
package effects.mirror.touch;

import android.graphics.PointF;

import com.welvelix.photoeditor.components.effects.mirror.view.MirrorView;
import com.welvelix.photoeditor.components.effects.mirror.view.TouchMirrorView;

/**
 * Forwards a drag translation to a group of mirror views; {@code mode} selects the group.
 */
public final class MirrorPrimaryTouchHandler implements TouchMirrorView.TransformListener {
    public final MirrorView mirrorView;
    public final int mode;

    public MirrorPrimaryTouchHandler(final MirrorView mirrorView, final int mode) {
        this.mirrorView = mirrorView;
        this.mode = mode;
    }

    @Override
    public void onTransform(final PointF transPoint) {
        switch (mode) {
        case 0: {
            mirrorView.horizontalNum2View2.applyTranslate(transPoint);
            break;
        }
        // Any mode other than 0 lands here, negative values included. Both views receive the same
        // PointF instance, so a change the first call makes to it would be seen by the second.
        default: {
            mirrorView.horizontalNum3View2.applyTranslate(transPoint);
            mirrorView.horizontalNum3View1.applyTranslate(transPoint);
            break;
        }
        }
    }
}

/*
 * Passes each drag translation on to several panes of the owning MirrorView. Mode 0 moves
 * num4View4, num4View1 and num4View3, leaving num4View2 out. Any other mode moves
 * verticalNum3View1 and verticalNum3View3.
 */
package effects.mirror.touch;

import android.graphics.PointF;

import com.welvelix.photoeditor.components.effects.mirror.view.MirrorView;
import com.welvelix.photoeditor.components.effects.mirror.view.TouchMirrorView;

/**
 * Forwards a drag translation to a group of mirror views; {@code mode} selects the group.
 */
public final class MirrorAltTouchHandler implements TouchMirrorView.TransformListener {
    public final MirrorView mirrorView;
    public final int mode;

    public MirrorAltTouchHandler(final MirrorView mirrorView, final int mode) {
        this.mirrorView = mirrorView;
        this.mode = mode;
    }

    @Override
    public void onTransform(final PointF transPoint) {
        switch (mode) {
        case 0: {
            // Every view receives the same PointF instance, so a change one applyTranslate makes
            // to it would be seen by the views called after it.
            mirrorView.num4View4.applyTranslate(transPoint);
            mirrorView.num4View1.applyTranslate(transPoint);
            mirrorView.num4View3.applyTranslate(transPoint);
            break;
        }
        // Any mode other than 0 lands here, negative values included.
        default: {
            mirrorView.verticalNum3View1.applyTranslate(transPoint);
            mirrorView.verticalNum3View3.applyTranslate(transPoint);
            break;
        }
        }
    }
}

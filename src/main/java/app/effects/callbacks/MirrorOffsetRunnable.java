package app.effects.callbacks;

import com.welvelix.photoeditor.components.effects.fragments.EditMirrorFragment;
import com.welvelix.photoeditor.components.effects.mirror.models.MirrorNumModel;
import com.welvelix.photoeditor.components.effects.mirror.view.MirrorView;

/**
 * Deferred step of face centering: moves the mirror view by the stored offsets using the
 * fragment's current number model, then calls applyAutoMirror on the fragment. It reaches the
 * fragment through the face callback that created it, so it sees the fragment's state at run time.
 */
public final class MirrorOffsetRunnable implements Runnable {

    public final float offsetX;
    public final float offsetY;
    public final MirrorRectCallback owner;

    public MirrorOffsetRunnable(MirrorRectCallback host, float x, float y) {
        this.owner = host;
        this.offsetX = x;
        this.offsetY = y;
    }

    @Override
    public void run() {
        MirrorRectCallback callback = owner;
        EditMirrorFragment frag = callback.fragment;
        MirrorView view = frag.mirrorView;
        MirrorNumModel model = frag.numModel;
        // The number model is read when the runnable runs, not when the offsets were computed.
        view.dispatchMove(offsetX, offsetY, model);
        EditMirrorFragment.applyAutoMirror(frag);
    }
}

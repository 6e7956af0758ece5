package app.effects.callbacks;

import com.welvelix.photoeditor.components.effects.fragments.FenroVelFragment;

import fenrovel.FenroVelLoadTask;

/**
 * Ties FenroVelLoadTask load notifications to one FenroVelFragment.
 */
public final class FenroVelFragmentListener implements FenroVelLoadTask.FenroVelLoadListener {
    public final FenroVelFragment fragment;

    public FenroVelFragmentListener(FenroVelFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Keeps one LightFxFragment in a final field set at construction; the class declares no listener
 * methods of its own.
 */
package app.effects.callbacks;

import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;

import lightfx.LightFxLoadTask;

/**
 * Ties LightFxLoadTask load notifications to one LightFxFragment.
 */
public final class LightFxFragmentListener implements LightFxLoadTask.LightFxLoadListener {
    public final LightFxFragment fragment;

    public LightFxFragmentListener(LightFxFragment fragment) {
        this.fragment = fragment;
    }
}

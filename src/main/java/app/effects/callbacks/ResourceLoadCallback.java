/*
 * Holds a neon edit fragment as a neon load listener. It overrides nothing, so its listener
 * methods come from the interface's defaults.
 */
package app.effects.callbacks;

import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;

import neon.NeonLoadTask;

public final class ResourceLoadCallback implements NeonLoadTask.NeonLoadListener {
    public final NeonEditFragment fragment;

    public ResourceLoadCallback(NeonEditFragment neonEditFragment) {
        this.fragment = neonEditFragment;
    }
}

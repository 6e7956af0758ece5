/*
 * Holds the double-exposure fragment as the load task's callback; the class defines no methods of
 * its own, only the fragment reference.
 */
package app.effects.callbacks;

import app.doubleexpose.DoubleExposeLoadTask;

import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;

public final class FilterFragmentCallback implements DoubleExposeLoadTask.LoadCallback {
    public final DoubleExposeFragment fragment;

    public FilterFragmentCallback(DoubleExposeFragment host) {
        this.fragment = host;
    }
}

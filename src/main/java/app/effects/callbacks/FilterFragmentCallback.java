package app.effects.callbacks;

import app.solsavel.MelsaLioLoadTask;

import com.welvelix.photoeditor.components.effects.fragments.MelsaLioFragment;

/**
 * Only keeps the fragment reference; it overrides no load callback method.
 */
public final class FilterFragmentCallback implements MelsaLioLoadTask.LoadCallback {
    public final MelsaLioFragment fragment;

    public FilterFragmentCallback(MelsaLioFragment host) {
        this.fragment = host;
    }
}

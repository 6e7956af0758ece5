package app.effects.callbacks;

import com.welvelix.photoeditor.components.effects.fragments.EditTalsaRiaFragment;

import app.talsaria.TalsaRiaLoadTask;

/**
 * Only keeps the fragment reference; it overrides no load callback method.
 */
public final class TalsaRiaLoadListener implements TalsaRiaLoadTask.Listener {

    public final EditTalsaRiaFragment fragment;

    public TalsaRiaLoadListener(EditTalsaRiaFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * A load task listener that carries the magic background fragment in a public final field fixed at
 * construction.
 */
package app.effects.callbacks;

import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;

import app.magicbg.MagicBgLoadTask;

/**
 * Only keeps the fragment reference; it overrides no load callback method.
 */
public final class MagicBgLoadListener implements MagicBgLoadTask.Listener {

    public final EditMagicBgFragment fragment;

    public MagicBgLoadListener(EditMagicBgFragment fragment) {
        this.fragment = fragment;
    }
}

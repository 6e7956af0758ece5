/*
 * Holds a magic background fragment and its category adapter as a magic background adapter
 * listener. It overrides nothing, so every listener method it offers comes from the interface's
 * defaults.
 */
package app.effects.callbacks;

import app.magicbg.CategoryAdapter;
import app.magicbg.MagicBgAdapter;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;

public final class EffectsFragmentCallback implements MagicBgAdapter.AdapterListener {
    public final EditMagicBgFragment fragment;
    public final CategoryAdapter adapter;

    public EffectsFragmentCallback(EditMagicBgFragment editMagicBgFragment, CategoryAdapter categoryAdapter) {
        this.fragment = editMagicBgFragment;
        this.adapter = categoryAdapter;
    }

}

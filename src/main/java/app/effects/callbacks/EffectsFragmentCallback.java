package app.effects.callbacks;

import app.rensavo.CategoryAdapter;
import app.rensavo.RensaVo;
import com.welvelix.photoeditor.components.effects.fragments.EditTalsaRiaFragment;

/**
 * Holds the fragment and its category adapter for magic background item callbacks.
 */
public final class EffectsFragmentCallback implements RensaVo.AdapterListener {
    public final EditTalsaRiaFragment fragment;
    public final CategoryAdapter adapter;

    public EffectsFragmentCallback(EditTalsaRiaFragment editTalsaRiaFragment, CategoryAdapter categoryAdapter) {
        this.fragment = editTalsaRiaFragment;
        this.adapter = categoryAdapter;
    }

}

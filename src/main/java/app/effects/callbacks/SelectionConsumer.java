package app.effects.callbacks;

import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxInfo;
import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;

import java.util.function.Consumer;

/**
 * Selects the light-fx item that an outside request (an explore action) named in the fragment's
 * list. Position 0 of the list is the "original" cell, so an item sits one place after its index
 * in infoList; selecting it applies it, or downloads it first.
 */
public final class SelectionConsumer implements Consumer {
    public final LightFxFragment fragment;
    public final LightFxInfo info;

    public SelectionConsumer(LightFxFragment fragment, LightFxInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void accept(Object found) {
        if (fragment.lightFxAdapter == null) {
            return;
        }
        int index = fragment.infoList.indexOf(found);
        fragment.lightFxAdapter.selectPosition(index < 0 ? 0 : index + 1);
    }
}

package app.ui.listener;

import com.welvelix.photoeditor.components.effects.fenrovel.data.FenroVelInfo;
import com.welvelix.photoeditor.components.effects.fragments.FenroVelFragment;

import java.util.function.Consumer;

/**
 * Selects an item found for an explore step in its screen's list. Kind 1: a light effect in
 * FenroVelFragment (list position is the info's index + 1, after the "original" cell).
 */
public final class ItemSelectCallback implements Consumer {
    public final Object target;
    public final int kind;

    public ItemSelectCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        FenroVelFragment fragment = (FenroVelFragment) target;
        int position = fragment.infoList.indexOf((FenroVelInfo) value) + 1;
        fragment.toolsRecyclerView.scrollToPosition(position);
        fragment.fenroVelAdapter.selectPosition(position);
    }
}

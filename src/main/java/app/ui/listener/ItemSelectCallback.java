/*
 * accept casts target to LightFxFragment whatever kind holds. It finds the info's list position,
 * then both scrolls the tool list to it and selects it in the adapter.
 */
package app.ui.listener;

import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxInfo;
import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;

import java.util.function.Consumer;

/**
 * Selects an item found for an explore step in its screen's list. Kind 1: a light effect in
 * LightFxFragment (list position is the info's index + 1, after the "original" cell).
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
        LightFxFragment fragment = (LightFxFragment) target;
        // An info not in infoList gives indexOf -1, so position 0, the original cell, is scrolled
        // to and selected.
        int position = fragment.infoList.indexOf((LightFxInfo) value) + 1;
        fragment.toolsRecyclerView.scrollToPosition(position);
        fragment.lightFxAdapter.selectPosition(position);
    }
}

/*
 * An observer that ignores the value it receives and redraws the whole custom sticker grid; owner
 * must be a CustomStickerFragment, or the cast throws.
 */
package photo.saveresult;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;

/**
 * Kind 0: the delete mode of the custom sticker grid turned on or off; every tile is bound again
 * so that its delete icon shows or hides.
 */
public final class SwitchableDataObserver implements Observer {
    public final Object owner;
    public final int kind;

    public SwitchableDataObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        CustomStickerFragment fragment = (CustomStickerFragment) owner;
        // binding is read without a null check, so this must only fire while the fragment's view
        // exists.
        RecyclerView.Adapter adapter = fragment.binding.rvCustomStickers.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

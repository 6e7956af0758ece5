/*
 * Rebuilds the fragment's sticker item list from the new sticker list and hands a copy to the
 * grid's ListAdapter, which diffs it against what it already shows. Owner must be a
 * CustomStickerFragment and the value a list of CustomStickerData, or a cast throws.
 */
package photo.saveresult;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.welmero.photoeditor.databinding.FragmentCustomStickerBinding;
import com.welvelix.photoeditor.main.model.data.CustomStickerData;
import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils2;

/**
 * Kind 0: the custom stickers changed; the grid shows the add tile and then one tile per sticker,
 * and the empty tip follows the list.
 */
public final class SwitchableObserver implements Observer {
    public final Object owner;
    public final int kind;

    public SwitchableObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        CustomStickerFragment fragment = (CustomStickerFragment) owner;
        List<CustomStickerData> stickers = (List<CustomStickerData>) value;
        fragment.stickerItems.clear();
        // The add tile always comes first, so three stickers give four items, and a null list
        // gives just the add tile.
        fragment.stickerItems.add(CustomStickerFragment.EMPTY);
        if (stickers != null) {
            for (CustomStickerData sticker : stickers) {
                // Every tile is rebuilt with type 1 and a false flag, which drops any earlier
                // per-tile state.
                fragment.stickerItems.add(new CustomStickerFragment.CustomStickerItem(1, sticker, false));
            }
        }
        FragmentCustomStickerBinding binding = fragment.binding;
        binding.setIsEmpty(CollectionUtils2.isEmpty(stickers));
        ListAdapter adapter = (ListAdapter) binding.rvCustomStickers.getAdapter();
        if (adapter != null) {
            // A fresh copy is needed because submitting the same list object again would make
            // ListAdapter see no change.
            adapter.submitList(new ArrayList<>(fragment.stickerItems));
        }
    }
}

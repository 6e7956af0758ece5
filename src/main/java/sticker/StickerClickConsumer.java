/*
 * On each accept it reads the holder's current adapter position, looks up that item in the
 * adapter's current list, and passes the item's sticker to the listener given as the value.
 */
package sticker;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;

import java.util.function.Consumer;

import app.label.StickerViewModel;

/**
 * Kind 0: a tap on a custom sticker tile hands its sticker to the sticker panel's listener
 * (the editor adds it to the photo); an unbound tile or the add tile does nothing.
 */
public final class StickerClickConsumer implements Consumer {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public StickerClickConsumer(int kind, Object owner, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void accept(Object value) {
        CustomStickerFragment.CustomStickerAdapter adapter = (CustomStickerFragment.CustomStickerAdapter) owner;
        // Read at tap time, not bind time, so it follows moves in the list; it is negative once
        // the holder is unbound, which the next check rejects.
        int position = ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
        if (position < 0 || position >= adapter.getCurrentList().size()) {
            return;
        }
        CustomStickerFragment.CustomStickerItem item = (CustomStickerFragment.CustomStickerItem) adapter.getCurrentList().get(position);
        // value must be a StickerListener; it is cast only when there is data to pass.
        if (item.data != null) {
            ((StickerViewModel.StickerListener) value).onStickerAdded(item.data);
        }
    }
}

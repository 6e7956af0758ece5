/*
 * Adapts two callbacks to the Consumer interface, choosing the body by id. Id 0 empties the given
 * MutableLiveData and detaches the BrushStickerView target from it. Any other id treats the value
 * as a BorderItem, moves the ChangeBackgroundActivity's border selection to that item, and then
 * calls onActionFinished whether or not the selection changed.
 */
package app.photoeditor.sticker;

import android.view.KeyEvent;

import androidx.lifecycle.MutableLiveData;

import com.welvelix.photoeditor.main.ui.activity.BorderSelectListener;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;

import changebackground.ui.BorderAdapter;

import border.BorderItem;

import java.util.LinkedList;
import java.util.function.Consumer;

public final class BackgroundItemConsumer implements Consumer {
    public final int id;
    public final KeyEvent.Callback target;

    public BackgroundItemConsumer(KeyEvent.Callback target, int id) {
        this.id = id;
        this.target = target;
    }

    // id selects which captured callback body handles the accepted value.
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int id = this.id;
        KeyEvent.Callback callback = this.target;
        switch (id) {
            case 0:
                ((MutableLiveData) obj).setValue(new LinkedList());
                ((BrushStickerView) callback).pathsLiveData = null;
                return;
            default:
                ChangeBackgroundActivity changeBackgroundActivity = (ChangeBackgroundActivity) callback;
                BorderAdapter borderAdapter = changeBackgroundActivity.borderAdapter;
                // Adapter positions are offset by one from the border list. A missing item gives
                // indexOf -1, which becomes 0 and is rejected below.
                int indexOf = borderAdapter == null ? 0 : borderAdapter.borders.indexOf((BorderItem) obj) + 1;
                // Selection moves only if the adapter exists, the item was found and it is not
                // already selected; e.g. indexOf 2 gives position 3, and a selectedPosition of 3
                // changes nothing.
                if (!(borderAdapter == null || indexOf <= 0 || indexOf == borderAdapter.selectedPosition)) {
                    // The old position is saved first so that both rows can be redrawn below.
                    borderAdapter.previousPosition = borderAdapter.selectedPosition;
                    borderAdapter.selectedPosition = indexOf;
                    ((BorderSelectListener) borderAdapter.listener).applyBorderItem(borderAdapter.borders.get(indexOf - 1));
                    borderAdapter.notifyItemChanged(borderAdapter.selectedPosition);
                    borderAdapter.notifyItemChanged(borderAdapter.previousPosition);
                }
                changeBackgroundActivity.onActionFinished();
                return;
        }
    }
}

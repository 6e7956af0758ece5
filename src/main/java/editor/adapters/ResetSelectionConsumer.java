/*
 * A Consumer whose mode picks the action. Mode 0 clears an ItemState's selected flag, as
 * ColorAdapter.selectColor uses it, and any other mode marks a PosterItemView as not in use. An
 * element of the wrong type fails its cast.
 */
package editor.adapters;

import com.welvelix.photoeditor.poster.PosterItemView;
import com.welvelix.photoeditor.poster.PosterView;

import java.util.function.Consumer;

import app.log2.Logger;
import filter.ItemState;

public final class ResetSelectionConsumer implements Consumer {
    public final int mode;

    public ResetSelectionConsumer(int i) {
        mode = i;
    }

    @Override
    public void accept(final Object t) {
        switch(mode){
            case 0:
                ((ItemState) t).selected = false;
                break;
            default:
                final PosterItemView itemView = (PosterItemView) t;
                Logger temp = PosterView.LOG;
                itemView.setUsing(false);
                break;
        }
    }
}

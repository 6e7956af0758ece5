/*
 * Two-argument consumer chosen by mode: mode 0 puts a font category into a HashMap keyed by its
 * tag, and any other mode only logs that a listener is not set.
 */
package photo.saveresult;

import android.util.Log;

import com.welvelix.photoeditor.main.ui.view.colorpicker.PickerView;

import java.util.HashMap;
import java.util.function.BiConsumer;

public final class KeyedPairConsumer implements BiConsumer {
    public final int mode;

    public KeyedPairConsumer(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                ((HashMap) obj).put(((FontStoreFragment.FontCategory) obj2).tag, (FontStoreFragment.FontCategory) obj2);
                return;
            default:
                Log.d(PickerView.TAG, "Listener is not set.");
                return;
        }
    }
}

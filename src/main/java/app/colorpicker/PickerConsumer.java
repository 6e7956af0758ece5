/*
 * Two-argument consumer whose behaviour depends on kind: kind 0 logs that no listener is set and
 * ignores both arguments, and any other kind copies every entry of the second HashMap into the
 * first.
 */
package app.colorpicker;

import android.util.Log;

import com.welvelix.photoeditor.main.ui.view.colorpicker.PickerView;

import java.util.HashMap;
import java.util.function.BiConsumer;

public final class PickerConsumer implements BiConsumer {
    public final int kind;

    public PickerConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Log.d(PickerView.TAG, "Listener is not set.");
                return;
            default:
                ((HashMap) first).putAll((HashMap) second);
                return;
        }
    }
}

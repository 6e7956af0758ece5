/*
 * Kind 0 reads EditMagicBgFragment's logger into a local, and any other kind reads
 * GraffitiEditFragment's. A click changes no state, although reading that static field can trigger
 * its class's initialization on first use.
 */
package app.effects.callbacks;

import android.view.View;

import app.log2.Logger;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import app.graffiti.GraffitiEditFragment;

/** Click listener that performs no action. */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;

    public SwitchClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Logger logger = EditMagicBgFragment.LOG;
                break;
            }
            default: {
                Logger logger2 = GraffitiEditFragment.LOGGER;
                break;
            }
        }
    }
}

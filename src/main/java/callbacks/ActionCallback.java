/*
 * Acts once an ad-close callback fires. For kind 22 it tells the double-expose fragment's own
 * callback that the screen closed without applying, then dismisses the fragment; any other kind
 * throws.
 */
package callbacks;

import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;

import ads.helper.AdManager;

/**
 * What an edit screen does once the interstitial shown on its close is gone; kind tells which
 * screen made it and what target is. Kind 22: the double-expose screen closes without applying.
 */
public final class ActionCallback implements AdManager.AdCloseCallback {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean completedNormally) {
        switch (kind) {
            case 22: {
                DoubleExposeFragment fragment = (DoubleExposeFragment) target;
                // A null fragment callback only skips the notification; the fragment is still
                // dismissed.
                if (fragment.callback != null) {
                    fragment.callback.onClose(false);
                }
                // Allowing state loss keeps a late ad close from failing after the fragment's
                // state has been saved.
                fragment.dismissAllowingStateLoss();
                break;
            }
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}

/*
 * Base for edit fragments that pass a finished bitmap to a listener. Closing goes through the base
 * fragment's dismissSafely, called with the hosting activity.
 */
package effect;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.photoeditor.components.effects.fragments.BaseEditFragment;

/**
 * An effect tool whose finished picture (resultBitmap) goes to bitmapListener once the interstitial shown on
 * apply has closed; the tool then closes.
 */
public abstract class EffectResultFragment extends BaseEditFragment {
    /**
     * Public and assigned from outside; nothing here checks it for null before use.
     */
    public BitmapListener bitmapListener;
    public Bitmap resultBitmap;

    public interface BitmapListener {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * Final, so subclasses can't change how the tool closes.
     */
    public final void closeFragment(FragmentActivity activity) {
        dismissSafely(activity);
    }
}

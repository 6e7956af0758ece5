/*
 * An abstract base that holds the shared state of result-preview dialogs: the bitmap produced and
 * the listener that receives it.
 */
package preview;

import android.graphics.Bitmap;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/**
 * A dialog that previews a tool's result; once the interstitial shown on apply has closed, the result goes to
 * resultListener and the dialog is dismissed.
 */
public abstract class ResultDialogFragment extends ThinkDialogFragment {
    public ResultListener resultListener;
    public Bitmap result;

    public interface ResultListener {
        void onResult(Bitmap result);
    }
}

/*
 * Intercepts content that an input method commits and offers it to the listener's onCommitContent
 * first. The wrapped connection's commitContent runs only when the listener returns false, and it
 * then gets the original arguments.
 */
package inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final OuterLayerCenterListener delegate;

    public ContentInputConnection(InputConnection inputConnection, OuterLayerCenterListener outerLayerCenterListener) {
        super(inputConnection, false);
        this.delegate = outerLayerCenterListener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // On older platforms, or when the info is null, the listener receives null instead of a
        // wrapper.
        InputContent inputContent = inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new InputContent(new InputContent.ApiContentInfo(inputContentInfo)) : null;
        return this.delegate.onCommitContent(inputContent, i, bundle) ? true : super.commitContent(inputContentInfo, i, bundle);
    }
}

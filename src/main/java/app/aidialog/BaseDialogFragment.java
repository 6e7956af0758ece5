/*
 * Base for host dialog fragments that adds a guarded show by tag: showWithTag returns without
 * showing while the activity is missing, finishing or destroyed, after the fragment manager has
 * saved state, when a fragment with that tag already exists, or when this fragment is already
 * added or has saved state.
 */
package app.aidialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

public class BaseDialogFragment<HOST_ACTIVITY extends FragmentActivity> extends ThinkDialogFragment.HostDialogFragment<HOST_ACTIVITY> {

    public final void showSafely(@Nullable FragmentActivity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded()) {
            this.dismissSafely(activity);
        }
    }

    public final void showWithTag(@Nullable FragmentActivity activity, @NonNull String tag) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(tag) != null || this.isAdded() || this.isStateSaved()) {
            return;
        }

        this.showSafely(activity, tag);
    }
}

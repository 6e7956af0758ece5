/*
 * Removes a fragment by tag from an activity's support fragment manager, and does nothing when
 * there is no activity, the activity is ending, or no fragment has that tag.
 */
package util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment helpers for activities.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** Removes the fragment added under tag, if any; allowed after state save. */
    public static void removeFragment(FragmentActivity activity, String tag) {
        // A finishing or destroyed activity is skipped, so no transaction is started on a manager
        // that is being torn down.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            // Committing with state loss avoids the exception thrown after onSaveInstanceState;
            // the removal may then be missing from any restored state.
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}

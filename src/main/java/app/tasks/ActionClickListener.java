/*
 * Dispatches one click by kind. Each case casts target to the type that kind's screen passes in
 * (Activity, Fragment or DialogFragment), so a wrong pairing of target and kind throws
 * ClassCastException. The pro cases go through openProPage with a fixed source string. Kind 25
 * copies the poster tab groups into a new tags dialog. Kind 28 closes the dialog before opening
 * the poster center. Every kind not named falls to dismissing a DialogFragment.
 */
package app.tasks;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;

import java.util.ArrayList;

import app.dialog3.PosterTagsDialog;

/**
 * Click listener shared by several screens; {@code kind} says which screen {@code target} is and
 * what its view does: close a dialog or screen, open the pro page from a pro banner, or show the
 * poster tags.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
            case 6:
                // The more-functions back button, the ads debug screens' back buttons and the
                // update screen's outside tap close the screen.
                ((Activity) target).finish();
                return;
            case 12:
                // getActivity is null once the fragment is detached; openProPage then does
                // nothing.
                openProPage(((Fragment) target).getActivity(), "neon_banner_pro");
                return;
            case 18:
                openProPage(((Fragment) target).getActivity(), "ai_mode_vip");
                return;
            case 24:
                openProPage((Activity) target, "cutout_banner_pro");
                return;
            case 25: {
                // The tags dialog lists the groups the poster tabs show.
                PosterCenterActivity activity = (PosterCenterActivity) target;
                PosterTagsDialog dialog = new PosterTagsDialog();
                // The groups are copied into a new list, so later changes to the adapter's list do
                // not reach the dialog.
                dialog.posterItemGroups = new ArrayList<>(activity.tabAdapter.groups);
                dialog.showSafely(activity, "PosterTagsDialog");
                return;
            }
            case 28: {
                // With no downloaded poster to match the photos, the user is sent to the poster
                // center to download one.
                DialogFragment dialog = (DialogFragment) target;
                // The activity is read before dismissing; the null check covers a dialog that was
                // already detached.
                FragmentActivity activity = dialog.getActivity();
                dialog.dismissAllowingStateLoss();
                if (activity != null) {
                    PosterCenterActivity.startPosterCenter(activity, null, false, false, false, null);
                }
                return;
            }
            default:
                // 10 the save-limit dialog's normal button, 17 the heighten tutorial's exit,
                // 27 the rate dialog's close and 29 the poster download dialog's close: the dialog
                // goes away.
                ((DialogFragment) target).dismissAllowingStateLoss();
        }
    }

    /**
     * A null activity, as from a detached fragment, is skipped without opening anything.
     */
    private static void openProPage(Activity activity, String source) {
        if (activity != null) {
            ProLicenseUpgradeActivity.start(activity, source);
        }
    }
}

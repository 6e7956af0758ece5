/*
 * Click handler for the save page menu, where the action code chosen at construction decides the
 * branch. Action 0 opens the pro upgrade page; any other code either logs an event for pro users
 * or opens the upgrade page with a remove-ads source tag.
 */
package photo.saveresult;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.log2.Logger;
import app.purchase.ProStatusChecker;
import util.CollectionUtils2;
import tracking.EventTracker;

public final class SaveMenuClickListener implements View.OnClickListener {
    public final int action;
    public final PhotoSaveResultFragment fragment;

    public SaveMenuClickListener(final PhotoSaveResultFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PhotoSaveResultFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                final Logger logger = PhotoSaveResultFragment.logger;
                FragmentActivity activity = fragment.getActivity();
                // Skipped when the fragment is detached, because the upgrade page needs an
                // activity.
                if (activity != null) {
                    CollectionUtils2.showProUpgrade(activity, "save_page");
                }
                break;
            default:
                final Logger log = PhotoSaveResultFragment.logger;
                // Users who already have pro only generate a tracking event; all others are sent
                // to the upgrade page.
                if (ProStatusChecker.getInstance(fragment.getActivity()).isProActive()) {
                    EventTracker.getInstance().trackEvent("tap_entry_mixvideo", null);
                } else {
                    // The "save_page_remove_ads" tag tells this entry apart from action 0's
                    // "save_page".
                    CollectionUtils2.showProUpgrade(fragment.getActivity(), "save_page_remove_ads");
                }
        }

    }
}

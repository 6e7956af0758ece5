/*
 * A single click listener that does one of two unrelated jobs, chosen by the kind passed to the
 * constructor. Kind 0 confirms leaving the app from the exit reminder dialog, and any other kind
 * moves the selection in an album list. The target is cast to the dialog fragment or to the album
 * adapter according to that kind. The option holds either the promotion the dialog was showing or
 * the clicked list position, so the three constructor arguments must agree with each other.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import com.minebex.editor.main.ui.MainActivity;

import draft.storage.DraftExecutor;
import editor.picker.AlbumAdapter;
import tracking.EventTracker;

import java.util.concurrent.ThreadPoolExecutor;

public final class ConfirmExitClickListener implements View.OnClickListener {
    /**
     * 0 selects the exit confirmation branch, and every other value selects the album branch.
     */
    public final int kind;
    public final Object target;
    /**
     * In the exit branch this is the promotion code that tags the exit event; in the album branch
     * it is the clicked adapter position.
     */
    public final int option;

    public ConfirmExitClickListener(Object target, int option, int kind) {
        this.kind = kind;
        this.target = target;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        switch (kind)
        {
            case 0: {
                MainActivity.ExitReminderDialogFragment fragment = (MainActivity.ExitReminderDialogFragment) target;
                int selectedAction = option;
                EventTracker.getInstance().trackEvent("CLK_ConfimExitApp", null);
                fragment.dismissSafely(fragment.getActivity());
                // Stop the shared background executor before the app exits
                if (DraftExecutor.instance != null) {
                    DraftExecutor draftExecutor = DraftExecutor.getInstance();
                    ThreadPoolExecutor executor = draftExecutor.executor;
                    // The fields are cleared only when a pool exists, so a singleton whose
                    // executor is already null stays in place.
                    if (executor != null) {
                        // shutdown lets tasks already queued finish but rejects new ones, and
                        // clearing both references means no later caller reaches the stopped pool
                        // through them.
                        executor.shutdown();
                        draftExecutor.executor = null;
                        DraftExecutor.instance = null;
                    }
                }
                Activity activity = (MainActivity) fragment.getActivity();
                // The dialog's promotion decides the tag on the exit event; for example, option 2
                // records "Cutout", while 5 or any unknown value records nothing extra.
                switch (selectedAction) {
                    case 1:
                        EventTracker.getInstance().trackEvent("CLK_ConfirmExit_AppExit", EventTracker.ParamsBuilder.of("Poster"));
                        break;
                    case 2:
                        EventTracker.getInstance().trackEvent("CLK_ConfirmExit_AppExit", EventTracker.ParamsBuilder.of("Cutout"));
                        break;
                    case 3:
                        EventTracker.getInstance().trackEvent("CLK_ConfirmExit_AppExit", EventTracker.ParamsBuilder.of("Similar_Clean_up"));
                        break;
                    case 4:
                        EventTracker.getInstance().trackEvent("CLK_ConfirmExit_AppExit", EventTracker.ParamsBuilder.of("LongImageCollage"));
                        break;
                    case 6:
                        EventTracker.getInstance().trackEvent("CLK_ConfirmExit_AppExit", EventTracker.ParamsBuilder.of("ExitAddWidget"));
                        break;
                    case 7:
                        EventTracker.getInstance().trackEvent("CLK_ConfirmExit_AppExit", EventTracker.ParamsBuilder.of("FotoArtWeb"));
                        break;
                    default:
                        break;
                }
                // The activity is finished only after the executor is stopped and the events are
                // logged.
                activity.finish();
                break;
            }
            default: {
                AlbumAdapter adapter = (AlbumAdapter) target;
                int position = option;
                int previousPosition = adapter.selectedIndex;
                adapter.selectedIndex = position;
                // Both the old row and the new row are refreshed, so the highlight moves from one
                // to the other; clicking the selected row again notifies that row twice.
                adapter.notifyItemChanged(previousPosition);
                adapter.notifyItemChanged(position);
                // The adapter's listener is called on every click, including a repeat click on the
                // already selected row.
                adapter.listener.onAlbumSelected(position);
                break;
            }
        }
    }
}

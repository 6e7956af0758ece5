/*
 * Ignores dismissal of the service-unavailable dialog, so the current screen stays as it is.
 */
package app.base.page;

import app.dialog4.GpServiceUnavailableDialog;

public class NoOpDialogPage extends GpServiceUnavailableDialog {

    @Override
    public final void onGpServiceDismissed() {
        // intentionally no-op
    }
}

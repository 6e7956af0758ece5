/*
 * Click callback for the developer list adapter that keeps a reference to the dialog fragment that
 * created it.
 */
package developer.dialog;


public final class DeveloperItemClickListener implements DeveloperListAdapter.OnItemClickCallback {

    public final DeveloperOnlineDialogFragment dialog;

    public DeveloperItemClickListener(DeveloperOnlineDialogFragment dialog) {
        this.dialog = dialog;
    }
}

package app.selnetro;

import app.removetools.ToolPanel;

/**
 * Holds a reference to the fragment for the tool panel's listener interface.
 */
public final class FragmentRefCallback implements ToolPanel.Listener {
    public final RemoveFragment fragment;

    public FragmentRefCallback(RemoveFragment fragment) {
        this.fragment = fragment;
    }
}

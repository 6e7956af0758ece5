package app.remove;

import app.remove.mask.ExpandBitmapTask;

/**
 * Holds a reference to the fragment for the mask expanding task's listener interface.
 */
public final class FragmentRefCallback implements ExpandBitmapTask.Listener {
    public final RemoveFragment fragment;

    public FragmentRefCallback(RemoveFragment fragment) {
        this.fragment = fragment;
    }
}

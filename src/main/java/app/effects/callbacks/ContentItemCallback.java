/*
 * Takes the neon screen out of its busy state. It hides the neon progress bar, lets the neon
 * adapter accept selections again, dismisses the progress fragment, and only then jumps to the
 * target resource.
 */
package app.effects.callbacks;

import android.view.View;

import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;

import neon2.NeonAdapter;

/** Handles a failed neon resource download. */
public final class ContentItemCallback implements NeonAdapter.OnNeonSelectListener {
    public final NeonEditFragment fragment;

    public ContentItemCallback(NeonEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadFailed() {
        NeonEditFragment.LOG.debug("onNeonDownloadFailed");
        fragment.binding.neonProgressBar.setVisibility(View.GONE);
        fragment.neonAdapter.canSelect = true;
        NeonEditFragment.dismissProgressFragment(fragment);
        NeonEditFragment.jumpToTargetResource(fragment);
    }
}

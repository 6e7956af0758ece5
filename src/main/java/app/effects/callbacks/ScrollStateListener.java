/*
 * On each scroll state change of the list, hides the double-exposure fragment's tip container and
 * cancels its animator if one exists, so the tip goes away as soon as scrolling starts.
 */
package app.effects.callbacks;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final DoubleExposeFragment fragment;

    public ScrollStateListener(DoubleExposeFragment host) {
        super();
        this.fragment = host;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        DoubleExposeFragment frag = fragment;
        frag.tipContainer.setVisibility(View.GONE);
        Animator animator = frag.animator;
        // The animator is optional, so cancel is called only when one has been created; hiding the
        // tip happens either way.
        if (animator != null) {
            animator.cancel();
        }
    }
}

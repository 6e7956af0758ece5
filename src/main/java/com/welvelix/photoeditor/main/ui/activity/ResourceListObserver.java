/*
 * Observes LiveData lists and pushes each new list into one of two screens, chosen by the kind
 * code. Kind 0 refreshes the popular list of ResourceSearchActivity, and any other value refreshes
 * the gradient list of ChangeBgColorFragment. In both cases the backing list is replaced in full
 * and the adapter is told the whole data set changed.
 */
package com.welvelix.photoeditor.main.ui.activity;

import androidx.lifecycle.Observer;

import java.util.List;

import app.changebg.ui.ChangeBgColorFragment;
import util.CollectionUtils2;
import changebackground.ui.GradientAdapter;
import app.log2.Logger;

public final class ResourceListObserver implements Observer {

    public final Object target;
    public final int kind;

    public ResourceListObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object t) {
        switch (this.kind) {
            case 0: {
                ResourceSearchActivity activity = (ResourceSearchActivity) this.target;
                List list = (List) t;
                boolean notEmpty = !list.isEmpty();
                // An empty list still clears popularList and sets hasPopular to false.
                activity.binding.setHasPopular(notEmpty);
                activity.popularList.clear();
                activity.popularList.addAll(list);

                // This relies on rvPopularList already having an adapter.
                activity.binding.rvPopularList.getAdapter().notifyDataSetChanged();
                break;
            }
            default: {
                ChangeBgColorFragment chabgcfragment = (ChangeBgColorFragment) this.target;
                List gradients1 = (List) t;
                Logger logger = ChangeBgColorFragment.LOG;

                chabgcfragment.getClass();
                // An empty gradient list, or a fragment with no adapter yet, leaves the old
                // gradients in place.
                if (CollectionUtils2.isNotEmpty(gradients1)) {
                    GradientAdapter adapter = chabgcfragment.gradientAdapter;
                    if (adapter != null) {
                        adapter.gradients.clear();
                        adapter.gradients.addAll(gradients1);
                        adapter.notifyDataSetChanged();

                        // The stored selection is scrolled to only if it is still inside the new
                        // list; for example, position 5 with 4 gradients is skipped.
                        int position = chabgcfragment.gradientAdapter.selectedPosition;
                        if (position >= 0 && position < chabgcfragment.gradientAdapter.gradients.size())
                            chabgcfragment.recyclerGradient.scrollToPosition(position);
                    }
                }
                break;
            }
        }

    }
}

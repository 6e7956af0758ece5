/*
 * When a presenter is destroyed, removes it from the shared BindingRegistry so that neither map
 * keeps a reference to it.
 */
package app.presenter;

import app.presenter2.ActivityPresenter;

public final class BindingDestroyListener implements ActivityPresenter.DestroyListener {

    public final BindingRegistry registry;
    public final ActivityPresenter binding;

    public BindingDestroyListener(BindingRegistry registry, ActivityPresenter binding) {
        this.registry = registry;
        this.binding = binding;
    }

    @Override
    public final void onDestroy() {
        // The inner remove returns the presenter's id, or null if it was never registered, and
        // that id keys the outer remove; idsByBinding is the only place the id can be found.
        final BindingRegistry registry = this.registry;
        // Remove the binding from both lookup maps.
        registry.bindingsById.remove(registry.idsByBinding.remove(binding));
    }
}

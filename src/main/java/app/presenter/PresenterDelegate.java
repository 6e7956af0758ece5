/*
 * getPresenter resolves the screen's presenter lazily. It uses the cached one first, then one
 * found in BindingRegistry by the saved id, and otherwise creates a new one by reflection and
 * registers it in both maps under a name-plus-UUID key. savedState must be set before the first
 * call for the lookup to happen, and it is cleared after every call, so it is used only once.
 */
package app.presenter;

import android.os.Bundle;

import app.presenter2.ActivityPresenter;

import java.util.UUID;

/**
 * Creates, keeps and finds again the presenter of one screen. A presenter that is still in the
 * registry after the screen was recreated is found by the id saved in the screen's state.
 */
public final class PresenterDelegate<P extends ActivityPresenter> {

    /**
     * Null when the screen names no presenter; getPresenter then answers null.
     */
    public final ClassReference<P> reference;
    public P presenter;
    public Bundle savedState;

    public PresenterDelegate(ClassReference<P> reference) {
        this.reference = reference;
    }

    public P getPresenter() {
        if (reference != null) {
            BindingRegistry registry = BindingRegistry.getInstance();
            if (presenter == null && savedState != null) {
                // The cast is unchecked. An id the registry no longer holds yields null, which
                // leads to a new presenter being created.
                presenter = (P) registry.bindingsById.get(savedState.getString("presenter_id"));
            }
            if (presenter == null) {
                try {
                    // newInstance needs an accessible no-argument constructor; a failure here is
                    // rethrown unchecked.
                    presenter = reference.type.newInstance();
                } catch (IllegalAccessException | InstantiationException e) {
                    throw new RuntimeException(e);
                }
                String id = reference.type.getSimpleName() + "/" + UUID.randomUUID();
                registry.bindingsById.put(id, presenter);
                registry.idsByBinding.put(presenter, id);
                // Takes the presenter out of the registry when it is destroyed.
                presenter.addListener(new BindingDestroyListener(registry, presenter));
                // onCreate runs only after the presenter is registered and has its destroy
                // listener.
                presenter.onCreate();
            }
            savedState = null;
        }
        return presenter;
    }
}

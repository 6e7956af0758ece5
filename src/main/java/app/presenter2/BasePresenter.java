/*
 * Base presenter holding at most one attached view and a list of destroy listeners. Subclasses
 * hook in through onViewAttached, onViewDetached, onStarted and onDestroyed, while the final
 * lifecycle methods fix when each hook runs.
 */
package app.presenter2;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.presenter.BindingDestroyListener;
import app.view.BaseFileView;

public class BasePresenter<V extends BaseFileView> implements ActivityPresenter {
    /**
     * A copy-on-write list, so destroy iterates a snapshot and listeners added during notification
     * do not disturb the loop.
     */
    public final CopyOnWriteArrayList<ActivityPresenter.DestroyListener> listeners = new CopyOnWriteArrayList<>();
    @Nullable
    public V view;

    public void onDestroyed() {
    }

    @Override // app.presenter2.ActivityPresenter
    public final void onCreate() {
    }

    @Override // app.presenter2.ActivityPresenter
    public final void attach(BaseFileView fileView) {
        this.view = (V) fileView;
        onViewAttached((V) fileView);
    }

    public void onViewAttached(V view) {
    }

    @Override // app.presenter2.ActivityPresenter
    public final void addListener(BindingDestroyListener bindingDestroyListener) {
        this.listeners.add(bindingDestroyListener);
    }

    @Override // app.presenter2.ActivityPresenter
    public final void detach() {
        // The hook runs while view is still set, so subclasses can release it before it is
        // cleared.
        onViewDetached();
        this.view = null;
    }

    public void onViewDetached() {
    }

    @Override // app.presenter2.ActivityPresenter
    public final void destroy() {
        // Listeners are notified before onDestroyed. The list is not cleared, so a second destroy
        // notifies them again.
        Iterator<ActivityPresenter.DestroyListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onDestroy();
        }
        onDestroyed();
    }

    @Override // app.presenter2.ActivityPresenter
    public final void start() {
        onStarted();
    }

    public void onStarted() {
    }

    @Override // app.presenter2.ActivityPresenter
    public final void stop() {
    }

    @Override // app.presenter2.ActivityPresenter
    public final void onResume() {
    }
}

/*
 * Lifecycle contract between a screen and its presenter. A view can be attached and detached, the
 * presenter can be started and stopped, and listeners can be registered for destruction.
 */
package app.presenter2;

import app.presenter.BindingDestroyListener;
import app.view.BaseFileView;

public interface ActivityPresenter {

    interface DestroyListener {
        void onDestroy();
    }

    void onCreate();

    void onResume();

    void attach(BaseFileView view);

    void addListener(BindingDestroyListener listener);

    void detach();

    void destroy();

    void start();

    void stop();
}

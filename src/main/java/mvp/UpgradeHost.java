/*
 * Ties a presenter to the activity lifecycle through a PresenterDelegate: the constructor reads
 * the class annotation, onCreate restores saved state and attaches the presenter, start, resume
 * and stop are forwarded, and the presenter's id is saved in a nested bundle.
 */
package mvp;

import android.content.Context;
import android.os.Bundle;

import app.presenter.BindingRegistry;
import app.presenter.ClassReference;
import app.presenter.PresenterBinding;
import app.presenter.PresenterDelegate;
import app.presenter2.ActivityPresenter;
import app.ui.base.DialogHostActivity;
import app.view.BaseFileView;

/**
 * Base of the screens that have a presenter. The presenter class comes from the PresenterBinding
 * annotation of the screen; it is attached to the screen while the screen exists and is destroyed
 * when the screen finishes, not when it is only recreated.
 *
 * @param <P> the presenter
 */
public abstract class UpgradeHost<P extends ActivityPresenter> extends DialogHostActivity implements BaseFileView {

    public final PresenterDelegate<P> presenterDelegate;

    public UpgradeHost() {
        // Without the annotation the delegate gets no class reference, and the lifecycle methods
        // below skip every presenter call.
        PresenterBinding binding = getClass().getAnnotation(PresenterBinding.class);
        Class presenterClass = binding == null ? null : binding.value();
        presenterDelegate = new PresenterDelegate<>(presenterClass != null ? new ClassReference<P>(presenterClass) : null);
    }

    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The saved bundle reaches the delegate before getPresenter runs, so the presenter can
            // be found again through its saved id.
            presenterDelegate.savedState = savedInstanceState.getBundle("presenter_state");
        }
        P presenter = presenterDelegate.getPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume, start, stop and destroy read the field directly instead of calling getPresenter,
        // so they act only on a presenter that onCreate already obtained.
        P presenter = presenterDelegate.presenter;
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        P presenter = presenterDelegate.presenter;
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        // Stop goes to the presenter before the superclass stops, while the screen is still fully
        // running.
        P presenter = presenterDelegate.presenter;
        if (presenter != null) {
            presenter.stop();
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle presenterState = new Bundle();
        P presenter = presenterDelegate.getPresenter();
        if (presenter != null) {
            // The id is looked up in the binding registry by presenter; a presenter not in the
            // registry stores a null id.
            presenterState.putString("presenter_id", BindingRegistry.getInstance().idsByBinding.get(presenter));
        }
        outState.putBundle("presenter_state", presenterState);
    }

    @Override
    public void onDestroy() {
        // Detach happens on every destroy, so a recreated screen attaches afresh in its onCreate.
        P presenter = presenterDelegate.presenter;
        if (presenter != null) {
            presenter.detach();
            // A presenter outlives a configuration change; it ends only with a finishing screen.
            if (isFinishing()) {
                presenter.destroy();
                presenterDelegate.presenter = null;
            }
        }
        super.onDestroy();
    }
}

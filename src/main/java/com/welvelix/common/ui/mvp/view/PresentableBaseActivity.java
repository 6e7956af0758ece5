/*
 * Base activity that ties a presenter's life to the activity's. The constructor reads the
 * RequiresPresenter annotation to build a PresenterDelegate with a factory, or with null when
 * there is no annotation. onCreate restores any saved presenter state before the presenter is
 * created, then attaches this view. onStart and onStop forward start and stop, onSaveInstanceState
 * writes the presenter's id and state under "presenter_state", and onDestroy detaches the
 * presenter and destroys it only when the activity is finishing.
 */
package com.welvelix.common.ui.mvp.view;

import android.os.Bundle;
import android.os.Parcel;

import com.welvelix.common.ui.activity.WithProgressDialogActivity;
import com.welvelix.common.ui.mvp.factory.PresenterFactory;
import com.welvelix.common.ui.mvp.factory.PresenterStorage;
import com.welvelix.common.ui.mvp.factory.RequiresPresenter;
import com.welvelix.common.ui.mvp.presenter.Presenter;

/**
 * 专用于支持 Presenter 模块的基类。
 *
 * @param <P> Presenter 类
 */
public abstract class PresentableBaseActivity<P extends Presenter> extends WithProgressDialogActivity
        implements PresentableView {
    /**
     * Holds the factory, the presenter and any restored state; the lifecycle methods below read
     * its presenter field directly after getPresenter() has had the chance to create it.
     */
    public PresenterDelegate<P> presenterHolder;

    public PresentableBaseActivity() {
        RequiresPresenter annotation = getClass().getAnnotation(RequiresPresenter.class);
        // With no annotation the class is null and the delegate gets a null factory.
        Class presenterClass = annotation == null ? null : annotation.value();
        presenterHolder = new PresenterDelegate<>(presenterClass != null ? new PresenterFactory<>(presenterClass) : null);
    }

    public P getPresenter() {
        return presenterHolder.getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated activity has saved state, and it must reach the delegate before any
        // presenter exists, which the check below enforces.
        if (savedInstanceState != null) {
            Bundle presenterState = savedInstanceState.getBundle("presenter_state");
            if (presenterHolder.presenter != null) {
                throw new IllegalArgumentException("onRestoreInstanceState() should be called before onResume()");
            }
            // 通过 Parcel 序列化再反序列化，得到状态 Bundle 的深拷贝
            Parcel parcel = Parcel.obtain();
            parcel.writeValue(presenterState);
            byte[] bytes = parcel.marshall();
            parcel.recycle();
            Parcel copyParcel = Parcel.obtain();
            copyParcel.unmarshall(bytes, 0, bytes.length);
            copyParcel.setDataPosition(0);
            Object copy = copyParcel.readValue(ParcelUtils.classLoader);
            copyParcel.recycle();
            // Set before the getPresenter() call below, so that call runs with the restored state
            // already on the delegate.
            presenterHolder.savedState = (Bundle) copy;
        }
        // Called for its effect of creating the presenter when needed; the result is then read
        // from the field.
        presenterHolder.getPresenter();
        P presenter = presenterHolder.presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        // When the activity is not finishing, the presenter is only detached and stays on the
        // delegate; a finishing activity also destroys it and clears the field.
        boolean finishing = isFinishing();
        P presenter = presenterHolder.presenter;
        if (presenter != null) {
            presenter.detachView();
            if (finishing) {
                presenterHolder.presenter.destroy();
                presenterHolder.presenter = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle presenterState = new Bundle();
        // The "presenter_state" Bundle is put even when there is no presenter, and is then empty;
        // otherwise it holds the id that PresenterStorage keeps for this presenter and the
        // presenter's own Bundle.
        presenterHolder.getPresenter();
        if (presenterHolder.presenter != null) {
            Bundle presenterBundle = new Bundle();
            presenterState.putBundle("presenter", presenterBundle);
            PresenterStorage storage = PresenterStorage.getInstance();
            P presenter = presenterHolder.presenter;
            presenterState.putString("presenter_id", storage.presenterIds.get(presenter));
            presenterHolder.presenter.saveState(presenterBundle);
        }
        outState.putBundle("presenter_state", presenterState);
    }

    @Override
    public void onStart() {
        // The presenter starts after the activity's own onStart and stops before the activity's
        // onStop, so it runs only while the activity is started.
        super.onStart();
        P presenter = presenterHolder.presenter;
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        P presenter = presenterHolder.presenter;
        if (presenter != null) {
            presenter.stop();
        }
        super.onStop();
    }
}

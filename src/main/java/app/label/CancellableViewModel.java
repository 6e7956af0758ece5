/*
 * Base view model whose subclasses cancel their pending request when the view model is cleared.
 */
package app.label;

import androidx.lifecycle.ViewModel;

public abstract class CancellableViewModel extends ViewModel {
    public abstract void cancelRequest();

    @Override
    public final void onCleared() {
        super.onCleared();
        cancelRequest();
    }
}

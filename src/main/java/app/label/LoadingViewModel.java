package app.label;

import androidx.lifecycle.ViewModel;

/**
 * Holds only the loading flag, published through PublicLiveData.
 */
public final class LoadingViewModel extends ViewModel {
    public final PublicLiveData<Boolean> loading = new PublicLiveData<>();

    public final void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }
}

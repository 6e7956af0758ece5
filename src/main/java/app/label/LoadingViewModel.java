package app.label;

import androidx.lifecycle.ViewModel;

/**
 * The state an edit screen publishes through PublicLiveData: its loading flag, whether its effect
 * is shown (off shows the original photo) and whether the picture has been changed.
 */
public final class LoadingViewModel extends ViewModel {
    public final PublicLiveData<Boolean> loading = new PublicLiveData<>();

    public final void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }

    public final PublicLiveData<Boolean> showEffect = new PublicLiveData<>();
    public final PublicLiveData<Boolean> edited = new PublicLiveData<>();

    public final void setShowEffect(boolean show) {
        this.showEffect.postValue(show);
    }

    public final void setEdited(boolean edited) {
        this.edited.postValue(edited);
    }
}

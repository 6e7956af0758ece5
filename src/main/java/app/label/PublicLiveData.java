/*
 * Makes LiveData's protected setValue and postValue public, so holders can publish values
 * directly, much like MutableLiveData.
 */
package app.label;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public final class PublicLiveData<T> extends LiveData<T> {
    @Override
    @Nullable
    public final T getValue() {
        return super.getValue();
    }

    @Override
    public final void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public final void postValue(T value) {
        super.postValue(value);
    }
}

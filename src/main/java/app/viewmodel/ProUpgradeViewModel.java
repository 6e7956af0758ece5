/*
 * countdownData holds the latest tick's text for observers across view recreation. timer is set
 * from outside, and onCleared cancels it, so ticks stop when the view model is discarded.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Timer;

/**
 * State of the pro upgrade offer dialog that outlives its view: the offer's countdown text and the
 * timer that ticks it.
 */
public final class ProUpgradeViewModel extends ViewModel {
    public final MutableLiveData<String> countdownData = new MutableLiveData<>();
    public Timer timer;

    @Override
    protected void onCleared() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

/*
 * Passes a new value on to the inherited newValue only when it differs, by equals, from the value
 * getValue returns.
 */
package util.notifier;

import androidx.annotation.NonNull;

public final class DistinctValueNotifier<T> extends com.smaato.sdk.core.util.notifier.a_2<T> {

    public DistinctValueNotifier(T initialValue) {
        super(initialValue);
    }

    @Override
    public void newValue(@NonNull T newValue) {
        // newValue must be non-null because equals is called on it; for example, setting 5 while
        // the current value is 5 does nothing.
        if (!newValue.equals(getValue())) {
            super.newValue(newValue);
        }
    }
}

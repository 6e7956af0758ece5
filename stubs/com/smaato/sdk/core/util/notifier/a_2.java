// Stand-in for the Smaato SDK's value notifier under its shrunk name com.smaato.sdk.core.util.notifier.a_2 (not
// served): it holds the current value; nothing in the program listens to it.
package com.smaato.sdk.core.util.notifier;

public class a_2<T> {
    private T value;

    public a_2(T initialValue) {
        this.value = initialValue;
    }

    public T getValue() {
        return value;
    }

    public void newValue(T newValue) {
        this.value = newValue;
    }
}

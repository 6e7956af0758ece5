/*
 * Holds only the nested Callback interface and has no state or methods.
 */
package common;

/**
 * Callback of a tool panel's actions; cancel closes the panel's tool bar.
 */
public final class ActionHelper {

    public interface Callback {
        void onCancel();
    }
}

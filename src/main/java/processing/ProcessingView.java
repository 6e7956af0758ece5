/*
 * Declares only the callback invoked once the user confirms cancelling the processing.
 */
package processing;

/**
 * The AI processing progress; its cancel is confirmed through the listener.
 */
public final class ProcessingView {

    public interface CancelListener {
        void onCancelProcess();
    }
}

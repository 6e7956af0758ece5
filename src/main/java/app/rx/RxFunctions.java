/*
 * Shared singleton callbacks: a Runnable that does nothing, and a consumer that wraps any error it
 * receives and hands it to the global Rx error handler.
 */
package app.rx;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import app.rx.functions.Consumer;
import app.rx.plugins.RxPlugins;

public final class RxFunctions {

    public static final EmptyRunnable emptyRunnable = new EmptyRunnable();

    public static final ErrorConsumer errorConsumer = new ErrorConsumer();

    public static final class EmptyRunnable implements Runnable {

        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return "EmptyRunnable";
        }
    }

    /**
     * Wraps the received error in {@link OnErrorNotImplementedException} and reports it
     * to the global error handler.
     */
    public static final class ErrorConsumer implements Consumer {

        @Override
        public void accept(Object error) throws Exception {
            // Passing anything other than a Throwable fails here with a ClassCastException before
            // anything is reported.
            Throwable throwable = (Throwable) error;
            RxPlugins.onError(new OnErrorNotImplementedException(throwable));
        }
    }
}

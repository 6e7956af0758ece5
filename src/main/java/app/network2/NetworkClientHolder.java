/*
 * Holds one plain client and one logging client for the whole process, created lazily.
 */
package app.network2;

public final class NetworkClientHolder {
    public static volatile NetworkClientHolder instance;
    public final LoggingClient loggingClient;
    public final PlainClient plainClient;

    public NetworkClientHolder(boolean debug) {
        this.plainClient = new PlainClient(false);
        this.loggingClient = new LoggingClient(debug);
    }

    /**
     * Double-checked locking on the volatile field builds the holder once. Only the first call's
     * debug flag counts; later calls return that holder whatever they pass.
     */
    public static NetworkClientHolder getInstance(boolean debug) {
        if (instance == null) {
            synchronized (NetworkClientHolder.class) {
                if (instance == null) {
                    instance = new NetworkClientHolder(debug);
                }
            }
        }
        return instance;
    }
}

/*
 * A holder for status constants and cannot be instantiated, because its constructor is private.
 * Its immutable Result carries one int status.
 */
package downloadmodel;

/** What a resource download ends with. */
public final class DownloadEvent {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILED = 1;

    private DownloadEvent() {
    }

    /** The end of one download: STATUS_SUCCESS or STATUS_FAILED. */
    public static final class Result {
        public final int status;

        public Result(int status) {
            this.status = status;
        }
    }
}

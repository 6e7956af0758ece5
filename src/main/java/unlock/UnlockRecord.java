/*
 * Immutable pair of a resource guid and its unlock time in milliseconds.
 */
package unlock;

public final class UnlockRecord {
    public final String guid;
    public final long time;

    public UnlockRecord(String guid, long time) {
        this.guid = guid;
        this.time = time;
    }
}

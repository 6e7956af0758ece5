// Stand-in for Firebase transport's internal p9.d_2 (not served): the event store's cleanup; the stand-in store holds no events.
package p9;

public class d_2 {

    /** Runs the store's cleanup; nothing is stored, so nothing is removed. */
    public Object z() {
        return null;
    }
}

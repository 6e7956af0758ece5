// Stand-in for Firebase transport's internal q9.a_2 (not served): a synchronization guard's critical section.
package q9;

public final class a_2 {

    public interface a_3 {
        Object execute();
    }
}

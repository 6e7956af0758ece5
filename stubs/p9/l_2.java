// Stand-in for Firebase transport's SQLite event store p9.l_2 (not served): its clock (c), and the function type that
// it runs on its database (a_2).
package p9;

public class l_2 {
    public final Clock c = System::currentTimeMillis;

    public interface Clock {
        long a();
    }

    public interface a_2 {
        Object apply(Object obj);
    }
}

// Stand-in for an SDK-internal o3.b_2 (not served): the program's merged dispatcher only implements its callback type.
package o3;

public final class b_2 {

    public interface a_2 {
    }
}

// Stand-in for an SDK-internal ks.v_2 (not served): the program's merged dispatcher only implements its callback type.
package ks;

public final class v_2 {

    public interface a_2 {
    }
}

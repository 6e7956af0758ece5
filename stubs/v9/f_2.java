// Stand-in for an SDK-internal v9.f_2 (not served): the program's merged dispatcher only implements its callback type.
package v9;

public final class f_2 {

    public interface a_2 {
    }
}

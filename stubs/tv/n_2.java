// Stand-in for an SDK-internal tv.n_2 (not served): a single-value source that is handed its emitter.
package tv;

public interface n_2 {
    void n(io.reactivex.internal.operators.single.a_2.a_3 emitter);
}

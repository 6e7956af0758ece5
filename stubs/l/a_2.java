// Stand-in for an SDK-internal function type l.a_2 (not served): maps one value to another.
package l;

public interface a_2 {
    Object apply(Object obj);
}

// Stand-in for Firebase components' internal gd.a_2 (not served): a handler told when a deferred component is there.
package gd;

public interface a_2 {
    void a(Object provider);
}

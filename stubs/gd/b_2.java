// Stand-in for Firebase components' internal gd.b_2 (not served): a deferred component that takes handlers.
package gd;

public interface b_2 {
    void j(a_2 handler);
}

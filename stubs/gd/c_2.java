// Stand-in for Firebase components' internal gd.c_2 (not served): a deferred component that is never there; it keeps no handler.
package gd;

public final class c_2 implements b_2 {

    @Override
    public void j(a_2 handler) {
    }
}

// Stand-in for Firebase encoders' JSON data encoder under its shrunk name vd.d_2 (not on the build): its configuration.
package vd;

public final class d_2 {
    public final e_2 a = new e_2();
}

// Stand-in for a Facebook SDK internal h7.c_2 (not in the build): a feature that is switched on once; the stand-in
// only keeps that it was.
package h7;

public final class c_2 {
    public static boolean b;

    public static final class a_5 {

        public static void a() {
        }
    }
}

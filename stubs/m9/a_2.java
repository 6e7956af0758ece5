// Stand-in for Firebase's log-tag helper under its shrunk name m9.a_2 (Firebase is not on the build).
package m9;

public final class a_2 {
    private a_2() {
    }

    public static String c(String tag) {
        return "TRuntime." + tag;
    }
}

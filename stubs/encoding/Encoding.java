// Stand-in for Firebase transport's Encoding (com.google.android.datatransport.Encoding; Firebase transport is not in
// the build), under the name that the program's merged dispatcher uses: the name of a payload's encoding.
package encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // No null check, unlike Encoding.of.
        this.name = name;
    }
}

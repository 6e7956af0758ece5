// Stand-in for an ad SDK's impression callback under its shrunk name b7.e_2 (the SDK is not served).
package b7;

public interface e_2 {
    void a();
}

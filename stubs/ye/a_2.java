// Stand-in for Firebase Remote Config's rollouts interop under its shrunk name ye.a_2 (not on the build): takes the
// Crashlytics subscriber of rollout state changes.
package ye;

public interface a_2 {
    void a(ed.d_2 subscriber);
}

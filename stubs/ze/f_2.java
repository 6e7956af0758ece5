// Stand-in for Firebase's RolloutsStateSubscriber under its shrunk name ze.f_2 (firebase-config is not served).
package ze;

public interface f_2 {
    void a(e_2 rolloutsState);
}

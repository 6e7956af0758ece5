// Stand-in for Firebase's com.google.firebase.inject.Deferred under its shrunk name ae.a_2 (Firebase is not on the build).
package ae;

public interface a_2 {

    /** Called once the deferred component is available. */
    interface a_3 {
        void c(b_2 provider);
    }
}

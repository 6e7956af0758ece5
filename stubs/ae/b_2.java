// Stand-in for Firebase's com.google.firebase.inject.Provider under its shrunk name ae.b_2 (Firebase is not on the build).
package ae;

public interface b_2 {
    Object get();
}

// Stand-in for Firebase Crashlytics' rollouts state subscriber under its shrunk name ed.d_2 (not on the build).
package ed;

public interface d_2 {
}

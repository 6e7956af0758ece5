// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponent under its shrunk name ed.a_2 (not on the build).
package ed;

public interface a_2 {
}

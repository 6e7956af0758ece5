// Stand-in for Firebase Crashlytics' report sender under its shrunk name nd.c_2 (not on the build): the transport it
// sends reports with.
package nd;

public final class c_2 {
    public final Object h;

    public c_2(Object transport) {
        this.h = transport;
    }
}

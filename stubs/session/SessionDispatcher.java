// Stand-in for the Firebase-perf SDK's session.SessionDispatcher (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package session;

public final class SessionDispatcher {
    public static final app.log2.Logger LOGGER = app.log2.Logger.create("SessionDispatcher");
    public void dispatch(Object session, Object state) {}
}

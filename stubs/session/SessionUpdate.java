// Stand-in for the Firebase-perf SDK's session.SessionUpdate (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package session;

public final class SessionUpdate {
    public Object session;
    public Object state;
}

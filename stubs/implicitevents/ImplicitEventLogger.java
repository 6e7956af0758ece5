// Stand-in for the Facebook SDK's implicitevents.ImplicitEventLogger (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package implicitevents;

public final class ImplicitEventLogger {
}

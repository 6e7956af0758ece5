// Stand-in for the library SDK's futures.TaskFuture (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package futures;

public final class TaskFuture {
    public Object status;
    public static final class Cancelled {}
}

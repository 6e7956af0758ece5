// Stand-in for the Firebase SDK's concurrent.CompletableTask (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package concurrent;

public final class CompletableTask {
    public interface Completer {}
    public static final class CompleterImpl implements Completer { public Owner owner; }
    public static final class Owner { public Object result; public Throwable error; public void setResult(Object value) { result = value; } public void setError(Throwable t) { error = t; } }
}

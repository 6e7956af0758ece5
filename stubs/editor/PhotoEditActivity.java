// Stand-in for the library SDK's editor.PhotoEditActivity (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package editor;

public final class PhotoEditActivity {
    public futures.TaskFuture loadTask;
}

/*
 * Adapts a runnable to a two-argument consumer: both arguments are cast to Float and then ignored,
 * and each call simply runs the runnable.
 */
package app.background;

public final class RunnableConsumer implements java.util.function.BiConsumer {
    public final Runnable runnable;

    @Override
    public final void accept(Object t, Object u) {
        Float colorValue = (Float) t;
        Float alphaValue = (Float) u;
        runnable.run();
    }

    public RunnableConsumer(com.smaato.sdk.richmedia.widget.j_2 runnable) {
        this.runnable = runnable;
    }
}

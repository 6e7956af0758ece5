/*
 * Holds an opacity value to apply later to the container's doubleExposeView when run, looking that
 * view up at run time rather than at construction.
 */
package app.doubleexpose;

public final class OpacityRunnable implements Runnable {
    public final DoubleExposeContainer container;
    public final float                 opacity;
    
    public OpacityRunnable(
        final DoubleExposeContainer container,
        final float                 opacity
    ) {
        super();
        this.container = container;
        this.opacity = opacity;
    }
    
    @Override
    public void run() {
        // Passes the 0 to 1 fraction, which setOpacity stores before redrawing.
        container.doubleExposeView.setOpacity(this.opacity);
    }
}

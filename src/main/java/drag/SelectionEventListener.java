package drag;

/**
 * The page that hosts the selected-photos strip; the strip's rows are dragged through it.
 */
public interface SelectionEventListener {
}

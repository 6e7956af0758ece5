package app.splicing;

/**
 * The photo-order panel of the splicing maker as PhotoSortAdapter's rows see it; the rows' delete
 * and drag handlers reach the panel (ExitConfirmDialog) through it.
 */
public interface SplicingView {
}

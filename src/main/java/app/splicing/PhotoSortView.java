package app.splicing;

/**
 * The splicing maker's photo-order list, as its drag helper sees it (PhotoSortAdapter).
 */
public interface PhotoSortView {
}

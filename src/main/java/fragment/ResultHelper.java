package fragment;

/**
 * Helper held by the photo save-result page (PhotoSaveResultFragment.resultHelper). Its callers use
 * no member of it yet.
 */
public final class ResultHelper {
}

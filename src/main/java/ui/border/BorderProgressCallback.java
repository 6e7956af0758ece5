/*
 * Receives the current outer, inner and rounded-corner slider values; only the outer one also
 * learns whether the user moved it.
 */
package ui.border;

/**
 * 进度变化回调，表示外边框、内边框与圆角的当前进度。
 */
public interface BorderProgressCallback {
    void onOuterProgressChanged(int progress, boolean fromUser);

    void onInnerProgressChanged(int progress);

    void onRoundProgressChanged(int progress);
}

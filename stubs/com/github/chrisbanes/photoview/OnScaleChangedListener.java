// Stands in for com.github.chrisbanes.photoview.OnScaleChangedListener (PhotoView 2.x, served
// only from JitPack): told when a PhotoView is zoomed.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}

/*
 * Holds the blur editor and two image views as a BlurAdapter item listener, keeping only these
 * references.
 */
package app.blur;

import android.widget.ImageView;

import app.blur2.BlurAdapter;

public final class ImageViewPair implements BlurAdapter.BlurItemListener {
    public final BlurEditFragment fragment;
    public final ImageView imageView;
    public final ImageView tagView;

    public ImageViewPair(BlurEditFragment blurEditFragment, ImageView imageView, ImageView imageView2) {
        this.fragment = blurEditFragment;
        this.imageView = imageView;
        this.tagView = imageView2;
    }
}

/*
 * Positions a view in screen-absolute coordinates from an offset that is relative to a container.
 */
package maker;

import android.view.View;

/**
 * Keeps an image view placed over the maker screens' edit container: the view goes to the given
 * left/top offset inside the container, whose own position on screen is added.
 */
public final class ImageHelper {
    public final View imageView;

    public ImageHelper(View imageView) {
        this.imageView = imageView;
    }

    public void updateLayout(int left, int top, float containerX, float containerY) {
        // Example: an offset of (20, 30) in a container at (100.5, 200) puts the view at (120.5,
        // 230).
        imageView.setX(containerX + left);
        imageView.setY(containerY + top);
    }
}

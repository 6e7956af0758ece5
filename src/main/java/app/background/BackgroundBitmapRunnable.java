/*
 * Carries a bitmap back to the editing fragment and applies it according to a kind code fixed at
 * construction. Kind 0 appends the bitmap to the blurry-background adapter's list, and any other
 * kind wraps it in a drawable and posts it as a blur background.
 */
package app.background;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BlurryBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType;

import app.log2.Logger;

public final class BackgroundBitmapRunnable implements Runnable {
    public final EditCanvasFragment fragment;
    public final int kind;
    public final Bitmap bitmap;

    @Override
    public final void run() {
        int kind = this.kind;
        Bitmap bitmap = this.bitmap;
        EditCanvasFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Logger logger = fragment.LOG;
                // Kind 0 does nothing when the bitmap is null or the adapter has not been created
                // yet.
                if (bitmap != null) {
                    BlurryBackgroundAdapter adapter = fragment.imageAdapter;
                    if (adapter != null) {
                        adapter.addBitmap(bitmap, true);
                    }
                }
                break;
            default:
                Logger logger2 = fragment.LOG;
                fragment.getClass();
                // Any kind other than 0, such as 1, takes this path.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                fragment.postBackgroundChange(bitmapDrawable, BackgroundResourceType.BLUR);
                break;
        }
    }

    public BackgroundBitmapRunnable(EditCanvasFragment fragment, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.bitmap = bitmap;
    }
}

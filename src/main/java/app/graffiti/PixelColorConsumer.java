/*
 * Samples the colour under a touch point. It redraws the root container into the host's canvas and
 * reads the pixel at the given coordinates from the held bitmap. It then publishes that colour to
 * the colour drawable, the LiveData sink and the pick view.
 */
package app.graffiti;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;

import androidx.lifecycle.MutableLiveData;

import java.util.function.BiConsumer;

public final class PixelColorConsumer implements BiConsumer {

    public final GraffitiEditFragment host;
    public final Bitmap bitmap;
    public final ColorDrawable colorDrawable;
    public final MutableLiveData colorSink;

    public PixelColorConsumer(GraffitiEditFragment host, Bitmap bitmap, ColorDrawable colorDrawable, MutableLiveData colorSink) {
        this.host = host;
        this.bitmap = bitmap;
        this.colorDrawable = colorDrawable;
        this.colorSink = colorSink;
    }

    @Override
    public final void accept(Object xObj, Object yObj) {
        Float xValue = (Float) xObj;
        Float yValue = (Float) yObj;
        GraffitiEditFragment f = host;
        f.binding.rootContainerView.draw(f.canvas);
        float x = xValue;
        Bitmap bmp = bitmap;
        // Coordinates are truncated and capped at the last column and row, so x 1080.7 on a
        // 1080-wide bitmap reads column 1079.
        int px = (int) Math.min(x, bmp.getWidth() - 1);
        int py = (int) Math.min(yValue.floatValue(), bmp.getHeight() - 1);
        int c = bmp.getPixel(px, py);

        // Fully transparent pixels are reported as opaque black.
        if (c==0) c = 0xFF000000;
        ColorDrawable cd = colorDrawable;
        cd.setColor(c);
        colorSink.setValue(cd);
        f.binding.pvPickView.setPickedColor(c);
    }
}

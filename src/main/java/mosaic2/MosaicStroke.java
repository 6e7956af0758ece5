/*
 * Holds one mosaic stroke in final fields: its mosaic type, the path drawn, the bitmap and the
 * paint, all set once in the constructor.
 */
package mosaic2;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;

import com.welvelix.photoeditor.components.mosaic.data.MosaicType;

public final class MosaicStroke
{
    public final MosaicType mosaicType;

    public final Path path;

    public final Bitmap bitmap;

    public final Paint paint;

    public MosaicStroke(MosaicType mosaicType, Path path, Bitmap bitmap, Paint paint)
    {
        this.mosaicType = mosaicType;
        this.path = path;
        this.paint = paint;
        this.bitmap = bitmap;
    }

}

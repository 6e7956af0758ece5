/*
 * Describes one removal mask region. Its key and data type identify it, and it also carries a tag,
 * a label, a paint and either an optional path or a list of rectangles. Equality and hashing use
 * only key and dataType, so regions sharing that pair count as duplicates in sets and maps
 * whatever their shapes.
 */
package app.remove.mask;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.welvelix.photoeditor.ai.remove.data.RemoveDataType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MaskRegion {
    public String key;
    public RemoveDataType dataType;
    public String tag;
    public String label;
    @Nullable
    public Path path;
    public Paint paint;
    public final List<RectF> rects;

    public MaskRegion(
        final String key, final RemoveDataType dataType, final String tag, final @Nullable Path path, final Paint paint
    ) {
        // The path form starts with an empty rect list for callers to fill.
        this.rects = new ArrayList<>();
        this.key = key;
        this.dataType = dataType;
        this.tag = tag;
        this.path = path;
        this.paint = paint;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final MaskRegion that = (MaskRegion) o;
        // A null key on this instance throws NullPointerException here. Changing key or dataType
        // while the region sits in a hash collection hides it from lookups.
        return key.equals(that.key) && dataType == that.dataType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, dataType);
    }

    /**
     * Leaves every field null except rects, which starts as an empty list.
     */
    public MaskRegion() {
        super();
        this.rects = new ArrayList<>();
    }

    /**
     * Rectangle form: path is null and rects is the caller's own list, so later changes to that
     * list show up here.
     */
    public MaskRegion(
        final String key,
        final RemoveDataType dataType,
        final String tag,
        final String label,
        final Paint paint,
        final List<RectF> rects
    ) {
        super();
        new ArrayList<>();
        this.key = key;
        this.dataType = dataType;
        this.tag = tag;
        this.label = label;
        this.path = null;
        this.paint = paint;
        this.rects = rects;
    }
}

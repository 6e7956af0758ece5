/*
 * Visitor that collects copies of filled paths into the list given at construction. Paths drawn
 * with no paint or with a non-fill style are skipped, and each visited object is returned
 * unchanged.
 */
package app.layout.task;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import pathparser.PathVisitor;

public final class PathCollector implements PathVisitor<Object>
{
    /**
     * The caller's own list; collected paths are added to it directly.
     */
    public final List<Path> paths;

    public PathCollector(ArrayList<Path> paths)
    {
        this.paths = paths;
    }

    // Copies every path drawn with a fill paint
    @Override
    public final Object collect(@NonNull Object data, @Nullable Paint paint)
    {
        if (paint != null && paint.getStyle() == Paint.Style.FILL)
        {
            // Copying means later changes to the visited path do not alter the stored one; data
            // must be a Path or the cast throws.
            Path path = new Path((Path) data);
            paths.add(path);
        }
        return data;
    }

    @Override
    public final void onFinish()
    {
    }

    @Override
    public final void onReset()
    {
    }

    @Override
    public final void onStart()
    {
    }

}

/*
 * Path visitor that keeps copies of filled paths only; ParseLocalLayoutDataTask uses it to gather
 * a layout's fill shapes.
 */
package app.layout.task;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import pathparser.PathVisitor;

/**
 * 收集Layout中填充样式的Path
 */
public final class FillPathCollector implements PathVisitor
{
	public final List paths;

	public FillPathCollector(ArrayList<Path> paths)
	{
		this.paths = paths;
	}

	@Override
	public void onStart()
	{

	}

	@Override
	public Object collect(@NonNull final Object path, @Nullable Paint paint)
	{
		// A null paint or any other style, such as STROKE, is skipped.
		if (null != paint && paint.getStyle() == Paint.Style.FILL)
		{
			// The cast requires a Path; storing a copy keeps the list apart from the parser's
			// object, and the original is returned unchanged.
			final Path fillPath = new Path((Path) path);
			paths.add(fillPath);
		}

		return path;
	}

	@Override
	public void onFinish()
	{

	}

	@Override
	public void onReset()
	{

	}
}

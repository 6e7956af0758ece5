/*
 * Builds LayoutPathData entries for a list of layout items on a background thread, then passes the
 * list to an optional LayoutListener on the main thread. Items whose subt is "layout" are parsed
 * one at a time from a file in the layout data directory, each waited on with a latch; any other
 * item gets an entry with no bounds or paths.
 */
package app.layout.task;

import android.graphics.Path;
import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.assets.PathHelper;
import floatimage.LayoutPathData;
import app.log2.Logger;
import pathparser.FileLayoutParser;
import pathparser.FileParser;

/**
 * 异步解析Layout原始数据
 */
public final class ParseLayoutDataTask extends AsyncTask<Void, Integer, List<LayoutPathData>>
{
	public static final Logger LOG = new Logger("ParseLayoutDataTask");
	public LayoutListener listener;
	public final List<LayoutDataItem> layoutItems;

	public ParseLayoutDataTask(List<LayoutDataItem> layoutItems)
	{
		this.layoutItems = layoutItems;
	}

	@Override
	protected List<LayoutPathData> doInBackground(Void... voids)
	{
		final ArrayList<LayoutPathData> pathDataList = new ArrayList<>();

		try
		{
			if (null != layoutItems)
			{
				for (LayoutDataItem item : layoutItems)
				{
					// The match ignores case, so "Layout" also counts; a null subt throws
					// NullPointerException, which ends the loop.
					if (item.getSubt().equalsIgnoreCase("layout"))
					{
						// Only the last path segment is used: "a/b/c" looks for a file named "c".
						final String[] split = item.getPath().split("/");
						final File layoutFile = new File(PathHelper.getDataDir(AssetsDirDataType.LAYOUT),split[split.length - 1]);

						if (layoutFile.exists())
						{
							final ArrayList<Path> paths = new ArrayList<>();
							final CountDownLatch doneLatch = new CountDownLatch(1);

							// parseMode is a static field, so this value applies to every
							// FileParser, not just this one.
							FileParser.parseMode = 3;

							final FileParser fileParser = new FileLayoutParser(layoutFile);
							final PathCollector pathVisitor = new PathCollector(paths);
							fileParser.pathVisitor = pathVisitor;
							final LayoutParseCallbackImpl callback = new LayoutParseCallbackImpl(pathDataList, item, paths, doneLatch);
							// The callback appends to pathDataList and counts down the latch; if
							// ten seconds pass first, await returns false, which is not checked,
							// and the loop moves to the next item.
							fileParser.parse(callback);
							// 最多阻塞10s等待解析回调
							doneLatch.await(10, TimeUnit.SECONDS);

						}
						else
						{
							// A missing file adds no entry; the report carries the directory
							// listing and the item.
							FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException(Arrays.toString(PathHelper.getDataDir(AssetsDirDataType.LAYOUT).listFiles()) + item));
						}

					}
					else
					{
						// 普通地址直接构造对象
						pathDataList.add(new LayoutPathData(null, item, null));
					}

				}
			}
		}
		catch (InterruptedException ignored)
		{
			// Either catch ends the loop early, and the entries built so far are still returned.
			LOG.print("==>ParseLayoutDataTask Throw InterruptedException");
		}
		catch (NullPointerException npe)
		{
			LOG.print("==>ParseLayoutDataTask Throw NullPointerException");
		}

		return pathDataList;
	}

	@Override
	protected void onPostExecute(List<LayoutPathData> pathDataList)
	{
		if (null != listener)
			listener.onParsed(pathDataList);
	}

	@Override
	protected void onPreExecute()
	{
		if (null != listener)
			listener.onStart();
	}

	public interface LayoutListener
	{
		void onParsed(List<LayoutPathData> dataList);

		void onStart();
	}
}

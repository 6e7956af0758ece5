/*
 * Parses local layout items on a background thread, keeping only their filled paths, then on the
 * main thread stores a non-empty result as the localLayouts list of the LocalLayoutStore reached
 * through the listener. Items with subt "layout" are parsed one at a time from the layout data
 * directory, with up to ten seconds of latch wait each. Other items get an entry with null bounds
 * and paths.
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
import floatimage.LayoutItemCallback;
import floatimage.LocalLayoutStore;
import app.log2.Logger;
import pathparser.FileLayoutParser;
import pathparser.FileParser;
import util.CollectionUtils2;

/**
 * 异步解析本地Layout原始数据，结果存入本地Layout列表
 */
public final class ParseLocalLayoutDataTask extends AsyncTask<Void, Integer, List<LayoutPathData>>
{
	public static final Logger LOG = new Logger("ParseLocalLayoutDataTask");
	/**
	 * 一份素材数据
	 */
	public final List<LayoutDataItem> layoutItems;

	/**
	 * When set, this must be a LayoutItemCallback; while it is null, the result is never stored.
	 */
	public LocalLayoutListener listener;

	public ParseLocalLayoutDataTask(List<LayoutDataItem> layoutItems)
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
					// Case-insensitive; a null subt throws NullPointerException, which is caught
					// below and ends the loop.
					if (item.getSubt().equalsIgnoreCase("layout"))
					{
						// Last segment only: "x/y/z" becomes "z".
						final String[] split = item.getPath().split("/");

						final File layoutFile = new File(PathHelper.getDataDir(AssetsDirDataType.LAYOUT),split[split.length - 1]);

						if (layoutFile.exists())
						{
							final ArrayList<Path> paths = new ArrayList<>();
							final CountDownLatch doneLatch = new CountDownLatch(1);

							// Static field, so the value is shared by every parser.
							FileParser.parseMode = 3;

							final FileParser fileParser = new FileLayoutParser(layoutFile);
							// The collector fills the same list the callback puts into the entry,
							// so each entry holds only that file's FILL-style paths.
							final FillPathCollector pathVisitor = new FillPathCollector(paths);
							fileParser.pathVisitor = pathVisitor;
							final LayoutParseCallbackImpl callback = new LayoutParseCallbackImpl(pathDataList, item, paths, doneLatch);
							// The callback adds the entry and counts down; a timeout is not
							// detected, so the loop just moves on.
							fileParser.parse(callback);
							// 最多阻塞10s等待解析回调
							doneLatch.await(10, TimeUnit.SECONDS);

						}
						else
						{
							// No entry is added for a missing file; the report carries the
							// directory listing and the item.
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
			// Either catch ends the loop, and the entries built so far are still returned.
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
		{
			// The listener must be a LayoutItemCallback; any other type throws
			// ClassCastException here.
			LayoutItemCallback callback = (LayoutItemCallback) listener;
			// An empty result leaves the store's previous list in place.
			if (!CollectionUtils2.isEmpty(pathDataList))
			{
				LocalLayoutStore store = callback.controller.controller;
				// Locks on the store so other readers of localLayouts never see it mid-swap.
				synchronized (store)
				{
					LocalLayoutStore.LOG.print("==> set local layout list,size:" + pathDataList.size());
					store.localLayouts = pathDataList;
				}
			}
		}
	}

	@Override
	protected void onPreExecute()
	{
		if (null != listener)
		{
			// Only logs; nothing is called on the listener before parsing.
			LocalLayoutStore.LOG.print("==> start parse local layout");
		}
	}

	/**
	 * Declares no methods; onPostExecute casts the listener to LayoutItemCallback to reach the
	 * store.
	 */
	public interface LocalLayoutListener
	{

	}
}

/*
 * Turns one parse result into a LayoutPathData, appends it to the caller's result list and then
 * releases the thread waiting on the latch.
 */
package app.layout.task;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import floatimage.LayoutPathData;
import pathparser.FileParser;
import pathparser.LayoutParseResult;

/**
 * Layout数据解析回调
 */
public final class LayoutParseCallbackImpl implements FileParser.ParseListener
{
	public final List resultList;
	public final LayoutDataItem layoutItem;
	public final List subItems;
	public final CountDownLatch doneLatch;

	public LayoutParseCallbackImpl(ArrayList resultList, LayoutDataItem layoutItem, ArrayList subItems, CountDownLatch doneLatch)
	{
		this.resultList = resultList;
		this.layoutItem = layoutItem;
		this.subItems = subItems;
		this.doneLatch = doneLatch;
	}

	@Override
	public void onParseResult(LayoutParseResult parseResult)
	{
		// In both parse tasks subItems is the same list the path visitor fills, so the entry
		// carries that file's collected paths along with the parsed bounds.
		final LayoutPathData pathData = new LayoutPathData(parseResult.bounds, layoutItem, subItems);

		// Appending before countDown lets the waiting thread see the new entry once its await
		// returns.
		resultList.add(pathData);
		// 释放等待解析结果的线程
		doneLatch.countDown();
	}


}

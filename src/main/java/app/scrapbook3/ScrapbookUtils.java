/*
 * Reads the scrapbook style list from a bundled JSON asset with Gson and serves it filtered by
 * photo count, caching each filtered list in a map keyed by that count. getStylesByPhotoCount
 * loads lazily on first use, and again whenever the shared item list is empty. Each load replaces
 * the cache with a new empty map. Both static fields are shared by all callers.
 */
package app.scrapbook3;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.welvelix.photoeditor.scrapbook.bean.ScrapbookStyleBean;
import com.welvelix.photoeditor.scrapbook.bean.ScrapbookStyleItemBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

import android.support.v4.media.a_2;
import app.log2.AppContextHolder;
import app.log2.Logger;
import util.CollectionUtils2;

public final class ScrapbookUtils {
	public static final Logger logger = new Logger("ScrapbookUtils");
	public static volatile ArrayMap<Integer, List<ScrapbookStyleItemBean>> itemsByPhotoCount;
	public static volatile List<ScrapbookStyleItemBean> styleItems;

	public static void loadStyles() {
		logger.debug("==> init map and all scrapbook styles");
		Context context = AppContextHolder.context;
		ScrapbookStyleBean allStyle = new ScrapbookStyleBean();

		// The asset's lines are joined with no separators before parsing. On a read or syntax
		// error, the default bean built above is kept and only a log line is written.
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(context.getResources().getAssets().open("scrapbook_style/all_scrapbook_style.json")))) {
			StringBuilder jsonBuilder = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				jsonBuilder.append(line);
			}
			allStyle = new GsonBuilder().create().fromJson(jsonBuilder.toString(), ScrapbookStyleBean.class);
		} catch (IOException | JsonSyntaxException e) {
			String message = a_2.g(e, new StringBuilder("==> parse scrapbook error:"));
			logger.debug(message);
		}

		styleItems = allStyle.getItems();
		itemsByPhotoCount = new ArrayMap<>();
	}

	@NonNull
	public static List<ScrapbookStyleItemBean> getStylesByPhotoCount(int photoCount) {
		if (itemsByPhotoCount == null || CollectionUtils2.isEmpty(styleItems)) {
			loadStyles();
		}
		logger.debug("==> get scrapbook styles from caches");
		List<ScrapbookStyleItemBean> items = itemsByPhotoCount.get(photoCount);
		// An empty cached list counts as a miss, so a photo count with no matching styles is
		// filtered again on every call.
		if (CollectionUtils2.isEmpty(items)) {
			logger.debug("==> cache miss");
			items = styleItems.stream().filter(new PhotoCountPredicate(photoCount)).collect(Collectors.toList());
			itemsByPhotoCount.put(photoCount, items);
		}
		return items;
	}
}

/*
 * Matches a scrapbook style item only when its photo count equals the count fixed at construction,
 * as used when filtering the style list per count.
 */
package app.scrapbook3;

import com.welvelix.photoeditor.scrapbook.bean.ScrapbookStyleItemBean;

import java.util.function.Predicate;

public final class PhotoCountPredicate implements Predicate<ScrapbookStyleItemBean> {
	public final int photoCount;

	public PhotoCountPredicate(int photoCount) {
		this.photoCount = photoCount;
	}

	@Override
	public boolean test(ScrapbookStyleItemBean item) {
		return item.getPhotoCount() == photoCount;
	}
}

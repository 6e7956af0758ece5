/*
 * Background task that decodes an image file and adds it to a PosterView's iconContainer as a
 * fixed decoration at the given bounds. Unlike PosterItemHolder, the IconPosterItem is set as not
 * in use, has touch disabled, and is not added to host.posterItemViews.
 */
package poster2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.poster.IconPosterItem;
import com.welvelix.photoeditor.poster.PosterView;

import poster.model.ItemBounds;

public final class PosterItemViewLoader extends ThreadUtils.SimpleTask {

    public final PosterView host;
    public final String path;
    public final ItemBounds layoutInfo;

    public PosterItemViewLoader(PosterView host, String path, ItemBounds layoutInfo) {
        super();
        this.host = host;
        this.path = path;
        this.layoutInfo = layoutInfo;
    }

    @Override
    public final Object doInBackground() throws Throwable {
        return BitmapFactory.decodeFile(this.path);
    }

    @Override
    public final void onSuccess(Object o) {
        Bitmap result = (Bitmap) o;
        // A null bitmap from a missing or undecodable file adds no item.
        if (result != null) {
            IconPosterItem posterItem = new IconPosterItem(host.getContext(), result,
                    null,
                    layoutInfo.left, layoutInfo.top, layoutInfo.width, layoutInfo.height);
            posterItem.locked = false;
            posterItem.setUsing(false);
            posterItem.setEnableTouch(false);
            host.iconContainer.addView(posterItem);
        }

    }
}

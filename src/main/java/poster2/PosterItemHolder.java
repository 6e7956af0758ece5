/*
 * Background task that decodes an image file and, on success, places it on a PosterView as an
 * editable icon item at the given bounds. The new IconModifyPosterItem is unlocked and gets a
 * PosterViewListener click handler. It is both recorded in host.posterItemViews and added to
 * host.iconModifyContainer.
 */
package poster2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.poster.IconModifyPosterItem;
import com.welvelix.photoeditor.poster.PosterView;
import com.welvelix.photoeditor.poster.PosterViewListener;

import poster.model.ItemBounds;

public final class PosterItemHolder extends ThreadUtils.SimpleTask {

    public final PosterView host;
    public final String path;
    public final ItemBounds layoutInfo;

    public PosterItemHolder(PosterView host, String path, ItemBounds layoutInfo) {
        super();
        this.host = host;
        this.path = path;
        this.layoutInfo = layoutInfo;
    }

    @Override
    public final Object doInBackground() throws Throwable {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
        // onSuccess then adds nothing.
        return BitmapFactory.decodeFile(this.path);
    }

    @Override
    public final void onSuccess(Object o) {
        Bitmap result = (Bitmap) o;
        if (result != null) {
            IconModifyPosterItem posterItem = new IconModifyPosterItem(host.getContext(), result,
                    null,
                    layoutInfo.left, layoutInfo.top, layoutInfo.width, layoutInfo.height);
            posterItem.locked = false;
            posterItem.setOnPosterItemClickListener(new PosterViewListener(this, posterItem));
            host.posterItemViews.add(posterItem);
            host.iconModifyContainer.addView(posterItem);

        }

    }
}

/*
 * Background task started by a brush tap. On an IO thread it lists the selected brush's folder,
 * sorts the files with StickerComparator(4) and decodes each file within 256 by 256. On the main
 * thread it hides the tapped row's download icon, passes the bitmaps and the item to the adapter's
 * brush listener, and rebinds the whole list. The position comes from adapter.selectedPosition in
 * each step rather than being fixed at the tap.
 */
package app.graffiti;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.graffiti.data.PicBrushItemInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.assets.PathHelper;
import app.ads.admob.CallbackBridge;
import util.CollectionUtils2;
import app.comparator.StickerComparator;
import app.image.BitmapUtils2;

public final class PreviewLoadTask extends ThreadUtils.SimpleTask<List<Bitmap>> {

    public final PatternBrushTypeAdapter.PatternItemHolder itemHolder;

    public PreviewLoadTask(final PatternBrushTypeAdapter.PatternItemHolder itemHolder) {
        super();
        this.itemHolder = itemHolder;
    }

    @Override
    public List<Bitmap> doInBackground() throws Throwable {
        final PatternBrushTypeAdapter adapter = itemHolder.adapter();
        final String dir =
                adapter.items.get(adapter.selectedPosition).guid;
        final File brushDir = new File(PathHelper.getDataDir(AssetsDirDataType.GRAFFITI), dir);
        final File[] brushFiles = brushDir.listFiles();
        // If the folder is missing or unreadable, listFiles returns null, the task fails here, and
        // onSuccess does not run.
        final File[] files = Objects.requireNonNull(brushFiles);
        // The Arrays.asList view cannot change size but can be sorted in place, which is all that
        // is needed here.
        final List<File> files2 = Arrays.asList(files);
        files2.sort(new StickerComparator(4));
        final List<Bitmap> bitmaps = new ArrayList<>();
        for (final File brush : files2) {
            final Bitmap bitmap = BitmapUtils2.loadBitmapWithSize(
                    256, 256, brush.getPath(), true
            );
            bitmaps.add(bitmap);
        }
        return bitmaps;
    }

    @Override
    public void onSuccess(final List<Bitmap> bitmaps) {
        final PatternBrushTypeAdapter adapter = itemHolder.adapter();
        if (!CollectionUtils2.isEmpty(bitmaps)) {
            itemHolder.downloadIcon.setVisibility(View.GONE);

            final PatternBrushTypeAdapter.PatternBrushListener brushListener = adapter.brushListener;
            // selectedPosition is read again here, so it can differ from the position loaded if
            // another tap ran in the meantime.
            final PicBrushItemInfo item = adapter.items.get(adapter.selectedPosition);
            ((CallbackBridge) brushListener).onBrushRemoteClick(
                    bitmaps, item, adapter.self
            );
            Log.d("PatternBrushTypeItemAdapter", "adapter = " + adapter.self);
        }
        // Runs even when the list is empty, so the selection border always follows
        // selectedPosition.
        adapter.notifyDataSetChanged();
    }
}

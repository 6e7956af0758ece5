/*
 * Passes the download of one pattern brush, at a fixed adapter position, into
 * PatternBrushTypeAdapter. Each callback updates that item's downloadState and progress and
 * refreshes the list. After a successful download, the brush's image files are decoded on an IO
 * thread. Unless the adapter is drawing, the item then becomes the selection and the bitmaps go to
 * the adapter's brush listener. A negative position makes every callback do nothing.
 */
package app.graffiti;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.graffiti.data.PicBrushItemInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.assets.PathHelper;
import app.ads.admob.CallbackBridge;
import util.CollectionUtils2;
import download.DownloadCallback;
import app.image.BitmapUtils2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class DownloadCallbackHost implements DownloadCallback {

    public final PatternBrushTypeAdapter adapter;

    public final int position;

    public final AppCompatImageView imageView;

    public DownloadCallbackHost(final int position, final AppCompatImageView imageView, final PatternBrushTypeAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onDownloadStart(final String s) {
        if (position < 0) {
            return;
        }
        imageView.setVisibility(View.GONE);
        adapter.selectedItem = adapter.items.get(position);
        // The item's version field holds the progress value the adapter shows, and a new download
        // resets it to 0.
        adapter.selectedItem.downloadState = DownloadState.DOWNLOADING;
        adapter.selectedItem.version = 0;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadComplete(final boolean success) {
        if (position < 0 || !success) {
            return;
        }
        adapter.items.get(position).downloadState = DownloadState.DOWNLOADED;
        imageView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        // Files are read on an IO thread. onSuccess then runs on the main thread, where it can
        // update the adapter.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<Bitmap>>() {

            @Override
            public List<Bitmap> doInBackground() throws Throwable {
                // The brush lives in a folder named after the item's guid under the graffiti data
                // directory, the same path that isDownloaded checks.
                final String dir =
                        adapter.items.get(position).guid;
                final File brushDir = new File(PathHelper.getDataDir(AssetsDirDataType.GRAFFITI), dir);
                // listFiles returns null when the folder is missing or unreadable. requireNonNull
                // then throws inside the task, and onSuccess is not reached.
                final File[] files = Objects.requireNonNull(brushDir.listFiles());
                final List<Bitmap> bitmaps = new ArrayList<>();
                // Files are used in listFiles order, which the platform does not define.
                // PreviewLoadTask sorts them first.
                for (final File brush : files) {
                    final Bitmap bitmap = BitmapUtils2.loadBitmapWithSize(
                            256, 256, brush.getPath(), true
                    );
                    bitmaps.add(bitmap);
                }
                return bitmaps;
            }

            @Override
            public void onSuccess(final List<Bitmap> bitmaps) {
                Log.d("PatternBrushTypeItemAdapter", "onSuccess isDrawing: " + adapter.isDrawing);
                // While adapter.isDrawing is true, the loaded bitmaps are dropped and the
                // selection stays as it was.
                if (!CollectionUtils2.isEmpty(bitmaps) && !adapter.isDrawing) {
                    // The old selection is kept in previousPosition so that both rows can be
                    // rebound below.
                    adapter.previousPosition = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    if (adapter.brushListener != null) {
                        // The listener must be a CallbackBridge, or this cast throws.
                        final CallbackBridge clickListener = (CallbackBridge) adapter.brushListener;
                        final PicBrushItemInfo item = adapter.items.get(adapter.selectedPosition);
                        clickListener.onBrushRemoteClick(bitmaps, item, adapter.self);
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.notifyItemChanged(adapter.previousPosition);
                    Log.d("PatternBrushTypeItemAdapter", "adapter = " + adapter.self);
                }
            }

        });
    }

    @Override
    public void onDownloadFailed() {
        if (position < 0) {
            return;
        }
        adapter.selectedItem = adapter.items.get(position);
        Toast.makeText(adapter.context, R.string.toast_download_failed, Toast.LENGTH_SHORT).show();
        // The item goes back to UN_DOWNLOAD. The list is not refreshed here, so the row shows the
        // change at its next bind.
        adapter.selectedItem.downloadState = DownloadState.UN_DOWNLOAD;
    }

    @Override
    public void onDownloadProgress(final int version, final String zipPath) {
        if (position < 0) {
            return;
        }

        PicBrushItemInfo item = adapter.items.get(position);
        adapter.selectedItem = item;
        adapter.selectedItem.downloadState = DownloadState.DOWNLOADING;
        adapter.selectedItem.version = version;
        adapter.notifyDataSetChanged();
    }
}

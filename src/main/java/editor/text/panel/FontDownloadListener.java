/*
 * Tracks the download of one font in a list: each progress tick stores the percentage and marks
 * the item DOWNLOADING, a failure resets it to UN_DOWNLOAD and restores the earlier selection, and
 * a success persists the font's guid, applies the font and selects its row. Every callback changes
 * the shared FontDataItem or ColorItemAdapter fields, then redraws the whole list.
 */
package editor.text.panel;

import android.util.Log;

import app.api.MaterialDownloader;
import app.assets.SortedSetPrefs;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.util.TreeSet;

public final class FontDownloadListener implements MaterialDownloader.MaterialDownloadListener {
    public final int fontIndex;
    public final FontDataItem font;
    public final ColorItemAdapter owner;

    public FontDownloadListener(ColorItemAdapter owner, FontDataItem font, int fontIndex) {
        super();
        this.owner = owner;
        this.font = font;
        this.fontIndex = fontIndex;
    }

    @Override
    public final void onProgress(int progress) {
        androidx.activity.b_2.o("progress = ", progress, "TextFontAdapter");
        font.setDownloadProgress(progress);
        font.setDownloadState(DownloadState.DOWNLOADING);
        owner.notifyDataSetChanged();
    }

    @Override
    public final void onFailure() {
        font.setDownloadState(DownloadState.UN_DOWNLOAD);
        ColorItemAdapter colorItemAdapter = owner;
        // Falls back to previousPosition, the row that was selected before.
        colorItemAdapter.selectedPosition = colorItemAdapter.previousPosition;
        colorItemAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onSuccess() {
        String tag = "TextFontAdapter";
        FontDataItem fontDataItem = font;
        String fontName = fontDataItem.getGuid();
        Log.d(tag, "onSuccess = " + fontName + " font = " + fontDataItem.getTypeface());
        fontDataItem.setDownloadState(DownloadState.DOWNLOADED);

        String guid = fontDataItem.getGuid();
        // Read-modify-write of the stored set; a TreeSet ignores a guid it already holds, so a
        // repeated success stores no duplicate.
        TreeSet<String> idDownloaded = SortedSetPrefs.readSet("fonts");
        idDownloaded.add(guid);
        SortedSetPrefs.writeSet("fonts", idDownloaded);

        ColorItemAdapter mAdapter = owner;
        // The downloaded font is applied to the text at once.
        mAdapter.applyFont(fontDataItem);
        // previousPosition must be taken before selectedPosition is overwritten, or a later
        // onFailure would have no old row to return to.
        mAdapter.previousPosition = mAdapter.selectedPosition;
        mAdapter.selectedPosition = fontIndex;
        mAdapter.notifyDataSetChanged();
    }
}

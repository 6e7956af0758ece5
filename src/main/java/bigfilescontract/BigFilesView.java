package bigfilescontract;

import com.welvelix.photoeditor.tools.elvifen.model.FileInfo;

import java.util.ArrayList;
import java.util.List;

import app.view.BaseFileView;

/**
 * What the big files presenter may ask of its screen: scan progress, results, and the outcome of
 * changes and deletes.
 */
public interface BigFilesView extends BaseFileView {

    /** A scan has started; the screen shows its scanning state. */
    void onScanStarted();

    /** The scan finished (or the list was reloaded) with these files. */
    void showScanComplete(List<FileInfo> results);

    /** Files on disk changed; changedPaths lists the changedCount paths. */
    void onFilesChanged(int changedCount, ArrayList changedPaths);

    /** The screen should load the list again with its current filter and sort. */
    void onRefreshFiles();

    /** The file list was updated in place. */
    void onFilesUpdated();

    /** The selected files were deleted. */
    void onFilesDeleted();
}

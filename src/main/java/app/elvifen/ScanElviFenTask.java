/*
 * Finds large files in the background and shows them on the big-files screen. onStart shows the
 * loading indicator. runInBackground turns the two chosen indices into a minimum size in bytes and
 * a maximum age in milliseconds. It then calls BigFileScanner.scanFiles repeatedly, with a
 * PathKeyframeList collecting every match into the returned list. onResult sorts that list and
 * hands it to the view. context, scanner, listener and both indices must be set before the task
 * runs.
 */
package app.elvifen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;

import app.global.ProcessingState;
import app.log2.Logger;
import asynctask.BaseAsyncTask;
import com.welvelix.photoeditor.tools.elvifen.ui.presenter.ScanBigFilesPresenter;
import tools.bigfiles.view.BigFileView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import filescan.BigFileScanner;
import filescan.FileScanTables;

public final class ScanElviFenTask extends BaseAsyncTask {
    public static final Logger logger = Logger.createLogger(ScanElviFenTask.class);
    @SuppressLint("StaticFieldLeak")
    public Context context;
    public BigFileScanner scanner;
    public ScanListener listener;
    public int minSizeIndex;
    public int maxAgeIndex;

    @Override
    public final void onResult(Object result) {
        List files = (List) result;
        if (this.listener != null) {
            ScanBigFilesPresenter.FindBigFilesCallback callback = (ScanBigFilesPresenter.FindBigFilesCallback) this.listener;
            ScanBigFilesPresenter presenter = callback.presenter;
            ScanBigFilesPresenter.log.debug("==> onFindElviFenComplete");
            BigFileView view = (BigFileView) presenter.view;
            if (view != null) {
                // Sorts in place, which requires the elements to be Comparable. Nothing is sorted
                // or shown when no view is attached.
                Collections.sort(files);
                view.showFiles(files);
            }
        }
    }

    @Override
    public final void onStart() {
        if (this.listener != null) {
            ScanBigFilesPresenter.FindBigFilesCallback callback = (ScanBigFilesPresenter.FindBigFilesCallback) this.listener;
            ScanBigFilesPresenter presenter = callback.presenter;
            ScanBigFilesPresenter.log.debug("==> onFindElviFenStart");
            BigFileView view = (BigFileView) presenter.view;
            if (view != null) {
                view.showLoading();
            }
        }
    }

    @Override
    public final Object runInBackground(Object[] args) {
        // Shared with the collector below, so this list fills while scanning.
        ArrayList files = new ArrayList();
        ArrayMap lookupMap = FileScanTables.lookupMap;
        long minSize;
        // Indices 0 to 4 mean 10, 50, 100, 500 MiB and 1 GiB, for example 10 × 1024 × 1024 =
        // 10485760. Any other index gives 0.
        switch(this.minSizeIndex) {
            case 0:
                minSize = 10485760L;
                break;
            case 1:
                minSize = 52428800L;
                break;
            case 2:
                minSize = 104857600L;
                break;
            case 3:
                minSize = 524288000L;
                break;
            case 4:
                minSize = 1073741824L;
                break;
            default:
                minSize = 0L;
        }

        long maxAge;
        // Indices 1 to 5 are 7, 21, 84, 168 and 364 days in milliseconds, for example 7 × 86400000
        // = 604800000. Index 0 gives 0 and any other index gives -1; both are passed through
        // unchanged.
        switch(this.maxAgeIndex) {
            case 0:
                maxAge = 0L;
                break;
            case 1:
                maxAge = 604800000L;
                break;
            case 2:
                maxAge = 1814400000L;
                break;
            case 3:
                maxAge = 7257600000L;
                break;
            case 4:
                maxAge = 14515200000L;
                break;
            case 5:
                maxAge = 31449600000L;
                break;
            default:
                maxAge = -1L;
        }

        PathKeyframeList collector = new PathKeyframeList(files);
        // Throws NullPointerException when no scanner is set, even though scanFiles is called
        // statically.
        this.scanner.getClass();
        // scan again from the returned count while the state stays enabled
        for (ProcessingState state = BigFileScanner.scanFiles(this.context.getApplicationContext(), minSize, maxAge, 0, collector);
             state.enabled;
             state = BigFileScanner.scanFiles(this.context, minSize, maxAge, state.count, collector)) {

        }
        // Holds every file the collector received across all scan passes.
        return files;
    }

    public interface ScanListener {

    }
}

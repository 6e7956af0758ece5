/*
 * Scans storage on a background thread, deletes chosen files there too, and reports back on the
 * main thread. loadFiles and deleteFiles both queue onto one single-thread executor, so work runs
 * in the order it was asked for and a delete never overlaps a scan. Results reach the view through
 * mainHandler, and the view is checked for null each time because it may have been detached in the
 * meantime. onDestroyed shuts the executor down, so neither method may be called after it.
 */
package com.welvelix.photoeditor.tools.elvifen.ui.presenter;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.welvelix.photoeditor.tools.elvifen.model.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bigfiles.DeleteFilesTask;
import app.log2.Logger;
import app.presenter2.BasePresenter;
import bigfilescontract.BigFilesPresenter;
import bigfilescontract.BigFilesView;
import bigfilesformat.FilterLabels;

/**
 * The big files screen's presenter: scans the shared storage for files of at least 10 MB off the
 * main thread and hands the list, sorted, to the screen; deletes the files the user chose.
 */
public class ScanBigFilesPresenter extends BasePresenter<BigFilesView> implements BigFilesPresenter {
    public static final Logger log = Logger.create(ScanBigFilesPresenter.class);

    /**
     * One thread only: tasks wait in a queue, so two quick loadFiles calls scan twice, one after
     * the other.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Scans again; filterType is applied by the screen's list, sortType 0 orders by size (largest
     * first), any other value by modification time (newest first).
     */
    @Override
    public void loadFiles(int filterType, int sortType) {
        // The view is told at once, on the caller's thread, before any scanning starts.
        if (view != null) {
            view.onScanStarted();
        }
        executor.execute(() -> {
            ArrayList<FileInfo> found = new ArrayList<>();
            // Starts at the shared storage root. The size threshold comes from
            // FilterLabels.minSize(0), and filterType plays no part here.
            scan(Environment.getExternalStorageDirectory(), FilterLabels.minSize(0), found);
            if (sortType == 0) {
                // Uses FileInfo's own ordering.
                Collections.sort(found);
            } else {
                // reversed() puts the largest lastModified first: times 100, 300 and 200 come out
                // as 300, 200, 100.
                Collections.sort(found, Comparator.comparingLong((FileInfo info) -> info.lastModified).reversed());
            }
            log.debug("==> scan complete, found " + found.size());
            // After the post, this thread never touches found again, so no other thread writes the
            // list while the view reads it.
            mainHandler.post(() -> {
                if (view != null) {
                    view.showScanComplete(found);
                }
            });
        });
    }

    /** Deletes the files off the main thread, then tells the screen. */
    public void deleteFiles(Set<FileInfo> files) {
        // Copied on the caller's thread, so later changes to the caller's set do not reach the
        // background loop.
        ArrayList<FileInfo> toDelete = new ArrayList<>(files);
        executor.execute(() -> {
            for (FileInfo info : toDelete) {
                File file = info.path == null ? null : new File(info.path);
                // A null path, a directory or a missing file is skipped. A failed delete is only
                // logged. Either way the view is told once at the end, with no list of failures.
                if (file != null && file.isFile() && !file.delete()) {
                    log.debug("File " + file.getName() + " is not deleted");
                }
            }
            mainHandler.post(() -> {
                if (view != null) {
                    view.onFilesDeleted();
                }
            });
        });
    }

    /** Adds the files of dir and its folders (hidden ones left out) that are at least minSize. */
    public static void scan(File dir, long minSize, List<FileInfo> found) {
        // listFiles returns null for a file or an unreadable directory, which ends that branch.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Names starting with a dot are skipped, so hidden folders are never entered.
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                // Depth-first recursion, using one stack frame per folder level.
                scan(child, minSize, found);
            } else if (child.length() >= minSize) {
                // The extension is taken from the file name. When the platform knows no mime type
                // for it, null goes on to FilterLabels.typeOf together with the name.
                String extension = MimeTypeMap.getFileExtensionFromUrl(child.getName());
                String mimeType = extension == null ? null
                        : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
                FileInfo info = new FileInfo(child.length(), child.getAbsolutePath(), child.getName(), child.lastModified(), mimeType);
                info.type = FilterLabels.typeOf(mimeType, child.getName());
                found.add(info);
            }
        }
    }

    @Override
    public void onDestroyed() {
        // Drops queued tasks and interrupts the running one; after this the executor rejects new
        // tasks.
        executor.shutdownNow();
    }

    /** The delete task's listener, as the task reports to it. */
    public static final class DeleteFilesCallback implements DeleteFilesTask.DeleteListener {
        public final ScanBigFilesPresenter presenter;

        public DeleteFilesCallback(ScanBigFilesPresenter presenter) {
            this.presenter = presenter;
        }
    }
}

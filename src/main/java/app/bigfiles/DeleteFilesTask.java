/*
 * Deletes a set of files on a background thread, then tells the big-files screen to hide its
 * loading indicator. The caller sets files and listener before running the task. runInBackground
 * walks the set and removes each path that exists and is a regular file, logging each outcome.
 * onResult does not use the result; it casts the listener to
 * ScanBigFilesPresenter.DeleteFilesCallback and hides loading on that presenter's view, if one is
 * attached.
 */
package app.bigfiles;

import android.text.TextUtils;

import app.log2.Logger;
import asynctask.BaseAsyncTask;
import com.welvelix.photoeditor.tools.elvifen.model.FileInfo;
import com.welvelix.photoeditor.tools.elvifen.ui.presenter.ScanBigFilesPresenter;
import tools.bigfiles.view.BigFileView;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

public final class DeleteFilesTask extends BaseAsyncTask {

    public static final Logger logger = Logger.createLogger(DeleteFilesTask.class);
    public Set<FileInfo> files;
    public DeleteListener listener;

    @Override
    public final Object runInBackground(Object[] args) {
        // A null set deletes nothing, but onResult still runs and hides the loading indicator.
        if (this.files != null) {
            Iterator iterator = this.files.iterator();

            while(iterator.hasNext()) {
                FileInfo fileInfo = (FileInfo)iterator.next();
                String path;
                // Null or empty paths are skipped instead of becoming a File for the empty path.
                if (!TextUtils.isEmpty(path = fileInfo.path)) {
                    File file;
                    // Missing paths and directories are skipped, so only plain files are ever
                    // removed.
                    if ((file = new File(path)).exists() && file.isFile()) {
                        try {
                            // A failed delete returns false, which is logged, rather than
                            // throwing.
                            boolean delete = file.delete();
                            StringBuilder message = new StringBuilder("File ");
                            message.append(file.getName());
                            message.append(" is deleted ");
                            message.append(delete);
                            logger.debug(message.toString());
                        } catch (Exception e) {
                            logger.error((String)null, e);
                        }
                    }
                }
            }
        }

        return null;
    }

    @Override
    public final void onResult(Object result) {
        if (this.listener != null) {
            // The listener must really be a DeleteFilesCallback; any other implementation throws
            // ClassCastException here.
            ScanBigFilesPresenter.DeleteFilesCallback callback = (ScanBigFilesPresenter.DeleteFilesCallback)this.listener;
            ScanBigFilesPresenter.log.debug("==> onDeleteComplete");
            BigFileView view = (BigFileView)callback.presenter.view;
            if (view != null) {
                view.hideLoading();
            }
        }

    }

    /**
     * Every call throws a NullPointerException, so working instances come only from the int
     * constructor.
     */
    public DeleteFilesTask() {
        throw null;
    }

    public DeleteFilesTask(int i) {
    }

    /**
     * Marker type with no methods; onResult reaches the presenter by casting it.
     */
    public interface DeleteListener {
    }
}

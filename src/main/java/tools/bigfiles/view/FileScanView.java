package tools.bigfiles.view;

import java.util.HashSet;

import app.presenter2.ActivityPresenter;

/**
 * MVP view. Defines communication interface between presenter and ui view.
 */
public interface FileScanView extends ActivityPresenter {

    /**
     * Updates scan progress.
     *
     * @param percent scan progress value.
     */
    void updateProgress(int percent, int colorResId);

    /**
     * Sets selected files.
     *
     * @param selectedFiles selected files.
     */
    void setSelectedFiles(HashSet selectedFiles);
}

/*
 * Presenter that loads the big files list for a filter and a sort choice.
 */
package bigfilescontract;

import app.presenter2.ActivityPresenter;

/**
 * The big files screen's presenter: loads the file list for a filter and sort choice.
 */
public interface BigFilesPresenter extends ActivityPresenter {

    void loadFiles(int filterType, int sortType);
}

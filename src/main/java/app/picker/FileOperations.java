/*
 * Declares what a file-picker presenter offers beyond ActivityPresenter: selecting, opening,
 * copying and deleting files, saving and reloading a two-string draft, refreshing, and reporting
 * errors. No behaviour is defined here, so each implementer supplies it.
 */
package app.picker;

import android.util.Pair;

import app.collector.InstallInfo;
import app.presenter2.ActivityPresenter;

import java.io.File;
import java.util.List;

public interface FileOperations extends ActivityPresenter {
    void onPathSelected(String path);

    void onFilesSaved(String path, String name, boolean append, List infos);

    Pair<String, String> loadDraft();

    void refresh();

    void saveDraft(String content, String contact);

    void onCopy(String newName, String defaultName, boolean append);

    void setListener(InstallInfo listener);

    void deleteFile(File file);

    boolean isEditing();

    void openFile(File file);

    void showError(String title, String message);
}

package tools.bigfiles.view;

import android.content.Context;

import com.welvelix.photoeditor.tools.elvifen.model.FileInfo;

import java.util.List;

import app.view.BaseFileView;

/**
 * MVP 视图。定义演示者与ui视图之间的通信接口。
 */

public interface BigFileView extends BaseFileView {
    /**
     * Shows files info when scanning is completed.
     *
     * @param filesInfo files info list.
     */
    void showFiles (List<FileInfo> filesInfo);

    /**
     * Gets the context associated to the current view.
     *
     * @return context information.
     */
    Context getContext();

    /**
     * Shows the loading component.
     */
    void showLoading ();

    /**
     * Hides the loading component.
     */
    void hideLoading ();
}

/*
 * Receives an AI task's start, progress updates, successful result, or failure code with its
 * message.
 */
package app.ai.callback;

import com.welvelix.photoeditor.ai.ResultInfo;

import app.view.BaseFileView;

public interface AiResultCallback extends BaseFileView {
    void onSuccess(ResultInfo aiResult);
    void onFailed(int errCode, String msg);

    void onProgress(int progress);

    void onStarted();
}

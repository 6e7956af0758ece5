package app.ai.callback;

import com.welvelix.photoeditor.ai.ResultInfo;

import permission.actions.BaseView;

public interface AiResultCallback extends BaseView {
    void onSuccess(ResultInfo aiResult);
    void onFailed(int errCode, String msg);

    void onProgress(int progress);

    void onStarted();
}

/*
 * Presenter listener that receives a UserOperateInfo result through onResult.
 */
package app.ai.callback;

import app.presenter2.ActivityPresenter;

import model.UserOperateInfo;

public interface AiTaskListener extends ActivityPresenter {
    void onResult(UserOperateInfo result);
}

package app.ai.callback;

import app.presenter2.ActivityPresenter;

import task.TaskResult;

public interface AiTaskListener extends ActivityPresenter {
    void onResult(TaskResult result);
}

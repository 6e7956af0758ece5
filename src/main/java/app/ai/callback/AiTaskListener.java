package app.ai.callback;

import presenter.ActivityPresenter;

import task.TaskResult;

public interface AiTaskListener extends ActivityPresenter {
    void onResult(TaskResult result);
}

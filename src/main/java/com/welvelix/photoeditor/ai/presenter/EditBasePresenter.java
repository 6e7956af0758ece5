/*
 * Declares the task events an AI edit presenter must handle: progress, start, error with code and
 * message, and success, plus a shared logger.
 */
package com.welvelix.photoeditor.ai.presenter;

import com.welvelix.photoeditor.ai.ResultInfo;

import app.log2.Logger;

import app.presenter2.BasePresenter;

public abstract class EditBasePresenter<V> extends BasePresenter {

    public static final Logger logger = Logger.createLogger(EditBasePresenter.class);


    public abstract void onProgress(int progress);

    public abstract void onTaskStarted();

    public abstract void onError(int errorCode, String message);

    public abstract void onSuccess(ResultInfo resultInfo);

}

/*
 * A tick does no work itself: it passes a TaskRunnable, built from this task and 2, to
 * AppContextHolder.execute and returns at once. The runnable reaches the service through the
 * service field.
 */
package com.welvelix.photoeditor.toolbar.service;

import java.util.TimerTask;

import app.label.TaskRunnable;
import app.log2.AppContextHolder;

/**
 * The toolbar service's hourly timer: each tick refreshes the service's notification on the
 * main thread.
 */
public final class ToolbarTimerTask extends TimerTask {
    public final ToolbarService service;

    public ToolbarTimerTask(ToolbarService service) {
        this.service = service;
    }

    @Override
    public void run() {
        AppContextHolder.execute(new TaskRunnable(this, 2));
    }
}

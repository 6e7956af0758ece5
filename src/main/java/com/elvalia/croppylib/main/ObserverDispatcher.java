/*
 * Reacts to LiveData changes for two screens, choosing the reaction by kind. For kind 1 the new
 * value is ignored, and a save task for the activity's sticker view model is queued on a shared
 * executor, so the work runs off the observer's thread. For kind 2 the value must be a Result, and
 * it is passed to a new SearchResultObserver3 built for the search activity with a null second
 * argument. Unknown kinds do nothing.
 */
package com.elvalia.croppylib.main;

import androidx.lifecycle.Observer;

import com.welvelix.photoeditor.common.utils.Result;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.activity.SearchResultObserver3;

import app.label.TaskRunnable;
import app.task2.AsyncTaskRunner;

/**
 * The program's own observer that the shrinker moved into the crop library's package; kind tells
 * what target is. Kind 1: the editor's custom-sticker list changed, so it is written to disk
 * (app.label.TaskRunnable kind 0). Kind 2: a keyword search of the resource search screen
 * answered; its result goes to the screen like a first page (no load-more layout).
 */
public final class ObserverDispatcher implements Observer {
    public final Object target;
    public final int kind;

    public ObserverDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 1: {
                EditToolBarActivity<?> activity = (EditToolBarActivity<?>) target;
                // The view model may not be set yet; in that case the change is dropped and
                // nothing is saved.
                if (activity.stickerViewModel != null) {
                    AsyncTaskRunner.EXECUTOR.execute(new TaskRunnable(activity.stickerViewModel, 0));
                }
                break;
            }
            case 2:
                // A new observer is created for each delivery and dropped afterwards, so it keeps
                // no state between answers.
                new SearchResultObserver3((ResourceSearchActivity) target, null).onChanged((Result) value);
                break;
            default:
                break;
        }
    }
}

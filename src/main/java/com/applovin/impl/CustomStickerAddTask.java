/*
 * Adds a picture as a custom sticker. On the calling thread, the file at path is copied under a
 * new id into the sticker data directory. On the main thread, the new entry is placed first in the
 * view model's live list, a TaskRunnable of kind 0 is queued on the shared executor, and the
 * listener is told. Any other kind, a null path or a failed copy ends the task without any
 * callback.
 */
package com.applovin.impl;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.data.CustomStickerData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.assets.PathHelper;
import app.label.StickerViewModel;
import app.label.TaskRunnable;
import app.task2.AsyncTaskRunner;
import app.util.FileUtils;

/**
 * The program's task (the shrinker moved it here) that runs on the shared executor. Kind 14: a
 * picture at path becomes a custom sticker: it is copied into the sticker folder, added to the
 * view model's list, the list is written to disk, and the listener hears of it on the main thread.
 */
public final class CustomStickerAddTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;
    public final Object listener;

    public CustomStickerAddTask(Object target, int kind, Object argument, Object listener) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (kind != 14) {
            return;
        }
        StickerViewModel viewModel = (StickerViewModel) target;
        String path = (String) argument;
        StickerViewModel.StickerListener callback = (StickerViewModel.StickerListener) listener;
        if (path == null) {
            return;
        }
        // The new id names both the copied file and the data's guid, so the stored path and id
        // always match.
        String guid = CustomStickerData.createID();
        File dest = new File(PathHelper.getDataDir(AssetsDirDataType.STICKER), guid + ".png");
        try {
            // A failed copy is logged and returns before any list change, so the listener never
            // hears of it.
            FileUtils.copyFile(new File(path), dest);
        } catch (IOException e) {
            Log.e("StickerViewModel", "copy custom sticker failed", e);
            return;
        }
        CustomStickerData data = new CustomStickerData();
        data.setGuid(guid);
        data.setPath(dest.getAbsolutePath());
        // The list is changed on the main thread, then written to disk from the executor.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<CustomStickerData> list = viewModel.stickers.getValue();
            // A new list is built instead of editing the current one, so the list observers
            // already hold is never changed in place; a null value starts an empty list.
            ArrayList<CustomStickerData> newList = list == null ? new ArrayList<>() : new ArrayList<>(list);
            // Index 0 puts the newest sticker first.
            newList.add(0, data);
            viewModel.stickers.setValue(newList);
            // The task is queued only after setValue, so whatever it reads from stickers already
            // includes the new entry.
            AsyncTaskRunner.EXECUTOR.execute(new TaskRunnable(viewModel, 0));
            // The listener may be null; the sticker is still added and the task still queued.
            if (callback != null) {
                callback.onStickerAdded(data);
            }
        });
    }
}

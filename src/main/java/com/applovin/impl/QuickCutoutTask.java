/*
 * Starts a quick cutout for a bitmap off the main thread. The bitmap is compressed to a file, and
 * that path, together with the quick model's name, forms a request to the image process centre.
 * The request's CutoutCallback carries the source bitmap and the listener. If the write fails, the
 * failure is logged and reported at once.
 */
package com.applovin.impl;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.welvelix.photoeditor.components.cutout.data.CutoutModelType;

import app.ai.polling.ImageProcessCenter;
import app.assets.BitmapCompressor;
import app.cutout.CutoutCallback;
import app.cutout.CutoutListener;
import app.cutout.CutoutLogs;
import photoeditor.ai.cutout.CutoutRequest;

/**
 * The program's background cutout step (it is not part of AppLovin; the shrinker moved it here):
 * the photo is written to a temporary file and sent to the AI service as a quick cutout; the
 * CutoutCallback downloads the result and hands it to the listener, or reports the failure.
 */
public final class QuickCutoutTask implements Runnable {
    public final CutoutLogs logs;
    public final Bitmap source;
    public final CutoutListener listener;

    public QuickCutoutTask(CutoutLogs logs, Bitmap source, CutoutListener listener) {
        this.logs = logs;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void run() {
        String path = BitmapCompressor.compressToPath(source);
        // A null or empty path means the write failed; the listener is told directly because no
        // request is ever made.
        if (TextUtils.isEmpty(path)) {
            CutoutLogs.logger.log("cutout: the photo could not be written");
            listener.onFailed();
            return;
        }
        CutoutRequest request = new CutoutRequest(CutoutModelType.QUICK.getModelName(), path);
        // The source bitmap and the listener both go to the callback, so the result can be matched
        // to the photo it came from.
        ImageProcessCenter.getInstance().startRequest(request, new CutoutCallback(source, listener));
    }
}

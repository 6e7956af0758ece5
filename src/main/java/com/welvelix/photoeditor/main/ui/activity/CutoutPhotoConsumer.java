/*
 * A Consumer that ignores the value it receives and, on the UI thread, runs an ow_2 task of kind 2
 * built from the stored callback and keepSource flag.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.applovin.impl.ow_2;

import java.util.function.Consumer;

public final class CutoutPhotoConsumer implements Consumer {
    public final CutoutPhotoCallback callback;
    public final boolean keepSource;

    public CutoutPhotoConsumer(
            CutoutPhotoCallback callback,
            boolean keepSource) {
        this.callback = callback;
        this.keepSource = keepSource;
    }

    @Override
    public void accept(Object o) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(new ow_2(2, callback, keepSource));
    }
}

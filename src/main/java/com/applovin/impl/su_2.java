/*
 * Runs one of two deferred steps, picked by kind, using payload objects stored once by the
 * constructor and read only by run. Kind 11 turns a result file into a bitmap and reports success
 * or failure to a listener. Kind 14 moves a sticker view so its corner sits at a stored box's left
 * and top. The caller must pair each kind with payloads of the matching types, or the casts throw
 * ClassCastException, and any other kind throws IllegalStateException.
 */
package com.applovin.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import app.cutout.CutoutListener;
import app.cutout.CutoutLogs;

/**
 * The program's background steps with four values (not part of AppLovin; the shrinker moved them
 * here); kind tells which. Kind 11: the downloaded cutout result (a, the file) is decoded and
 * handed to the cutout listener (d); an unreadable file is a failed cutout. Kind 14: the drawing
 * tool's new sticker (c) is moved to where its trimmed drawing lay: d is the drawing's
 * ({left, right, top, bottom}, bitmap) pair, so its corner goes to (left, top).
 */
public final class su_2 implements Runnable {
    public final Object a;
    public final int kind;
    public final Object c;
    public final Object d;

    public su_2(Object a, int kind, Object c, Object d) {
        this.a = a;
        this.kind = kind;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                CutoutListener listener = (CutoutListener) d;
                // The value in a may be a File or anything else: a non-File is turned into its
                // string form, so a String path passes through unchanged and null becomes the text
                // "null".
                String path = a instanceof File ? ((File) a).getAbsolutePath() : String.valueOf(a);
                // BitmapFactory.decodeFile returns null rather than throwing when the file is
                // missing or is not an image, and the null check below relies on that.
                Bitmap result = BitmapFactory.decodeFile(path);
                if (result == null) {
                    CutoutLogs.logger.log("cutout result could not be decoded: " + path);
                    listener.onFailed();
                } else {
                    listener.onResult(result);
                }
                return;
            }
            case 14: {
                // The box is in {left, right, top, bottom} order, so index 0 is left and index 2
                // is top; for example, box {40, 200, 30, 180} puts the sticker's corner at (40,
                // 30).
                int[] box = (int[]) ((android.util.Pair) d).first;
                ((app.photoeditor.sticker.BrushStickerView) c).moveAnchorTo(box[0], box[2], 0f, 0f);
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}

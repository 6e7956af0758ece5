/*
 * Completes an RxJava single's emitter either with a bitmap or with an error when the bitmap
 * cannot be used.
 */
package com.elvalia.croppylib.util.bitmap;

import android.graphics.Bitmap;

import io.reactivex.internal.operators.single.a_2;

/**
 * Bitmap helpers of the crop library.
 */
public final class BitmapUtils {

    /** Hands the bitmap to the single's emitter; a recycled one is an error. */
    public static void b(Bitmap bitmap, a_2.a_3 emitter) {
        // A null bitmap takes the same error path as a recycled one, and the return prevents
        // onSuccess from also firing, so subscribers only ever receive a non-null, unrecycled
        // bitmap.
        if (bitmap == null || bitmap.isRecycled()) {
            emitter.onError(new IllegalStateException("bitmap is recycled"));
            return;
        }
        emitter.onSuccess(bitmap);
    }
}

/*
 * Both callbacks default to no-ops, so implementers override only the outcomes they handle.
 */
package app.cutout;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface CutoutListener {


    /**
     * callback on image process success
     */
    default void onResult(@NonNull Bitmap originBitmap){

    }

    default void onFailed(){

    }
}

/*
 * Callback that receives a filtered bitmap together with an integer type code.
 */
package app.filter;

import android.graphics.Bitmap;

public interface FilterResultListener {
    void onFilterResult(int type, Bitmap bitmap);
}

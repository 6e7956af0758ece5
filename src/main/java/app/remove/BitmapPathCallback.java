/*
 * Follows a cached-bitmap save for the remove screen. onStart shows the full-screen progress view.
 * onSaved hides that view, stores the saved path on the fragment and hands it to the overlay. On
 * the first use of the remove tool, as recorded in the "main" preferences, onSaved also opens the
 * hand-painted brush guide and then clears the flag, so the guide is not opened again.
 */
package app.remove;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.layout.task.CacheBitmapTask;
import com.welvelix.photoeditor.ai.remove.data.RemoveMode;

public final class BitmapPathCallback implements CacheBitmapTask.SaveCallback {
    public final RemoveFragment fragment;

    public BitmapPathCallback(RemoveFragment fragment) {
        this.fragment = fragment;
    }

    // 回调（SaveCallback）
    @Override
    public final void onSaved(String path) {
        RemoveFragment fragment = this.fragment;
        fragment.fullProgressContainer.setVisibility(View.GONE);

        fragment.bitmapPath = path;
        RemoveFragment.LOG.debug("setBitmap path is " + fragment.bitmapPath);
        fragment.overlayView.setShownBitmapPath(fragment.bitmapPath);

        // Starts as true, so a missing preferences file or key counts as first use.
        boolean isFirstTime = true;
        SharedPreferences sp = fragment.hostContext.getSharedPreferences("main",
                Context.MODE_PRIVATE);
        if (sp != null) {
            isFirstTime = sp.getBoolean("key_is_first_use_remove", true);
        }
        if (isFirstTime) {
            // Display Eraser Tutorial
            RemoveFragment.showRemoveGuide(fragment, RemoveMode.HandPainted_Brush);
            // The flag is cleared only after the guide has been requested; apply saves it in the
            // background and does not block the UI thread.
            SharedPreferences prefs = fragment.hostContext.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            if (editor != null) {
                editor.putBoolean("key_is_first_use_remove", false);
                editor.apply();
            }
        }

    }

    // 开始保存（SaveCallback）
    @Override
    public final void onStart() {
        fragment.fullProgressContainer.setVisibility(View.VISIBLE);
    }


}

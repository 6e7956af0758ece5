/*
 * Blurs the bitmap stored in item.cachedBitmap on a background thread and applies the result as
 * the editor background. Before the work starts it moves the blurry seek bar to 40. When the work
 * ends it logs the tapped position and applies the blur at that same strength of 40, through the
 * ToolBarCallback listener. If no bitmap was stored, or no listener is present, nothing is
 * applied.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.ToolBarCallback;
import com.welvelix.photoeditor.main.utils.EasyBlur;

import java.util.HashMap;

import tracking.EventTracker;

public final class BlurBackgroundTask extends AsyncTask<Void, Void, Bitmap> {

    public final BackgroundImageListener listener;
    public final int position;

    public BlurBackgroundTask(BackgroundImageListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        Bitmap bitmap = null;
        // Returns null when nothing was cached, and onPostExecute then skips both tracking and
        // applying.
        if (listener.item.cachedBitmap != null) {
            EasyBlur easyBlur = EasyBlur.with(listener.item.getContext());
            easyBlur.bitmap = listener.item.cachedBitmap;
            easyBlur.radius = 10;
            easyBlur.prepare();
            easyBlur.policy = EasyBlur.BlurPolicy.RS_BLUR;
            bitmap = easyBlur.blur();
        }
        return bitmap;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground, so the slider already shows 40 when the
        // blurred image arrives with the matching strength.
        listener.item.blurrySeekBar.setProgress(40.0F);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The listener is checked again here because it may have been cleared while the blur was
        // running.
        if (listener.item.backgroundItemListener != null && bitmap != null) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("type", "blurry");
            paramsMap.put("position", position);
            EventTracker.getInstance().trackEvent("click_tool_bg_item", paramsMap);
            ((ToolBarCallback) listener.item.backgroundItemListener).applyBlurredBackground(40, bitmap);
        }
    }
}

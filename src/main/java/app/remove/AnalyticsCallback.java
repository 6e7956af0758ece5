/*
 * Cutout listener whose failure callback posts a fixed task to the UI thread and returns at once.
 */
package app.remove;

import app.cutout.CutoutListener;
import com.blankj.utilcode.util.ThreadUtils;

public final class AnalyticsCallback implements CutoutListener {
    @Override
    public final void onFailed() {
        ThreadUtils.runOnUiThread(new com.facebook.appevents.a_2(3));
    }
}

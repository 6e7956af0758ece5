/*
 * Handles taps on the poster toolbar header. It first offers an interstitial ad and otherwise
 * opens the poster center screen for a result. Both paths need a listener on the toolbar, and a
 * tracking event is sent on every tap.
 */
package poster;

import android.content.Intent;
import android.view.View;

import com.welvelix.photoeditor.main.ui.activity.MakerPosterActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterSelectListener;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;

import app.log2.Logger;


import ads.helper.AdManager;
import tracking.EventTracker;

public final class PosterStoreClickListener implements View.OnClickListener {
    public final PosterToolBarView toolBar;

    public PosterStoreClickListener(PosterToolBarView toolBar, int i) {
        this.toolBar = toolBar;
    }

    @Override
    public final void onClick(View view) {

        PosterToolBarView.PosterItemListener listener = toolBar.listener;
        if (listener != null) {
            // The toolbar listener must be a PosterSelectListener, because its callback holder
            // supplies the owning activity and the ad-close callback.
            MakerPosterActivity.PosterPanelCallback callback = ((PosterSelectListener) listener).callbackHolder;
            AdManager.showInterstitial("I_PosterCenterEnter");
            MakerPosterActivity activity = callback.owner;
            if (AdManager.canShowInterstitial(activity, "I_PosterCenterEnter")) {
                // When the ad is shown, the poster center is not launched here; the callback
                // opens it once the ad closes.
                AdManager.showWithLoading(activity, null, callback, "I_PosterCenterEnter");
            }else {
                Logger logger = PosterCenterActivity.LOG;
                Intent intent = new Intent(activity, PosterCenterActivity.class);
                // The flag and request code tell the poster center it was started for a result, so
                // it returns its choice to the editor activity.
                intent.putExtra("has_request_code", true);
                activity.startActivityForResult(intent, 4609);
            }
            // Only sent when a listener is attached. The event below is sent on every tap.
            EventTracker.getInstance().trackEvent("click_tool_poster_store", null);
        }
        EventTracker.getInstance().trackEvent("CLK_MorePoster", null);

    }
}

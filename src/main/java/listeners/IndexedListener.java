/*
 * Decides what a tap on the watermark's remove button leads to, reading a remote config flag at
 * each tap; the stored target must be an EditToolBarActivity or the cast fails.
 */
package listeners;

import com.welvelix.photoeditor.ads.RewardedResourceType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import app.config2.RemoteConfigManager2;
import app.ui.support.WatermarkView;
import util.CollectionUtils2;

/**
 * Remove button of the editor's watermark (kind 29 in the main container of the non-EDIT screens,
 * 24 in the frame container of the single-photo EDIT screen): where the remote config lets rewarded ads remove it, a rewarded ad is
 * offered, else the pro page opens.
 */
public final class IndexedListener implements WatermarkView.OnRemoveListener {
    public final Object target;
    public final int kind;

    public IndexedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRemoveClicked() {
        EditToolBarActivity activity = (EditToolBarActivity) target;
        // The flag defaults to false, so the pro page opens when the config holds no value for
        // this key.
        if (RemoteConfigManager2.getInstance().getBoolean("app_RemoveWatermarkSupportRewardAds", false)) {
            // Set before the ad is shown, so the activity holds the reward kind for the
            // "remove_watermark" ad that follows.
            activity.rewardedResourceType = RewardedResourceType.REMOVE_WATERMARK;
            activity.showRewardVideoAd("remove_watermark", null);
        } else {
            CollectionUtils2.openProPageFromActivity(activity, "edit_remove_watermark");
        }
    }
}

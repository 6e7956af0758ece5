/*
 * Rewarded-ad listener that adds one to the stored lock counter for a single item type through
 * AiFunctionBaseDialogFragment.incrementLockTimes, whether the ad closes normally or fails to
 * show, so both outcomes count the same.
 */
package app.aidialog;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.main.model.MainItemType;

public final class AdClosedCallback implements AdsManager.RewardedAdListener {
    public final AiFunctionBaseDialogFragment host;
    public final MainItemType itemType;

    public AdClosedCallback(AiFunctionBaseDialogFragment host, MainItemType itemType) {
        this.host = host;
        this.itemType = itemType;
    }

    @Override
    public final void onAdClosed() {
        AiFunctionBaseDialogFragment.incrementLockTimes(this.host, this.itemType);
    }

    @Override
    public final void onAdFailedToShow() {
        AiFunctionBaseDialogFragment.incrementLockTimes(this.host, this.itemType);
    }
}

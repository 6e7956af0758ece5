/*
 * An ad-close callback for the return page. Every close, whatever its result, leads to opening the
 * resource and finishing the activity, and a shown ad is tracked under its own event name.
 */
package pushresource;

import com.welvelix.photoeditor.more.customerback.ui.activity.VelreNixActivity;

import ads.helper.AdManager;

/**
 * After an ad closes the resource opens and the page finishes, whatever flag reports.
 */
public final class PushResourceCallback implements AdManager.AdCloseCallback {

  public final VelreNixActivity activity;

  public PushResourceCallback(VelreNixActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(boolean flag) {
    activity.openResourceAndFinish();
  }

  @Override
  public final void onAdShowed() {
    // Records that the return-page ad was shown.
    activity.returnPageHelper.trackShowSuccess("I_UserReturnPage");
  }
}

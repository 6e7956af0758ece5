/*
 * Ad show listener whose shown and failed-to-show callbacks do nothing.
 */
package app.dialog3;

import com.velvotra.core.AdsManager;

public final class EmptyAdShowListener implements AdsManager.AdShowListener {
  @Override
  public final void onAdShowed() {
  }

  @Override
  public final void onAdFailedToShow() {
  }
}

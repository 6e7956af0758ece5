/*
 * Supplies the photo save result screen's bottom banner callback, where only the enabled check
 * does any work.
 */
package photo.saveresult;

import ads.helper.AdPresenter;
import app.config2.RemoteConfigManager2;

public final class BannerAdConfig implements AdPresenter.Callback {
    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdHidden() {
    }

    @Override
    public final boolean isAdEnabled() {
        // Falls back to true, so the banner stays on when the remote key is absent.
        return RemoteConfigManager2.getInstance().getBoolean("app_PhotoSaveResultBottomBannerAdEnabled", true);
    }
}

/*
 * Declares a banner presenter over ProLicenseBannerType that adds nothing to BannerBase except its
 * own class logger.
 */
package app.banner;

import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;

import app.log2.Logger;

import bannerbase.BannerBase;

public final class ProLicenseBannerPresenter extends BannerBase<ProLicenseBannerType> {
    private static final Logger log = Logger.createLogger(ProLicenseBannerPresenter.class);
}

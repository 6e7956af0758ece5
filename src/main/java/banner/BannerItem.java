/*
 * One home carousel banner: a fixed type plus optional remote image URL parts.
 */
package banner;

import com.welvelix.photoeditor.main.ui.view.homebanner.BannerType;

/**
 * One banner of the home carousel. Remote banners load their image from baseUrl and urlBanner;
 * the bundled CUTOUT and FOTOWEB banners need only their type.
 */
public final class BannerItem {
    /**
     * Final, so a banner's type never changes after construction; the URL fields stay null until
     * set.
     */
    public final BannerType bannerType;
    public String baseUrl;
    public String urlBanner;

    public BannerItem(BannerType bannerType) {
        this.bannerType = bannerType;
    }
}

package y0;

import app.adapter.BannerAdapter2;

/**
 * The program's listener that the shrinker moved here: kind 10 is the home screen's listener of
 * its feature banners (BannerAdapter2), holding the home screen that a banner tap opens from.
 */
public final class HomeBannerClickListener implements BannerAdapter2.BannerClickListener {
    public final Object target;
    public final int kind;

    public HomeBannerClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}

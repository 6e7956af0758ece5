/*
 * Reacts to the outcome of showing a native ad in PosterDownloadDialog. On failure it appends a
 * placeholder view, full width and content height, to the ad container. On success it makes the
 * given ad view visible. The dialog only supplies the context for inflation.
 */
package app.dialog3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvotra.core.AdsManager;
import com.elvalia.croppylib.R;

/**
 * Native广告显示回调
 *
 */
public final class NativeAdCallback implements AdsManager.AdShowListener {
    public final PosterDownloadDialog dialog;
    public final View adView;
    public final LinearLayout adContainer;

    public NativeAdCallback(View adEvent, LinearLayout adContainer, PosterDownloadDialog dialog) {
        this.dialog = dialog;
        this.adView = adEvent;
        this.adContainer = adContainer;
    }

    /**
     * 广告显示失败
     */
    @Override
    public final void onAdFailedToShow() {
        View layoutAdHolder = View.inflate(dialog.getContext(), R.layout.view_ads_native_1_placeholder, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adContainer.addView(layoutAdHolder, layoutParams);
    }

    /**
     * 广告显示
     */
    @Override
    public final void onAdShowed() {
        // The ad view comes from the creator, and only its visibility is changed here.
        adView.setVisibility(View.VISIBLE);
    }
}

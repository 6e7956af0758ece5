/*
 * Variant of the mixed interstitial that always uses one layout and, for banner ads, fits the
 * container to its content. Window setup runs before the superclass onCreate, which sets the
 * content view, and the banner changes run after it so they act on the views and presenter it
 * prepared. A click on the content area finishes the activity.
 */
package com.welvelix.common.ad;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import lib.common.core.ads.provider.AdProvider;
import lib.common.core.ads.provider.BannerAdProvider;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class MixInterstitialTransparentActivity extends MixInterstitialActivity {

    @Override
    public int getLayoutResId() {
        // Ignores the intent extras that the superclass reads.
        return R.layout.ar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        // A window feature must be requested before content is added, so this precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // 点击内容区域可关闭Activity
        View contentView = findViewById(com.mopub.mobileads.R.id.content);
        // The id comes from another library's R class; if no such view is in this layout the
        // lookup gives null and no click handler is set.
        if (contentView != null) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        // adPresenter is null when the superclass finished early, and the banner adjustments are
        // then skipped.
        if (adPresenter != null && adPresenter.getLoadedProvider() != null) {

            AdProvider adProvider = adPresenter.getLoadedProvider();
            if (adProvider instanceof BannerAdProvider) {
                // 隐藏关闭按钮
                if (((BannerAdProvider) adProvider).isCloseHidden()) {
                    ImageView viewResIdClose = (ImageView) findViewById(R.id.e2);
                    viewResIdClose.setVisibility(View.GONE);
                }

                ViewGroup adContainer = (ViewGroup) findViewById(R.id.jd);

                // 去掉内部的padding
                adContainer.setPadding(0, 0, 0, 0);

                // 宽度随内容，不填充整屏
                ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
                // Only the width changes; requestLayout applies the new width and padding.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                adContainer.requestLayout();
            }
        }
    }

}

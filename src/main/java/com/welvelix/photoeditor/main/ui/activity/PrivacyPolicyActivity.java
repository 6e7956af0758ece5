/*
 * Shows the privacy policy inside a WebView, on a screen with a back button. The page address
 * carries the device's language and country, app info and the current date, plus an optional
 * anchor taken from the intent. The WebView is destroyed along with the activity.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ui.base2.BaseActivity;
import app.log2.Logger;
import app.ads.admob.AdDispatcher;
import app.global.TimeFormatHelper;
import app.util.LocaleUtils;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Plain screen: everything is set up in onCreate and torn down in onDestroy.
 */
public class PrivacyPolicyActivity extends BaseActivity {
    public static final Logger LOG = Logger.getLogger(PrivacyPolicyActivity.class);
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        getDelegate();
        com.google.android.play.core.assetpacks.l1_2.j();
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_policy);
        ((ImageView) findViewById(R.id.privacy_policy_iv_back)).setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 27));
        this.webView = (WebView) findViewById(R.id.wv_main);
        Locale currentLocale = LocaleUtils.getLocale();
        // Lowercases the language and country with the current locale and formats today's date as
        // yyyyMMdd, so the page gets the reader's region and the date of the visit.
        String agreementUrl = String.format("https://policies.example/privacy_policy.html?lan=%s&rg=%s&appv=%s&dt=%s&display_mode=embeddedview", currentLocale.getLanguage().toLowerCase(currentLocale), currentLocale.getCountry().toLowerCase(currentLocale), TimeFormatHelper.appInfo.summary, new SimpleDateFormat("yyyyMMdd", currentLocale).format(new Date()));
        String anchor = getIntent().getStringExtra("anchor");
        // An "anchor" extra, when present, is added as a URL fragment so the page can open at that
        // section.
        if (!TextUtils.isEmpty(anchor)) {
            agreementUrl = agreementUrl + "#" + anchor;
        }
        LOG.d("URL: " + agreementUrl);
        this.webView.loadUrl(agreementUrl);
        // JavaScript and wide-viewport settings are applied after loadUrl, while the page is still
        // loading.
        this.webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = this.webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setWebViewClient(new PrivacyPolicyWebClient(this));
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        this.swipeRefreshLayout.setOnRefreshListener(new AdDispatcher(14));
        this.swipeRefreshLayout.setColorSchemeResources(R.color.th_holo_blue_bright, R.color.th_holo_green_light, R.color.th_holo_orange_light, R.color.th_holo_red_light);
        // The refresh layout gets a listener and colours but stays disabled, so swiping does not
        // trigger a refresh.
        this.swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Destroys the WebView and clears the field before the base teardown, so this activity no
     * longer keeps a reference to it.
     */
    @Override
    public final void onDestroy() {
        this.webView.destroy();
        this.webView = null;
        super.onDestroy();
    }
}

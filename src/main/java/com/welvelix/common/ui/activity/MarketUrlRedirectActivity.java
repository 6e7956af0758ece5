/*
 * Resolves a promotion URL that may redirect several times before reaching a store page. A hidden
 * WebView loads the original URL while a dialog shows the app name and a pulsing icon. Each page
 * start is checked: a Play or market URL is handed to an external activity and the activity
 * finishes, while any other URL schedules a task 4 seconds later that the next page start cancels.
 * A load error opens the original URL externally and finishes. Dismissing the dialog finishes the
 * activity, and finish and onDestroy cancel the pending task and release the WebView.
 */
package com.welvelix.common.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.elvalia.croppylib.R;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThWebView;

import app.ui.base.OrientationActivity;
import app.ui.base.UiTaskRunnable;
import app.log2.Logger;
import logprinter.LogPrinter;
import logprinter.LogPrinters;
import app.util.AppUtils;
import app.ui.SslCancelWebViewClient;

public class MarketUrlRedirectActivity extends OrientationActivity {

    public static final Logger log = new Logger(Logger.buildTag(""));
    public static final String INTENT_EXTRA_ORIGINAL_URL = "OriginalUrl";
    public static final String INTENT_EXTRA_APP_NAME = "AppName";
    public static final String INTENT_EXTRA_JUMP_PLAY_STORE_DEFAULT = "JumpPlayStoreDefault";
    /**
     * Created with the looper of the thread that constructs the activity, so posted tasks run on
     * the UI thread.
     */
    public final Handler handler = new Handler();
    /**
     * At most one delayed task is kept; each new page start, error or finish removes it.
     */
    public Runnable pendingRedirect;
    public ThWebView webView;
    public String originalUrl;
    /**
     * Defaults to true when the launching intent omits the extra, which lets the Play Store be
     * pinned if it is installed.
     */
    public boolean openInPlayStore;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API 25 and below the override configuration is skipped entirely and the superclass
        // never receives it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }

        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void finish() {
        // Removing the callback keeps a delayed task from running after the activity has finished.
        if (pendingRedirect != null) {
            handler.removeCallbacks(pendingRedirect);
        }

        super.finish();
    }

    public static class UrlRedirectingDialogFragment extends ThinkDialogFragment.HostDialogFragment<MarketUrlRedirectActivity> {

        public View iconView;

        @SuppressLint("InflateParams")
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_market_url_redirect, null);
            iconView = customView.findViewById(R.id.iv_icon);

            // The "appName" key must match the one onCreate puts into the arguments.
            String appName = getArguments().getString("appName");

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            if (!TextUtils.isEmpty(appName)) {
                builder.title = getArguments().getString("appName");
            } else {
                // With no app name the dialog title is hidden through hideTitle instead of being
                // left blank.
                builder.hideTitle = 4;
            }
            builder.customView = customView;

            return builder.create();
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);

            // Any dismissal of the dialog, including a cancel, finishes the host activity, so
            // closing the dialog ends the redirect.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public void onStart() {
            super.onStart();

            // REVERSE with INFINITE makes the icon animate back and forth for as long as the
            // fragment is started; onStop clears it.
            Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.breath);
            rotate.setRepeatMode(Animation.REVERSE);
            rotate.setRepeatCount(Animation.INFINITE);
            iconView.startAnimation(rotate);
        }

        @Override
        public void onStop() {
            iconView.clearAnimation();

            super.onStop();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = new ThWebView(this);
        webView.setWebChromeClient(new ThWebView.WebPermissionHolder(this));
        webView.setWebViewClient(new ThWebView.ThWebViewClient(this));
        // The WebView stays hidden; it only follows redirects while the dialog is what the user
        // sees.
        webView.setVisibility(View.GONE);
        setContentView(webView);


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        // This replaces the client set just above, so webClient alone receives page starts and
        // errors. The field is set by its initializer when the activity is constructed, so it is
        // non-null here.
        webView.setWebViewClient(webClient);

        originalUrl = getIntent().getStringExtra(INTENT_EXTRA_ORIGINAL_URL);
        // Without a URL there is nothing to resolve; the activity finishes before any load or
        // dialog.
        if (originalUrl == null) {
            finish();
            return;
        }
        webView.loadUrl(originalUrl);

        String appName = getIntent().getStringExtra(INTENT_EXTRA_APP_NAME);
        openInPlayStore = getIntent().getBooleanExtra(INTENT_EXTRA_JUMP_PLAY_STORE_DEFAULT, true);

        UrlRedirectingDialogFragment urlRedirectingDialogFragment = new UrlRedirectingDialogFragment();
        Bundle args = new Bundle();
        args.putString("appName", appName);
        urlRedirectingDialogFragment.setArguments(args);
        urlRedirectingDialogFragment.showSafely(this, "UrlRedirectingDialogFragment");
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    /**
     * Checks every page the WebView starts, so a redirect chain ends at the first store URL it
     * reaches.
     */
    public final SslCancelWebViewClient webClient = new SslCancelWebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            String message = "onPageStarted, url=" + url;
            // Logged only when the log level allows it
            if (Logger.logLevel <= 1) {
                String formattedMessage = log.formatMessage(message);
                if (Logger.useCustomPrinter) {
                    LogPrinter printer = Logger.config.printer;
                    if (printer != null) {
                        printer.print(2, formattedMessage);
                    } else {
                        LogPrinters.init();
                        LogPrinters.defaultPrinter.print(2, formattedMessage);
                    }
                } else {
                    Log.i(Logger.appTag, formattedMessage);
                }
            }

            // A new page start supersedes the earlier URL, so its delayed task is dropped; the
            // task only runs if 4 seconds pass with no further navigation.
            if (pendingRedirect != null) {
                handler.removeCallbacks(pendingRedirect);
                pendingRedirect = null;
            }

            if (!TextUtils.isEmpty(url) && (url.startsWith("market://details")
                    || url.startsWith("https://play.google.com")
                    || url.startsWith("http://play.google.com"))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The intent is pinned to the Play Store only when that package is installed and
                // the caller allowed it; otherwise any handler may open the URL.
                if (AppUtils.isPackageInstalled(MarketUrlRedirectActivity.this, "com.android.vending") && openInPlayStore) {
                    intent.setPackage("com.android.vending");

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        log.error("Exception when open url with Global", e);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e2) {
                            log.error("Exception when open url", e2);
                        }
                    }
                } else {
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        log.error("Exception when open url", e);
                    }
                }

                // Loading stops and the activity finishes whether or not an activity was started.
                view.stopLoading();
                finish();
            } else {
                // Any other URL is an intermediate redirect; the task holding it runs after 4000
                // ms unless a later page start, an error or finish removes it.
                pendingRedirect = new UiTaskRunnable(0, MarketUrlRedirectActivity.this, url);
                handler.postDelayed(pendingRedirect, 4000);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            StringBuilder sb = new StringBuilder();
            sb.append("==> onReceivedError, url: ").append(failingUrl);
            sb.append(", description: ").append(description);
            sb.append(", errorCode: ").append(errorCode);
            log.error(sb.toString(), null);

            if (errorCode == ERROR_UNSUPPORTED_SCHEME && failingUrl.startsWith("market://")) {
                return;
            }

            // The original URL, not the failing one, is handed to any external handler, and the
            // activity then finishes.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(originalUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                log.error("Exception when open url", e2);
            }

            view.stopLoading();

            if (pendingRedirect != null) {
                handler.removeCallbacks(pendingRedirect);
            }
            finish();
        }
    };
}

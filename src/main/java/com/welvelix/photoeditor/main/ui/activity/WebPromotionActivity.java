/*
 * Shows a promotion for a web version of the editor. The screen has a styled link, a fixed list of
 * three features and entry points for email, link and mobile. An address submitted through the
 * email confirm callback is checked against a pattern, and then a JSON POST asks the server to
 * send the share link. Only one request is kept at a time. The binding and view model are created
 * lazily on first access, and onCreate also records in the "main" preferences that the screen was
 * used.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.photoeditor.databinding.ActivityWebPromotionBinding;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;

import java.util.ArrayList;
import java.util.regex.Pattern;

import adapter.WebPromotionFeatureAdapter;
import ui.base2.BaseActivity;
import app.network2.NetworkClientHolder;
import androidx.core.content.ContextCompat;
import photo.saveresult.EmailConfirmFragment;
import app.network.RequestFactory;
import app.network.RequestParams;
import db.ClickDispatcher;
import okhttp3.Request;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.purchase.ProStatusChecker;
import inputmethod.OuterLayerCenterListener;
import app.api.ApiClient;
import app.label.RequestViewModel;
import app.label.SendEmailCallback;

public final class WebPromotionActivity extends BaseActivity implements EmailConfirmFragment.Callback {
    public static final int MODE_DEFAULT = 0;

    @Nullable
    public ActivityWebPromotionBinding binding = null;
    @Nullable
    public RequestViewModel viewModel = null;

    /**
     * Wraps the activity as the listener that SendEmailCallback receives for the email request.
     */
    public static final class EmailSendListener implements RequestViewModel.SendEmailListener {
        public final WebPromotionActivity activity;

        public EmailSendListener(WebPromotionActivity activity) {
            this.activity = activity;
        }
    }

    @Nullable
    public ActivityResultLauncher<Intent> resultLauncher = null;

    @Override
    public final void onEmailSubmit(@NonNull final String s) {
        boolean isValidEmail;
        if (s.length() > 0) {
            if (!Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", s)) {
                isValidEmail = false;
            } else {
                isValidEmail = true;
            }
        } else {
            isValidEmail = false;
        }
        if (!isValidEmail) {
            Toast.makeText(this, R.string.error_email_address_format, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only valid addresses reach this point. The loading overlay is shown and sharing is
        // disabled before the request starts.
        setLoading(true);
        RequestViewModel requestViewModel = getViewModel();
        EmailSendListener callback = new EmailSendListener(this);
        // Cancel a request that is still running before sending a new one
        okhttp3.Call previousCall = requestViewModel.call;
        if (previousCall != null) {
            previousCall.cancel();
            requestViewModel.call = null;
        }
        ApiClient requestHelper = ApiClient.getInstance();
        SendEmailCallback responseHandler = new SendEmailCallback(callback);
        SharedPreferences sharedPreferences = requestHelper.application.getSharedPreferences("main", Context.MODE_PRIVATE);
        // The staging base is used only when use_staging_server is true. If the preferences are
        // missing or the flag is false, the production base is used. Two encoded path segments are
        // then appended.
        Uri.Builder builder = Uri.parse(sharedPreferences == null
                || !sharedPreferences.getBoolean("use_staging_server", false) ? "https://store.vendor.example/api/v2"
                : "https://store-test.vendor.example/api/v2").buildUpon().appendEncodedPath("email")
                .appendEncodedPath("send_share_link");
        // The client adds its common parameters to the same builder before the final URL is built.
        requestHelper.appendCommonParams(builder);
        RequestParams params = new RequestParams();
        params.put("email", s);
        params.put("package_name", getPackageName());
        NetworkClientHolder clientProvider = NetworkClientHolder.getInstance(false);
        // The body carries the email and this app's package name, and the request is sent as a
        // JSON POST.
        Request request = RequestFactory.buildJsonPostRequest(params, builder.build().toString());
        request.RequestParams responseCallback = new request.RequestParams(responseHandler, (Class<?>) null);
        // Enqueued asynchronously. The result reaches the activity through SendEmailCallback and
        // EmailSendListener.
        clientProvider.plainClient.enqueue(request, responseCallback);
    }

    @NonNull
    public final ActivityWebPromotionBinding getBinding() {
        if (this.binding == null) {
            this.binding = ActivityWebPromotionBinding.inflate(getLayoutInflater());
        }
        return this.binding;
    }

    @NonNull
    public final RequestViewModel getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(this).get(RequestViewModel.class);
        }
        return this.viewModel;
    }

    public final void setLoading(final boolean enabled) {
        // Sharing is disabled exactly while loading is shown, which prevents a second share during
        // a request.
        this.getBinding().flWebPromotionLoading.setVisibility(enabled ? View.VISIBLE : View.GONE);
        this.getBinding().ivWebPromotionShare.setEnabled(!enabled);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Light status bar icons are used for every app type except PhotoArt. Both system bars
        // then get the same edit background color.
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, ApplicationDelegateManager.instance.appConfig.appType != AppType.PhotoArt);
        int color = this.getResources().getColor(R.color.color_edit_bg, null);
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, color);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this.getWindow(), color);
        // Pro users are never blocked. Others are blocked unless enable_screenshot is true in
        // preferences.
        if (!ProStatusChecker.getInstance(this).isProActive()) {
            final SharedPreferences sharedPreferences = this.getSharedPreferences("main", 0);
            final boolean screenshotEnabled = sharedPreferences != null && sharedPreferences.getBoolean("enable_screenshot", false);
            if (!screenshotEnabled) {
                // FLAG_SECURE: block screenshots
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        this.setContentView(this.getBinding().getRoot());
        this.getBinding().ivWebPromotionClose.setOnClickListener(new ActionClickListener(this, 1));
        this.getBinding().ivWebPromotionShare.setOnClickListener(new com.facebook.login.ClickDispatcher(this, 24));
        final TextView tvWebPromotionUrl = this.getBinding().tvWebPromotionUrl;
        // Called only so the view model exists before any click can reach onEmailSubmit.
        this.getViewModel();
        SpannableString spannable = new SpannableString("https:// webapp.example");
        final StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Highlight the host part that follows the 9-character scheme prefix
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color)), 9, spannable.length(), 17);
        // The second argument set to true makes the size 30 dp rather than 30 px.
        spannable.setSpan(new AbsoluteSizeSpan(30, true), 9, spannable.length(), 17);
        spannable.setSpan(styleSpan, 9, spannable.length(), 17);
        tvWebPromotionUrl.setText(spannable);
        // A vertical, non-reversed list showing the three fixed feature strings.
        this.getBinding().rvWebPromotionFeature.setLayoutManager(new LinearLayoutManager(this, 1, false));
        final RecyclerView rvWebPromotionFeature = this.getBinding().rvWebPromotionFeature;
        this.getViewModel();
        final ArrayList list = new ArrayList();
        list.add(new WebPromotionFeatureAdapter.FeatureItem(this.getString(R.string.web_promotion_feature_1)));
        list.add(new WebPromotionFeatureAdapter.FeatureItem(this.getString(R.string.web_promotion_feature_2)));
        list.add(new WebPromotionFeatureAdapter.FeatureItem(this.getString(R.string.web_promotion_feature_3)));
        rvWebPromotionFeature.setAdapter(new WebPromotionFeatureAdapter(list));
        this.getBinding().llWebPromotionEmailContainer.setOnClickListener(new ViewClickHandler(this, 2));
        this.getBinding().llWebPromotionLinkContainer.setOnClickListener(new ClickDispatcher(this, 22));
        // Underline the link text
        this.getBinding().tvWebPromotionVisitMobile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.getBinding().tvWebPromotionVisitMobile.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 26));
        this.resultLauncher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new OuterLayerCenterListener(this, 29));
        final SharedPreferences sharedPreferences2 = this.getSharedPreferences("main", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = (sharedPreferences2 != null) ? sharedPreferences2.edit() : null;
        if (editor != null) {
            // Written on every creation of the screen, so the flag stays true once the screen has
            // been opened.
            editor.putBoolean("is_fotoart_web_used", true);
            editor.apply();
        }
    }
}

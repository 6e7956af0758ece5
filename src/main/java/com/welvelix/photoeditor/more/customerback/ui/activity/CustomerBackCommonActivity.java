/*
 * Shows a promotional page to a returning user for one resource, picked by id from a list that
 * comes from local config or from a bundled raw text file, depending on a remote flag. onCreate
 * loads the list, calls showResource to fill in the images and texts, and appends the shown id to
 * an "@"-separated history in the "main" preferences. Each button click sets actionType and goes
 * to onActionTriggered. That method finishes at once for pro users, opens a destination for Learn
 * more, and otherwise goes through exitWithAd. In exitWithAd the loading-ad path runs at most once
 * before the page finishes with RESULT_OK.
 */
package com.welvelix.photoeditor.more.customerback.ui.activity;

import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ui.base2.BaseActivity;
import tracking.EventTracker;
import app.presenter2.ActivityPresenter;
import app.purchase.ProStatusChecker;
import app.userreturn.CustomerBackResourceLoader;
import customerback.CustomerBackResourceList;
import customerback.CustomerBackResource;
import app.global.RawResourceReader;
import ads.helper.AdManager;
import ads.helper.PromotionAdManager;
import app.glide.GlideApp;
import app.glide.GlideRequests;
import app.config2.RemoteConfigManager2;

import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.TutorialActivity;
import com.welvelix.photoeditor.more.customerback.constants.CustomerBackConstants$ACTION_TYPE;
import com.welvelix.photoeditor.more.customerback.constants.CustomerBackConstants$RESOURCE_TYPE;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class CustomerBackCommonActivity extends BaseActivity<ActivityPresenter> implements View.OnClickListener {

    public static final int DEFAULT_INT = 0;

    public AppCompatImageView topImageView;
    public AppCompatImageView featureImageView;
    public AppCompatTextView titleView;
    public AppCompatTextView referView;
    public AppCompatTextView learnMoreView;

    /**
     * Null until onCreate gets a non-null list; showResource iterates it, so showResource must
     * only run after that assignment.
     */
    public List<CustomerBackResource> resourceList;
    public CustomerBackResource currentResource;
    /**
     * A self-reference assigned in onCreate and used as the Context for reading the raw resource
     * and loading images.
     */
    public CustomerBackCommonActivity activity = null;

    /**
     * Set when the loading-ad path starts, so any later exit, such as a second back press while
     * the ad loads, takes the else branch and finishes directly.
     */
    public boolean exitAdRequested = false;
    /**
     * Stays CLOSE until a click sets it; onActionTriggered branches on it.
     */
    public CustomerBackConstants$ACTION_TYPE actionType = CustomerBackConstants$ACTION_TYPE.CLOSE;
    public PromotionAdManager returnPageHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customer_back);
        activity = this;
        returnPageHelper = new PromotionAdManager(this, "I_UserReturnPage");
        returnPageHelper.onEnterScene();

        AppCompatImageView iv_close = findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
        iv_close.setOnClickListener(this);

        View feature_confirm_view = findViewById(R.id.tv_feature_confirm);
        feature_confirm_view.setOnClickListener(this);

        topImageView = findViewById(R.id.iv_top_image);
        titleView = findViewById(R.id.tv_feature_title);
        referView = findViewById(R.id.tv_feature_refer);
        featureImageView = findViewById(R.id.iv_feature_image);
        learnMoreView = findViewById(R.id.tv_learn_more);
        learnMoreView.setOnClickListener(this);

        CustomerBackResourceList customerBackResourceList;
        // showResource reads the same flag again. When it is on, title and refer are shown as
        // given; when it is off, they are treated as string resource names.
        if (RemoteConfigManager2.getInstance().getBoolean("app_UserReturnMultipleLanguageSupport", false)) {
            customerBackResourceList = CustomerBackResourceLoader.loadLocalConfig();
        } else {
            String response = RawResourceReader.readRawResourceText(R.raw.customer_back_common, activity);
            customerBackResourceList = CustomerBackResourceLoader.parseConfig(response);
        }

        // With no list, nothing is shown, no history is written, and currentResource stays null.
        if (customerBackResourceList != null) {
            Intent intent = getIntent();
            resourceList = customerBackResourceList.items;
            // A developer test shows the item named by "commentItemId" and leaves the
            // shown-history untouched.
            boolean isDevelopTest = intent.getBooleanExtra("isDeveloperTest", false);
            if (!isDevelopTest) {
                String selectedResourceId = intent.getStringExtra("selected_id");
                showResource(selectedResourceId);

                // The history is one string. The first id is stored as is, and each later id is
                // appended after "@", so "a" then "b" gives "a@b". The id is added even when it
                // matched no resource, a repeated id is appended again, and a missing extra is
                // appended as the text null.
                SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
                String hasShownCustomerBackResourceList = preferences == null ? null : preferences.getString("customer_back_resources_has_shown_list", null);
                if (hasShownCustomerBackResourceList == null) {
                    SharedPreferences preferences1 = getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = preferences1 == null ? null : preferences1.edit();
                    if (editor1 != null) {
                        editor1.putString("customer_back_resources_has_shown_list", selectedResourceId);
                        editor1.apply();
                    }
                } else {
                    hasShownCustomerBackResourceList = String.format("%s@%s", hasShownCustomerBackResourceList, selectedResourceId);
                    SharedPreferences preferences1 = getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = preferences1 == null ? null : preferences1.edit();
                    if (editor1 != null) {
                        editor1.putString("customer_back_resources_has_shown_list", hasShownCustomerBackResourceList);
                        editor1.apply();
                    }
                }
            } else {
                String commentItemId = intent.getStringExtra("commentItemId");
                showResource(commentItemId);
            }
        }
    }

    public final void showResource(String itemId) {
        // This local shadows the field, and the field is only replaced on a match. An unknown id
        // therefore leaves the previous resource and the layout's own content in place; the search
        // takes the first item with an equal id.
        CustomerBackResource currentResource = null;
        for (CustomerBackResource resource : resourceList) {
            if (resource.id.equals(itemId)) {
                currentResource = resource;
                break;
            }
        }

        if (currentResource != null) {
            this.currentResource = currentResource;
            Context applicationContext = activity.getApplicationContext();
            // Loading through the application context ties the request to the app's lifecycle
            // rather than to this activity.
            GlideApp.with(applicationContext).load(currentResource.topImageUrl).into(topImageView);

            String titleText = currentResource.title;
            if (!RemoteConfigManager2.getInstance().getBoolean("app_UserReturnMultipleLanguageSupport", false)) {
                if (applicationContext.getResources() != null) {
                    // getIdentifier returns 0 when no string of that name exists in this package,
                    // and this code turns that into null to select the per-type fallback.
                    int identifier = applicationContext.getResources().getIdentifier(titleText, "string", getPackageName());
                    if (identifier > 0) {
                        titleText = applicationContext.getResources().getString(identifier);
                    } else {
                        titleText = null;
                    }
                } else {
                    titleText = null;
                }

                if (titleText == null) {
                    // This first assignment is the result for types that have no case, such as
                    // RESOURCE_POSTER, which therefore gets the frame title.
                    titleText = getResources().getString(R.string.text_customer_back_frame);
                    switch (currentResource.type) {
                        case RESOURCE_FRAME:
                            titleText = getResources().getString(R.string.text_customer_back_frame);
                            break;
                        case RESOURCE_LAYOUT:
                            titleText = getResources().getString(R.string.text_customer_back_layout);
                            break;
                        case RESOURCE_STICKER:
                            titleText = getResources().getString(R.string.text_customer_back_sticker);
                            break;
                        case RESOURCE_BACKGROUND:
                            titleText = getResources().getString(R.string.text_customer_back_background);
                            break;
                        case FEATURE_RECOMMEND:
                            titleText = getResources().getString(R.string.text_customer_back_straw);
                            break;
                        case TUTORIAL:
                            titleText = getResources().getString(R.string.text_customer_back_tutorial);
                            break;
                        case SIMILAR_PHOTO:
                            titleText = getResources().getString(R.string.text_customer_back_similar_photo);
                            break;
                        default:
                            break;
                    }
                }
            }
            titleView.setText(titleText);

            // Resolved the same way as the title: a resource-name lookup when the flag is off,
            // then a per-type fallback, with the frame text for RESOURCE_POSTER.
            String referText = currentResource.refer;
            if (!RemoteConfigManager2.getInstance().getBoolean("app_UserReturnMultipleLanguageSupport", false)) {
                if (applicationContext.getResources() != null) {
                    int identifier = applicationContext.getResources().getIdentifier(referText, "string", getPackageName());

                    if (identifier > 0) {
                        referText = applicationContext.getResources().getString(identifier);
                    } else {
                        referText = null;
                    }
                } else {
                    referText = null;
                }

                if (referText == null) {
                    referText = getResources().getString(R.string.text_customer_back_frame_refer);
                    switch (currentResource.type) {
                        case RESOURCE_FRAME:
                            referText = getResources().getString(R.string.text_customer_back_frame_refer);
                            break;
                        case RESOURCE_LAYOUT:
                            referText = getResources().getString(R.string.text_customer_back_layout_refer);
                            break;
                        case RESOURCE_STICKER:
                            referText = getResources().getString(R.string.text_customer_back_sticker_refer);
                            break;
                        case RESOURCE_BACKGROUND:
                            referText = getResources().getString(R.string.text_customer_back_background_refer);
                            break;
                        case FEATURE_RECOMMEND:
                            referText = getResources().getString(R.string.text_customer_back_straw_refer);
                            break;
                        case TUTORIAL:
                            referText = getResources().getString(R.string.text_customer_back_tutorial_refer);
                            break;
                        case SIMILAR_PHOTO:
                            referText = getResources().getString(R.string.text_customer_back_simialr_photo_refer);
                            break;
                        default:
                            break;
                    }
                }
            }
            referView.setText(referText);

            GlideRequests glideRequest = (GlideRequests) Glide.with(applicationContext);
            glideRequest.load(currentResource.featureImageUrl).placeholder(R.drawable.img_customer_back_default).into(featureImageView);

            // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
            // switched back on afterward. The view is only made visible here, so resources without
            // showLearnMore keep the layout's own visibility.
            if (currentResource.showLearnMore) {
                learnMoreView.setVisibility(View.VISIBLE);
                learnMoreView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                learnMoreView.getPaint().setAntiAlias(true);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes straight to exitWithAd and skips the pro-user check in onActionTriggered.
        exitWithAd();
    }

    public final void exitWithAd() {
        AdManager.showInterstitial("I_UserReturnPage");
        returnPageHelper.trackTriggerAds("I_UserReturnPage");
        // Only the first exit with an available interstitial waits on the ad. Every other case
        // records the attempt through tryShowAds with the current flag and finishes immediately.
        if (!exitAdRequested && AdManager.canShowInterstitial(this, "I_UserReturnPage")) {
            exitAdRequested = true;
            actionType = CustomerBackConstants$ACTION_TYPE.CLOSE;
            AdManager.showWithLoading(this, null, new AdManager.AdCloseCallback() {
                @Override
                public void onResult(boolean adShown) {
                    if (adShown) {
                        returnPageHelper.trackShowSuccess("I_UserReturnPage");
                    }
                    // onAdShowed may already have finished the page, so this guard keeps the
                    // result from being set and finish from being called on a closing activity.
                    if (!isFinishing() && !isDestroyed()) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onAdShowed() {
                    // Finishing as soon as the ad appears means the page is already gone when the
                    // ad is dismissed.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }, "I_UserReturnPage");
        } else {
            returnPageHelper.tryShowAds("I_UserReturnPage", exitAdRequested);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each of the three buttons maps to one action type; taps on any other view are ignored.
        int viewId = view.getId();
        if (viewId == com.ironsource.sdk.mediation.R.id.iv_close) {
            actionType = CustomerBackConstants$ACTION_TYPE.CLOSE;
            onActionTriggered();
        } else if (viewId == R.id.tv_feature_confirm) {
            actionType = CustomerBackConstants$ACTION_TYPE.CONFIRM;
            onActionTriggered();
        } else if (viewId == R.id.tv_learn_more) {
            actionType = CustomerBackConstants$ACTION_TYPE.LEARN_MORE;
            onActionTriggered();
        }
    }

    public final void onActionTriggered() {
        //规则：只要是 pro 用户就直接关闭Activity
        if (ProStatusChecker.getInstance(this).isProActive()) {
            // This check runs before actionType is read, so even Learn more opens nothing for a
            // pro user.
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }

        if (actionType == CustomerBackConstants$ACTION_TYPE.LEARN_MORE) {
            if (actionType == CustomerBackConstants$ACTION_TYPE.LEARN_MORE) {
                if (currentResource != null) {
                    // The destination depends on the resource type. RESOURCE_FRAME,
                    // RESOURCE_LAYOUT, FEATURE_RECOMMEND and SIMILAR_PHOTO open nothing, and the
                    // page just closes.
                    if (currentResource.type == CustomerBackConstants$RESOURCE_TYPE.TUTORIAL) {
                        EventTracker.getInstance().trackEvent("view_tutorial", null);

                        Intent intent = new Intent(this, TutorialActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("guide_source", "EditGuide");
                        startActivity(intent);
                    } else if (currentResource.type == CustomerBackConstants$RESOURCE_TYPE.RESOURCE_STICKER) {
                        StoreCenterActivity.start(this, StoreCenterType.STICKER);
                    } else if (currentResource.type == CustomerBackConstants$RESOURCE_TYPE.RESOURCE_BACKGROUND) {
                        StoreCenterActivity.start(this, StoreCenterType.BACKGROUND);
                    } else if (currentResource.type == CustomerBackConstants$RESOURCE_TYPE.RESOURCE_POSTER) {
                        PosterCenterActivity.startPosterCenterFromJump(false, this);
                    }
                }
            }
            // Learn more finishes without an ad and without setting a result, unlike the other two
            // buttons.
            finish();
            return;
        }

        // CLOSE and CONFIRM both end here, so Confirm behaves exactly like the close button.
        exitWithAd();
    }
}

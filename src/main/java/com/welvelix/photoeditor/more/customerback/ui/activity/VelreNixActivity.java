/*
 * Shows one pushed resource that arrives as a parcelable "customer_back_bean" extra, with the
 * Learn more link always visible. Back and each of the three buttons go through the same
 * interstitial gate. The first exit with an available ad hands control to a callback object, and
 * every other exit calls openResourceAndFinish directly. openResourceAndFinish opens the store or
 * poster center only when the last action was Learn more, then finishes with a fade.
 */
package com.welvelix.photoeditor.more.customerback.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ui.base2.BaseActivity;
import app.presenter2.ActivityPresenter;
import pushresource.PushResourceCallback;
import ads.helper.AdManager;
import ads.helper.PromotionAdManager;
import app.glide.GlideApp;

import com.elvalia.croppylib.R;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.ReturnPageListener;
import com.welvelix.photoeditor.more.customerback.bean.PushResourceBean;
import com.welvelix.photoeditor.more.customerback.constants.CustomerBackConstants$ACTION_TYPE;

/**
 * 展示素材资源的推送给用户的界面
 */
public class VelreNixActivity extends BaseActivity<ActivityPresenter> implements View.OnClickListener {
    public static final int DEFAULT_INT = 0;

    public AppCompatImageView topImageView;
    public AppCompatImageView featureImageView;
    public AppCompatTextView titleView;
    public AppCompatTextView referView;
    public PromotionAdManager returnPageHelper;

    public PushResourceBean resourceBean;
    public VelreNixActivity context;

    /**
     * Set when the loading-ad path starts, so every later exit goes straight to
     * openResourceAndFinish.
     */
    public boolean exitAdRequested = false;
    /**
     * Read by openResourceAndFinish, so it must hold the clicked action before any exit path
     * reaches that method.
     */
    public CustomerBackConstants$ACTION_TYPE actionType = CustomerBackConstants$ACTION_TYPE.CLOSE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.activity_push_resource);
        returnPageHelper = new PromotionAdManager(this, "I_UserReturnPage");
        returnPageHelper.onEnterScene();

        context = this;

        AppCompatImageView iv_close = findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
        iv_close.setOnClickListener(this);

        View feature_confirm_view = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_confirm);
        feature_confirm_view.setOnClickListener(this);

        topImageView = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_top_image);
        titleView = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_title);
        referView = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_refer);
        featureImageView = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_feature_image);

        AppCompatTextView learnMoreView = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_learn_more);
        // Unlike CustomerBackCommonActivity, the link is shown and underlined for every page.
        // setFlags clears anti-aliasing, which is why it is re-enabled right after.
        learnMoreView.setVisibility(View.VISIBLE);
        learnMoreView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        learnMoreView.getPaint().setAntiAlias(true);
        learnMoreView.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            resourceBean = intent.getParcelableExtra("customer_back_bean");
        }

        // Without the bean nothing is populated, and Learn more then just closes the page.
        if (resourceBean != null) {
            GlideApp.with(context.getApplicationContext()).load(resourceBean.topImageUrl).into(topImageView);
            titleView.setText(resourceBean.title);
            referView.setText(resourceBean.refer);

            GlideApp.with(context.getApplicationContext()).load(resourceBean.featureImageUrl)
                    .placeholder(photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.img_customer_back_default)
                    .into(featureImageView);
        }
    }

    @Override
    public final void onBackPressed() {
        returnPageHelper.trackTriggerAds("I_UserReturnPage");
        AdManager.showInterstitial("I_UserReturnPage");

        // Back sets actionType to CLOSE only on the ad path; the else branch passes whatever the
        // last click set on to openResourceAndFinish.
        if (!exitAdRequested && AdManager.canShowInterstitial(this, "I_UserReturnPage")) {
            actionType = CustomerBackConstants$ACTION_TYPE.CLOSE;
            exitAdRequested = true;
            AdManager.showWithLoading(this, null, new ReturnPageListener(this, 9), "I_UserReturnPage");
        } else {
            returnPageHelper.tryShowAds("I_UserReturnPage", exitAdRequested);
            openResourceAndFinish();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == com.ironsource.sdk.mediation.R.id.iv_close) {
            actionType = CustomerBackConstants$ACTION_TYPE.CLOSE;
            requestExit();
        } else if (v.getId() == photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_confirm) {
            actionType = CustomerBackConstants$ACTION_TYPE.CONFIRM;
            requestExit();
        } else if (v.getId() == photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_learn_more) {
            actionType = CustomerBackConstants$ACTION_TYPE.LEARN_MORE;
            requestExit();
        }
    }

    /**
     * Unlike onBackPressed, this keeps the clicked actionType and does not call trackTriggerAds.
     */
    public final void requestExit() {
        AdManager.showInterstitial("I_UserReturnPage");
        if (!exitAdRequested && AdManager.canShowInterstitial(this, "I_UserReturnPage")) {
            exitAdRequested = true;
            AdManager.showWithLoading(this, null, new PushResourceCallback(this), "I_UserReturnPage");
        } else {
            returnPageHelper.tryShowAds("I_UserReturnPage", exitAdRequested);
            openResourceAndFinish();
        }
    }

    public final void openResourceAndFinish() {
        // Only Learn more navigates; CLOSE and CONFIRM, or a missing bean, just finish.
        if (actionType == CustomerBackConstants$ACTION_TYPE.LEARN_MORE && resourceBean != null) {
            // The action is matched ignoring case, and any value other than the background and
            // poster actions opens the sticker store. For example,
            // "ACTION_JUMP_CUSTOMER_BACK_POSTER" still opens the poster center.
            if (resourceBean.action.equalsIgnoreCase("action_jump_customer_back_background")) {
                Intent intent = new Intent(this, StoreCenterActivity.class);
                // The store receives the tab to select, a from_jump of false and the bean's
                // resource id as extras.
                intent.putExtra("select_item", StoreCenterType.BACKGROUND);
                intent.putExtra("from_jump", false);
                intent.putExtra("resource_id", resourceBean.resourceId);
                startActivity(intent);
            } else if (resourceBean.action.equalsIgnoreCase("action_jump_customer_back_poster")) {
                PosterCenterActivity.startPosterCenter(this, resourceBean.resourceId, true, true, false, null);
            } else {
                Intent intent = new Intent(this, StoreCenterActivity.class);
                intent.putExtra("select_item", StoreCenterType.STICKER);
                intent.putExtra("from_jump", false);
                intent.putExtra("resource_id", resourceBean.resourceId);
                startActivity(intent);
            }
        }
        // Both fade animations are set just before finish, so they apply to leaving this page.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}

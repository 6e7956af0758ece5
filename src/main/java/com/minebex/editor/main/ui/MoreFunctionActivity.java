/*
 * Shows a tools menu whose rows open an editor flow through PhotoPickerLauncher, open another app
 * through ToolViewModel.openInStore, or show a tutorial first. onCreate styles the status bar and
 * sends row clicks to onClick. For non-pro users it also puts a placeholder in the ad card and
 * requests a native ad, whose presenter onDestroy releases. Each opening adds one to a visit
 * counter in the "main" preferences, and past ten visits a rate dialog may be offered. Pressing
 * back may show an interstitial before the screen finishes.
 */
package com.minebex.editor.main.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.ai.common.AIBaseTutorialFragment;
import com.welvelix.photoeditor.main.model.PhotoSelectStartSource;
import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;

import tracking.EventTracker;

import app.main.util.AppRateHelper;

import app.log2.Logger;

import app.purchase.PhotoPickerLauncher;
import app.purchase.ProStatusChecker;

import app.ads.admob.ActionDispatcher;

import inputmethod.OuterLayerCenterListener;

import app.viewmodel.ToolViewModel;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.tasks.ActionClickListener;

import app.global.TimeFormatHelper;

import ads.helper.AdManager;

public final class MoreFunctionActivity extends AppCompatActivity implements View.OnClickListener {
    public static final Logger LOG = Logger.forClass(MoreFunctionActivity.class);
    public LinearLayout adsListBottomCardContainer;
    public FrameLayout adCardContainer;
    /**
     * Stays null for pro users; onCreate creates it at most once per instance because of the null
     * check, and onDestroy destroys it when set.
     */
    public AdsManager.NativeAdPresenter2 nativePresenter;
    /**
     * Created lazily by getViewModel; the click handlers reach it only through that getter.
     */
    @Nullable
    public ToolViewModel viewModel;

    @NonNull
    public final ToolViewModel getViewModel() {
        // The first call gets the activity-scoped instance from ViewModelProvider and later calls
        // reuse the cached field, so the getter never returns null.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ToolViewModel.class);
        }
        return viewModel;
    }

    @Override
    public final void onBackPressed() {
        // The availability check and the show call both use the "I_Tools" placement key; when no
        // interstitial may show, default back handling runs instead.
        if (AdManager.canShowInterstitial(this, "I_Tools")) {
            AdManager.showWithLoading(this, null, new AdManager.AdCloseCallback() {
                @Override
                public void onResult(boolean isAdShowed) {
                    // The result can arrive after the activity has started closing, so finish is
                    // skipped in that case.
                    if (MoreFunctionActivity.this.isFinishing() || MoreFunctionActivity.this.isDestroyed()) {
                        return;
                    }
                    finish();
                }

                @Override
                public void onAdShowed() {
                    // Finishes this screen while the ad is on display, so the screen is gone once
                    // the ad closes.
                    finish();
                }
            }, "I_Tools");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_function);
        // Turns off the translucent status bar and lets the window draw the bar, so the white
        // color and the light-status-bar flag below take effect; the light flag gives dark icons
        // on the white bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        findViewById(R.id.iv_more_function_back).setOnClickListener(new ActionClickListener(this, 4));
        adsListBottomCardContainer = findViewById(R.id.ads_list_bottom_card_container);
        adCardContainer = findViewById(R.id.ad_card_container);
        findViewById(R.id.ll_tools_scrapbook).setOnClickListener(this);
        findViewById(R.id.ll_tools_splice).setOnClickListener(this);
        findViewById(R.id.ll_tools_nine_grid).setOnClickListener(this);
        findViewById(R.id.ll_tools_change_bg).setOnClickListener(this);
        findViewById(R.id.ll_tools_remove).setOnClickListener(this);
        findViewById(R.id.ll_tools_photo_enhance).setOnClickListener(this);
        findViewById(R.id.ll_tools_avatars).setOnClickListener(this);
        findViewById(R.id.ll_tools_video).setOnClickListener(this);
        findViewById(R.id.ll_tools_ai_cartoon).setOnClickListener(this);
        // Pro users get the ad area hidden; other users get a placeholder card while the native ad
        // loads.
        boolean isPro = ProStatusChecker.getInstance(this).isProActive();
        if (isPro) {
            adsListBottomCardContainer.setVisibility(View.GONE);
        } else {
            if (adsListBottomCardContainer != null && nativePresenter == null) {
                // placeholder shown in the card until the native ad is loaded
                View view = View.inflate(this, com.elvalia.croppylib.R.layout.view_ads_native_2_placeholder, null);
                if (view != null) {
                    // Clears the card first so that only one placeholder is shown.
                    adCardContainer.removeAllViews();
                    adCardContainer.addView(view, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                nativePresenter = AdsManager.getInstance().createNativeAd(new ActionDispatcher(this, 16));
            }
        }

        // Counts each creation of this screen in the "main" preferences; a missing key starts at
        // 0, so the first visit stores 1.
        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        int count = 0;
        if (sharedPreferences != null) {
            count = sharedPreferences.getInt("more_activity_show_count", 0);
        }
        count++;
        SharedPreferences.Editor editor = null;
        SharedPreferences sp = getSharedPreferences("main", Context.MODE_PRIVATE);
        if (sp != null) {
            editor = sp.edit();
        }

        if (editor != null) {
            editor.putInt("more_activity_show_count", count);
            editor.apply();
        }

        // Reads the count back; apply updates the in-memory preferences at once, so this read sees
        // the value just written.
        SharedPreferences exitSp = getSharedPreferences("main", Context.MODE_PRIVATE);
        int exitTimes = 0;
        if (exitSp != null) {
            exitTimes = exitSp.getInt("more_activity_show_count", 0);
        }

        // Example: on the eleventh creation the stored count is 11, which passes this test;
        // TimeFormatHelper still decides whether the dialog is due.
        if (exitTimes > 10) {
            if (TimeFormatHelper.shouldShowRateDialog(this)) {
                AppRateHelper.showAppRateDialog(this, AppRateDialogFragment.SourceType.MoreFunction);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rows are matched by view id; any id not listed, including ll_tools_video, falls to the
        // final branch.
        int id = v.getId();
        if (id == R.id.ll_tools_scrapbook) {
            PhotoSelectStartSource source = PhotoSelectStartSource.NORMAL;
            PhotoPickerLauncher.getInstance().launchScrapbook(this, source);
        } else if (id == R.id.ll_tools_splice) {
            EventTracker.getInstance().trackEvent("tap_entry_splice", EventTracker.ParamsBuilder.of("more"));
            PhotoPickerLauncher.getInstance().launchSplicing(MoreFunctionActivity.this);
        } else if (id == R.id.ll_tools_nine_grid) {
            EventTracker.getInstance().trackEvent("tap_entry_NineGrid", null);
            PhotoPickerLauncher.getInstance().launchNineGrid(MoreFunctionActivity.this);
        } else if (id == R.id.ll_tools_change_bg) {
            EventTracker.getInstance().trackEvent("tap_entry_cutout", EventTracker.ParamsBuilder.of("more"));
            PhotoPickerLauncher.getInstance().launchCut(MoreFunctionActivity.this);
        } else if (id == R.id.ll_tools_avatars) {
            EventTracker.getInstance().trackEvent("tap_entry_ai_cartoon", null);
            // getViewModel creates the view model if needed; openInStore itself is called
            // statically with a package name and a tag.
            getViewModel().getClass();
            ToolViewModel.openInStore("ai.photo.art.style.avatar.cartoon", "ai_cartoon");
        } else if (id == R.id.ll_tools_ai_cartoon) {
            EventTracker.getInstance().trackEvent("tap_entry_ai_art", null);
            getViewModel().getClass();
            ToolViewModel.openInStore("ai.photo.generator.art.avatar.cartoon.paint", "ai_art");
        } else if (id == R.id.ll_tools_remove) {
            PhotoPickerLauncher.getInstance().launchRemove(MoreFunctionActivity.this);
        } else if (id == R.id.ll_tools_photo_enhance) {
            EventTracker.getInstance().trackEvent("tap_entry_ai_enhance", null);
            SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
            // The first-use flag defaults to true and is not written here, so the tutorial shows
            // until something else stores false; otherwise enhance launches directly.
            if (sharedPreferences == null || sharedPreferences.getBoolean("key_is_first_use_enhance", true)) {
                AIBaseTutorialFragment fragment = AIBaseTutorialFragment.newInstance(false);
                // The close listener and the enhance type are set on the tutorial before it is
                // shown.
                fragment.closeListener = new OuterLayerCenterListener(this, 13);
                fragment.aiType = AIBaseTutorialFragment.AIType.ENHANCE;
                fragment.showSafely(this, "AIBaseTutorialFragment");
            } else {
                PhotoPickerLauncher.getInstance().launchEnhance(this);
            }
        } else {
            EventTracker.getInstance().trackEvent("tap_entry_video_edit", null);
            getViewModel().getClass();
            ToolViewModel.openInStore("magicvideo.videoeditor.videomaker.videocollage", "video_edit");
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the native ad before the activity is torn down; the check covers pro users, for
        // whom no ad was created.
        if (nativePresenter != null) {
            nativePresenter.destroy();
        }
        super.onDestroy();
    }
}

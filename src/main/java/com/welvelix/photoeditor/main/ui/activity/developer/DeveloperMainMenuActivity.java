/*
 * The root developer menu. onClick maps row ids to the basic, pro, online, push, ads-test and
 * misc-info screens. The four settings screens open only when the application's appConfig has a
 * featureConfig. onCreate also builds a shutdown toggle and two ad option items, and it starts an
 * IabController that onDestroy disposes. Turning the shutdown toggle off stores false for
 * "developer_door_opened" in the "main" preferences and closes the menu.
 */
package com.welvelix.photoeditor.main.ui.activity.developer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.assetpacks.l1_2;
import com.minebex.editor.main.developer.DeveloperBasicActivity;
import com.minebex.editor.main.developer.DeveloperOnlineActivity;
import com.minebex.editor.main.developer.DeveloperProSettingActivity;
import com.minebex.editor.main.developer.DeveloperPushSettingActivity;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ToggleItemView;
import com.welvelix.license.business.IabController;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;

import java.util.ArrayList;

import app.ads.admob.CallbackAdapter;
import app.billing.SkuConfigs;
import app.log2.Logger;
import ui.thinklist.ItemListAdapter;
import ui.thinklist.PushOperationItem;
import ui.thinklist.TextOperationItemView;
import app.util.AppUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class DeveloperMainMenuActivity extends AppCompatActivity implements View.OnClickListener {
    public static final Logger log = new Logger(Logger.buildTag(""));
    /**
     * Created and started in onCreate and disposed in onDestroy; it is kept as a field so the
     * disposal can reach it.
     */
    public IabController iabController;

    /**
     * Shared by both ad option items (ids 32 and 31); each item is given a method reference to its
     * onDeveloperItemClick.
     */
    public final CallbackAdapter adsOptionClickListener = new CallbackAdapter(this, 24);

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // All rows share this one listener, and each branch below is chosen by comparing the
        // clicked view's id.
        int l = v.getId();

        if (l == R.id.ll_setting_basic) {
            // With no featureConfig, the click returns without opening anything. The same guard
            // protects the pro, online and push screens.
            if (ApplicationDelegateManager.instance.appConfig.featureConfig == null) {
                return;
            }
            Intent intent = new Intent(this, DeveloperBasicActivity.class);
            startActivity(intent);

        } else if (l == R.id.ll_setting_pro) {
            if (ApplicationDelegateManager.instance.appConfig.featureConfig == null) {
                return;
            }
            Intent intent = new Intent(this, DeveloperProSettingActivity.class);
            startActivity(intent);

        } else if (l == R.id.ll_setting_online) {
            if (ApplicationDelegateManager.instance.appConfig.featureConfig == null) {
                return;
            }
            Intent intent = new Intent(this, DeveloperOnlineActivity.class);
            startActivity(intent);

        } else if (l == R.id.ll_setting_push_settings) {
            if (ApplicationDelegateManager.instance.appConfig.featureConfig == null) {
                return;
            }
            Intent intent = new Intent(this, DeveloperPushSettingActivity.class);
            startActivity(intent);

        } else if (l == R.id.ll_setting_ads) {
            // The ads-test and misc-info screens have no featureConfig guard and always open.
            Intent intent = new Intent(this, DeveloperAdsTestActivity.class);
            startActivity(intent);

        } else if (l == R.id.ll_setting_misc_info) {
            Intent intent = new Intent(this, MiscInfoDebugActivity.class);
            startActivity(intent);

        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        getDelegate();
        l1_2.j();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_main_menu);

        AppUtils.setStatusBarColor(getWindow(), getResources().getColor(R.color.gray_F4F6F5));
        AppUtils.setLightStatusBar(getWindow(), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        ImageView imageView = findViewById(R.id.iv_settings_back);
        // The back icon closes only this activity.
        imageView.setOnClickListener(v -> finish());

        iabController = new IabController(this, SkuConfigs.getDefaultSkuConfig());
        // Billing setup starts as soon as the menu is created.
        iabController.startSetup();

        // One local variable is reused for each row. Every row registers this activity as its
        // click listener, so onClick must know each id.
        LinearLayout linearLayout = findViewById(R.id.ll_setting_basic);
        linearLayout.setOnClickListener(this);
        linearLayout = findViewById(R.id.ll_setting_online);
        linearLayout.setOnClickListener(this);
        linearLayout = findViewById(R.id.ll_setting_pro);
        linearLayout.setOnClickListener(this);
        linearLayout = findViewById(R.id.ll_setting_push_settings);
        linearLayout.setOnClickListener(this);
        linearLayout = findViewById(R.id.ll_setting_misc_info);
        linearLayout.setOnClickListener(this);

        ArrayList items = new ArrayList<>();
        ThinkList mThinkList = findViewById(R.id.tlv_shutdown);
        ItemListAdapter itemListAdapter = new ItemListAdapter(items);
        // This toggle always starts on; it is not seeded from the stored flag.
        ToggleItemView item1 = new ToggleItemView(this, 1, getResources().getString(R.string.developer_shutdown), true);
        // Like the other listener fields, shutdownToggleListener is assigned at construction, so
        // it is non-null by the time onCreate runs.
        item1.setToggleButtonClickListener(shutdownToggleListener);
        items.add(item1);
        mThinkList.setAdapter(itemListAdapter);

        // A fresh list and a second ThinkList are used for the ad options section, so its items do
        // not mix with the shutdown toggle's adapter.
        items = new ArrayList<>();
        mThinkList = findViewById(R.id.tlv_ads_options);
        PushOperationItem item2 = new TextOperationItemView(this, 32, getResources().getString(R.string.developer_mode_fun_ads));
        // Both ad items forward clicks to the same method; their ids 32 and 31 are what set them
        // apart.
        item2.setThinkItemClickListener(adsOptionClickListener::onDeveloperItemClick);
        items.add(item2);
        PushOperationItem item3 = new TextOperationItemView(this, 31, getResources().getString(R.string.developer_test_ads));
        item3.setThinkItemClickListener(adsOptionClickListener::onDeveloperItemClick);
        items.add(item3);
        mThinkList.setAdapter(new ItemListAdapter(items));

    }

    /**
     * Allows every toggle change and reacts only to item 1. Each change stores the new state, and
     * switching off also ends the activity.
     */
    public final ToggleItemView.ToggleButtonClickListener shutdownToggleListener = new ToggleItemView.ToggleButtonClickListener() {
        @Override
        public final boolean shouldToggle(int position, boolean isOn) {
            return true;
        }

        @Override
        public final void onToggled(int position, boolean isOn) {
            if (position == 1) {
                SharedPreferences sharedPreferences = DeveloperMainMenuActivity.this.getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = (sharedPreferences == null) ? null : sharedPreferences.edit();
                if (editor != null) {
                    // The state is stored whether the toggle is now on or off.
                    editor.putBoolean("developer_door_opened", isOn);
                    editor.apply();
                }

                // When switched off, false is written again through a fresh editor, and then the
                // activity finishes, so the menu closes as soon as it is disabled.
                if (!isOn) {
                    SharedPreferences sharedPreferences2 = DeveloperMainMenuActivity.this.getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = (sharedPreferences2 == null) ? null : sharedPreferences2.edit();
                    if (editor2 != null) {
                        editor2.putBoolean("developer_door_opened", false);
                        editor2.apply();
                    }

                    DeveloperMainMenuActivity.this.finish();
                }
            }

        }

    };

    @Override
    public final void onDestroy() {
        // Any exception from dispose is caught and logged, so super.onDestroy still runs.
        try {
            if (iabController != null) {
                iabController.dispose();
            }
        } catch (Exception e) {
            log.error(null, e);
        }
        super.onDestroy();
    }

}

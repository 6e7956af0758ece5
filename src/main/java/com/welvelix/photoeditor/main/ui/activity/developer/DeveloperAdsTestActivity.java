/*
 * A developer screen for ad testing. It fills a list with three items: the mediation SDK that
 * AdsManager currently holds, a toggle backed by the "use_amazon_test_ad" flag in the "main"
 * shared preferences, and a "Show Test Banner" item whose clicks go to itemClickListener. The
 * activity's pause, resume and destroy calls are forwarded to the banner presenter field whenever
 * it is non-null, each before the superclass call.
 */
package com.welvelix.photoeditor.main.ui.activity.developer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velvotra.core.AdsManager;
import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ToggleItemView;

import java.util.ArrayList;

import app.listener2.ForwardingListener;
import app.listener.ClickDispatcher;
import app.log2.Logger;
import app.ads.admob.AdmobMediation;
import ui.thinklist.ItemListAdapter;
import ui.thinklist.PushOperationItem;
import ui.thinklist.TextOperationItemView;
import app.util.AppUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class DeveloperAdsTestActivity extends AppCompatActivity {
    public static final Logger log = new Logger("DeveloperAdsSettingActivity");

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        getDelegate();
        l1_2.j();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_ads_test);

        TextView textView = findViewById(com.elvalia.croppylib.R.id.tv_title);
        textView.setText(getString(R.string.developer_test_ads));

        ImageView imageView = findViewById(R.id.iv_settings_back);
        imageView.setOnClickListener(new ClickDispatcher(this, 0));

        ArrayList ThinkItems = new ArrayList<>();
        ThinkList mThinkList = findViewById(R.id.tlv_ads);
        // The adapter wraps the list before any items are added; it is attached to the ThinkList
        // only after all three items are in place.
        ItemListAdapter levelAdapter = new ItemListAdapter(ThinkItems);
        // Any SDK that is not an AdmobMediation is labeled "Max", and so is a null adSdk, because
        // instanceof is false for null.
        String mediation = (AdsManager.getInstance().adSdk instanceof AdmobMediation) ? "Admob" : "Max";

        TextOperationItemView item01 = new TextOperationItemView(this, 1, "Mediation");
        item01.setValue(mediation);
        ThinkItems.add(item01);

        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        // The toggle starts from the stored flag, or off when the key is absent. Its id 3 is the
        // position that toggleListener checks before writing the flag back.
        ToggleItemView item2 = new ToggleItemView(this, 3,
                "Enable Amazon Test Ads", sharedPreferences != null && sharedPreferences.getBoolean("use_amazon_test_ad", false));
        // Field initializers run when the activity is constructed, before onCreate, so
        // toggleListener is already non-null here.
        item2.setToggleButtonClickListener(toggleListener);

        ThinkItems.add(item2);

        // Declared as a PushOperationItem so it can take the click listener; id 7 is what
        // identifies it to that listener.
        PushOperationItem item3 = new TextOperationItemView(this, 7, "Show Test Banner");
        item3.setThinkItemClickListener(itemClickListener);
        ThinkItems.add(item3);

        mThinkList.setAdapter(levelAdapter);

        AppUtils.setStatusBarColor(getWindow(), getResources().getColor(R.color.gray_F4F6F5));
        AppUtils.setLightStatusBar(getWindow(), false);
        // This replaces the decor view's system UI flags with only the light-status-bar flag,
        // which asks for dark status bar icons over the gray status bar color set above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Allows every toggle change. When item 3 changes, the new state is written to the same "main"
     * preferences that seeded the toggle, so the choice is read back the next time this screen
     * opens.
     */
    public final ToggleItemView.ToggleButtonClickListener toggleListener = new ToggleItemView.ToggleButtonClickListener() {
        @Override
        public final boolean shouldToggle(int position, boolean isOn) {
            return true;
        }

        @Override
        public final void onToggled(int position, boolean isOn) {
            if (position == 3) {
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = (sharedPreferences == null) ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putBoolean("use_amazon_test_ad", isOn);
                    // apply() writes to disk in the background, so the toggle does not block the
                    // UI thread.
                    editor.apply();
                }
            }

        }

    };

    /**
     * Receives clicks from the "Show Test Banner" item (id 7).
     */
    public final ForwardingListener itemClickListener = new ForwardingListener(this, 23);

    /**
     * Null checks in onDestroy, onPause and onResume mean each lifecycle call reaches the
     * presenter only when this field is set.
     */
    public AdsManager.BannerAdPresenter adsManager;

    @Override
    public final void onDestroy() {
        if (adsManager != null) {
            // The presenter is destroyed before super.onDestroy.
            adsManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adsManager != null) {
            adsManager.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (adsManager != null) {
            adsManager.resume();
        }
        super.onResume();
    }
}

/*
 * Debug screen that builds a list of toggles and action items for ad settings. Each toggle reads
 * its starting state from AdConfigPrefs and writes changes back through toggleListener. The action
 * items go through itemClickListener to clear the stored ad config or to open the provider-status
 * and test-ads screens. Both listeners dispatch on the item id assigned when onCreate builds each
 * item, so those ids and the switch cases must match.
 */
package com.welvelix.common.ad.debug;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.Toast;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.thinklist.ThinkList;
import ui.thinklist.PushOperationItem;
import ui.thinklist.TextOperationItemView;
import com.welvelix.common.ui.thinklist.ToggleItemView;
import com.welvelix.common.ui.view.TitleBar;

import app.tasks.ActionClickListener;
import lib.common.core.ads.prefs.AdConfigPrefs;
import ui.thinklist.ItemListAdapter;

import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * @desc The Debug Activity to debug ads
 */
public class AdsDebugActivity extends ThemedBaseActivity {
    /**
     * shouldToggle returns true, so every toggle change is accepted. onToggled then writes the new
     * state under the preference key for that item id, and unknown ids are ignored.
     */
    public ToggleItemView.ToggleButtonClickListener toggleListener =
            new ToggleItemView.ToggleButtonClickListener() {
        @Override
        public boolean shouldToggle(int itemId, boolean isChecked) {
            return true;
        }

        @Override
        public void onToggled(int itemId, boolean isChecked) {
            switch (itemId) {
                case 1:// Use Test Ad
                    AdConfigPrefs.setBoolean(AdsDebugActivity.this, "use_test_ad", isChecked);
                    // Ends the app process right after the test-ad flag is stored; no other toggle
                    // does this.
                    Process.killProcess(Process.myPid());
                    break;
                case 2:// Always Show Ads
                    AdConfigPrefs.setBoolean(AdsDebugActivity.this, "always_show_ads", isChecked);
                    break;
                case 3:// Show Toast When Show Ad
                    AdConfigPrefs.setBoolean(AdsDebugActivity.this, "show_toast_when_show_ad", isChecked);
                    break;
                case 6:// Install from GP is limited
                    AdConfigPrefs.setBoolean(AdsDebugActivity.this, "install_from_gp_limit", isChecked);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles the three text items by id; toggle ids never reach this listener because only the
     * text items register it.
     */
    public PushOperationItem.OnItemClickListener itemClickListener = new PushOperationItem.OnItemClickListener() {
        @Override
        public void onItemClick(int position, int itemId) {
            switch (itemId) {
                case 4: // Clear Ad Configuration Data
                    SharedPreferences.Editor editor = AdConfigPrefs.getEditor(AdsDebugActivity.this);
                    // commit writes synchronously, so the cleared preferences are saved before the
                    // process is killed below. If the editor is null, the clear is skipped but the
                    // process is still killed.
                    if (editor != null) {
                        editor.clear();
                        editor.commit();
                    }

                    Toast.makeText(AdsDebugActivity.this, "Cleared!", Toast.LENGTH_SHORT).show();
                    Process.killProcess(Process.myPid());
                    break;
                case 5: // AdProvider Status
                    Intent intent = new Intent(AdsDebugActivity.this, AdProviderStatusActivity.class);
                    startActivity(intent);
                    break;
                case 7: // Test Ads
                    Intent testIntent = new Intent(AdsDebugActivity.this, AdsDebugTestAdsActivity.class);
                    startActivity(testIntent);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ads_debug);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(TitleBar.TitleMode.View, "Ads Debug");
        configure.setLeftButton(new ActionClickListener(this, 4));
        titleBar.applyMode();

        ArrayList<PushOperationItem> thinkListItems = new ArrayList<>();

        // Each toggle's id is the value onToggled switches on. Every default is false except the
        // install-limit toggle, which starts on when nothing is stored.
        ToggleItemView toggle1 = new ToggleItemView(this, 1,
                "Use Test Ads", AdConfigPrefs.getBoolean(this, "use_test_ad", false));
        toggle1.setToggleButtonClickListener(toggleListener);
        thinkListItems.add(toggle1);

        ToggleItemView toggle2 = new ToggleItemView(this, 2,
                "Always Show Ads", AdConfigPrefs.getBoolean(this, "always_show_ads", false));
        toggle2.setToggleButtonClickListener(toggleListener);
        thinkListItems.add(toggle2);

        ToggleItemView toggle3 = new ToggleItemView(this, 3,
                "Show Toast When Show Ad", AdConfigPrefs.getBoolean(this, "show_toast_when_show_ad", false));
        toggle3.setToggleButtonClickListener(toggleListener);
        thinkListItems.add(toggle3);

        // Named toggle4 but carries id 6, the case in onToggled that stores install_from_gp_limit.
        ToggleItemView toggle4 = new ToggleItemView(this, 6,
                "Install From GP Limited", AdConfigPrefs.getBoolean(this, "install_from_gp_limit", true));
        toggle4.setToggleButtonClickListener(toggleListener);
        thinkListItems.add(toggle4);

        // Text item ids 4, 5 and 7 map to itemClickListener's cases for clearing config, provider
        // status and test ads.
        TextOperationItemView item1 = new TextOperationItemView(this, 4,
                "Clear Ad Config Data");
        item1.setThinkItemClickListener(itemClickListener);
        thinkListItems.add(item1);

        TextOperationItemView item2 = new TextOperationItemView(this, 5,
                "AdProvider Status");
        item2.setThinkItemClickListener(itemClickListener);
        thinkListItems.add(item2);

        TextOperationItemView item3 = new TextOperationItemView(this, 7,
                "Test Ads");
        item3.setThinkItemClickListener(itemClickListener);
        thinkListItems.add(item3);

        ThinkList thinkList = (ThinkList) findViewById(R.id.think_list);
        // The adapter lists the items in the order they were added: four toggles, then three
        // actions.
        ItemListAdapter adapter = new ItemListAdapter(thinkListItems);
        thinkList.setAdapter(adapter);
    }
}

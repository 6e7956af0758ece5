/*
 * Builds a settings screen from two ThinkList lists of TextOperationItemView rows. The general
 * list (picture quality, save folder, notification toolbar, widget, tutorials, language) is kept
 * in the adapter field. The other list holds feedback, privacy, share, follow, rate, about and an
 * optional developer-mode row. Each row carries a numeric id and shares itemClickListener, and
 * both lists are rebuilt in onCreate and onResume so their values are read fresh from preferences,
 * while onStart looks up row 15 to show the toolbar on/off state. The activity stays on the
 * EventBus from onCreate to onDestroy so pro changes refresh the upgrade entry, and a granted
 * storage request 12 opens a folder picker whose request code 1 result stores the save path.
 */
package com.minebex.editor.main.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.applovin.impl.mediation.debugger.ui.testmode.e_2;
import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.photoeditor.main.hd.configs.PictureQualityType;
import com.welvelix.photoeditor.main.ui.activity.ChooseLanguageActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ui.base2.BaseActivity;

import db.CodedClickListener;

import dialog.DirectoryPickerCallback;
import dialog.FolderPickerDialogFragment;

import app.itemmodel.StringTriple;

import storage.PermissionHelper;

import permission.PermissionUtils;

import ui.thinklist.PushOperationItem;
import ui.thinklist.TextOperationItemView;
import ui.thinklist.ItemListAdapter;

import app.purchase.ProStatusChecker;

import app.ads.admob.TaggedDispatcher;

import app.callbacks.FormatPickListener;
import app.callbacks.SettingsLoadCallback;

import app.event.banner.SourceEvent;

import org.greenrobot.eventbus.ThreadMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import pub.devrel.easypermissions.AppSettingsDialog;

import app.config3.TutorialFetcher;

import app.global.BackgroundPrefs;
import app.global.TimeFormatHelper;

import androidx.core.app.ActivityCompat;

import app.toolbar3.ToolbarConfig;

public class SettingsActivity extends BaseActivity implements DirectoryPickerCallback, PermissionUtils.PermissionCallback {
    /**
     * Holds only the general list; onStart and the tutorials layout listener search its items for
     * the row with id 15, so it must be set before onStart, which onCreate ensures through
     * populateOtherSettings.
     */
    public ItemListAdapter adapter;
    public static final int DEFAULT_VALUE = 0;
    public List<StringTriple> items = new ArrayList<>();

    /**
     * Passed to showOptionDialog and on to FormatPickListener to tell which setting a choice
     * belongs to.
     */
    public enum OptionType {
        resolution,
        quality,
        format
    }

    /**
     * One listener shared by every row; rows are told apart by the id given to each
     * TextOperationItemView.
     */
    public final TaggedDispatcher itemClickListener = new TaggedDispatcher(this, 7);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the lists are built and unregistered in onDestroy, so updateProStatus
        // receives events for the whole life of the activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_settings);

        ((ImageView) findViewById(R.id.iv_settings_back)).setOnClickListener(new e_2(this, 4));

        populateOtherSettings();
    }

    /**
     * Rebuilds the general list from current preferences and replaces the adapter of tl_general,
     * so it can be called again, as onDirectoryPicked does, to refresh the values shown.
     */
    public final void populateGeneralSettings() {
        ArrayList<PushOperationItem> items = new ArrayList<>();
        TextOperationItemView pictureQuality = new TextOperationItemView(this, 12, getString(R.string.picture_quality));
        pictureQuality.setBigIcon(R.drawable.ic_setting_picture_quality);
        String savedQuality = BackgroundPrefs.getPictureQuality(this);
        PictureQualityType savedType = null;
        // Matches the stored quality name against the enum names, ignoring case; with no match the
        // row shows no value.
        for (PictureQualityType type : PictureQualityType.values()) {
            if (type.name().equalsIgnoreCase(savedQuality)) {
                savedType = type;
                break;
            }
        }

        if (savedType != null) {
            pictureQuality.setValue(getString(savedType.getTypeRes()));
        }
        pictureQuality.setThinkItemClickListener(itemClickListener);
        items.add(pictureQuality);

        TextOperationItemView saveRoute = new TextOperationItemView(
            this,
            13,
            getString(R.string.save_route)
        );
        saveRoute.setBigIcon(R.drawable.ic_setting_picture_save_route);
        // Shows the stored folder path, which onDirectoryPicked replaces after a new folder is
        // picked.
        saveRoute.setValue(BackgroundPrefs.getSavePicDirPath(this));
        saveRoute.setThinkItemClickListener(itemClickListener);
        items.add(saveRoute);
        TextOperationItemView notification = new TextOperationItemView(
            this,
            15,
            getString(R.string.title_toolbar));
        notification.setBigIcon(R.drawable.ic_setting_picture_notify_bar);
        notification.setThinkItemClickListener(itemClickListener);
        items.add(notification);

        TextOperationItemView widgetSetting = new TextOperationItemView(
            this,
            37,
            getString(R.string.set_widget_name)
        );
        widgetSetting.setBigIcon(R.drawable.ic_setting_widget);
        boolean isAddWidget = false;
        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            // The widget row reads on when the stored count is above zero; a missing key gives 0,
            // shown as off.
            int count = sharedPreferences.getInt("is_add_photo_widget", 0);
            isAddWidget = count > 0;
        }
        widgetSetting.setValue(isAddWidget
                ? getString(com.elvalia.croppylib.R.string.th_thinklist_item_toggle_on)
                : getString(com.elvalia.croppylib.R.string.th_thinklist_item_toggle_off));
        widgetSetting.setThinkItemClickListener(itemClickListener);
        items.add(widgetSetting);

        TextOperationItemView tutorialsDesc = new TextOperationItemView(
            this,
            16,
            getString(R.string.tv_tutorial_main_top)
        );
        tutorialsDesc.setBigIcon(R.drawable.ic_setting_picture_tutorials);
        tutorialsDesc.setThinkItemClickListener(itemClickListener);
        items.add(tutorialsDesc);
        // Runs once, after the first layout, because the listener removes itself before doing
        // anything else.
        tutorialsDesc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View viewToLay = tutorialsDesc;
                viewToLay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PushOperationItem item = null;
                // By layout time the adapter built at the end of this method has been set, so its
                // items include the toolbar row with id 15.
                List<PushOperationItem> items = adapter.items;
                if (items != null) {
                    for (PushOperationItem pushOperationItem : items) {
                        if (pushOperationItem.getId() == 15) {
                            item = pushOperationItem;
                            break;
                        }
                    }
                }

                // centers the tutorials item to the height of the toolbar item
                View lastItemInList = item;
                // Example: a toolbar row 81 px high and a tutorials row 60 px high give (81 - 60)
                // / 2 = 10 px top and bottom, since integer division drops the remainder.
                int paddingVertical = (lastItemInList.getMeasuredHeight() - viewToLay.getMeasuredHeight()) / 2;
                viewToLay.setPadding(0, paddingVertical, 0, paddingVertical);
            }
        });

        TextOperationItemView languageSetting = new TextOperationItemView(
            this,
            27,
            getString(com.elvalia.croppylib.R.string.change_language)
        );
        languageSetting.setBigIcon(R.drawable.ic_setting_language);
        SharedPreferences sVar = getSharedPreferences("main", Context.MODE_PRIVATE);
        String languageCode = sVar == null ? null : sVar.getString("language", null);
        String[] languageCodes = ChooseLanguageActivity.LANGUAGE_CODES;
        // The search starts at index 1, so index 0 never matches; when the stored code is missing
        // or not found, i ends at the array length and null is passed on instead of a code.
        int i = 1;
        while (i < languageCodes.length && !languageCodes[i].equals(languageCode)) {
            i++;
        }
        String languageName = l1_2.n(this, i < languageCodes.length ? languageCodes[i] : null);

        languageSetting.setValue(languageName);
        languageSetting.setThinkItemClickListener(itemClickListener);
        items.add(languageSetting);
        adapter = new ItemListAdapter(items);
        adapter.dividerEnabled = false;
        ((ThinkList) findViewById(R.id.tl_general)).setAdapter(adapter);
    }

    /**
     * Refreshes the upgrade entry, rebuilds the general list, then builds the other list; both
     * onCreate and onResume call it.
     */
    public final void populateOtherSettings() {
        updateProEntry();
        populateGeneralSettings();

        List<PushOperationItem> items = new ArrayList<>();
        TextOperationItemView feedback = new TextOperationItemView(
            this,
            21,
            getString(R.string.send_feedback)
        );
        feedback.setBigIcon(R.drawable.ic_setting_picture_send_feedback);
        feedback.setThinkItemClickListener(itemClickListener);
        items.add(feedback);

        TextOperationItemView privacy = new TextOperationItemView(
            this,
            22,
            getString(com.elvalia.croppylib.R.string.privacy_policy)
        );
        privacy.setBigIcon(R.drawable.ic_setting_picture_privacy_policy);
        privacy.setThinkItemClickListener(itemClickListener);
        items.add(privacy);

        TextOperationItemView share = new TextOperationItemView(this, 23, getString(R.string.share_app));
        share.setBigIcon(R.drawable.ic_setting_picture_share_app);
        share.setThinkItemClickListener(itemClickListener);
        items.add(share);

        TextOperationItemView follow = new TextOperationItemView(
            this,
            28,
            getString(R.string.share_type_instagram)
        );
        follow.setBigIcon(R.drawable.img_follow_us_instagram);
        follow.setThinkItemClickListener(itemClickListener);
        items.add(follow);

        TextOperationItemView rate = new TextOperationItemView(this, 24, getString(R.string.rate_5_stars));
        rate.setBigIcon(R.drawable.ic_setting_picture_rate_star);
        rate.setThinkItemClickListener(itemClickListener);
        items.add(rate);

        TextOperationItemView about = new TextOperationItemView(this, 25, getString(com.elvalia.croppylib.R.string.about));
        about.setBigIcon(R.drawable.ic_setting_picture_about_app);
        // The about row shows the summary from TimeFormatHelper.appInfo inserted into the
        // about_comment string.
        about.setValue(getString(R.string.about_comment, TimeFormatHelper.appInfo.summary));
        about.setThinkItemClickListener(itemClickListener);
        items.add(about);

        // The developer row appears only when both developer_door_opened and debug_enabled are
        // true in the "main" preferences; a missing key counts as false.
        boolean developerDoor = false;
        SharedPreferences sVar = getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        if (sVar != null) {
            developerDoor = sVar.getBoolean("developer_door_opened", false);
        }

        if (developerDoor) {
            boolean developerModeEnabled = false;
            SharedPreferences sp = getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sp != null) {
                developerModeEnabled = sp.getBoolean("debug_enabled", false);
            }

            if (developerModeEnabled) {
                TextOperationItemView developerMode = new TextOperationItemView(this,
                        26, getString(R.string.development_mode_title));
                developerMode.setBigIcon(R.drawable.ic_setting_picture_developer_mode);
                developerMode.setValue(getString(R.string.development_mode_tip));
                developerMode.setThinkItemClickListener(itemClickListener);
                items.add(developerMode);
            }
        }

        // This adapter is local and not kept in the field, so lookups by row id only see the
        // general list.
        ItemListAdapter adapter = new ItemListAdapter(items);
        adapter.dividerEnabled = false;
        ((ThinkList) findViewById(R.id.tl_other)).setAdapter(adapter);

        // The tutorial fetch gets a SettingsLoadCallback bound to this activity; an IOException is
        // printed and the screen stays as built.
        try {
            TutorialFetcher.fetchTutorial(new SettingsLoadCallback(this), this);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Splits the map into parallel key and value lists in the LinkedHashMap's insertion order and
     * shows the values as a single-choice dialog. It also hands the keys to FormatPickListener so
     * that a picked position maps back to its key.
     */
    public final void showOptionDialog(OptionType optionType, String title, LinkedHashMap<String, String> options, String selectedKey) {
        ArrayList<String> optionKeys = new ArrayList<>();
        ArrayList<String> optionValues = new ArrayList<>();
        int selectedItemIndex = 0;
        int count = 0;
        for (Map.Entry<String, String> entry : options.entrySet()) {
            optionKeys.add(entry.getKey());
            optionValues.add(entry.getValue());
            // Example: options jpg then png with selectedKey "PNG" give index 1; with no match
            // index 0 stays checked, and if two keys match ignoring case the later one wins.
            if (entry.getKey().equalsIgnoreCase(selectedKey)) {
                selectedItemIndex = count;
            }
            count++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title).setSingleChoiceItems(optionValues.toArray(new String[0]), selectedItemIndex,
                        new FormatPickListener(this, optionType, optionKeys))
                .create().show();
    }

    /**
     * The unlock count container is always hidden; the upgrade text and its click handler are
     * shown only for non-pro users.
     */
    public final void updateProEntry() {
        findViewById(R.id.view_unlock_vip_count_container).setVisibility(View.GONE);
        TextView tvUpdatePro = findViewById(R.id.tv_update_pro);
        boolean isPro = ProStatusChecker.getInstance(this).isProActive();
        if (!isPro) {
            tvUpdatePro.setVisibility(View.VISIBLE);
            tvUpdatePro.setOnClickListener(new CodedClickListener(this, 5));
        } else {
            tvUpdatePro.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds both lists so that changes made on other screens, such as language or pro
        // status, show when the user returns.
        populateOtherSettings();
    }

    @Override
    public final void onStart() {
        super.onStart();
        PushOperationItem displayItem = null;
        // Finds the toolbar row by id 15 in the general list and sets its on/off value from
        // ToolbarConfig.
        List<PushOperationItem> items = adapter.items;
        if (items != null) {
            for (PushOperationItem pushOperationItem : items) {
                if (pushOperationItem.getId() == 15) {
                    displayItem = pushOperationItem;
                    break;
                }
            }
        }

        TextOperationItemView toolBarItem = (TextOperationItemView) displayItem;
        toolBarItem.setValue(ToolbarConfig.isNotificationToolbarEnabled(this)
                ? getString(com.elvalia.croppylib.R.string.th_thinklist_item_toggle_on)
                : getString(com.elvalia.croppylib.R.string.th_thinklist_item_toggle_off));
    }

    @Override
    public final int getStatusBarColor() {
        // Overrides the BaseActivity status bar color with common_bg_color.
        return getResources().getColor(R.color.common_bg_color);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDirectoryPicked(Intent data, int requestCode) {
        // Only request code 1, the code showFolderPicker passes, is handled; the chosen path comes
        // back in the keyCurrentDirectory extra.
        if (requestCode == 1) {
            String pictureSaveRoute = data.getStringExtra("keyCurrentDirectory");
            SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putString("save_pic_dir_path", pictureSaveRoute);
                editor.apply();
            }
            // Rebuilds the general list so that the save route row shows the new path.
            populateGeneralSettings();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProStatus(SourceEvent event) {
        updateProEntry();
    }

    public final void showFolderPicker() {
        FolderPickerDialogFragment dialogFragment = new FolderPickerDialogFragment();
        Bundle args = new Bundle();
        // Starts the picker with no current directory; request code 1 comes back to
        // onDirectoryPicked.
        args.putString("keyCurrentDirectory", null);
        args.putInt("keyRequestCode", 1);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "FolderPickerDialogFragment");
    }

    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull ArrayList perms) {
        // Denied permissions whose rationale can still be shown are skipped. The first one that
        // cannot be shown opens a dialog leading to the app settings and returns; if none
        // qualifies, including when the list is empty, the activity finishes.
        for (String deny : (ArrayList<String>) perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, deny)) {
                continue;
            }

            // a permission is permanently denied: send the user to the app settings
            String rationale = TextUtils.isEmpty(null) ? getString(R.string.rationale_ask_again) : null;
            final String negativeTitle = TextUtils.isEmpty(null) ? getString(R.string.title_settings_dialog) : null;
            final String positiveText = TextUtils.isEmpty(null) ? getString(android.R.string.ok) : null;
            final String negativeText = TextUtils.isEmpty(null) ? getString(android.R.string.cancel) : null;
            new AppSettingsDialog.Builder(this).setRationale(rationale).setTitle(negativeTitle).setPositiveButton(positiveText)
                    .setNegativeButton(negativeText).setRequestCode(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE).build().show();
            return;
        }
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to PermissionUtils with this activity as the callback, which leads to
        // onPermissionsGranted or onPermissionsDenied.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
        // Only request 12 is acted on, and the storage permissions are checked again before the
        // folder picker opens.
        if (requestCode == 12) {
            if (PermissionUtils.hasPermissions(this, PermissionHelper.getStoragePermissions())) {
                showFolderPicker();
            }
        }
    }

}

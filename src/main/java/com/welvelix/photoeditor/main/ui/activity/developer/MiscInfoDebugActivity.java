/*
 * Developer screen that lists app and device diagnostics, most of them read from the "main"
 * SharedPreferences file, and lets a tester change several of them. populateInfoList builds the
 * rows and gives each one an integer id. Taps on a row go to itemClickListener and switch flips go
 * to toggleClickListener, and both act on that id. Some branches write a preference and rebuild
 * the list at once; others open one of the nested dialog fragments. The activity and its dialogs
 * share state only through the "main" preferences, so a value changed in a dialog shows up the
 * next time populateInfoList runs.
 */
package com.welvelix.photoeditor.main.ui.activity.developer;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.play.core.assetpacks.l1_2;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ToggleItemView;
import com.welvelix.photoeditor.common.ChannelController;
import com.welvelix.photoeditor.main.ui.activity.DispatchRunnable2;

import ui.base2.BaseActivity;
import app.global.BackgroundPrefs;
import app.global.TimeFormatHelper;
import app.ui.QualityDialogClickListener;
import app.ui.SwitchableClickListener;
import ui.thinklist.ItemListAdapter;
import ui.thinklist.KeyValueItemView;
import ui.thinklist.PushOperationItem;
import ui.thinklist.TextOperationItemView;
import app.log2.DeviceIdProvider;
import app.log2.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class MiscInfoDebugActivity extends BaseActivity {
    /**
     * Row with id 7. populateInfoList creates a new one on each call, so this field always points
     * at the row in the list built most recently. That is the row the background read of
     * advertisingId can fill.
     */
    public TextOperationItemView advertisingIdItem;
    /** Read off the main thread (DispatchRunnable2 kind 8), then shown in advertisingIdItem. */
    public String advertisingId;
    /**
     * Value that a tap on row 7 copies to the clipboard. Nothing is copied while it is null or
     * empty.
     */
    public String pushInstanceToken;

    /**
     * Handles taps on the rows that populateInfoList wires to it. Each branch matches the id given
     * to that row's constructor, so an id changed there must also be changed here. Ids that no
     * branch handles, such as 8 for the installer row, are ignored.
     */
    public final PushOperationItem.OnItemClickListener itemClickListener = new PushOperationItem.OnItemClickListener() {
        @Override
        public void onItemClick(int position, int itemId) {
            // Launch count row: opens a dialog that resets or increments launch_times and then
            // rebuilds this list itself.
            if (itemId == 1) {
                LaunchCountDialogFragment dialogFragment = new LaunchCountDialogFragment();
                dialogFragment.show(getSupportFragmentManager(), "LaunchCountDialogFragment");
            }  else if (itemId == 3) {
                // Re-runs channel setup and then rebuilds the list, so the channel rows show
                // whatever the setup produced.
                ChannelController.init(MiscInfoDebugActivity.this);
                populateInfoList();
            } else if (itemId == 2) {
                // toggle between NineApps and Global
                ChannelController.Channel currentChannel = ChannelController.getChannel(MiscInfoDebugActivity.this.getApplicationContext());
                // Flips between two channels. If the current channel is the non-Global one, the
                // new choice is Channel.Global; any other current value, Global included, switches
                // to the non-Global channel.
                ChannelController.Channel buildChannel = ChannelController.Channel.NineApps;
                if (currentChannel == ChannelController.Channel.NineApps) {
                    buildChannel = ChannelController.Channel.Global;
                }
                // The numeric id and the display name of the chosen channel are stored under
                // separate keys. The Promotion Source row reads promotion_source back once the
                // list is rebuilt.
                int channelId = buildChannel.getId();
                SharedPreferences preferences = MiscInfoDebugActivity.this.getSharedPreferences("main", MODE_PRIVATE);
                // getSharedPreferences normally returns an object, but every write on this screen
                // still checks for null and skips the write if there is no editor.
                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                if (editor != null) {
                    editor.putInt("channel_id", channelId);
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the populateInfoList call below already sees the new values.
                    editor.apply();
                }

                String promotionSource = buildChannel.getName();
                preferences = MiscInfoDebugActivity.this.getSharedPreferences("main", MODE_PRIVATE);
                editor = preferences == null ? null : preferences.edit();
                if (editor != null) {
                    editor.putString("promotion_source", promotionSource);
                    editor.apply();
                }
                populateInfoList();
            }

            else if (itemId == 11) {
               // This dialog only writes install_time and does not rebuild the list, so the
               // Install Time row keeps its old text until the next rebuild.
               InstallTimeDialogFragment dialogFragment = new InstallTimeDialogFragment();
               dialogFragment.show(getSupportFragmentManager(), "InstallTimeDialogFragment");
            } else if (itemId == 7){
                // copy token to clip board
                String instanceToken = pushInstanceToken;
                if (!TextUtils.isEmpty(instanceToken)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, instanceToken));
                    Toast.makeText(MiscInfoDebugActivity.this, "Already copied to ClipBoard.", Toast.LENGTH_SHORT).show();
                    // The token is also written to the log at warn level, but only when it is
                    // non-empty.
                    logger.warn("===>" + instanceToken, null);
                }
            } else if (itemId == 9){
                // copy token to clip board
                String token = null;
                // token is always null in this branch, so the else path below always runs.
                if (!TextUtils.isEmpty(token)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, token));
                    Toast.makeText(MiscInfoDebugActivity.this, "Already copied to ClipBoard.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MiscInfoDebugActivity.this, "PushInstanceToken is not found", Toast.LENGTH_SHORT).show();
                }
            }

            else if (itemId == 42) {
              // copy dc user id to clip board
                String dcIId = DeviceIdProvider.getId(MiscInfoDebugActivity.this);
                if (!TextUtils.isEmpty(dcIId)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, dcIId));
                    Toast.makeText(MiscInfoDebugActivity.this, "Already copied to ClipBoard.", Toast.LENGTH_SHORT).show();
                    Log.e("","DcUserIdentityId instance id: ====>"+ dcIId);
                } else {
                    Toast.makeText(MiscInfoDebugActivity.this, "DcUserIdentityId is not found", Toast.LENGTH_SHORT).show();
                }
            }

            else if (itemId == 43) {
                SharedPreferences preferences = MiscInfoDebugActivity.this.getSharedPreferences("main", MODE_PRIVATE);
                // 75 is the fallback when nothing is stored yet, and it sits inside the 50 to 100
                // range of the quality picker.
                int image_quality=75;
                if (preferences != null) {
                    image_quality=preferences.getInt("user_image_quality", 75);
                }

                ImageQualityDialogFragment dialogFragment = new ImageQualityDialogFragment();
                Bundle args = new Bundle();
                // The dialog reads "currentNumber" from its arguments in onCreateDialog. Without
                // arguments it shows its fallback dialog instead.
                args.putInt("currentNumber",image_quality);
                dialogFragment.setArguments(args);
                dialogFragment.show(getSupportFragmentManager(), "UserImageQualityDialogFragment");
            }

            else if(itemId == 44){
                SharedPreferences preferences = MiscInfoDebugActivity.this.getSharedPreferences("main", MODE_PRIVATE);
                // defaultIndex is 0, so the fallback here is 0 + 2 = 2. That is the minimum of the
                // edit quality picker, and it matches the literal 2 used when preferences exist.
                int edit_image_quality=EditImageQualityDialogFragment.defaultIndex+2;
                if (preferences != null) {
                    edit_image_quality=preferences.getInt("user_edit_image_quality", 2);
                }

                EditImageQualityDialogFragment dialogFragment = new EditImageQualityDialogFragment();
                Bundle args = new Bundle();
                args.putInt("currentNumber",edit_image_quality);
                dialogFragment.setArguments(args);
                dialogFragment.show(getSupportFragmentManager(), "UserEditImageQualityDialogFragment");
            }

            else if (itemId == 10) {
                SharedPreferences preferences = MiscInfoDebugActivity.this.getSharedPreferences("main", MODE_PRIVATE);
                // The version code is stored as an int but widened to long, because the dialog
                // reads it back with getLong("version_code"). Storing it with putInt would make
                // getLong return 0.
                long versionCode = 0;
                if (preferences != null) {
                    versionCode = preferences.getInt("fresh_install_version_code", 0);
                }

                UpdateVersionCodeDialogFragment dialogFragment = new UpdateVersionCodeDialogFragment();
                Bundle args = new Bundle();
                args.putLong("version_code", versionCode);
                dialogFragment.setArguments(args);
                // Unlike the other dialogs, this one is shown through showSafely with the host
                // activity, which the typed HostDialogFragment expects.
                dialogFragment.showSafely(MiscInfoDebugActivity.this, "UpdateVersionCodeDialogFragment");
            }
        }
    };

    /**
     * Handles the two switch rows added at the end of populateInfoList (ids 45 and 46).
     */
    public final ToggleItemView.ToggleButtonClickListener toggleClickListener = new ToggleItemView.ToggleButtonClickListener() {
        @Override
        public boolean shouldToggle(int itemId, boolean isChecked) {
            // Every flip is allowed, so onToggled always follows with the new state.
            return true;
        }

        @Override
        public void onToggled(int itemId, boolean isChecked) {
            if (itemId == 46) {
                SharedPreferences preferences = MiscInfoDebugActivity.this.getApplicationContext().getSharedPreferences("main", MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences == null ? null : preferences.edit();
                if (edit != null) {
                    // The flag is written through the application context's "main" file. That is
                    // the same file the activity reads, because preferences are per package and
                    // per name.
                    edit.putBoolean("key_debug_app_rate", isChecked);
                    edit.apply();
                }
                // The toast reads the flag back from preferences rather than echoing isChecked.
                // Because apply() has already updated memory, it shows the stored state, for
                // example true right after the switch is turned on.
                Toast.makeText(MiscInfoDebugActivity.this.getApplicationContext(), "DebugAppRate is :" + (MiscInfoDebugActivity.this.getApplicationContext().getSharedPreferences("main", MODE_PRIVATE)==null?false
                        :MiscInfoDebugActivity.this.getApplicationContext().getSharedPreferences("main", MODE_PRIVATE).getBoolean("key_debug_app_rate", false)), Toast.LENGTH_SHORT).show();
            } else if (itemId==45) {
                SharedPreferences preferences = MiscInfoDebugActivity.this.getApplicationContext().getSharedPreferences("main", MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences == null ? null : preferences.edit();
                if (edit != null) {
                    edit.putBoolean("key_edit_use_original_image", isChecked);
                    edit.apply();
                }
                Toast.makeText(MiscInfoDebugActivity.this.getApplicationContext(), "Edit Use Original Image is :" + (MiscInfoDebugActivity.this.getApplicationContext().getSharedPreferences("main", MODE_PRIVATE)==null?false
                        :MiscInfoDebugActivity.this.getApplicationContext().getSharedPreferences("main", MODE_PRIVATE).getBoolean("key_edit_use_original_image", false)), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * A single static logger shared by every instance and used for the installer name and the
     * copied token.
     */
    public static final Logger logger = new Logger(Logger.createTag(""));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getDelegate and the l1_2 call run before super.onCreate; keep this order when adding
        // setup code.
        getDelegate();
        l1_2.j();
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById, including the one for tlv_infos inside
        // populateInfoList.
        setContentView(R.layout.activity_misc_info_debug);

        // The title view and several dimensions and colours used here come from another module's R
        // class, not from this app's R.
        final TextView tvTitle = findViewById(com.elvalia.croppylib.R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.developer_mode_fun_misc));

        ((ImageView) findViewById(R.id.iv_settings_back)).setOnClickListener(v -> finish());

        populateInfoList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds the whole list from current values each time it is called: at creation, after a
     * channel change, and after a launch count edit. Rows are recreated rather than updated, so
     * any state kept on an old row is lost.
     */
    public void populateInfoList() {
        LinkedList items = new LinkedList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // A fixed timestamp is formatted with a US-locale pattern in the device's default time
        // zone, so the row shows the same instant on every run.
        String buildDate = simpleDateFormat.format(new Date(1747109084385L));
        items.add(new KeyValueItemView(this, "Build Time", buildDate));

        // When install_time is missing, the stored default of 0 formats as the epoch start in the
        // local time zone, for example 1970-01-01 00:00:00 on a device set to UTC.
        String date=simpleDateFormat.format(new Date(getSharedPreferences("main", MODE_PRIVATE)==null?0:getSharedPreferences("main", MODE_PRIVATE).getLong("install_time",0)));
        TextOperationItemView installTimeItem = new TextOperationItemView(this, 11, "Install Time");
        installTimeItem.setValue(date);
        installTimeItem.setThinkItemClickListener(itemClickListener);
        items.add(installTimeItem);

        // Build Type comes from the FLAG_DEBUGGABLE bit of the installed app, not from any build
        // constant.
        String buildType = (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "Debug" : "Release";
        items.add(new KeyValueItemView(this, "Build Type", buildType));

        String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        items.add(new KeyValueItemView(this, "Android Id", androidId));

        TextOperationItemView launchCountItem = new TextOperationItemView(this, 1, "Launch Count");
        // The count is turned into text by appending "" to the stored int, so 3 is shown as "3".
        launchCountItem.setValue(getSharedPreferences("main", MODE_PRIVATE)==null?"0":getSharedPreferences("main", MODE_PRIVATE).getInt("launch_times",0)+"");
        launchCountItem.setThinkItemClickListener(itemClickListener);
        items.add(launchCountItem);

        TextOperationItemView freshInstallVersionCodeItem = new TextOperationItemView(this, 10, "Fresh Install Version Code");
        freshInstallVersionCodeItem.setValue(String.valueOf(getSharedPreferences("main", MODE_PRIVATE)==null?0:getSharedPreferences("main", MODE_PRIVATE).getInt("fresh_install_version_code",0)));
        freshInstallVersionCodeItem.setThinkItemClickListener(itemClickListener);
        items.add(freshInstallVersionCodeItem);

        TextOperationItemView channelItem = new TextOperationItemView(this, 2, "Initial Channel");
        channelItem.setValue(ChannelController.getChannel(this).getName());
        channelItem.setThinkItemClickListener(itemClickListener);
        items.add(channelItem);

        TextOperationItemView buildChannelItem = new TextOperationItemView(this, 3, "Build Channel");
        // This row always shows the channel looked up by the name "global", whatever is stored in
        // preferences.
        buildChannelItem.setValue(ChannelController.Channel.valueOfName("global").getName());
        buildChannelItem.setThinkItemClickListener(itemClickListener);
        items.add(buildChannelItem);

        advertisingIdItem = new TextOperationItemView(this, 7, "Google Advertising Id");
        advertisingIdItem.setThinkItemClickListener(itemClickListener);
        items.add(advertisingIdItem);

        // The advertising id read is started only after advertisingIdItem exists, so its result
        // has a row to fill. Every rebuild starts another read.
        AsyncTask.execute(new DispatchRunnable2(this, 8));

        TextOperationItemView installerInfoItem = new TextOperationItemView(this, 8, "BatteryDrainApp Installer");
        // The installer name is null when no installer is recorded, for example for an app
        // installed by sideloading. In that case the row shows "unknown".
        String installPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        logger.info("app installer: " + installPackageName);
        installerInfoItem.setValue(installPackageName == null ? "unknown" : installPackageName);
        installerInfoItem.setThinkItemClickListener(itemClickListener);
        items.add(installerInfoItem);

        TextOperationItemView promotionSupportedItem = new TextOperationItemView(this, 41, "Promotion Source");
        // No click listener is set, so this row is display only, and it is blank until
        // promotion_source has been written.
        promotionSupportedItem.setValue(getSharedPreferences("main", MODE_PRIVATE)==null?null:getSharedPreferences("main", MODE_PRIVATE).getString("promotion_source",null));
        items.add(promotionSupportedItem);

        PushOperationItem dcUserIId = new TextOperationItemView(this, 42, "DC User Identify Id（Tap to Copy)");
        // This id is shown as the row's comment rather than its value. A tap copies a freshly read
        // copy of it.
        dcUserIId.setComment(DeviceIdProvider.getId(this));
        dcUserIId.setThinkItemClickListener(itemClickListener);
        items.add(dcUserIId);

        int image_quality=75;

        TextOperationItemView sharedImageQualityItem = new TextOperationItemView(this, 43, "Image Quality");
        sharedImageQualityItem.setValue(String.valueOf(getSharedPreferences("main", MODE_PRIVATE)==null?image_quality:getSharedPreferences("main", MODE_PRIVATE).getInt("user_image_quality",image_quality)));
        sharedImageQualityItem.setThinkItemClickListener(itemClickListener);
        items.add(sharedImageQualityItem);

        TextOperationItemView editImageQualityItem = new TextOperationItemView(this, 44, "Edit Image Quality");
        // With no stored value this shows 2 (defaultIndex 0 + 2), the same fallback that branch 44
        // passes to the dialog.
        editImageQualityItem.setValue(String.valueOf(getSharedPreferences("main", MODE_PRIVATE)==null?EditImageQualityDialogFragment.defaultIndex+2:getSharedPreferences("main", MODE_PRIVATE).getInt("user_edit_image_quality",EditImageQualityDialogFragment.defaultIndex+2)));
        editImageQualityItem.setThinkItemClickListener(itemClickListener);
        items.add(editImageQualityItem);

        ThinkList infoList = findViewById(R.id.tlv_infos);
        // This first adapter is given the list before the two switch rows are added.
        infoList.setAdapter(new ItemListAdapter(items));

        infoList = findViewById(R.id.tlv_infos);

        // The second adapter wraps the same items list. The switches appended below are therefore
        // part of what this adapter shows once it replaces the first one.
        ItemListAdapter adapter = new ItemListAdapter(items);
        ToggleItemView rateToggle2 = new ToggleItemView(this, 45, "Edit Use Original Image", getSharedPreferences("main", MODE_PRIVATE)==null?false
                : getSharedPreferences("main", MODE_PRIVATE).getBoolean("key_edit_use_original_image", false));

        rateToggle2.setToggleButtonClickListener(toggleClickListener);
        items.add(rateToggle2);

        ToggleItemView rateToggle = new ToggleItemView(this, 46, "Turn on/off - app rate - restrictions", getSharedPreferences("main", MODE_PRIVATE)==null?false
                :getSharedPreferences("main", MODE_PRIVATE).getBoolean("key_debug_app_rate", false));
        rateToggle.setToggleButtonClickListener(toggleClickListener);
        items.add(rateToggle);
        infoList.setAdapter(adapter);

    }

    /**
     * Offers two fixed install times. which is the index into items: 0 for the first entry, 1 for
     * the second.
     */
    public static class InstallTimeDialogFragment extends ThinkDialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ArrayList<ListItem> items = new ArrayList<>();
            items.add(new ListItem("Reset to Show Ads"));
            items.add(new ListItem("Set to Current"));

            Builder builder = new Builder(getActivity());
            builder.title = "Change Install Time";
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        // getActivity() is used without a null check, so a click after the
                        // fragment has been detached would fail here.
                        Context context = getActivity();
                        long longTime = 946684800000L; // "2000-01-01"
                        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences == null ? null : preferences.edit();
                        if (edit != null) {
                            edit.putLong("install_time", longTime);
                            edit.apply();
                        }
                    } else if (which == 1) {
                        Context context = getActivity();
                        // Marks the app as installed right now. The Install Time row shows the
                        // change only after the list is rebuilt.
                        long longTime = System.currentTimeMillis();
                        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences == null ? null : preferences.edit();
                        if (edit != null) {
                            edit.putLong("install_time", longTime);
                            edit.apply();
                        }
                    }
                }
            };
            builder.items = items;
            builder.itemClickListener = listener;
            return builder.create();
        }
    }

    /**
     * Edits fresh_install_version_code through a numeric text field prefilled with the value
     * passed in the arguments.
     */
    public static class UpdateVersionCodeDialogFragment extends ThinkDialogFragment.HostDialogFragment<MiscInfoDebugActivity> {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // getLong needs the value to have been stored with putLong, as branch 10 does;
            // otherwise it returns 0.
            long currentVersionCode = getArguments().getLong("version_code");

            // EditText
            MaterialEditText metExpression = new MaterialEditText(getActivity());
            metExpression.setMetTextColor(ContextCompat.getColor(getActivity(), com.elvalia.croppylib.R.color.th_dialog_content_text));
            metExpression.setFloatingLabel(2);
            metExpression.setHint("Version Code");
            metExpression.setText(String.valueOf(currentVersionCode));
            metExpression.setFloatingLabelText(null);
            metExpression.setSingleLine(true);
            LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lineLp.setMargins(getResources().getDimensionPixelSize(com.elvalia.croppylib.R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(com.elvalia.croppylib.R.dimen.th_dialog_content_padding_vertical),
                    getResources().getDimensionPixelSize(com.elvalia.croppylib.R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(com.elvalia.croppylib.R.dimen.th_dialog_content_padding_vertical));
            metExpression.setLayoutParams(lineLp);
            // TYPE_CLASS_NUMBER limits the keyboard to digits, but the text can still be empty
            // when the dialog is confirmed.
            metExpression.setInputType(InputType.TYPE_CLASS_NUMBER);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.title = "Update Version Code";
            builder.customView = metExpression;

            // No click listener is given to the OK button here. The show listener attached below
            // receives both the dialog and the edit text.
            builder.setPositiveButton(com.ironsource.sdk.mediation.R.string.ok, null);
            final AlertDialog materialDialog = builder.create();
            materialDialog.setOnShowListener(new UpdateVersionCodeShowListener(this, materialDialog, metExpression));
            return materialDialog;
        }
    }

    /**
     * Changes launch_times in place and then asks the host activity to rebuild its list. This cast
     * assumes the dialog is always shown from MiscInfoDebugActivity.
     */
    public static class LaunchCountDialogFragment extends ThinkDialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ArrayList<ListItem> items = new ArrayList<>();
            items.add(new ListItem("Reset to 0"));
            items.add(new ListItem("Increase"));

            Builder builder = new Builder(getActivity());
            builder.title = "Launch Count";
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        SharedPreferences preferences = getActivity().getSharedPreferences("main", MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences == null ? null : preferences.edit();
                        if (edit != null) {
                            edit.putInt("launch_times", 0);
                            edit.apply();
                        }
                        ((MiscInfoDebugActivity) getActivity()).populateInfoList();
                    } else if (which == 1) {

                        Context context = getActivity();
                        // The new count is one more than BackgroundPrefs reports. For example, a
                        // reported 4 is stored as 5 under launch_times.
                        int currentCount = BackgroundPrefs.getLaunchTimes(getActivity()) + 1;
                        SharedPreferences preferences = context.getSharedPreferences("main", MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences == null ? null : preferences.edit();
                        if (edit != null) {
                            edit.putInt("launch_times", currentCount);
                            edit.apply();
                        }
                        ((MiscInfoDebugActivity) getActivity()).populateInfoList();
                    }
                }
            };
            builder.items = items;
            builder.itemClickListener = listener;
            return builder.create();
        }
    }
    /**
     * Lets the user pick a shared image quality from 50 to 100 with a number picker.
     */
    public static class ImageQualityDialogFragment extends ThinkDialogFragment {
        public static final int defaultIndex=0;
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // If the fragment is detached or was created without arguments, a fallback dialog is
            // returned instead of the picker.
            if (getActivity() == null || getArguments() == null) {
                return createFallbackDialog();
            }

            FrameLayout numberPickerContainer = new FrameLayout(getActivity());
            NumberPicker numberPicker = new NumberPicker(getActivity());
            numberPicker.setMaxValue(100);
            numberPicker.setMinValue(50);
            // With wrapping turned off, NumberPicker.setValue clamps a value outside 50 to 100 to
            // the nearest end, so a stored 40 opens at 50.
            numberPicker.setWrapSelectorWheel(false);
            numberPicker.setValue(getArguments().getInt("currentNumber"));
            FrameLayout.LayoutParams npLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            npLp.gravity = Gravity.CENTER_HORIZONTAL;
            numberPicker.setLayoutParams(npLp);
            numberPickerContainer.addView(numberPicker);


            Builder builder = new Builder(getActivity());
            builder.title = "Setting Image Quality";
            builder.customView = numberPickerContainer;

            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);
            // The picker itself is handed to the Save listener together with this fragment and the
            // constant 1; Cancel has no listener and just closes the dialog.
            builder.setPositiveButton(com.elvalia.croppylib.R.string.save,
                    new QualityDialogClickListener(ImageQualityDialogFragment.this,numberPicker,1));

            return builder.create();
        }

    }
    /**
     * Same layout as the image quality dialog, but the picker covers only 2 to 5.
     */
    public static class EditImageQualityDialogFragment extends ThinkDialogFragment {
        /**
         * The activity adds 2 to this value to get the fallback for user_edit_image_quality: 0 + 2
         * = 2, the picker's minimum.
         */
        public static final int defaultIndex=0;
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (getActivity() == null || getArguments() == null) {
                return createFallbackDialog();
            }

            FrameLayout numberPickerContainer = new FrameLayout(getActivity());
            NumberPicker numberPicker = new NumberPicker(getActivity());
            numberPicker.setMaxValue(5);
            numberPicker.setMinValue(2);
            numberPicker.setWrapSelectorWheel(false);
            // A stored value outside 2 to 5 is clamped to the nearest end, because wrapping is
            // turned off.
            numberPicker.setValue(getArguments().getInt("currentNumber"));
            FrameLayout.LayoutParams npLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            npLp.gravity = Gravity.CENTER_HORIZONTAL;
            numberPicker.setLayoutParams(npLp);
            numberPickerContainer.addView(numberPicker);


            Builder builder = new Builder(getActivity());
            builder.title = "Setting Edit Image Quality";
            builder.customView = numberPickerContainer;

            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);
            // Save goes through a different listener type than the image quality dialog. It
            // receives the constant 1, this fragment and the picker.
            builder.setPositiveButton(com.elvalia.croppylib.R.string.save,
                    new SwitchableClickListener(1, EditImageQualityDialogFragment.this, numberPicker));

            return builder.create();
        }
    }

}

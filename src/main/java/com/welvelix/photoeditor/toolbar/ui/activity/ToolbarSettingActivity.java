/*
 * Settings screen for the notification toolbar: an on/off switch and a list of three style
 * options. Turning the switch on stores the enabled flag and starts the toolbar service. Turning
 * it off opens TurnOffConfirmDialog, whose onDismiss resets the switch to the stored flag. The
 * checked style comes from "notification_toolbar_style" in the "toolbar" preferences. When
 * shouldCheckBind is set, onStart binds the toolbar again if permission is granted.
 * PermissionGrantDialog shows a custom layout sized to 90% of the screen width.
 */
package com.welvelix.photoeditor.toolbar.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.toolbar3.ToolbarManager;
import com.google.android.play.core.assetpacks.l1_2;
import com.suke.widget.SwitchButton;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.NotificationBindClickListener;

import app.dialog3.ClickDispatcher2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.global.AppComponents;

import app.listener.ClickDispatcher;

import app.blur.DeveloperDoorLongClickListener;

import stylebar.StyleAdapter;

import ui.menu.StyleItem;

import app.toolbar3.ToolbarConfig;

import ui.base2.BaseActivity;

import androidx.core.content.ContextCompat;

import notification.NotificationHelper;

public class ToolbarSettingActivity extends BaseActivity {

    public StyleAdapter mAdapter;
    /**
     * Raw list of StyleItem objects, shared with the adapter, which receives this same reference.
     */
    public ArrayList styleOptions;
    public SwitchButton btnSwitch;
    public TextView tvCover;
    /**
     * Holds the stored toolbar-enabled flag, not a permission result; the switch listener sets it
     * true when the toolbar is turned on.
     */
    public boolean hasPermission;
    /**
     * Cleared in onStart before the permission check, so each time it is set the bind attempt runs
     * at most once.
     */
    public boolean shouldCheckBind = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_setting);
        l1_2.j();
        AppCompatTextView titleBar = (AppCompatTextView) findViewById(R.id.tv_title_bar);
        titleBar.setOnClickListener(new ClickDispatcher(this, 29));
        tvCover = (TextView) findViewById(R.id.tv_cover);
        tvCover.setOnClickListener(new ActionClickListener(this, 28));
        // Read the stored state once; both the switch and the tv_cover visibility start from it.
        hasPermission = ToolbarConfig.isNotificationToolbarEnabled(ToolbarSettingActivity.this);
        btnSwitch = findViewById(R.id.btn_switch);
        btnSwitch.setChecked(hasPermission);
        // tv_cover is visible only while the toolbar is enabled.
        if (!hasPermission) {
            tvCover.setVisibility(View.GONE);
        }
        // On: the toolbar is turned on and its service started; off: the user confirms first.
        btnSwitch.setOnCheckedChangeListener((SwitchButton.OnCheckedChangeListener) (view, isChecked) -> {
            if (isChecked) {
                ToolbarConfig.toolbarConfig.putBoolean(this, "notification_toolbar_enabled", true);
                tvCover.setVisibility(View.VISIBLE);
                hasPermission = true;
                // The service starts only after the flag is stored.
                ToolbarManager.getInstance(this).startToolbarService();
            } else {
                // The off path stores nothing here; the dialog acts on the choice, and its
                // onDismiss puts the switch back to whatever is stored.
                TurnOffConfirmDialog dialog = new TurnOffConfirmDialog();
                Bundle args = new Bundle();
                // Passes the current permission state so the dialog can choose its message and
                // buttons.
                args.putBoolean("has_granted_permission", AppComponents.isPermissionGranted(this));
                dialog.setArguments(args);
                dialog.showSafely(this, "TurnOffConfirmDialog");
            }
        });
        styleOptions = new ArrayList<>();
        // The second values 1, 2 and 3 are the positions compared with the stored style below.
        styleOptions.add(new StyleItem(getString(R.string.follow_system), 1, true));
        styleOptions.add(new StyleItem(getString(R.string.white), 2, false));
        styleOptions.add(new StyleItem(getString(R.string.black), 3, false));
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rv_style);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new StyleAdapter(styleOptions);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.listener = new ActivityCallbackHub(this);
        SharedPreferences sp = getSharedPreferences("toolbar", MODE_PRIVATE);
        // Defaults to 1 when preferences or the key are missing. Each item's checked flag becomes
        // position == option, so a stored 3 checks only the third item and clears the default flag
        // set on the first.
        int option = sp == null ? 1 : sp.getInt("notification_toolbar_style", 1);
        for (int i = 0; i < styleOptions.size(); i++) {
            ((StyleItem) styleOptions.get(i)).checked = ((StyleItem) styleOptions.get(i)).position == option;
        }
        // Refreshes every row, because the checked flags changed after the adapter was created.
        mAdapter.notifyItemRangeChanged(0, styleOptions.size());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (shouldCheckBind) {
            shouldCheckBind = false;
            if (AppComponents.isPermissionGranted(this)) {
                NotificationHelper.getInstance(this).tryBindToolbarAndUpdate(this);
            }
        }
    }

    /**
     * Confirms turning the toolbar off. The has_granted_permission argument selects the message
     * and the buttons, and every dismissal resyncs the host's switch.
     */
    public static class TurnOffConfirmDialog extends ThinkDialogFragment.HostDialogFragment<ToolbarSettingActivity> {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle bundle = getArguments();
            boolean hasPermission = bundle.getBoolean("has_granted_permission");
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(hasPermission ? R.string.dialog_title_confirm_turn_off : R.string.dialog_title_confirm_turn_off);
            // Without permission, the message asks for permission a second time; both versions
            // insert the app name.
            builder.message = hasPermission ? getString(R.string.dialog_msg_confirm_turn_off_notification, getString(R.string.app_name)) :
                    getString(R.string.dialog_msg_confirm_turn_off_notification_ask_permission_twice, getString(R.string.app_name));
            // With permission, the positive button has no listener, so it only dismisses; without
            // permission, it gets NotificationBindClickListener.
            builder.setPositiveButton(hasPermission ? R.string.still_use : R.string.btn_grant_turn_off, hasPermission ? null : new NotificationBindClickListener(this, 1));
            // The negative button is added only below API 26 or when the permission is granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || AppComponents.isPermissionGranted(getContext())) {
                builder.setNegativeButton(hasPermission ? R.string.turn_off : R.string.btn_just_turn_off, new com.facebook.login.DialogClickDispatcher(this, 3));
            }
            return builder.create();
        }

        @Override
        public void onStart() {
            super.onStart();
            Context context = getContext();
            if (context != null) {
                // The button is reached only once the dialog is showing, so it is recolored here
                // rather than in onCreateDialog; the cast expects the builder to produce an
                // AppCompat AlertDialog.
                @ColorInt int negativeColor = ContextCompat.getColor(context, R.color.th_text_gray);
                Dialog dialog = getDialog();
                Objects.requireNonNull(dialog);
                ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeColor);
            }
        }

        /** Grant and Keep using leave the toolbar on: the switch shows the stored state again. */
        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            ToolbarSettingActivity activity = (ToolbarSettingActivity) getActivity();
            // Runs on every dismissal, so the switch is turned back on unless a button handler has
            // already cleared the stored flag.
            activity.btnSwitch.setChecked(ToolbarConfig.isNotificationToolbarEnabled(activity));
        }
    }

    /**
     * Dialog built from a custom layout with turn-off and grant buttons; onStart only resizes its
     * window.
     */
    public static class PermissionGrantDialog extends ThinkDialogFragment.HostDialogFragment<ToolbarSettingActivity> {


        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_suggest_grant_permission_toolbar, container);
            AppCompatTextView mTurnOff = (AppCompatTextView) view.findViewById(R.id.tv_turn_off);
            AppCompatTextView mGrant = (AppCompatTextView) view.findViewById(R.id.tv_grant);
            mTurnOff.setOnClickListener(new DeveloperDoorLongClickListener(this, 15));
            mGrant.setOnClickListener(new ClickDispatcher2(this, 20));
            return view;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Returns early once detached from the activity, before the window is touched.
            if (getActivity() == null) {
                return;
            }

            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog);
            Window window = dialog.getWindow();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The width is 90% of the screen's pixels, so 1080 px gives 972; the height keeps the
            // window's current value.
            window.setLayout((int) (dm.widthPixels * 0.9f), window.getAttributes().height);
        }
    }
}

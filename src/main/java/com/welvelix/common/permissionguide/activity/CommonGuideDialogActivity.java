/*
 * Shows a permission guide as a bottom-sheet style activity whose text and illustration depend
 * either on an integer guide type or on a message the caller supplies. The two static launchers
 * build an intent carrying the type or the message, always with a layout id of -1, and start the
 * activity half a second later on the main thread. onCreate reads those extras back through the
 * keys in ExtraKeys, picks a message (and for some types a fallback illustration) and hands both
 * to the dialog view. Back presses are swallowed, and finish drops the exit animation.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.i1_2;

import com.welvelix.common.permissionguide.view.CommonGuideBottomDialogView;

import app.permission.IdProvider;
import app.permission.PermissionManager;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class CommonGuideDialogActivity extends AppCompatActivity {

    /**
     * Queues the guide for a numeric type, which is matched against the switch in onCreate; an
     * unmatched value such as 5 gives an empty message rather than an error.
     */
    public static void showGuideByType(int sayWhat, Context context) {
        Intent intent = new Intent(context, CommonGuideDialogActivity.class);
        // Starting an activity from a non-Activity context, such as an application or service
        // context, needs FLAG_ACTIVITY_NEW_TASK or the platform rejects the start; an Activity
        // context joins its own task instead.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(ExtraKeys.SAY_WHAT, sayWhat);
        // Written explicitly so onCreate passes -1 to inflateGuideView for every launch made
        // through this class.
        intent.putExtra(ExtraKeys.LAYOUT_RES_ID, -1);
        // The start runs 500 ms later on the main looper, whatever thread calls this method; the
        // lambda captures context, so that context stays referenced until the post fires.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> context.startActivity(intent), 500);
    }

    /**
     * Same launch path as showGuideByType but with free text; no SayWhat extra is written, so
     * onCreate reads the -1 default and takes the message branch.
     */
    public static void showGuideWithMessage(Context context, String message) {
        Intent intent = new Intent(context, CommonGuideDialogActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(ExtraKeys.MESSAGE, message);
        intent.putExtra(ExtraKeys.LAYOUT_RES_ID, -1);
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> context.startActivity(intent), 500);
    }

    @Override
    public final void finish() {
        // Passing 0, 0 right after super.finish suppresses the exit animation for this close.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the fade-in applies to this activity's entry; the 0
        // means no animation for the activity being covered.
        overridePendingTransition(R.anim.guide_dialog_fade_in, 0);
        setContentView(R.layout.activity_common_guide_dialog);
        CommonGuideBottomDialogView vCommonGuideBottomDialog = findViewById(R.id.v_common_guide_bottom_dialog);
        // Wired before either branch runs, so the primary button has its handler whichever content
        // is shown.
        vCommonGuideBottomDialog.setOnPrimaryButtonClicked(new i1_2(this, 29));
        // -1 is the absent default for both extras; any negative type, not only -1, sends control
        // to the message branch.
        int sayWhat = getIntent().getIntExtra(ExtraKeys.SAY_WHAT, -1);
        int layoutResID = getIntent().getIntExtra(ExtraKeys.LAYOUT_RES_ID, -1);
        if (sayWhat < 0) {
            String extraMessage = getIntent().getStringExtra(ExtraKeys.MESSAGE);
            // TextUtils.isEmpty is true for both null and an empty string, so either one closes
            // the activity without showing anything.
            if (TextUtils.isEmpty(extraMessage)) {
                // 没有传递类型，也没有传递MESSAGE,怎么可能?
                finish();
            } else {
                // The text is shown exactly as passed, with no formatting, beside whatever view
                // inflateGuideView returns for the passed layout id.
                vCommonGuideBottomDialog.showGuideContent(vCommonGuideBottomDialog.inflateGuideView(layoutResID), extraMessage);
            }
        } else {

            // The identifier from the permission manager's provider fills the placeholder of most
            // messages below.
            IdProvider idProvider = PermissionManager.getInstance().getProvider();
            String appName = idProvider.getIdentifier();
            // Inflated before the switch so every case can keep it; the cases that test for null
            // add their own default layout only when this returned none.
            View guideView = vCommonGuideBottomDialog.inflateGuideView(layoutResID);
            String guideMessage;
            // Picks the guide text (and, for some types, a default illustration) for the requested guide type
            switch (sayWhat) {
                case 0: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.th_dialog_msg_bind_notification, appName);
                    break;
                }
                // Five types share one text and illustration: showGuideByType(16, ctx) gives the
                // find-and-enable message with the app name and, if no view was inflated,
                // view_find_app_and_enable_guide.
                case 1:
                case 3:
                case 16:
                case 18:
                case 129: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_find_and_enable, appName);
                    if (guideView == null) {
                        guideView = LayoutInflater.from(vCommonGuideBottomDialog.getContext()).inflate(R.layout.view_find_app_and_enable_guide, null);
                    }
                    break;
                }
                case 2: {
                    // The inner call resolves the autostart label first, and its result fills the
                    // placeholder of the outer message.
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_how_to_enable_auto_start,
                            vCommonGuideBottomDialog.getFormattedString(R.string.autostart));
                    break;
                }
                case 4: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_single_option_enable);
                    break;
                }
                case 17: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_find_and_disable, appName);
                    break;
                }
                case 19: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_huawei_how_to_enable_camera);
                    break;
                }
                case 20: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_huawei_how_to_allow_background_running_and_auto_start, appName);
                    break;
                }
                case 21: {
                    // Type 21 produces exactly the same text as type 20.
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_huawei_how_to_allow_background_running_and_auto_start, appName);
                    break;
                }
                case 32: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_miui_how_to_allow_float_window);
                    break;
                }
                case 33: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_miui_how_to_allow_float_window_on_lock_screen);
                    break;
                }
                case 34: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_miui_how_to_allow_enable_permission,
                            vCommonGuideBottomDialog.getFormattedString(R.string.permission_item_background_start));
                    break;
                }
                case 35: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_miui_how_to_allow_enable_permission,
                            vCommonGuideBottomDialog.getFormattedString(R.string.create_shortcut));
                    break;
                }
                case 36: {
                    // Unlike types 1, 3, 16, 18 and 129, this reuses the find-and-enable text with
                    // the floating notification label in place of the app name and adds no default
                    // illustration.
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_find_and_enable, vCommonGuideBottomDialog.getFormattedString(R.string.floating_notification));
                    break;
                }
                case 37: {
                    // Fills two placeholders in order: the power strategy label, then the no-limit
                    // label.
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_tap_and_tap, vCommonGuideBottomDialog.getFormattedString(R.string.power_strategy), vCommonGuideBottomDialog.getFormattedString(R.string.no_limit));
                    break;
                }
                case 38: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_miui_how_to_allow_enable_permission,
                            vCommonGuideBottomDialog.getFormattedString(R.string.permission_item_notification_in_lock));
                    break;
                }
                case 39: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_miui_how_to_ignore_battery_optimization);
                    if (guideView == null) {
                        // Like the shared find-and-enable cases, this fallback is used only when
                        // no guide view was inflated.
                        guideView = LayoutInflater.from(vCommonGuideBottomDialog.getContext()).inflate(R.layout.view_miui_ignore_battery_guide, null);
                    }
                    break;
                }
                case 48: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_oppo_how_to_allow_float_window, appName);
                    break;
                }
                case 49: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_oppo_how_to_enable_auto_start, appName);
                    break;
                }
                case 50: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_oppo_how_to_enable_call, appName);
                    break;
                }
                case 64: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_vivo_how_to_allow_float_window, appName);
                    break;
                }
                case 65: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_vivo_how_to_enable_auto_start, appName);
                    break;
                }
                case 66: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_vivo_how_to_allow_float_window_on_lock_screen, appName);
                    break;
                }
                case 80: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_samsung_s8_how_to_enable_background_running, appName);
                    break;
                }
                case 81: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_samsung_other_how_to_enable_background_running, appName);
                    break;
                }
                case 128: {
                    guideMessage = vCommonGuideBottomDialog.getFormattedString(R.string.dialog_msg_oneplus_how_to_allow_background_running, appName);
                    break;
                }
                default: {
                    // Any type not listed, for instance 5 or 130, shows guideView, possibly null,
                    // with an empty message.
                    guideMessage = "";
                    break;
                }
            }
            // guideView can still be null here for types without a fallback layout; how that is
            // handled is up to showGuideContent.
            vCommonGuideBottomDialog.showGuideContent(guideView, guideMessage);
        }
        // Registered last, even on the path that already called finish; BackPressCallback has an
        // empty handler, so while enabled it makes the back key do nothing in this activity.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
    }

    /**
     * Extra names shared by the launchers and onCreate, so writes and reads must use the same
     * constant. The enclosing class may read these private fields because Java opens a nested
     * class's private members to its outer class.
     */
    protected static class ExtraKeys {
        private static final String SAY_WHAT = "SayWhat";
        private static final String LAYOUT_RES_ID = "LayoutResId";
        private static final String MESSAGE = "Message";
    }
}

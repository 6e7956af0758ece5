/*
 * Offers four share targets and records a share reward once the user has left for a share app and
 * come back. Each icon tap stores the target name and tracks a click event; for Instagram,
 * Facebook and WhatsApp, the code checks first for a launch intent and shows a toast when there is
 * none. Starting a package-bound share sets shared, onStop sets stopped, and onResume acts only
 * when both are true: it stores the reward flag, shows an ErrorDialogFragment and dismisses this
 * dialog. The OK button's click goes to an ActionClickListener built with this fragment.
 */
package app.dialog3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import tracking.EventTracker;
import app.queue.ShareIntentBuilder;
import app.global.AppInfo;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 指定App进行分享的弹窗，onResume中根据分享状态记录分享奖励
 * <p>
 */
public class ShareAppDialogFragment extends ThinkDialogFragment.HostDialogFragment<EditToolBarActivity> implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;

    /**
     * shared is set once a share activity has been started, and stopped once this fragment has
     * stopped, such as when the share app covers the host activity; onResume needs both before
     * granting the reward.
     */
    public boolean shared = false;
    public boolean stopped = false;

    /**
     * Name of the last chosen target, passed as the parameter of both tracked events.
     */
    public String shareTarget = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_start_share_app, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView tvOkButton = view.findViewById(R.id.tv_ok_button);
        tvOkButton.setOnClickListener(new ActionClickListener(this, 8));

        AppCompatImageView ivIns = view.findViewById(R.id.iv_ins);
        // All four share icons route to onClick below, which tells them apart by view id.
        ivIns.setOnClickListener(this);
        AppCompatImageView ivFacebook = view.findViewById(R.id.iv_facebook);
        ivFacebook.setOnClickListener(this);
        AppCompatImageView ivTwitter = view.findViewById(R.id.iv_twitter);
        ivTwitter.setOnClickListener(this);
        AppCompatImageView ivWhatsApp = view.findViewById(R.id.iv_whatsapp);
        ivWhatsApp.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        if (viewId == R.id.iv_ins) {
            shareTarget = "Instagram";

            EventTracker.getInstance().trackEvent("CLK_SelectShare4Reward",
                    EventTracker.ParamsBuilder.of(shareTarget));

            Activity activity = getActivity();
            if (activity != null) {
                PackageManager packageManager = activity.getPackageManager();
                // A null launch intent is taken to mean the app is missing, and the toast branch
                // runs instead of any share.
                Intent launchIntent = packageManager.getLaunchIntentForPackage("com.instagram.android");
                if (launchIntent != null) {

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.new_msg_app_share, AppInfo.getShareUrl()));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setPackage("com.instagram.android");
                    // If no activity accepts the package-bound intent, the plain text share runs;
                    // shared stays false on that route, so it earns no reward.
                    if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                        startActivity(shareIntent);
                        // 分享成功埋点
                        EventTracker.getInstance().trackEvent("PGV_ShareSuccess", EventTracker.ParamsBuilder.of(shareTarget));
                        // The success event and flag are set as soon as startActivity returns, so
                        // they record that the share screen was launched.
                        shared = true;
                    } else {
                        shareText();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.toast_instagram_not_install), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (viewId == R.id.iv_facebook) {
            shareTarget = "Facebook";
            EventTracker.getInstance().trackEvent("CLK_SelectShare4Reward",
                    EventTracker.ParamsBuilder.of(shareTarget));

            Activity activity = getActivity();
            if (activity != null) {
                PackageManager packageManager = activity.getPackageManager();
                // Same install check, resolve check and fallback as the Instagram branch, bound to
                // the Facebook package.
                Intent launchIntent = packageManager.getLaunchIntentForPackage("com.facebook.katana");
                if (launchIntent != null) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.new_msg_app_share, AppInfo.getShareUrl()));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setPackage("com.facebook.katana");
                    if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                        startActivity(shareIntent);
                        // 分享成功埋点
                        EventTracker.getInstance().trackEvent("PGV_ShareSuccess", EventTracker.ParamsBuilder.of(shareTarget));
                        shared = true;
                    } else {
                        shareText();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.toast_facebook_not_install), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (viewId == R.id.iv_twitter) {
            shareTarget = "Twitter";
            EventTracker.getInstance().trackEvent("CLK_SelectShare4Reward",
                    EventTracker.ParamsBuilder.of(shareTarget));

            FragmentActivity activity = getActivity();
            if (activity != null) {
                // No install check is done for Twitter: the builder's intent is started directly,
                // so shared is set whenever an activity is present.
                ShareIntentBuilder builder = new ShareIntentBuilder(activity);
                String text = getString(R.string.new_msg_app_share, AppInfo.getShareUrl());
                if (text == null) {
                    throw new IllegalArgumentException("text must not be null.");
                }
                if (builder.text != null) {
                    throw new IllegalStateException("text already set.");
                }
                builder.text = text;
                activity.startActivity(builder.build());
                // 分享成功埋点
                EventTracker.getInstance().trackEvent("PGV_ShareSuccess", EventTracker.ParamsBuilder.of(shareTarget));
                shared = true;
            }
        } else if (viewId == R.id.iv_whatsapp) {
            shareTarget = "WhatsApp";
            EventTracker.getInstance().trackEvent("CLK_SelectShare4Reward",
                    EventTracker.ParamsBuilder.of(shareTarget));

            Activity activity = getActivity();
            if (activity != null) {
                PackageManager packageManager = activity.getPackageManager();
                Intent launchIntent = packageManager.getLaunchIntentForPackage("com.whatsapp");
                if (launchIntent != null) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // Unlike the Instagram and Facebook branches, this one has no resolveActivity
                    // check and no text-share fallback; startActivity is called as soon as the
                    // launch intent exists.
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.new_msg_app_share, AppInfo.getShareUrl()));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                    // 分享成功埋点
                    EventTracker.getInstance().trackEvent("PGV_ShareSuccess", EventTracker.ParamsBuilder.of(shareTarget));
                    shared = true;
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.toast_whatsapp_not_install), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Sends the share text with ACTION_SEND and no target package, leaving the choice of receiver
     * to the system; it neither tracks an event nor sets shared.
     */
    public void shareText() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.new_msg_app_share, AppInfo.getShareUrl()));
        startActivity(shareIntent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CutDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Activity activity = getActivity();
        if (dialog != null && activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            dialog.getWindow()
                    .setLayout((int) (displayMetrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow()
                    .setBackgroundDrawableResource(com.elvalia.croppylib.R.color.transparent);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Guards the getContext() and fragment-manager calls below.
        if (getActivity() == null) {
            return;
        }
        // shared alone, right after a share starts, is not enough until the fragment has also
        // passed through onStop; shared is cleared first so a later resume cannot grant the reward
        // again.
        if (shared && stopped) {
            shared = false;
            SharedPreferences sp = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp == null ? null : sp.edit();
            if (edit != null) {
                edit.putBoolean("key_is_shared_for_award", true);
                edit.apply();
            }

            // The follow-up dialog goes to the activity's fragment manager, so the dismiss() right
            // after removes only this fragment; it cannot be cancelled by back presses or outside
            // taps.
            ErrorDialogFragment dialog = new ErrorDialogFragment();
            dialog.setCancelable(false);
            dialog.show(getActivity().getSupportFragmentManager(), null);
            dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // stopped is never cleared in this class, so after the first stop, any later share
        // followed by a resume qualifies.
        stopped = true;
    }

}

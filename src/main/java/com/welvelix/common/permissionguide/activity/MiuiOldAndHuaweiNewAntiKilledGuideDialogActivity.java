/*
 * Shows a non-cancelable two-step anti-killed guide whose title is a custom layout with the app's
 * launcher icon and name, and animates that title once the dialog has been visible for two
 * seconds. onCreateDialog loads the animations and installs a title callback that stores the
 * content view; onStart schedules the animation on that view and onStop cancels it. The host
 * activity is finished when the dialog is dismissed.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.permission.IdProvider;
import app.permission.PermissionManager;
import app.ui.base.BaseStepActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity extends BaseStepActivity {

    @Override
    public final void setupContent() {
        MiuiOldAndHuaweiNewAntiKilledDialogFragment fragment = new MiuiOldAndHuaweiNewAntiKilledDialogFragment();
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    public static class MiuiOldAndHuaweiNewAntiKilledDialogFragment extends ThinkDialogFragment.HostDialogFragment<MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity> {

        /**
         * Set only by the title callback; onStart and onStop dereference it, so that callback must
         * have run before the fragment starts.
         */
        public View contentView;
        public ImageView imageView;
        public Animation slideDownAnimation, slideUpAnimation;
        /**
         * A single shared instance, so onStop removes exactly the runnable that onStart posted.
         */
        public final Runnable startAnimationRunnable = new StartAnimationRunnable();

        @NonNull
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            IdProvider idProvider = PermissionManager.getInstance().getProvider();

            String stepOne = getString(R.string.dialog_msg_miui_how_to_anti_killed_1);
            String stepTwo = getString(R.string.dialog_msg_miui_how_to_anti_killed_2, idProvider.getIdentifier());

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(stepOne);
            stringBuilder.append("<br>");
            stringBuilder.append(stepTwo);

            String message = stringBuilder.toString();

            // Loaded in onCreateDialog, before onStart can post the runnable that plays the
            // slide-down animation.
            slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.miui_anti_killed_slide_down);
            slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.miui_anti_killed_slide_up);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.customLayoutId = R.layout.dialog_title_anti_killed_miui;
            // Stores the title's content view and icon in the fields above so the lifecycle
            // methods and the runnable can reach them.
            builder.titleCallback = titleView -> {
                // The title shows the app's entry as the settings list shows it; it slides when the
                // dialog has been up for a moment.
                contentView = titleView.findViewById(R.id.v_content);
                imageView = titleView.findViewById(R.id.iv_icon);
                // The title mimics an app entry by pairing the launcher icon with the identifier
                // shown next to it.
                imageView.setImageResource(R.mipmap.ic_launcher);
                ((android.widget.TextView) titleView.findViewById(R.id.tv_app_name)).setText(idProvider.getIdentifier());
            };
            builder.imageTitleSize = ThinkDialogFragment.ImageTitleSize.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(com.elvalia.croppylib.R.string.got_it, null);
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);

            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public final void onStart() {
            super.onStart();
            // Posted on the view itself, so the 2000 ms delay runs on that view's handler; every
            // start, including one after onStop, schedules it again.
            contentView.postDelayed(startAnimationRunnable, 2000);
        }

        @Override
        public final void onStop() {
            // Clearing the animation and dropping the pending post before super.onStop keeps a
            // stopped dialog from starting or continuing the slide.
            contentView.clearAnimation();
            contentView.removeCallbacks(startAnimationRunnable);
            super.onStop();
        }

        private final class StartAnimationRunnable implements Runnable {

            @Override
            public final void run() {
                // Each post starts the slide-down animation once on the stored content view.
                contentView.startAnimation(slideDownAnimation);
            }
        }
    }
}

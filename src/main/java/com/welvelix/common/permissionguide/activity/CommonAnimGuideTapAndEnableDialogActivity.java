/*
 * Shows a how-to dialog with an animated tap-and-toggle guide on top of a BaseStepActivity.
 * setupContent copies the Message, TapOneWord and TapTwoWord extras into the arguments of a
 * non-cancelable TapAndEnableDialogFragment and shows it. The fragment builds a GuideView from a
 * layout and sets the view references the animation uses. It fills the three texts and wraps the
 * view in a ThinkDialogFragment dialog with a single got-it button. Dismissing the dialog finishes
 * the activity, so the activity serves only to host the guide.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.util.DensityUtils;

import com.welvelix.common.runtimepermissionguide.ui.view.RippleView;
import com.welvelix.common.runtimepermissionguide.ui.view.ToggleView;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.ui.base.BaseStepActivity;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import ui.toggle.anim.GuideView;
import ui.toggle.anim.GuideViewLayoutRunnable;

public class CommonAnimGuideTapAndEnableDialogActivity extends BaseStepActivity {

    public static class TapAndEnableDialogFragment extends ThinkDialogFragment.HostDialogFragment<CommonAnimGuideTapAndEnableDialogActivity> {

        @NonNull
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // getArguments returns the bundle built in setupContent. The framework keeps
            // arguments, so they are still there after the fragment is recreated.
            final Bundle args = getArguments();
            String message = args.getString("Message");
            String tapOneWord = args.getString("TapOneWord");
            String tapTwoWord = args.getString("TapTwoWord");

            // Animation
            FragmentActivity activity = getActivity();
            GuideView permissionGuideView = new GuideView(activity);
            LayoutInflater.from(activity).inflate(R.layout.view_permissions_guide_tap_enable, permissionGuideView);
            // inflate attached the layout to permissionGuideView as its root, so the children are
            // looked up on it and stored in its fields.
            permissionGuideView.background = permissionGuideView.findViewById(R.id.v_permission_intro);
            permissionGuideView.overlay = permissionGuideView.findViewById(R.id.v_grant_permission);
            permissionGuideView.toggleView = (ToggleView) permissionGuideView.findViewById(R.id.toggle_permission);
            permissionGuideView.ripple = (RippleView) permissionGuideView.findViewById(R.id.ripple_desc_permission);
            permissionGuideView.thumbIcon = (ImageView) permissionGuideView.findViewById(R.id.iv_hand);
            // The display density is stored as the view's scale, for example 2.0 on a 320 dpi
            // screen.
            permissionGuideView.scale = permissionGuideView.getResources().getDisplayMetrics().density;
            permissionGuideView.running = true;

            // Message
            Spanned styledMessage = Html.fromHtml(message);
            TextView tvDesc = permissionGuideView.findViewById(com.elvalia.croppylib.R.id.tv_desc);
            TextView tvTapOne = permissionGuideView.findViewById(R.id.tv_tap_one);
            TextView tvTapTwo = permissionGuideView.findViewById(R.id.tv_tap_two);

            tvDesc.setText(styledMessage);
            tvTapOne.setText(tapOneWord);
            tvTapTwo.setText(tapTwoWord);

            // The guide is full width with a fixed height of 350 dp, which dpToPx converts to
            // pixels for the screen.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(350.0F));
            permissionGuideView.setLayoutParams(layoutParams);
            // View.post holds the runnable until the view is attached, so it runs only once the
            // dialog is showing the view.
            permissionGuideView.post(new GuideViewLayoutRunnable(permissionGuideView));

            // Setup dialog
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.customView = permissionGuideView;
            builder.setPositiveButton(com.elvalia.croppylib.R.string.got_it, null);
            return builder.create();
        }

        @Override
        public final void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);

            Activity activity = getActivity();
            // getActivity is null once the fragment is detached, so finishing is skipped in that
            // case.
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public final void setupContent() {
        // Read the guide texts from the intent
        Intent intent = getIntent();
        String message = intent.getStringExtra("Message");
        String tapOneWord = intent.getStringExtra("TapOneWord");
        String tapTwoWord = intent.getStringExtra("TapTwoWord");

        // Pass message to dialog through arguments
        TapAndEnableDialogFragment dialogFragment = new TapAndEnableDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Message", message);
        bundle.putString("TapOneWord", tapOneWord);
        bundle.putString("TapTwoWord", tapTwoWord);
        dialogFragment.setArguments(bundle);
        // Not cancelable, so back presses and outside taps do not close the dialog; the button
        // closes it.
        dialogFragment.setCancelable(false);

        dialogFragment.showSafely(this, "CommonAnimGuideDialogFragment");
    }
}

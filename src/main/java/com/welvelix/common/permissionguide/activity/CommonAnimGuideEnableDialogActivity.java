/*
 * Shows an animated guide that tells the user how to turn a setting on. start puts the icon flag,
 * the message and the tap word into the launch intent with FLAG_ACTIVITY_NEW_TASK, so a
 * non-activity context can call it. onCreate reads them back, fills the layout and plays the
 * Lottie animation, which onDestroy cancels. Window animations are turned off both on opening and
 * on finishing.
 */
package com.welvelix.common.permissionguide.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.permission.PermissionManager;

import db.CodedClickListener;

import ui.base2.BaseActivity;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.global.AppComponents;

import androidx.core.content.ContextCompat;

public class CommonAnimGuideEnableDialogActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public LottieAnimationView lottieView;

    public static void start(Context context, boolean shouldShowAppIcon, String message, String tapOneWord) {
        Intent intent = new Intent(context, CommonAnimGuideEnableDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ShouldShowAppIcon", shouldShowAppIcon);
        // The cast selects the CharSequence overload. getStringExtra still reads the value back,
        // because the stored object is a String.
        intent.putExtra("Message", (CharSequence) message);
        intent.putExtra("TapOneWord", tapOneWord);
        context.startActivity(intent);
    }

    @Override
    public final void finish() {
        super.finish();
        // Overriding the transition again after finish removes the exit animation as well.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the entering transition is suppressed while the activity
        // starts.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_anim_guide_enable);
        lottieView = findViewById(R.id.lottie_animation);

        boolean shouldShowAppIcon = getIntent().getBooleanExtra("ShouldShowAppIcon", false);
        String message = getIntent().getStringExtra("Message");
        String tapOneWord = getIntent().getStringExtra("TapOneWord");

        View llRoot = findViewById(com.elvalia.croppylib.R.id.btn_got_it);
        llRoot.setOnClickListener(new CodedClickListener(this, 7));

        ImageView ivIcon = findViewById(com.elvalia.croppylib.R.id.iv_icon);
        TextView tvDesc = findViewById(com.elvalia.croppylib.R.id.tv_desc);
        TextView tvTapTwo = findViewById(R.id.tv_tap_two);

        if (!shouldShowAppIcon) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            // The launcher icon is loaded through the application context of the permission
            // manager's provider, which is cast to AppComponents.AppConfig.
            AppComponents.AppConfig appConfig = (AppComponents.AppConfig) PermissionManager.getInstance().getProvider();
            Drawable drawable = ContextCompat.getDrawable(appConfig.appContext, R.drawable.ic_launcher_big);
            ivIcon.setImageDrawable(drawable);
        }

        // A null or empty message keeps the layout's default text. Any other message is rendered
        // as HTML.
        if (!TextUtils.isEmpty(message)) {
            tvDesc.setText(Html.fromHtml(message));
        }
        tvTapTwo.setText(tapOneWord);

        lottieView.playAnimation();
    }

    @Override
    public final void onDestroy() {
        // Stops the animation before the view is torn down.
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
        super.onDestroy();
    }
}

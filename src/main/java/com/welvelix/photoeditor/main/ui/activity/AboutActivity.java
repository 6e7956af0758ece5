package com.welvelix.photoeditor.main.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import androidx.core.content.ContextCompat;
import app.util.AppUtils;
import app.util.AppUtils.VersionInfo;
import app.log2.Logger;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.global.TimeFormatHelper;

public class AboutActivity extends ui.base2.BaseActivity {
    public static final Logger LOG = Logger.create(AboutActivity.class);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both calls run before super.onCreate, so whatever they set up is in place before the
        // base activity's setup.
        getDelegate();
        com.google.android.play.core.assetpacks.l1_2.j();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // 设置返回按钮
        ImageView mBack = findViewById(R.id.about_iv_back);
        mBack.setOnClickListener(v -> finish());

        TextView tvVersion = findViewById(R.id.tv_version);
        VersionInfo versionInfo = AppUtils.getVersionInfo(this, getPackageName());
        String versionName = versionInfo.versionName;
        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        // Missing preferences or a false flag give an empty suffix. Example: label "Version", name
        // "1.2.0" and code 120 with the flag set give "Version 1.2.0-120", and otherwise "Version
        // 1.2.0".
        String debugSuffix = sharedPreferences == null || !sharedPreferences.getBoolean("debug_enabled", false) ? "" : "-" + versionInfo.versionCode;
        tvVersion.setText(String.format("%s %s%s", tvVersion.getText(), versionName, debugSuffix));

        ImageView imageLOGO = findViewById(com.elvalia.croppylib.R.id.iv_icon);
        imageLOGO.setClickable(true);
        TextView tvCopyRight = findViewById(R.id.tv_copy_right);
        tvCopyRight.setClickable(true);
        // Only a long press is handled here; the listener receives this activity as its context.
        tvCopyRight.setOnLongClickListener(new DeveloperDoorLongClickListener(this));
    }

    @Override
    public final int getStatusBarColor() {
        return getColor(R.color.gray_F4F6F5);
    }

    /**
     * Dialog-only fragment whose content is rebuilt on each onCreateDialog call, including after
     * recreation.
     */
    public static class AboutDialogFragment extends ThinkDialogFragment {

        public static final int FLAG_NONE = 0;

        @NonNull
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            MaterialEditText editText = new MaterialEditText(getActivity());
            editText.setMetTextColor(ContextCompat.getColor(getContext(), com.elvalia.croppylib.R.color.th_dialog_content_text));
            editText.setFloatingLabel(2);
            editText.setHint("Hello?");
            editText.setFloatingLabelText(null);
            editText.setSingleLine(true);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.setMargins(getResources().getDimensionPixelSize(com.elvalia.croppylib.R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(com.elvalia.croppylib.R.dimen.th_dialog_content_padding_vertical),
                    getResources().getDimensionPixelSize(com.elvalia.croppylib.R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(com.elvalia.croppylib.R.dimen.th_dialog_content_padding_vertical));
            editText.setLayoutParams(linearLayoutParams);
            // Masks the typed text as a password. Together with setSingleLine, this keeps the
            // field to one hidden line.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.title = "Should I open the door for you?";
            builder.customView = editText;
            // The button gets no click handler here. AboutDialogShowListener receives the dialog
            // and the field once the dialog is shown, when its buttons exist, so it is attached
            // after create().
            builder.setPositiveButton(com.ironsource.sdk.mediation.R.string.ok, null);

            final androidx.appcompat.app.AlertDialog dialog = builder.create();

            dialog.setOnShowListener(new AboutDialogShowListener(this, dialog, editText));

            return dialog;
        }

    }
}

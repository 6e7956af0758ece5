/*
 * Dialog click handler with two behaviours chosen by discriminator, ignoring which button was
 * pressed. Case 0 opens the Google account chooser from the feedback screen and stores a
 * ResultConsumer for the chosen account; any other value opens the file described by a scan dialog
 * fragment in an external viewer.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.common.AccountPicker;
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;
import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;

import java.io.File;
import java.util.Arrays;

import app.assets.FileUriUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object instance;
    public final int discriminator;

    public DialogClickListener(Object instance, int discriminator) {
        this.discriminator = discriminator;
        this.instance = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int discriminator = this.discriminator;
        Object instance = this.instance;
        switch (discriminator) {
            case 0:
                {
                    AdvancedFeedbackActivity activity = (AdvancedFeedbackActivity) instance;
                    // Only accounts of type com.google are offered; request code 32 marks this
                    // result when it comes back to the activity.
                    activity.startActivityForResult(AccountPicker.newChooseAccountIntent(new AccountPicker.AccountChooserOptions.Builder()
                            .setAllowableAccountsTypes(Arrays.asList(new String[]{"com.google"})).build()), 32);
                    // ResultConsumer case 0 puts the received account string into contactEditText
                    // and then re-checks the submit state.
                    activity.accountResultCallback = new ResultConsumer(activity, 0);
                    return;
                }
            default:
                {
                    ScanElviFenActivity.FileInfoDialogFragment fragment = (ScanElviFenActivity.FileInfoDialogFragment) instance;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String mimeType = fragment.fileInfo.mimeType;
                    String type = TextUtils.isEmpty(mimeType) ? "*/*" : mimeType;
                    intent.setDataAndType(FileUriUtils.getFileUri(fragment.getActivity(), new File(fragment.fileInfo.path)), type);
                    // The receiving app needs this grant to read the URI built by FileUriUtils.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        fragment.startActivity(intent);
                    } catch (Exception e) {
                        ScanElviFenActivity.LOG.error(null, e);
                        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.toast_failed_open_file), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
        }
    }
}
